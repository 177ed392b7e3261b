/*
 * Exposes gRPC's unary method type as a constant and cannot be instantiated.
 */
package unnamed;

import io.grpc.MethodDescriptor;

/** The gRPC method type the IRDB methods use. */
public final class RpcMethodType {
    public static final MethodDescriptor.MethodType UNARY = MethodDescriptor.MethodType.UNARY;

    private RpcMethodType() {}
}
