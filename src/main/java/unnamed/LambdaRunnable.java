/*
 * Holds the ActivityStartCallback and the activity name for a task scheduled after an activity
 * starts.
 */
package unnamed;

/**
 * The delayed task ActivityStartCallback schedules (kind 20): like the resume listener's task
 * (DispatchTask kind 1), it resets the timeout tracker when it runs.
 */
public final class LambdaRunnable implements Runnable {
    private final int kind;
    public final Object first;
    public final Object second;

    public LambdaRunnable(ActivityStartCallback callback, String activityName, int kind) {
        this.kind = kind;
        this.first = callback;
        this.second = activityName;
    }

    /**
     * first must be the ActivityStartCallback from the constructor; run only resets its timers'
     * tracker.
     */
    @Override
    public final void run() {
        ((ActivityStartCallback) this.first).timers.tracker.reset();
    }
}
