/*
 * Executor that runs each task by posting it to the given Handler, so tasks run later, in post
 * order, on that handler's thread. Both kind values behave the same.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    private final int kind;

    public HandlerExecutor(Handler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.handler.post(runnable);
                break;
            default:
                this.handler.post(runnable);
                break;
        }
    }
}
