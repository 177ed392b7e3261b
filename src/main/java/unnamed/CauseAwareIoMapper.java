package unnamed;

import java.io.IOException;

public final class CauseAwareIoMapper extends IoExceptionHandler {
    private final ProtoMessage source;

    public CauseAwareIoMapper(ProtoMessage source) {
        this.source = source;
    }

    @Override
    public final PendingResult handle(IOException exception, RemoteKeyState state) {
        Throwable cause = exception.getCause();
        PendingResult defaultResult;
        // Only an IOException caused by InvalidProtoException is recovered; any other becomes a
        // failed result.
        if (!(cause instanceof InvalidProtoException)) return PendingResults.failed(exception);

        defaultResult = PendingResults.of(this.source);
        // state.handle must be a StoreHandle. Recovery starts from source on the handle's
        // executor.
        return CatchingResults.catching(
                ChainedResults.then(defaultResult, TraceWrapper.wrap(new IndexedCallback((StoreHandle) state.handle, 4)),
                     ((StoreHandle) state.handle).executor), IOException.class, new IndexedCallback(exception, 11), DirectExecutor.INSTANCE);
    }
}
