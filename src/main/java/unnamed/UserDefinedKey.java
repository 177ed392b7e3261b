/*
 * A lite message with a key number and a profile id string, made and parsed through one dispatch
 * method, with its default and parser created at class load.
 */
package unnamed;

/**
 * A key whose profile the user already chose: key number (1 volume, 2 power, 3 input; bit 1) and the
 * chosen profile id (bit 2).
 */
public final class UserDefinedKey extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UserDefinedKey DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public int key;
    public String value = "";

    private UserDefinedKey() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Code 4 yields a fresh UserDefinedKey whose key is 0, code 1 yields the byte 1, and
        // unlisted codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new UserDefinedKey();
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
        // DEFAULT_INSTANCE and PARSER are set before C is called, so both exist before a can
        // return them.
        UserDefinedKey instance = new UserDefinedKey();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(UserDefinedKey.class, instance);
    }
}
