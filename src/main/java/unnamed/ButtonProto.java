/*
 * Holds one button's fields as a lite message. The static block creates its default instance and
 * parser once and registers the instance for the class. The dispatch method a answers runtime
 * requests by number, and builders are DeviceStatusBuilder instances over the default instance.
 */
package unnamed;

/**
 * One button of an IR profile: ButtonKey number, the profile name, the IR code and, when bit 2 is set,
 * the code of the second burst.
 */
public final class ButtonProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ButtonProto DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bitField0;
    public int buttonKey;
    public String name = "";
    /**
     * Both codes start as ImmutableBytes.b, so an unset code is never null.
     */
    public ImmutableBytes primaryCode = ImmutableBytes.b;
    public ImmutableBytes secondaryCode = ImmutableBytes.b;

    private ButtonProto() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Numbers are shifted down by one. 1 gives byte 1, 3 the value B builds from the default
        // instance, 4 a new empty instance, 5 a builder, 6 the default instance and 7 the parser.
        // 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ButtonProto();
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
        ButtonProto instance = new ButtonProto();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(ButtonProto.class, instance);
    }
}
