/*
 * Decides whether and how a record's metadata follows its message: shouldFormat checks for keys
 * outside a given set, appendMetadata passes every entry whose key is not in defaultOptions' keys
 * (just the cause) to the handler, whichever handler is given, and formatMessage has
 * MessageAppender write the message and arguments into a fresh builder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Turns a log record into the text written to the log.
 */
public final class LogFormatter {
    /** The cause goes to the log as a throwable, not into the text. */
    public static final FormatOptions defaultOptions =
            new FormatOptions(Collections.singleton(LogKeys.CAUSE), new MetadataHandler());

    private LogFormatter() {
    }

    /** True when the context holds metadata to write after the message. */
    public static boolean shouldFormat(LogRecord record, LogContext context, Set keys) {
        // True when at least one context key is outside keys; an empty context is always
        // contained, so it gives false.
        return !keys.containsAll(context.keySet());
    }

    public static void appendMetadata(LogContext context, MetadataHandler handler, StringBuilder out) {
        for (Map.Entry<Object, Object> entry : context.entrySet()) {
            if (!defaultOptions.keys.contains(entry.getKey())) {
                handler.handle(entry.getKey(), entry.getValue(), out);
            }
        }
    }

    /** A printf format (holding a '%') is filled in with the arguments; otherwise they follow the message. */
    public static String formatMessage(LogRecord record) {
        StringBuilder out = new StringBuilder();
        MessageAppender.appendMessage(record, out);
        return out.toString();
    }
}
