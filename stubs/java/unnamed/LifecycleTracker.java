// Stand-in for a type of the performance-metrics library, which is not rebuilt: tracks activity lifecycles.
package unnamed;

public final class LifecycleTracker {
    public LifecycleTracker(RemoteKeyState registry) {
    }
}
