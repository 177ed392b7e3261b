/*
 * Provider that creates a new MetricExtension on each get. contextProvider must be a ValueHolder,
 * or the cast fails.
 */
package unnamed;

import android.content.Context;

public final class MetricsExtensionFactory implements ObjectProvider {
  private final ObjectProvider contextProvider;

  public MetricsExtensionFactory(ObjectProvider context) {
    this.contextProvider = context;
  }

  @Override
  public final MetricExtension get() {
    Context context = (Context) ((ValueHolder) contextProvider).value;
    return new MetricExtension();
  }
}
