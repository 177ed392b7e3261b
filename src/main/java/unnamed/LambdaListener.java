/*
 * Runnable that cancels the future it was given when it runs.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * Listener added to a scheduled task's future: kind 18 (the one used) cancels the scheduler's
 * timer once the task's future is done, so a cancelled task is not run later.
 */
public final class LambdaListener implements Runnable {
    private final Future<?> future;

    public LambdaListener(Future<?> future, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        // false lets a task that has already started run to its end instead of being interrupted.
        this.future.cancel(false);
    }
}
