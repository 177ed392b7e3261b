/*
 * Holds the IRDB service's RPC method descriptors in volatile fields, so a descriptor created once
 * is seen by every thread. It also holds the key-number mapping used by the request messages.
 */
package unnamed;

/**
 * Method descriptors of the IRDB service (google.internal.home.cloud.irdb.v1.IrdbService), each
 * created on first use by its caller under this class's lock.
 */
public final class IrdbService {
    public static volatile RpcMethod listProfilesMethod;
    public static volatile RpcMethod findDeviceConfigMethod;
    public static volatile RpcMethod listBrandsMethod;
    public static volatile RpcMethod submitFeedbackMethod;

    /**
     * The key number (0 unspecified, 1 volume, 2 power, 3 input) plus one, or 0 for an unknown
     * number.
     */
    static int Z(int key) {
        // For example, 3 maps to 4, while 4 or -1 map to 0.
        return key >= 0 && key <= 3 ? key + 1 : 0;
    }

    private IrdbService() {}
}
