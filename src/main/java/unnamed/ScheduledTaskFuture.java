/*
 * Lets an AsyncCallable run as a Runnable that is also its own future. run() calls the callable
 * once and links this future to the future the callable returns.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.AsyncCallable;

/**
 * A future that is also the task computing it: when run (e.g. by a scheduler), it takes on the
 * outcome of the future its callable returns.
 */
public final class ScheduledTaskFuture<V> extends AbstractFuture<V> implements Runnable {
    private final AsyncCallable<V> callable;

    private ScheduledTaskFuture(AsyncCallable<V> callable) {
        this.callable = callable;
    }

    public static <V> ScheduledTaskFuture<V> create(AsyncCallable<V> callable) {
        return new ScheduledTaskFuture<>(callable);
    }

    @Override
    public void run() {
        // Returns without calling the callable if this future is already done, for example after
        // it was cancelled before the scheduler ran it.
        if (isDone()) {
            return;
        }
        // If call() throws, this future fails with that throwable, so nothing escapes run().
        try {
            setFuture(this.callable.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
