/*
 * Attaches result and error consumers to an RPC future and lets the caller cancel it. Results pass
 * through the mapper before the success consumer sees them, and RpcCallback turns failures into
 * IrDbException types.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;
import java.util.function.Function;

public final class CancelableRpcWrapper {
    private static final Logger LOGGER = Logger.forClassName("com/google/android/tv/axel/irdb/impl/CancelableRpcWrapper");
    private final ListenableFuture call;

    public CancelableRpcWrapper(ListenableFuture call, Function mapper, java.util.function.Consumer successConsumer, Consumer errorConsumer) {
        this.call = call;
        RpcCallback callback = new RpcCallback(successConsumer, mapper, errorConsumer);
        // Callbacks run on the constructing thread's Looper, so the wrapper must be built on a
        // thread that has one.
        Handler handler = new Handler(Looper.myLooper());
        Futures.addCallback(call, callback, new HandlerExecutor(handler, 0));
    }

    public final void cancel() {
        LOGGER.atWarning().withInjectedLogSite("com/google/android/tv/axel/irdb/impl/CancelableRpcWrapper", "cancel", 53, "CancelableRpcWrapper.java").log("Cancelling IRDB RPC");
        // false means a running call is not interrupted; RpcCallback drops the resulting
        // CancellationException, so neither consumer runs.
        this.call.cancel(false);
    }
}
