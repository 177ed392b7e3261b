package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

/**
 * Builds the IRDB stub. The channel uses the TLS socket factory from settingsProvider, attaches
 * the API key header to every call, closes idle connections after 3 minutes, and sets the future
 * call type as the default.
 */
public final class ChannelFactory implements ValueProvider {
    private final ValueSupplier settingsProvider;

    @Override
    public final ServiceStub get() {
        SslSocketFactoryHolder socketFactoryHolder = (SslSocketFactoryHolder) this.settingsProvider.get();
        IrDbConfig irDbConfig = new IrDbConfig(null);
        try {
            RpcMetadata metadata = new RpcMetadata();
            // The metadata interceptor below adds this key as the X-Goog-Api-Key header on every
            // call made through the channel.
            metadata.put(MetadataKey.of("X-Goog-Api-Key", RpcMetadata.STRING_MARSHALLER), irDbConfig.apiKey);
            Object channelDefaults = TransportChannelBuilder.DEFAULTS;
            String target = RpcDefaults.target();
            TransportChannelBuilder channelBuilder = new TransportChannelBuilder(target);
            SSLSocketFactory originalFactory = socketFactoryHolder.getSocketFactory();
            Checks.checkState(true, "Cannot change security when using ChannelCredentials");
            channelBuilder.sslSocketFactory = originalFactory;
            channelBuilder.negotiationType = 1;
            CallInterceptor metadataInterceptor = new CallInterceptor(metadata);
            CallInterceptor[] interceptors = new CallInterceptor[]{metadataInterceptor};
            ChannelBuilderCore builder = channelBuilder.delegate;
            List list = Arrays.asList(interceptors);
            builder.interceptors.addAll(list);
            TimeUnit timeUnit = TimeUnit.MINUTES;
            ChannelBuilderCore builder1 = channelBuilder.delegate;
            // With 3 minutes, toDays gives 0, which is under 30, so idleTimeoutMillis becomes
            // max(180000, MIN_IDLE_TIMEOUT_MILLIS). A value of 30 days or more would set -1
            // instead.
            Checks.checkArgument(true, "idle timeout is %s, but must be positive", (long) 3);
            if (timeUnit.toDays((long) 3) >= 30) {
                builder1.idleTimeoutMillis = -1;
            } else {
                builder1.idleTimeoutMillis = Math.max(timeUnit.toMillis((long) 3), ChannelBuilderCore.MIN_IDLE_TIMEOUT_MILLIS);
            }
            ChannelBuilderCore builder2 = channelBuilder.delegate;
            Object defaultExecutor = ManagedChannelHandle.DEFAULTS;
            Object defaultProxy = ChannelImpl.DEFAULTS;
            Object clientTransportFactoryBuilder;
            clientTransportFactoryBuilder = builder2.transportFactoryBuilder.channelBuilder;
            ObjectPool executorPool = ((TransportChannelBuilder) clientTransportFactoryBuilder).executorPool;
            ObjectPool timerPool = ((TransportChannelBuilder) clientTransportFactoryBuilder).scheduledExecutorPool;
            SSLSocketFactory sslFactory = ((TransportChannelBuilder) clientTransportFactoryBuilder).createSocketFactory();
            ConnectionSettings connectionSpec = ((TransportChannelBuilder) clientTransportFactoryBuilder).connectionSettings;
            CallInterceptor observabilityInterceptor = ((TransportChannelBuilder) clientTransportFactoryBuilder).callInterceptor;
            TransportFactory transportFactory = new TransportFactory(executorPool, timerPool, sslFactory, connectionSpec, observabilityInterceptor, null, null, null);
            ObjectPool terminator = ObjectPool.fromResource(RpcDefaults.EXECUTOR_RESOURCE);
            ClockSupplier option = RpcDefaults.CLOCK_SUPPLIER;
            List interceptors2 = builder2.interceptors;
            // Working on a copy keeps the stats and tracing interceptors added below out of the
            // builder's own list.
            ArrayList effectiveInterceptors = new ArrayList<>(interceptors2);
            boolean registered = builder2.statsEnabled;
            // Optional stats and tracing interceptors are loaded reflectively when present
            CallInterceptor censusStatsInterceptor;
            // The stats interceptor is loaded by reflection. A missing class or method, or a
            // failed invocation, is logged at FINE and the channel is built without it.
            try {
                Object startCensus = Class.forName("cjz").getDeclaredMethod("getClientInterceptor", Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE).invoke(null, true, true, false, true);
                censusStatsInterceptor = (CallInterceptor) startCensus;
            } catch (ClassNotFoundException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
                censusStatsInterceptor = null;
            } catch (NoSuchMethodException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
                censusStatsInterceptor = null;
            } catch (IllegalAccessException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
                censusStatsInterceptor = null;
            } catch (InvocationTargetException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
                censusStatsInterceptor = null;
            }
            if (censusStatsInterceptor != null) {
                // Both optional interceptors are inserted at index 0, so the tracing one ends up
                // first, stats second and the API key interceptor last.
                effectiveInterceptors.add(0, censusStatsInterceptor);
            }
            // The variable is reset here so that if the tracing lookup fails, the stats
            // interceptor is not inserted a second time.
            censusStatsInterceptor = null;
            boolean statsImplAvailable = builder2.tracingEnabled;
            try {
                Object clientTracer = Class.forName("cka").getDeclaredMethod("getClientInterceptor").invoke(null);
                censusStatsInterceptor = (CallInterceptor) clientTracer;
            } catch (ClassNotFoundException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
            } catch (NoSuchMethodException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
            } catch (IllegalAccessException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
            } catch (InvocationTargetException e) {
                Level severity = Level.FINE;
                ChannelBuilderCore.logger.logp(severity, "io.grpc.internal.ManagedChannelImplBuilder", "getEffectiveInterceptors", "Unable to apply census stats", e);
            }
            if (censusStatsInterceptor != null) {
                effectiveInterceptors.add(0, censusStatsInterceptor);
            }
            TimeProvider builtInComponents = TimeProvider.SYSTEM;
            ChannelImpl internalChannel = new ChannelImpl(builder2, transportFactory, terminator, option, effectiveInterceptors, builtInComponents, null);
            ManagedChannelHandle managedClientTransport = new ManagedChannelHandle(internalChannel);
            // Calls through this stub default to the future call type, which is what
            // UnaryCalls.futureCall uses in IrDbClient.
            RpcCallOptions clientCallOptions = RpcCallOptions.DEFAULT.withOption(UnaryCalls.CALL_TYPE_KEY, CallType.FUTURE);
            return new ServiceStub(managedClientTransport, clientCallOptions);
        } catch (IrDbException e) {
            throw new IrDbSetupException(e);
        }
    }

    public ChannelFactory(ValueSupplier settingsProvider) {
        this.settingsProvider = settingsProvider;
    }
}
