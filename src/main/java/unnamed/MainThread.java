/*
 * Queues a task on the main looper through a new Handler, even when the caller is already on the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
