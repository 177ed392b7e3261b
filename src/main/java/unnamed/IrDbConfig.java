package unnamed;

/**
 * Container for IrDb configuration parameters.
 */
public final class IrDbConfig {
  // Hostname to connect with.
  private String host;

  // Port to connect to.
  private int port;

  // API key to provide to the server
  public String apiKey;

  /**
   * Leaves host and apiKey null. equals and hashCode dereference both, so they need these fields
   * set.
   */
  public IrDbConfig() {}

  /**
   * The argument is ignored; host, port and apiKey get fixed values unless the settings below name another server.
   */
  public IrDbConfig(byte[] unused) {
    // The system properties axel.irdb.host and axel.irdb.port point the client at another server.
    this.host = System.getProperty("axel.irdb.host", "homecloudirdb-pa.googleapis.com");
    this.port = Integer.getInteger("axel.irdb.port", 443);
    this.apiKey = "YOUR_API_KEY";
  }

  public final String getHost() {
    return this.host;
  }

  public final int getPort() {
    return this.port;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      boolean z = false;
      if (obj instanceof IrDbConfig) {
        IrDbConfig other = (IrDbConfig) obj;
        if (this.host.equals(other.host) && this.apiKey.equals(other.apiKey)) {
          z = true;
        }
      }
      return z;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Port 443 and the boolean true (hash 1231) enter as constants, matching the values toString
    // prints.
    return ((((((this.host.hashCode() ^ 1000003) * 1000003) ^ 443) * 1000003) ^ this.apiKey.hashCode()) * 1000003) ^ 1231;
  }

  @Override
  public final String toString() {
    // 174 is only the initial capacity; the builder grows as needed.
    StringBuilder sb = new StringBuilder(174);
    sb.append("IrDbConfig{getHost=");
    sb.append(this.host);
    sb.append(", getPort=443, getApiKey=");
    sb.append(this.apiKey);
    sb.append(", shouldCheckCertificates=true}");
    return sb.toString();
  }
}
