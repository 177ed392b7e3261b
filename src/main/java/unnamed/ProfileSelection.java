/*
 * Carries a presence bitmask, a device type number and a profile id, with the same dispatch and
 * static set-up as ProfileProto: the default instance first, then its DefaultMessageParser, then
 * the call to C.
 */
package unnamed;

/**
 * The profile the user confirmed: key number (bit 1) and profile id (bit 2).
 */
public final class ProfileSelection extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileSelection DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bits;
    public int deviceType;
    public String profileId = "";

    private ProfileSelection() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Method code 4 (case 3) returns a fresh ProfileSelection and code 5 a DeviceStatusBuilder
        // over the default instance; code 2 falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProfileSelection();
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
        ProfileSelection instance = new ProfileSelection();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ProfileSelection.class, instance);
    }
}
