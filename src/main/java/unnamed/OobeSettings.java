/*
 * Protocol-buffer lite message with two int fields and a bit field, whose schema and object
 * creation come from the dispatch method a. GeneratedMessageLite calls a with a method number.
 * Depending on that number, a returns the shared default instance, a new empty message, a builder,
 * the lazily created parser, or the message info. The verifiers in that message info limit the
 * enum fields to defined numbers. The default instance is registered with GeneratedMessageLite
 * when the class initializes.
 */
package unnamed;

public final class OobeSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser parser;
    public static final OobeSettings DEFAULT_INSTANCE = new OobeSettings();
    public int remoteKey_;
    public int bitField0;
    public int input_;

    static {
        GeneratedMessageLite.registerDefaultInstance(OobeSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Switches on method - 1, so method 1 yields the byte 1, 3 the message info, 4 a new instance,
     * 5 a builder, 6 the default instance and 7 the parser; 2 and any other number return null.
     */
    @Override
    protected final Object a(int method, Object arg1) {
        Object[] objects;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // valueVerifier6 (kind 7) accepts 0 to 3 and valueVerifier (kind 0) accepts 0 to
                // 6, each guarding one enum field.
                objects = new Object[]{"", "", EnumVerifier.valueVerifier6, "", EnumVerifier.valueVerifier};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Uses the private constructor, so the result starts with every int field at zero.
                return new OobeSettings();
            case 4:
                return new DeviceStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once into a local, and only
                // when it is null is the class lock taken and the field read again, so concurrent
                // first calls create a single parser and later calls skip the lock.
                MessageParser current = parser;
                if (current == null) {
                    synchronized (OobeSettings.class) {
                        current = parser;
                        if (current == null) {
                            MessageParser created = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = created;
                            current = created;
                        }
                    }
                }
                return current;
            default:
                return null;
        }
    }

    private OobeSettings() {
    }
}
