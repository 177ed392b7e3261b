// Stand-in for a type of the file-backed data-store library, which is not rebuilt: decides what a
// failed read of a store's file (UriFileLoader) turns into.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public abstract class IoExceptionHandler {
    public abstract ListenableFuture handle(IOException exception, RemoteKeyState state);
}
