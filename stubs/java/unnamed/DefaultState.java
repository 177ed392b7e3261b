// Stand-in for a type of the performance-metrics library, which is not rebuilt: the initial state of the start-up metric.
package unnamed;

public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();
}
