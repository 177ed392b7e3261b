// Stand-in for a merged callback of the file-backed data-store library, which is not rebuilt. Kind 4
// recovers a corrupt store with the value it is given; kind 11 fails that recovery with the original
// read error.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class IndexedCallback implements AsyncFunction {
    private final Object target;
    private final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return kind == 4 ? Futures.immediateFuture(input) : Futures.immediateFailedFuture((Throwable) target);
    }
}
