/*
 * A message with no fields, built and parsed through the same dispatch scheme as the request.
 */
package unnamed;

/**
 * IRDB SubmitFeedback response (empty).
 */
public final class SubmitFeedbackResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SubmitFeedbackResponse DEFAULT_INSTANCE;
    private static final MessageParser PARSER;

    private SubmitFeedbackResponse() {}

    @Override
    protected final Object a(int method, Object arg) {
        // Code 4 makes a fresh empty response and 6 returns the shared default. Codes outside 1
        // and 3 to 7 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SubmitFeedbackResponse();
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
        // Runs once at class load, so DEFAULT_INSTANCE and PARSER are set before a can return
        // them.
        SubmitFeedbackResponse instance = new SubmitFeedbackResponse();
        DEFAULT_INSTANCE = instance;
        PARSER = new DefaultMessageParser(instance);
        C(SubmitFeedbackResponse.class, instance);
    }
}
