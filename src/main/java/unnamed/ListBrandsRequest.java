/*
 * Message class for the request that lists brands. It holds the device type and the auth options,
 * with presence bits in bitField0. The dispatch method and static set-up follow the same pattern
 * as the other message classes.
 */
package unnamed;

/**
 * IRDB ListBrands request: device type code - 1 (bit 1) and auth options (bit 2).
 */
public final class ListBrandsRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListBrandsRequest DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    /**
     * Holds the code as the existing comment describes, so device type code 1 is sent as 0.
     */
    public int deviceType;
    public IdentifierProto authOptions;

    private ListBrandsRequest() {}

    @Override
    protected final Object a(int method, Object arg) {
        // The dispatch number minus one selects the result: 1 gives byte 1, 4 a fresh message, 5 a
        // builder, 6 the default, 7 the parser; other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListBrandsRequest();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                return null;
        }
    }

    static {
        // The default instance is assigned before the parser is built around it, so the dispatch
        // method can hand out either once the class has loaded.
        ListBrandsRequest instance = new ListBrandsRequest();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ListBrandsRequest.class, instance);
    }
}
