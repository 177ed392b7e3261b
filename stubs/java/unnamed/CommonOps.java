/*
 * Stand-in for gRPC's call listener (ClientCall.Listener) as DeferredTask and the delayed-call
 * stand-ins name it, together with the executor helper the same short name held in the compiled
 * app (DeferredTask kind 0: run a task on an executor). Only the members the tasks call are here.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class CommonOps {
    public static void execute(Runnable task, Executor executor) {
        executor.execute(task);
    }

    /**
     * These are abstract here, while gRPC's ClientCall.Listener gives onHeaders, onMessage and
     * onClose empty default bodies.
     */
    public abstract void onHeaders(CallHeaders headers);

    public abstract void onMessage(Object message);

    public abstract void onClose(CallStatus status, CallHeaders trailers);
}
