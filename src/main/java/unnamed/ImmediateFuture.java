/*
 * Holds one shared, already successful Void future for callers that must return a ListenableFuture
 * but have nothing to wait for.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Already completed futures.
 */
public final class ImmediateFuture {
    public static final ListenableFuture<Void> VOID = Futures.immediateVoidFuture();

    private ImmediateFuture() {
    }
}
