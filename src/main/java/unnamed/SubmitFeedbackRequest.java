/*
 * A lite message whose runtime hooks are all answered by one dispatch method. Its default instance
 * and parser are created once in the static block.
 */
package unnamed;

/**
 * IRDB SubmitFeedback request: the device (bit 1), the confirmed profile (bit 2), auth options
 * (bit 8), outcome 1 when no profile worked (bit 16) and the key number (bit 32).
 */
public final class SubmitFeedbackRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SubmitFeedbackRequest DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    public int bits;
    public DeviceProto device;
    public ProfileSelection selection;
    public IdentifierProto clientInfo;
    public int outcome;
    public int deviceType;

    private SubmitFeedbackRequest() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Shifts the operation code down by one. Code 1 gives the byte 1, 3 gives the result of B,
        // 4 a new empty message, 5 a DeviceStatusBuilder over the default, 6 the default and 7 the
        // parser. Code 2 and every unlisted code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SubmitFeedbackRequest();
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
        // DEFAULT_INSTANCE and PARSER are both assigned before C is called with the class and the
        // instance.
        SubmitFeedbackRequest instance = new SubmitFeedbackRequest();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(SubmitFeedbackRequest.class, instance);
    }
}
