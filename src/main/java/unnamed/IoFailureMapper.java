package unnamed;

import java.io.IOException;

/**
 * Shared instance; every IOException becomes a failed result, and state is ignored.
 */
public final class IoFailureMapper extends IoExceptionHandler {

    public static final IoFailureMapper INSTANCE = new IoFailureMapper();

    @Override
    public final PendingResult handle(IOException exception, RemoteKeyState state) {
        return PendingResults.failed(exception);
    }

    private IoFailureMapper() {}
}
