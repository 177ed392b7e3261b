/*
 * Mutable field holder read by NetworkMetricFlushTask when building a batch.
 */
package unnamed;

public final class NetworkMetricData {
  int statusCode;
  int networkType;
  long endNanos;
  long startNanos;
  int bytesSent;
  String contentType;
  String host;
  String url;
  int errorCode;
  NetworkExtensionProto extension;
}
