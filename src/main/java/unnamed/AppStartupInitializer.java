/*
 * Prepares startup timeout handling. It keeps the scheduler, a lazy config provider and an
 * AppConfig. When its enable flag is set, initialize swaps the shared TimeoutState's callback for
 * a TimeoutTask bound to this instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStartupInitializer implements Initializable {
  /**
   * TaskCallable case 1 calls get on this and reads the ConfigSnapshot value each time the timeout
   * task is submitted.
   */
  public LazyValue provider;
  public ListeningScheduledExecutorService scheduler;
  private boolean enabled;
  private TimeoutState timers;
  public AppConfig config;

  public AppStartupInitializer() {
  }

  public AppStartupInitializer(MetricStoreFactory metricStoreFactory, Context context, TimeoutState timers, ListeningScheduledExecutorService scheduler, LazyValue configProvider, AppConfig config, ObjectProvider counterTimerWatchdog, Executor executor, OptionalValue countDownLatchEnabledFlag) {
    new AtomicReference<>(DefaultState.INSTANCE);
    new ConcurrentHashMap<>();
    this.timers = timers;
    this.config = config;
    metricStoreFactory.create(executor, configProvider, counterTimerWatchdog);
    Application application = (Application) context;
    this.scheduler = scheduler;
    this.provider = configProvider;
    // The flag comes from countDownLatchEnabledFlag through or(Boolean.FALSE).
    this.enabled = (Boolean) countDownLatchEnabledFlag.or(Boolean.FALSE);
  }

  @Override
  public final void initialize() {
    if (this.enabled) {
      TimeoutState timeoutState = this.timers;
      // Both activity listeners call timers.callback before cancelling and re-arming their timers,
      // so from the next start or resume they run this TimeoutTask.
      timeoutState.callback = new TimeoutTask(this);
    }
  }
}
