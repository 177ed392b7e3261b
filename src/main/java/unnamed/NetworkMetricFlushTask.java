/*
 * Turns one batch drained by NetworkMetricCollector into a MetricProto and records it in the
 * collector's metric store. For an empty batch it builds an empty NetworkMetricProto, wraps it in
 * a MetricProto, calls the extension supplier and returns the future from store.record. Every
 * direct write to a builder's instance follows a copy-on-write rule: while needsCopy is set,
 * copyOnWrite runs and the flag is cleared first.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

public final class NetworkMetricFlushTask implements AsyncCallable {

  public final NetworkMetricCollector collector;
  public final NetworkMetricData[] batch;

  public NetworkMetricFlushTask(NetworkMetricCollector collector, NetworkMetricData[] batch) {
    this.collector = collector;
    this.batch = batch;
  }

  @Override
  public final ListenableFuture call() {
    NetworkMetricCollector inst = this.collector;
    NetworkMetricData[] networkMetricDatas = this.batch;

    MetricStore store = inst.metricStore;
    MetricRecordBuilder createReaderExtension = MetricRecords.newBuilder();
    // sinkProvider must yield a NetworkExtensionHolder, because its extensionSupplier is called
    // later.
    NetworkExtensionHolder extensionProvider = (NetworkExtensionHolder) inst.sinkProvider.get();

    DeviceStatusBuilder metricBuilder = NetworkMetricProto.DEFAULT_INSTANCE.newBuilder();
    if (networkMetricDatas.length > 0) {
      DeviceStatusBuilder summaryStatsBuilder = NetworkEventProto.DEFAULT_INSTANCE.newBuilder();
      NetworkMetricData firstData = networkMetricDatas[0];
      int statusCode = firstData.statusCode;
      int networkType = firstData.networkType;
      long endNanos = firstData.endNanos;
      long startNanos = firstData.startNanos;
      int bytesSent = firstData.bytesSent;

      // Each direct write to instance below is preceded by this same needsCopy check.
      if (summaryStatsBuilder.needsCopy) {
        summaryStatsBuilder.copyOnWrite();
        summaryStatsBuilder.needsCopy = false;
      }

      NetworkEventProto summaryStatsProto = (NetworkEventProto) summaryStatsBuilder.instance;
      // Each direct field write is paired with setting a bit in bitField0; here bit 0x20 goes with
      // status.
      summaryStatsProto.bitField0 |= 0x20;
      summaryStatsProto.status = 0;
      int errorCode = networkMetricDatas[0].errorCode;

      DeviceStatusBuilder failCodeBuilder = NetworkEventDetailProto.DEFAULT_INSTANCE.newBuilder();
      int failCode = networkMetricDatas[0].errorCode;
      if (failCodeBuilder.needsCopy) {
        failCodeBuilder.copyOnWrite();
        failCodeBuilder.needsCopy = false;
      }

      NetworkEventDetailProto customizeParams = (NetworkEventDetailProto) failCodeBuilder.instance;
      customizeParams.bitField0 |= 0x1;
      customizeParams.code = 0;

      NetworkEventDetailProto detail = (NetworkEventDetailProto) failCodeBuilder.build();
      if (summaryStatsBuilder.needsCopy) {
        summaryStatsBuilder.copyOnWrite();
        summaryStatsBuilder.needsCopy = false;
      }
      NetworkEventProto detailTarget = (NetworkEventProto) summaryStatsBuilder.instance;
      // getClass on the built detail throws NullPointerException if build returned null, before
      // the field is assigned.
      detail.getClass();
      detailTarget.detail = detail;
      detailTarget.bitField0 |= 0x400000;

      NetworkMetricData secondData = networkMetricDatas[0];
      String contentType = secondData.contentType;
      String host = secondData.host;
      if (!StringChecks.isNullOrEmpty(null)) {
        throw null;
      }
      if (summaryStatsBuilder.needsCopy) {
        summaryStatsBuilder.copyOnWrite();
        summaryStatsBuilder.needsCopy = false;
      }
      NetworkEventProto countTarget = (NetworkEventProto) summaryStatsBuilder.instance;
      countTarget.count = 0;
      countTarget.bitField0 |= 0x100;

      ((ExtensionSupplier) extensionProvider.extensionSupplier).get();
      NetworkMetricData thirdData = networkMetricDatas[0];
      String url = thirdData.url;
      NetworkExtensionProto extension = thirdData.extension;
      throw null;
    }

    DeviceStatusBuilder stuffBuilder = MetricProto.DEFAULT_INSTANCE.newBuilder();
    if (stuffBuilder.needsCopy) {
      stuffBuilder.copyOnWrite();
      stuffBuilder.needsCopy = false;
    }

    MetricProto buildables = (MetricProto) stuffBuilder.instance;
    // The network metric is built before attaching, so later changes to metricBuilder do not reach
    // the MetricProto.
    NetworkMetricProto fixedBuildables = (NetworkMetricProto) metricBuilder.build();
    // Same null guard as for the detail message: a null build result throws before the assignment.
    fixedBuildables.getClass();
    buildables.networkMetric = fixedBuildables;
    buildables.bitField0 |= 0x20;

    // The supplier is called only for its effect. Any exception is logged as a warning, and the
    // metric is still recorded.
    try {
      ((ExtensionSupplier) extensionProvider.extensionSupplier).get();
    } catch (Exception e) {
      NetworkExtensionHolder.LOGGER.atWarning().withCause(e)
          .withLogSite("com/google/android/libraries/performance/primes/metrics/network/NetworkMetricCollector",
              "getMetric", 242, "NetworkMetricCollector.java")
          .log("Exception while getting network metric extension!");
    }

    createReaderExtension.setMetric((MetricProto) stuffBuilder.build());
    // The caller gets the store's record future, so a flush's outcome follows the write.
    return store.record(createReaderExtension.build());
  }
}
