/*
 * Message class for the brand-list reply, with two repeated string fields. Both fields start as
 * the shared empty list. The dispatch method and static set-up match the other message classes.
 */
package unnamed;

/**
 * IRDB ListBrands response: every brand of the device type (codes) and the featured brands
 * (excludedCodes).
 */
public final class ListBrandsResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListBrandsResponse DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    /**
     * Both lists start as the one shared EMPTY_LIST, which must be replaced by a mutable copy
     * before anything is added, as ListProfilesRequest does for its repeated field.
     */
    public ProtobufList<String> codes = ProtobufArrayList.EMPTY_LIST;
    public ProtobufList<String> excludedCodes = ProtobufArrayList.EMPTY_LIST;

    private ListBrandsResponse() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Dispatch number minus one: 1 gives byte 1, 4 a fresh message, 5 a builder over the
        // default, 6 the default, 7 the parser; 2 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListBrandsResponse();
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
        // Created once when the class loads; the same object is the default and the basis of the
        // parser.
        ListBrandsResponse instance = new ListBrandsResponse();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ListBrandsResponse.class, instance);
    }
}
