/*
 * Value type for network metric settings: an enablement code, a batch size and an optional
 * extension provider. The one-argument constructor sets enablement to 2 and batchSize to 50.
 * isEnabled returns false and getMaxBatchSize returns Integer.MAX_VALUE whatever the fields hold.
 */
package unnamed;

public final class NetworkConfigurations implements MetricConfigurations {

  private int enablement;
  private int batchSize;
  private OptionalValue metricExtensionProvider;

  public NetworkConfigurations() {
  }

  @Override
  public final int getMaxBatchSize() {
    int intValue = Integer.MAX_VALUE;
    return intValue;
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof NetworkConfigurations) {
      NetworkConfigurations networkConfigurations = (NetworkConfigurations) obj;
      int i3 = enablement;
      int i4 = networkConfigurations.enablement;
      // An enablement of 0, as the no-argument constructor leaves it, makes equals throw
      // NullPointerException before any field is compared.
      if (i3 == 0) {
        throw null;
      }
      return i3 == i4
          && batchSize == networkConfigurations.batchSize
          && metricExtensionProvider.equals(networkConfigurations.metricExtensionProvider);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int i = enablement;
    EnablementValues.check(i);
    // Only enablement and batchSize feed the hash; the other terms are fixed constants. Instances
    // that differ only in metricExtensionProvider therefore collide, yet equal instances still
    // hash alike.
    return (((i ^ 0xf4243) * 1000003 ^ batchSize) * -721379959 ^ 0x4d5) * 1000003 ^ 0x79a31aac;
  }

  @Override
  public final String toString() {
    int enablement = this.enablement;
    int batchSize = this.batchSize;
    String metricExtensionProvider = String.valueOf(this.metricExtensionProvider);
    // urlSanitizer and enableUrlAutoSanitization are fixed text here, not read from fields.
    return "NetworkConfigurations{enablement=" + EnablementValues.toName(enablement) + ", batchSize=" + batchSize
        + ", urlSanitizer=null, enableUrlAutoSanitization=false, metricExtensionProvider=" + metricExtensionProvider + "}";
  }

  public NetworkConfigurations(OptionalValue metricExtensionProvider) {
    enablement = 2;
    batchSize = 50;
    this.metricExtensionProvider = metricExtensionProvider;
  }
}
