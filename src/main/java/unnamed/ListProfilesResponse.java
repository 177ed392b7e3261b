/*
 * Message class for the profile-list reply, holding one repeated field of profiles. The dispatch
 * method hands out instances, a builder, the default or the parser, like the other messages.
 */
package unnamed;

/**
 * IRDB ListProfiles response: the candidate profiles, best first.
 */
public final class ListProfilesResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListProfilesResponse DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    /**
     * Starts as the shared immutable empty list; code that adds to it must first take a mutable
     * copy.
     */
    public ProtobufList<ProfileProto> profiles = ProtobufArrayList.EMPTY_LIST;

    private ListProfilesResponse() {}

    @Override
    protected final Object a(int method, Object arg) {
        // The dispatch number minus one selects: 1 gives byte 1, 4 a new message, 5 a builder, 6
        // the default, 7 the parser; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListProfilesResponse();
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
        // Default and parser share the one instance built when the class loads.
        ListProfilesResponse instance = new ListProfilesResponse();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ListProfilesResponse.class, instance);
    }
}
