/*
 * Drains a lock-guarded list of NetworkMetricData into the metric store, and flushes on each
 * activity start. flush first checks pendingCount: while it is positive, a TaskCallable that calls
 * flush again is scheduled one second later. Otherwise the buffered items are swapped out under
 * the lock and passed to a NetworkMetricFlushTask submitted to the scheduler. The constructor
 * registers the collector with the registry so that start events reach it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkMetricCollector extends MetricServiceBase implements ActivityStartedListener, Initializable {

  /**
   * Guards pendingMetrics; the snapshot and the clear in flush both happen while holding it.
   */
  private final Object lock;
  public final MetricStore metricStore;
  private final ListeningScheduledExecutorService scheduler;
  public final LazyValue sinkProvider;
  private final ArrayList pendingMetrics;
  /**
   * Any positive value defers flush, and no items are drained until it returns to zero or below.
   */
  private final AtomicInteger pendingCount;

  public NetworkMetricCollector(MetricStoreFactory metricStoreFactory, Context context, RemoteKeyState registry, ListeningScheduledExecutorService scheduler, LazyValue extensionProvider, LazyValue metricCache, ObjectProvider counterTimerWatchdog, Executor executor) {
    this.lock = new Object();
    this.pendingMetrics = new ArrayList(0);
    this.pendingCount = new AtomicInteger();
    this.metricStore = metricStoreFactory.create(executor, extensionProvider, counterTimerWatchdog);

    Application application = (Application) context;
    this.scheduler = scheduler;
    this.sinkProvider = metricCache;
    registry.register(this);
  }

  public final ListenableFuture flush() {
    AtomicInteger numStored = pendingCount;
    int i = numStored.get();

    if (i > 0) {
      // Metrics are still being recorded; retry the flush a second later.
      AsyncCallable task = new TaskCallable(this, 0);
      TimeUnit unit = TimeUnit.SECONDS;
      ScheduledExecutorService scheduler = this.scheduler;

      // Callers get the ScheduledTaskFuture. The raw ScheduledFuture goes to a listener on it that
      // runs on DirectExecutor when the returned future completes.
      ScheduledTaskFuture future = ScheduledTaskFuture.create(task);
      ScheduledFuture<?> scheduledFuture = scheduler.schedule(future, 1L, unit);
      LambdaListener cancelableScheduledFuture = new LambdaListener(scheduledFuture, 18);
      future.addListener(cancelableScheduledFuture, DirectExecutor.INSTANCE);
      return future;
    }

    NetworkMetricData[] metrics = null;

    // synchronize the following expression block
    Object lock = this.lock;
    // The list is copied to an array and cleared in the same critical section, so each buffered
    // item goes to exactly one flush even when flushes overlap.
    synchronized (lock) {
      ArrayList pendingMetrics = this.pendingMetrics;
      boolean isEmpty = pendingMetrics.isEmpty();

      if (isEmpty == false) {
        int pendingCount = pendingMetrics.size();
        NetworkMetricData[] data = new NetworkMetricData[pendingCount];
        data = (NetworkMetricData[]) pendingMetrics.toArray(data);
        metrics = data;

        pendingMetrics = this.pendingMetrics;
        pendingMetrics.clear();
      }
    }

    NetworkMetricData[] batchMetrics = metrics;
    // Nothing was buffered, so the already-complete void future is returned and nothing is
    // scheduled.
    if (batchMetrics == null) {
      ListenableFuture returnedData = ImmediateFuture.VOID;
      return returnedData;
    }

    NetworkMetricFlushTask task = new NetworkMetricFlushTask(this, batchMetrics);
    // The returned future comes from submitting the flush task to the scheduler.
    return FutureUtils.submitAsync(task, this.scheduler);
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    // Each activity start triggers a flush; the returned future is not awaited.
    flush();
  }

  @Override
  public final void initialize() {
  }
}
