/*
 * Builds a new AppStartupInitializer on every get call by pulling each dependency from its own
 * provider. Most values are fetched with get. The context and the enable flag are read straight
 * from ValueHolder fields. The config provider is wrapped with LazyFactory.of and the watchdog
 * provider is handed over as is.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Executor;

public final class AppStartupInitializer_Factory implements ObjectProvider {
  private final ObjectProvider arvProvider;
  private final ObjectProvider cacheProvider;
  private final ObjectProvider contextProvider;
  private final ObjectProvider timeoutProvider;
  private final ObjectProvider schedulerProvider;
  private final ObjectProvider configProvider;
  private final ObjectProvider metricsProvider;
  private final ObjectProvider apoProvider;
  private final ObjectProvider ctwProvider;
  private final ObjectProvider executorProvider;
  private final ObjectProvider listenerProvider;

  /**
   * The last parameter is stored in listenerProvider and later read as the optional enable flag.
   */
  public AppStartupInitializer_Factory(ObjectProvider arvProvider, ObjectProvider cacheProvider, ObjectProvider contextProvider, ObjectProvider timeoutProvider, ObjectProvider schedulerProvider, ObjectProvider configProvider, ObjectProvider metricsProvider, ObjectProvider apoProvider, ObjectProvider ctwProvider, ObjectProvider executorProvider, ObjectProvider countDownLatchEnabledFlag) {
    this.arvProvider = arvProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.timeoutProvider = timeoutProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.metricsProvider = metricsProvider;
    this.apoProvider = apoProvider;
    this.ctwProvider = ctwProvider;
    this.executorProvider = executorProvider;
    this.listenerProvider = countDownLatchEnabledFlag;
  }

  @Override
  public final Object get() {
    // arvProvider must be a MetricStoreFactoryProvider, because its typed get supplies the
    // MetricStoreFactory; any other provider type fails here with ClassCastException.
    MetricStoreFactoryProvider metricStoreFactory = (MetricStoreFactoryProvider) this.arvProvider;
    MetricStoreFactory metricStoreFactory2 = metricStoreFactory.get();
    TickSource storeCache = (TickSource) cacheProvider.get();
    // contextProvider and listenerProvider must be ValueHolder instances, since their value field
    // is read directly instead of through get.
    Context context = (Context) ((ValueHolder) contextProvider).value;

    Object obj = timeoutProvider.get();
    ListeningScheduledExecutorService scheduler = (ListeningScheduledExecutorService) schedulerProvider.get();
    LazyValue timerState = LazyFactory.of(configProvider);
    ((MetricsExtensionFactory) metricsProvider).get();
    AppConfig config = (AppConfig) apoProvider.get();
    // ctwProvider is passed on unresolved, so the initializer receives the provider itself as its
    // watchdog argument.
    ObjectProvider configProvider2 = ctwProvider;
    Executor timeoutExecutor = (Executor) executorProvider.get();

    OptionalValue countDownLatchEnabledFlag = (OptionalValue) ((ValueHolder) listenerProvider).value;

    // The order must match the constructor: timeoutProvider's result becomes the shared
    // TimeoutState, and executorProvider's result becomes the executor given to the metric store
    // factory.
    return new AppStartupInitializer(metricStoreFactory2, context, (TimeoutState) obj, scheduler, timerState, config, configProvider2, timeoutExecutor, countDownLatchEnabledFlag);
  }
}
