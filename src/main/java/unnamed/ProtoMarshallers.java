/*
 * Builds a gRPC Marshaller for one message type from its default instance: outgoing messages are
 * sent as their byte encoding, and incoming ones are read whole and parsed by the parser the
 * default instance returns for method code 7.
 */
package unnamed;

import io.grpc.MethodDescriptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** gRPC marshallers of the app's messages, in the message runtime's own encoding. */
public final class ProtoMarshallers {
    public static MethodDescriptor.Marshaller marshallerFor(final GeneratedMessageLite defaultInstance) {
        return new MethodDescriptor.Marshaller<GeneratedMessageLite>() {
            @Override
            public InputStream stream(GeneratedMessageLite message) {
                return new ByteArrayInputStream(message.toByteArray());
            }

            @Override
            public GeneratedMessageLite parse(InputStream stream) {
                try {
                    // readAllBytes loads the whole stream into memory before parsing; an
                    // IOException is turned into an INTERNAL status error carrying it as the
                    // cause.
                    return ((MessageParser) defaultInstance.dynamicMethod(7)).parseFrom(stream.readAllBytes());
                } catch (IOException e) {
                    throw io.grpc.Status.INTERNAL.withDescription("Invalid message").withCause(e).asRuntimeException();
                }
            }
        };
    }

    private ProtoMarshallers() {}
}
