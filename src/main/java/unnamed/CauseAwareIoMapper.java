package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class CauseAwareIoMapper extends IoExceptionHandler {
    private final ProtoMessage source;

    public CauseAwareIoMapper(ProtoMessage source) {
        this.source = source;
    }

    @Override
    public final ListenableFuture handle(IOException exception, RemoteKeyState state) {
        Throwable cause = exception.getCause();
        ListenableFuture defaultResult;
        // Only an IOException caused by InvalidProtocolBufferException is recovered; any other becomes a
        // failed result.
        if (!(cause instanceof InvalidProtocolBufferException)) return Futures.immediateFailedFuture(exception);

        defaultResult = Futures.immediateFuture(this.source);
        // state.handle must be a UriFileLoader. Recovery starts from source on the handle's
        // executor.
        return Futures.catchingAsync(
                Futures.transformAsync(defaultResult, TracedFunctions.wrap(new IndexedCallback((UriFileLoader) state.handle, 4)),
                     ((UriFileLoader) state.handle).executor), IOException.class, new IndexedCallback(exception, 11), DirectExecutor.INSTANCE);
    }
}
