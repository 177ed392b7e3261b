/*
 * Value type for startup metric settings: an enablement code plus optional extension and timestamp
 * providers. The two-argument constructor sets enablement to 1, the only value for which isEnabled
 * returns true. getMaxBatchSize returns Integer.MAX_VALUE in every case.
 */
package unnamed;

public final class StartupConfigurations implements MetricConfigurations {

  private int enablement;
  private OptionalValue metricExtensionProvider;
  private OptionalValue customTimestampProvider;

  public StartupConfigurations() {
  }

  @Override
  public final int getMaxBatchSize() {
    int intValue = Integer.MAX_VALUE;
    return intValue;
  }

  @Override
  public final boolean isEnabled() {
    return this.enablement == 1;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof StartupConfigurations) {
      StartupConfigurations other = (StartupConfigurations) obj;
      int i3 = this.enablement;
      int i4 = other.enablement;
      // An enablement of 0, as the no-argument constructor leaves it, makes equals throw
      // NullPointerException before the providers are compared.
      if (i3 == 0) {
        throw null;
      }
      return i4 == 1
          && this.metricExtensionProvider.equals(other.metricExtensionProvider)
          && this.customTimestampProvider.equals(other.customTimestampProvider);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    EnablementValues.check(enablement);
    // After enablement is passed to EnablementValues.check, every instance returns this same
    // constant, so equal instances always hash alike.
    return 395873938;
  }

  @Override
  public final String toString() {
    int enablement = this.enablement;
    String metricExtensionProvider = String.valueOf(this.metricExtensionProvider);
    String customTimestampProvider = String.valueOf(this.customTimestampProvider);
    // enablement is printed by name through EnablementValues.toName.
    return "StartupConfigurations{enablement=" + EnablementValues.toName(enablement) + ", metricExtensionProvider="
        + metricExtensionProvider + ", customTimestampProvider=" + customTimestampProvider + "}";
  }

  public StartupConfigurations(OptionalValue metricExtensionProvider, OptionalValue customTimestampProvider) {
    enablement = 1;
    this.metricExtensionProvider = metricExtensionProvider;
    this.customTimestampProvider = customTimestampProvider;
  }
}
