// Stand-in for the IR-code database server (google.internal.home.cloud.irdb.v1.IrdbService): a gRPC
// server on this machine's loopback address (grpc-okhttp, TLS with one fixed stand-in certificate for
// localhost, client certificate required but not checked) serving ListBrands, FindDeviceConfig,
// ListProfiles and SubmitFeedback from a small data file, and recording the feedback it gets.
//
// Run: main(port, datafile[, truststore]). It writes its certificate to the trust store file (PKCS12,
// password "changeit"; default irdb-standin-truststore.p12) for the client JVM:
//   -Daxel.irdb.host=localhost -Daxel.irdb.port=<port>
//   -Djavax.net.ssl.trustStore=<truststore> -Djavax.net.ssl.trustStorePassword=changeit
// Data file lines (fields split by "|", "#" starts a comment):
//   brand|<DeviceType>|<brand>|featured (or empty)
//   config|<EDID manufacturer>|<EDID product>|<RemoteKey>|<profile id, or "cec">
//   profile|<id>|<brand>|<DeviceType>|<RemoteKey>
//   button|<profile id>|<ButtonKey>|<name>|<IR code>[|<second burst code>]
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;
import io.grpc.TlsServerCredentials;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class IrDbStandInServer {
    private static final String SERVICE = "google.internal.home.cloud.irdb.v1.IrdbService";

    /** Every SubmitFeedback request received, in order. */
    public final List<SubmitFeedbackRequest> feedback = Collections.synchronizedList(new ArrayList<>());
    /** The X-Goog-Api-Key header of the last call. */
    public volatile String lastApiKey;
    private final List<String[]> lines = new ArrayList<>();
    private Server server;

    public static void main(String[] args) throws Exception {
        IrDbStandInServer standIn = start(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : "irdb-standin-truststore.p12");
        System.out.println("IR-code database stand-in listening on port " + standIn.server.getPort());
        standIn.server.awaitTermination();
    }

    /** Starts the server on port (0 picks a free one) and writes its certificate to trustStore. */
    public static IrDbStandInServer start(int port, String dataFile, String trustStore) throws IOException, GeneralSecurityException {
        IrDbStandInServer standIn = new IrDbStandInServer();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                standIn.lines.add(line.trim().split("\\|", -1));
            }
        }
        // One fixed key and certificate: the client's TLS provider (Conscrypt under Robolectric) keeps the first
        // default trust store it reads for the whole JVM, so every start must present the same certificate.
        KeyPair key = StandInCertificates.fixedRsaKeyPair();
        X509Certificate certificate = StandInCertificates.certificate("localhost", key.getPublic(), "localhost", key.getPrivate(),
                new Date(1577836800000L), new Date(2524521600000L), true);
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", key.getPrivate(), password, new Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, password);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("irdb-standin", certificate);
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, password);
        }
        TlsServerCredentials.Builder credentials = TlsServerCredentials.newBuilder().keyManager(keyManagers.getKeyManagers())
                .trustManager(new AnyClientCertificate()).clientAuth(TlsServerCredentials.ClientAuth.REQUIRE);
        ServerServiceDefinition service = ServerServiceDefinition.builder(SERVICE)
                .addMethod(method("ListBrands", ListBrandsRequest.DEFAULT_INSTANCE, ListBrandsResponse.DEFAULT_INSTANCE),
                        standIn.handler(standIn::listBrands))
                .addMethod(method("FindDeviceConfig", FindDeviceConfigRequest.DEFAULT_INSTANCE, FindDeviceConfigResponse.DEFAULT_INSTANCE),
                        standIn.handler(standIn::findDeviceConfig))
                .addMethod(method("ListProfiles", ListProfilesRequest.DEFAULT_INSTANCE, ListProfilesResponse.DEFAULT_INSTANCE),
                        standIn.handler(standIn::listProfiles))
                .addMethod(method("SubmitFeedback", SubmitFeedbackRequest.DEFAULT_INSTANCE, SubmitFeedbackResponse.DEFAULT_INSTANCE),
                        standIn.handler(standIn::submitFeedback))
                .build();
        ServerInterceptor apiKey = new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
                standIn.lastApiKey = headers.get(Metadata.Key.of("X-Goog-Api-Key", Metadata.ASCII_STRING_MARSHALLER));
                return next.startCall(call, headers);
            }
        };
        standIn.server = OkHttpServerBuilder.forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), credentials.build())
                .addService(ServerInterceptors.intercept(service, apiKey)).build().start();
        return standIn;
    }

    public int getPort() {
        return this.server.getPort();
    }

    public void stop() {
        this.server.shutdownNow();
    }

    private static MethodDescriptor method(String name, GeneratedMessageLite request, GeneratedMessageLite response) {
        return MethodDescriptor.newBuilder(ProtoMarshallers.marshallerFor(request), ProtoMarshallers.marshallerFor(response))
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, name)).build();
    }

    private ServerCallHandler handler(Function<Object, GeneratedMessageLite> answer) {
        return ServerCalls.asyncUnaryCall((Object request, StreamObserver<Object> observer) -> {
            observer.onNext(answer.apply(request));
            observer.onCompleted();
        });
    }

    private GeneratedMessageLite listBrands(Object message) {
        ListBrandsRequest request = (ListBrandsRequest) message;
        DeviceStatusBuilder builder = ListBrandsResponse.DEFAULT_INSTANCE.newBuilder();
        ListBrandsResponse response = (ListBrandsResponse) builder.instance;
        List<String> brands = new ArrayList<>();
        List<String> featured = new ArrayList<>();
        for (String[] line : this.lines) {
            if (line[0].equals("brand") && deviceType(line[1]) == request.deviceType) {
                brands.add(line[2]);
                if (line.length > 3 && line[3].equals("featured")) {
                    featured.add(line[2]);
                }
            }
        }
        response.codes = GeneratedMessageLite.mutableCopy(response.codes);
        response.codes.addAll(brands);
        response.excludedCodes = GeneratedMessageLite.mutableCopy(response.excludedCodes);
        response.excludedCodes.addAll(featured);
        return builder.build();
    }

    private GeneratedMessageLite findDeviceConfig(Object message) {
        DeviceProto device = ((FindDeviceConfigRequest) message).device;
        DeviceStatusBuilder builder = FindDeviceConfigResponse.DEFAULT_INSTANCE.newBuilder();
        FindDeviceConfigResponse response = (FindDeviceConfigResponse) builder.instance;
        for (String[] line : this.lines) {
            if (line[0].equals("config") && device != null && line[1].equals(device.irSecurityKey) && line[2].equals(device.macAddress)) {
                int key = RemoteKey.valueOf(line[3]).ordinal();
                boolean cec = line[4].equals("cec");
                ProfileProto profile = cec ? null : profile(line[4]);
                if (key == 0) {
                    response.volumeProfile = profile;
                    response.volumeCec = cec;
                } else if (key == 1) {
                    response.powerProfile = profile;
                    response.powerCec = cec;
                } else {
                    response.inputProfile = profile;
                    response.inputCec = cec;
                }
                response.bitField0 |= (cec ? 8 : 1) << key;
            }
        }
        return builder.build();
    }

    private GeneratedMessageLite listProfiles(Object message) {
        ListProfilesRequest request = (ListProfilesRequest) message;
        DeviceProto device = request.device == null ? DeviceProto.DEFAULT_INSTANCE : request.device;
        DeviceStatusBuilder builder = ListProfilesResponse.DEFAULT_INSTANCE.newBuilder();
        ListProfilesResponse response = (ListProfilesResponse) builder.instance;
        response.profiles = GeneratedMessageLite.mutableCopy(response.profiles);
        for (String[] line : this.lines) {
            if (line[0].equals("profile") && (device.deviceName.equals(line[2]) || device.deviceName.startsWith(line[2] + " "))
                    && deviceType(line[3]) == device.deviceType && RemoteKey.valueOf(line[4]).ordinal() + 1 == request.key) {
                response.profiles.add(profile(line[1]));
            }
        }
        return builder.build();
    }

    private GeneratedMessageLite submitFeedback(Object message) {
        SubmitFeedbackRequest request = (SubmitFeedbackRequest) message;
        this.feedback.add(request);
        System.out.println("IR-code database stand-in: feedback for key " + request.deviceType + " / "
                + (request.selection == null ? "no selection" : "key " + request.selection.deviceType + " profile " + request.selection.profileId)
                + ", outcome " + request.outcome);
        return SubmitFeedbackResponse.DEFAULT_INSTANCE;
    }

    private ProfileProto profile(String id) {
        DeviceStatusBuilder builder = ProfileProto.DEFAULT_INSTANCE.newBuilder();
        ProfileProto profile = (ProfileProto) builder.instance;
        profile.id = id;
        profile.buttons = GeneratedMessageLite.mutableCopy(profile.buttons);
        for (String[] line : this.lines) {
            if (line[0].equals("button") && line[1].equals(id)) {
                DeviceStatusBuilder buttonBuilder = ButtonProto.DEFAULT_INSTANCE.newBuilder();
                ButtonProto button = (ButtonProto) buttonBuilder.instance;
                button.buttonKey = ButtonKey.valueOf(line[2]).ordinal();
                button.name = line[3];
                button.primaryCode = ImmutableBytes.fromBytes(line[4].getBytes(StandardCharsets.ISO_8859_1));
                if (line.length > 5) {
                    button.secondaryCode = ImmutableBytes.fromBytes(line[5].getBytes(StandardCharsets.ISO_8859_1));
                    button.bitField0 |= 2;
                }
                profile.buttons.add((ButtonProto) buttonBuilder.build());
            }
        }
        return (ProfileProto) builder.build();
    }

    /** The request's device type number: the DeviceType's ordinal + 1, as IrDbClient sends it. */
    private static int deviceType(String name) {
        return DeviceType.valueOf(name).ordinal() + 1;
    }

    /** Accepts every client certificate: the stand-in does not check the attestation. */
    private static final class AnyClientCertificate implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
