/*
 * Collects the method type, full name, both marshallers and a sampling flag in fields, then
 * build() turns them into an RpcMethod in one step.
 */
package unnamed;

import io.grpc.MethodDescriptor;

/** Collects the parts of an RpcMethod; build() makes the gRPC method descriptor. */
public final class RpcMethodBuilder {
    public MethodDescriptor.MethodType type;
    public String fullMethodName;
    public MethodDescriptor.Marshaller requestMarshaller;
    public MethodDescriptor.Marshaller responseMarshaller;
    /**
     * Stays false unless enableSampling() is called before build(), which passes it on as the
     * descriptor's local-tracing flag.
     */
    private boolean sampled;

    public final void enableSampling() {
        this.sampled = true;
    }

    /**
     * Reads the fields when it is called, so every part must be set before build().
     */
    public final RpcMethod build() {
        return new RpcMethod(MethodDescriptor.newBuilder(this.requestMarshaller, this.responseMarshaller)
                .setType(this.type).setFullMethodName(this.fullMethodName)
                .setSampledToLocalTracing(this.sampled).build());
    }
}
