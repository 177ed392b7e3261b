/*
 * Passes every IOException through unchanged as an already-failed future and ignores the state.
 * The class has no fields, so one shared instance serves all callers.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class IoFailureMapper extends IoExceptionHandler {

    public static final IoFailureMapper INSTANCE = new IoFailureMapper();

    @Override
    public final ListenableFuture handle(IOException exception, RemoteKeyState state) {
        return Futures.immediateFailedFuture(exception);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private IoFailureMapper() {}
}
