package unnamed;

/**
 * Writes a log record's message, with its arguments, into a builder.
 */
public final class MessageAppender {
    private MessageAppender() {
    }

    public static void appendMessage(LogRecord record, StringBuilder out) {
        String message = record.message;
        Object[] args = record.args;
        // A format is used only when there are arguments and a '%': "took %d ms" with 5 gives
        // "took 5 ms", while "50%" with no arguments is written as it is.
        if (message != null && args.length > 0 && message.indexOf('%') >= 0) {
            out.append(String.format(message, args));
            return;
        }
        if (message != null) {
            out.append(message);
        }
        for (Object arg : args) {
            // A space separates each argument from the text before it, so a null message with
            // arguments 3 and x gives "3 x".
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(arg);
        }
    }
}
