// Stand-in for a type of the performance-metrics library, which is not rebuilt: the tracker TimeoutState
// resets when a delayed activity task runs (DispatchTask kind 1); it tracks nothing.
package unnamed;

public final class TimeoutTracker {
    public void reset() {
    }
}
