/*
 * AsyncCallable that dispatches on caseId. Case 0 reruns NetworkMetricCollector.flush. Case 1
 * reads the AppStartupInitializer's config snapshot and returns the void future. Case 2 chains a
 * UriFileLoader's uri future into a UriLoaderFunction. Case 3 reads the uri and sends IO failures
 * to the error handler or to an immediate failure. Any other caseId returns the target itself as a
 * ListenableFuture.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class TaskCallable implements AsyncCallable {
  /**
   * caseId must match the constructor used, because call casts target to the type its case
   * expects; a mismatch fails with ClassCastException.
   */
  private final int caseId;
  public final Object target;


  public TaskCallable(AppStartupInitializer appStartupInitializer, int caseId) {
    this.caseId = caseId;
    this.target = appStartupInitializer;
  }

  public TaskCallable(NetworkMetricCollector networkMetricCollector, int caseId) {
    this.caseId = caseId;
    this.target = networkMetricCollector;
  }

  public TaskCallable(UriFileLoader callable, int caseId) {
    this.caseId = caseId;
    this.target = callable;
  }

  public TaskCallable(ListenableFuture future, int caseId) {
    this.caseId = caseId;
    this.target = future;
  }

  @Override
  public final ListenableFuture call() {
    switch (caseId) {
      case 0: {
        NetworkMetricCollector inst = (NetworkMetricCollector) this.target;
        return inst.flush();
      }
      case 1: {
        AppStartupInitializer inst2 = (AppStartupInitializer) this.target;
        int value = ((ConfigSnapshot) inst2.provider.get()).value;
        return ImmediateFuture.VOID;
      }
      case 3: {
        Object paramTarget = this.target;
        UriFileLoader localCopy = (UriFileLoader) paramTarget;
        Uri uri = (Uri) FutureUtils.getDone(localCopy.uriFuture);
        ListenableFuture result;
        try {
          result = FutureUtils.immediate(((UriFileLoader) paramTarget).read(uri));
        } catch (IOException ioException) {
          RemoteKeyState error = new RemoteKeyState(localCopy);
          // An IOException that is a NonRetryableIOException, or is caused by one, fails the
          // result at once. Any other goes to errorHandler.handle, whose future is then
          // transformed on the loader's executor.
          result = !(ioException instanceof NonRetryableIOException) && !(ioException.getCause() instanceof NonRetryableIOException)
              ? Futures.transformAsync(localCopy.errorHandler.handle(ioException, error),
                  TracedFunctions.wrap(new UriLoaderFunction(localCopy, 6)), localCopy.executor)
              : FutureUtils.immediateFailed(ioException);
        }
        return result;
      }
      case 2: {
        UriFileLoader table = (UriFileLoader) this.target;
        ListenableFuture result = Futures.transformAsync(table.uriFuture,
            TracedFunctions.wrap(new UriLoaderFunction(table, 5)), table.executor);
        // The transformed future is returned through FutureUtils.wrap rather than directly.
        return FutureUtils.wrap(result);
      }
      default:
        return (ListenableFuture) this.target;
    }
  }
}
