// Stand-in for a merged function of the file-backed data-store library, which is not rebuilt: TaskCallable
// chains it after a UriFileLoader's Uri (kind 5) or its error handling (kind 6).
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class UriLoaderFunction implements AsyncFunction {
    private final UriFileLoader loader;
    private final int kind;

    public UriLoaderFunction(UriFileLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        throw new UnsupportedOperationException("the data-store library is not part of this build");
    }
}
