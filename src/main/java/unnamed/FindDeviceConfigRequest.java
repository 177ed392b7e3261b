/*
 * Request message with a device and an IdentifierProto of auth options, whose presence is tracked
 * in bitField0. Its operation switch matches the base class's codes shifted by one. Because the
 * base numbers fields by name order, authOptions, bitField0 and device go on the wire as fields 1,
 * 2 and 3. The static block creates the default instance and its parser, then registers the
 * instance so defaultFor can find it.
 */
package unnamed;

/**
 * IRDB FindDeviceConfig request: the device (bit 1) and auth options (bit 2).
 */
public final class FindDeviceConfigRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FindDeviceConfigRequest DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public DeviceProto device;
    public IdentifierProto authOptions;

    private FindDeviceConfigRequest() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Memoized isInitialized is always 1.
                return (byte) 1;
            case 2:
                // An empty info array, since the message has no list or map fields that need
                // element classes.
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FindDeviceConfigRequest();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                // Code 2 (store isInitialized) and unknown codes return null.
                return null;
        }
    }

    static {
        FindDeviceConfigRequest instance = new FindDeviceConfigRequest();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(FindDeviceConfigRequest.class, instance);
    }
}
