/*
 * Message class holding the attestation strings that requests carry as their auth options. Its
 * only behavior is the dispatch method the message base class calls, which hands out a fresh
 * instance, a builder, the shared default instance or the parser. The static block creates the
 * default instance once, when the class loads. Fields are public and are written straight through
 * a builder's instance.
 */
package unnamed;

/**
 * IRDB auth options sent in every request: the Base64 leaf certificate of the attestation chain (first,
 * bit 1) and the rest of the chain joined by ";" (second, bit 2).
 */
public final class IdentifierProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final IdentifierProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public String first = "";
    public String second = "";

    private IdentifierProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        // The dispatch number minus one selects the result. For example, 1 gives the byte 1, 4 a
        // new empty message, 5 a builder over the default instance, 6 the default and 7 the
        // parser; 2 and any unlisted number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new IdentifierProto();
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
        // The one instance serves as the default and is the message the parser is built around, so
        // both share it.
        IdentifierProto instance = new IdentifierProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(IdentifierProto.class, instance);
    }
}
