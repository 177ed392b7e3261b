/*
 * Message class for the request that lists candidate profiles. The static helper appends
 * user-chosen keys through a builder, copying the message and the list as needed so that built
 * messages and the shared empty list stay unchanged. The dispatch method and static set-up match
 * the other message classes.
 */
package unnamed;

/**
 * IRDB ListProfiles request: the key (1 volume, 2 power, 3 input; bit 4), the device (bit 1), auth
 * options (bit 2) and the keys the user already chose.
 */
public final class ListProfilesRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListProfilesRequest DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public int key;
    public DeviceProto device;
    public IdentifierProto authOptions;
    /**
     * Starts as the shared empty list, which cannot be modified, so the helper below swaps in a
     * mutable copy before the first add.
     */
    public ProtobufList<UserDefinedKey> userDefinedKeys = ProtobufArrayList.EMPTY_LIST;

    private ListProfilesRequest() {}

    /** Appends the built key to the request the builder holds. */
    public static void addUserDefinedKey(DeviceStatusBuilder builder, DeviceStatusBuilder key) {
        // A builder that has already built shares its message, so it copies first to keep that
        // built message unchanged.
        if (builder.isBuilt) {
            builder.copyOnWrite();
        }
        ListProfilesRequest request = (ListProfilesRequest) builder.instance;
        // Copied only on the first add; later adds reuse the copy, which is now modifiable.
        if (!request.userDefinedKeys.isModifiable()) {
            request.userDefinedKeys = GeneratedMessageLite.mutableCopy(request.userDefinedKeys);
        }
        // The key builder is built here, and its result must be a UserDefinedKey or the cast
        // throws.
        request.userDefinedKeys.add((UserDefinedKey) key.build());
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Dispatch number minus one: 1 gives byte 1, 4 a fresh message, 5 a builder over the
        // default, 6 the default, 7 the parser; 2 and unlisted numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListProfilesRequest();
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
        // Built once when the class loads and shared as the default and as the basis of the
        // parser.
        ListProfilesRequest instance = new ListProfilesRequest();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ListProfilesRequest.class, instance);
    }
}
