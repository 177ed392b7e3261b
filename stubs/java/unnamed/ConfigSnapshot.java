// Stand-in for a type of the performance-metrics library, which is not rebuilt: a configuration snapshot
// (TaskCallable kind 1 reads its value).
package unnamed;

public final class ConfigSnapshot {
    public int value;
}
