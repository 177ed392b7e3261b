/*
 * Holds one gRPC method descriptor, which RpcMethodBuilder assembles, and joins service and method
 * names into gRPC's full-name form.
 */
package unnamed;

import io.grpc.MethodDescriptor;

/** A gRPC method descriptor of the IRDB service. */
public final class RpcMethod {
    public final MethodDescriptor descriptor;

    RpcMethod(MethodDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static RpcMethodBuilder newBuilder() {
        return new RpcMethodBuilder();
    }

    /**
     * Joins the two names with a slash, e.g. service "a.B" and method "C" give "a.B/C".
     */
    public static String fullName(String service, String method) {
        return MethodDescriptor.generateFullMethodName(service, method);
    }
}
