/*
 * Shares Guava's direct executor, so each task runs on the calling thread before execute returns
 * and its exceptions reach the caller.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread.
 */
public final class DirectExecutor {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private DirectExecutor() {
    }
}
