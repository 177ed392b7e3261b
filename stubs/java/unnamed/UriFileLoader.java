// Stand-in for a type of the file-backed data-store library, which is not rebuilt: reads a store's file
// once its Uri is known (TaskCallable kinds 2 and 3). Failures go to errorHandler.
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.Executor;

public abstract class UriFileLoader {
    public ListenableFuture uriFuture;
    public IoExceptionHandler errorHandler;
    public Executor executor;

    public abstract Object read(Uri uri) throws IOException;
}
