/*
 * A gRPC future stub that also keeps its channel, wrapped as an RpcChannel, and its call options
 * in public fields, so callers can start calls directly.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractFutureStub;

/**
 * Future stub of the IRDB service. rpcChannel and callOptions are this stub's channel and call
 * options, as IrDbClient and IrDbCursor read them.
 */
public final class ServiceStub extends AbstractFutureStub<ServiceStub> {
    public final RpcChannel rpcChannel;
    public final CallOptions callOptions;

    public ServiceStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
        this.rpcChannel = new RpcChannel(channel);
        this.callOptions = callOptions;
    }

    /**
     * The stub base calls this whenever options change, for example withDeadline, so the new stub
     * wraps the new channel and options again.
     */
    @Override
    protected ServiceStub build(Channel channel, CallOptions callOptions) {
        return new ServiceStub(channel, callOptions);
    }
}
