/*
 * Thin static wrappers that forward each call unchanged to Guava, so callers share one entry point
 * for creating, submitting, reading and adapting futures. Only getDone adds behavior.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.UncheckedExecutionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Future helpers under the names the code calls; each is Guava's Futures/Preconditions method.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        // Throws NullPointerException on null; otherwise returns the same reference.
        return Preconditions.checkNotNull(reference);
    }

    public static <V> ListenableFuture<V> submitAsync(AsyncCallable<V> callable, Executor executor) {
        // The callable runs on the executor, and the returned future completes with the result of
        // the future the callable returns.
        return Futures.submitAsync(callable, executor);
    }

    /** The value of a future that is already done; a failure is thrown unchecked. */
    public static <V> V getDone(Future<V> future) {
        try {
            // Futures.getDone throws IllegalStateException if the future is not finished yet, and
            // CancellationException if it was cancelled; both pass through unchanged.
            return Futures.getDone(future);
        } catch (ExecutionException e) {
            // Only the cause is kept, so callers see the original failure without the
            // ExecutionException wrapper.
            throw new UncheckedExecutionException(e.getCause());
        }
    }

    public static <V> ListenableFuture<V> immediate(V value) {
        return Futures.immediateFuture(value);
    }

    public static <V> ListenableFuture<V> immediateFailed(Throwable throwable) {
        return Futures.immediateFailedFuture(throwable);
    }

    public static <V> ListenableFuture<V> cancelledFuture() {
        return Futures.immediateCancelledFuture();
    }

    public static <V> FluentFuture<V> wrap(ListenableFuture<V> future) {
        // Returns the argument itself when it is already a FluentFuture, and otherwise a
        // forwarding view.
        return FluentFuture.from(future);
    }
}
