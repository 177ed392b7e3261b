// Stand-in for a type of the performance-metrics library, which is not rebuilt: a present metrics option.
package unnamed;

public final class ValueTask {
    public ValueTask(OptionalValue source, int kind) {
    }
}
