package unnamed;

import android.os.Handler;
import android.os.Looper;

import j$.util.function.Consumer;
import j$.util.function.Function;

public final class CancelableRpcWrapper {
    private static final bru LOGGER = bru.k("com/google/android/tv/axel/irdb/impl/CancelableRpcWrapper");
    private final byg call;

    public CancelableRpcWrapper(byg call, Function mapper, j$.util.function.Consumer successConsumer, Consumer errorConsumer) {
        this.call = call;
        RpcCallback callback = new RpcCallback(successConsumer, mapper, errorConsumer);
        // Must be built on a thread that has a Looper. Both consumers run on that thread.
        Handler handler = new Handler(Looper.myLooper());
        bzi.n(call, callback, new HandlerExecutor(handler, 0));
    }

    public final void cancel() {
        ((brt) ((brt) LOGGER.g()).h("com/google/android/tv/axel/irdb/impl/CancelableRpcWrapper", "cancel", 53, "CancelableRpcWrapper.java")).n("Cancelling IRDB RPC");
        // No error callback follows, because RpcCallback ignores CancellationException.
        this.call.cancel(false);
    }
}
