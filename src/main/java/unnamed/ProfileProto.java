/*
 * Holds an id string and a repeated buttons list, starting from "" and the shared empty list. The
 * static block builds the default instance, wraps it in a DefaultMessageParser and passes the
 * class and instance to C; a then answers by method code from those objects.
 */
package unnamed;

/**
 * An IR profile of the IR-code database: its id and its buttons.
 */
public final class ProfileProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public String id = "";
    public ProtobufList<ButtonProto> buttons = ProtobufArrayList.EMPTY_LIST;

    private ProfileProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Codes are shifted down by one, so code 1 returns the byte 1 and code 7 returns PARSER,
        // while code 2, codes of 8 or more and codes below 1 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProfileProto();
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
        ProfileProto instance = new ProfileProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ProfileProto.class, instance);
    }
}
