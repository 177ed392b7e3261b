/*
 * Builds a gRPC client stub for the IR database service on each get() call. It takes an SSL socket
 * factory from the settings provider and opens an OkHttp channel to the host and port from a new
 * IrDbConfig. Every call on the channel carries the config's API key as an "X-Goog-Api-Key"
 * header, and the channel has a three-minute idle timeout. Up to two extra interceptors, looked up
 * by reflection, go ahead of the header interceptor when their classes and methods are present. An
 * IrDbException raised while building is rethrown unchecked.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

import io.grpc.ClientInterceptor;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.MetadataUtils;

public final class ChannelFactory implements ObjectProvider {
    /**
     * Read once per get(); it must yield an SslSocketFactoryHolder, because any other type fails
     * the cast with a ClassCastException.
     */
    private final ObjectProvider settingsProvider;

    @Override
    public final ServiceStub get() {
        // Each get() repeats this lookup and builds a fresh channel, so stubs from separate calls
        // never share a connection.
        SslSocketFactoryHolder socketFactoryHolder = (SslSocketFactoryHolder) this.settingsProvider.get();
        IrDbConfig irDbConfig = new IrDbConfig(null);
        try {
            Metadata metadata = new Metadata();
            // The ASCII marshaller only accepts an ASCII value; the interceptor made from this
            // Metadata adds the header to every outgoing call.
            metadata.put(Metadata.Key.of("X-Goog-Api-Key", Metadata.ASCII_STRING_MARSHALLER), irDbConfig.apiKey);
            OkHttpChannelBuilder channelBuilder = OkHttpChannelBuilder.forAddress(irDbConfig.getHost(), irDbConfig.getPort());
            SSLSocketFactory originalFactory = socketFactoryHolder.getSocketFactory();
            Checks.checkState(true, "Cannot change security when using ChannelCredentials");
            // The channel does its TLS handshakes with the holder's socket factory instead of the
            // platform default.
            channelBuilder.sslSocketFactory(originalFactory);
            ClientInterceptor metadataInterceptor = MetadataUtils.newAttachHeadersInterceptor(metadata);
            ClientInterceptor[] interceptors = new ClientInterceptor[]{metadataInterceptor};
            List list = Arrays.asList(interceptors);
            TimeUnit timeUnit = TimeUnit.MINUTES;
            Checks.checkArgument(true, "idle timeout is %s, but must be positive", (long) 3);
            // After three minutes with no calls the channel goes idle and drops its connection,
            // then reconnects on the next call.
            channelBuilder.idleTimeout((long) 3, timeUnit);
            List interceptors2 = list;
            // A mutable copy is needed because the list from Arrays.asList has a fixed size, and
            // the add(0, ...) calls below would throw UnsupportedOperationException on it.
            ArrayList effectiveInterceptors = new ArrayList<>(interceptors2);
            // Optional stats and tracing interceptors are loaded reflectively when present
            ClientInterceptor censusStatsInterceptor;
            try {
                // Looks up a static four-boolean getClientInterceptor on the named class and
                // invokes it with a null receiver; each of the four reflective failures below is
                // logged at FINE, and the channel is built without this interceptor.
                Object startCensus = Class.forName("cjz").getDeclaredMethod("getClientInterceptor", Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE).invoke(null, true, true, false, true);
                censusStatsInterceptor = (ClientInterceptor) startCensus;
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
                // Inserting at index 0 puts it in front of the API key interceptor in the list.
                effectiveInterceptors.add(0, censusStatsInterceptor);
            }
            // Without this reset, a failed second lookup would leave the first interceptor in the
            // variable, and the check below would insert it a second time.
            censusStatsInterceptor = null;
            try {
                // The same reflective pattern is used here with a no-argument static
                // getClientInterceptor; these catch blocks leave the variable null, which relies
                // on the reset above.
                Object clientTracer = Class.forName("cka").getDeclaredMethod("getClientInterceptor").invoke(null);
                censusStatsInterceptor = (ClientInterceptor) clientTracer;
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
                // When both lookups succeed, the list ends up as [second interceptor, first
                // interceptor, API key interceptor].
                effectiveInterceptors.add(0, censusStatsInterceptor);
            }
            // Called only after both optional inserts, so the channel receives the final list in
            // one step.
            channelBuilder.intercept(effectiveInterceptors);
            ManagedChannel managedClientTransport = channelBuilder.build();
            // Returns a stub bound to the new channel; nothing here shuts the channel down.
            return ServiceStub.newStub(ServiceStub::new, managedClientTransport);
        } catch (IrDbException e) {
            // The checked IrDbException from the steps in this block reaches callers of get() as
            // an unchecked wrapper.
            throw new IrDbUncheckedException(e);
        }
    }

    public ChannelFactory(ObjectProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }
}
