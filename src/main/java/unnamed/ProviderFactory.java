/*
 * A provider whose get builds one of two objects, chosen by the kind given to the constructor:
 * kind 0 builds a NetworkMetricCollector and any other value builds a SerialNumberViewController.
 * Both constructors store the same eight providers in the same fields but take them in different
 * parameter orders. The second is told apart only by its extra byte array, which is not kept. Each
 * branch reads the fields in its own roles, so which provider belongs in which slot depends on the
 * kind.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Executor;

public final class ProviderFactory implements ObjectProvider {
  private final int kind;
  private final ObjectProvider arvProvider;
  private final ObjectProvider contextProvider;
  private final ObjectProvider schedulerProvider;
  private final ObjectProvider settingsProvider;
  private final ObjectProvider configProvider;
  private final ObjectProvider executorProvider;
  private final ObjectProvider listenerProvider;
  private final ObjectProvider ctwProvider;

  /**
   * Providers are taken in field order; call becomes kind.
   */
  public ProviderFactory(ObjectProvider arvProvider, ObjectProvider contextProvider, ObjectProvider schedulerProvider, ObjectProvider settingsProvider, ObjectProvider configProvider, ObjectProvider executorProvider, ObjectProvider listenerProvider, ObjectProvider ctwProvider, int call) {
    this.kind = call;
    this.arvProvider = arvProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.listenerProvider = listenerProvider;
    this.ctwProvider = ctwProvider;
  }


  /**
   * Providers are listed in a different order; the trailing byte array only distinguishes this
   * signature.
   */
  public ProviderFactory(ObjectProvider arvProvider, ObjectProvider settingsProvider, ObjectProvider executorProvider, ObjectProvider ctwProvider, ObjectProvider listenerProvider, ObjectProvider contextProvider, ObjectProvider schedulerProvider, ObjectProvider configProvider, int i, byte[] marker) {
    this.kind = i;
    this.arvProvider = arvProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    this.ctwProvider = ctwProvider;
    this.listenerProvider = listenerProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    int i = this.kind;

    switch (i) {
      // For kind 0, schedulerProvider supplies the registry and settingsProvider the scheduler,
      // matching NetworkMetricCollector's parameters rather than the field names.
      case 0: {
        MetricStoreFactoryProvider metricStoreFactoryProvider = (MetricStoreFactoryProvider) this.arvProvider;
        MetricStoreFactory metricStoreFactory = metricStoreFactoryProvider.get();
        Context context = (Context) ((ValueHolder) contextProvider).value;
        RemoteKeyState registry = (RemoteKeyState) this.schedulerProvider.get();
        ListeningScheduledExecutorService scheduler = (ListeningScheduledExecutorService) this.settingsProvider.get();
        // configProvider and executorProvider are wrapped with LazyFactory.of as the extension and
        // metric-cache providers, and listenerProvider is passed unresolved as the watchdog.
        LazyValue extensionProvider = LazyFactory.of(configProvider);
        LazyValue metricCache = LazyFactory.of(executorProvider);
        ObjectProvider counterTimerWatchdog = this.listenerProvider;
        // ctwProvider supplies the executor handed to the metric store factory.
        Executor executor = (Executor) this.ctwProvider.get();
        return new NetworkMetricCollector(metricStoreFactory, context, registry, scheduler, extensionProvider, metricCache, counterTimerWatchdog, executor);
      }
      // For any other kind, settingsProvider must be a ValueHolder holding the context and
      // ctwProvider a TextLookupProvider. contextProvider is wrapped with LazyFactory.of, and
      // schedulerProvider and configProvider are passed through unresolved.
      default: {
        MetricStoreFactoryProvider metricStoreFactoryProvider2 = (MetricStoreFactoryProvider) this.arvProvider;
        MetricStoreFactory metricStoreFactory2 = metricStoreFactoryProvider2.get();
        Context context = (Context) ((ValueHolder) this.settingsProvider).value;
        Executor storeExecutor = (Executor) this.executorProvider.get();
        TextLookup textLookup = ((TextLookupProvider) ctwProvider).get();
        ObjectProvider listenerProvider = this.listenerProvider;
        LazyValue configProvider3 = LazyFactory.of(contextProvider);
        ObjectProvider schedulerProvider3 = this.schedulerProvider;
        ObjectProvider oldFlags = this.configProvider;
        return new SerialNumberViewController(
                metricStoreFactory2,
                context,
                storeExecutor,
                textLookup,
                listenerProvider,
                configProvider3,
                schedulerProvider3,
                oldFlags
        );
      }
    }
  }
}
