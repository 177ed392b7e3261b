/*
 * Wraps a gRPC Channel so that a call can be started from an RpcMethod: newCall takes the method's
 * descriptor and passes it, with the given call options, straight to the channel.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;

/** The stub's gRPC channel, starting calls for an RpcMethod. */
public final class RpcChannel {
    private final Channel channel;

    public RpcChannel(Channel channel) {
        this.channel = channel;
    }

    public final ClientCall newCall(RpcMethod method, CallOptions callOptions) {
        return this.channel.newCall(method.descriptor, callOptions);
    }
}
