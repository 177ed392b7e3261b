package unnamed;

import android.util.Log;

import java.util.Set;
import java.util.logging.Level;

/**
 * AndroidLogger implementation using the Android log to output log messages.
 */
abstract class AndroidLogger extends AbstractLogger {
  private final String tag;
  public static final Level finestLevel = Level.FINEST;
  public static final Level configLevel = Level.CONFIG;

  public AndroidLogger(String name, String tag) {
    super(name);
    this.tag = tag;
  }

  /**
   * Formats a log record and sends it to the Android log method matching its level.
   */
  @Override
  public final void publish(LogRecord record) {
    // Ambient context metadata is merged with the record's own metadata before formatting.
    LogContext context = LogContext.merge(ContextMetadata.current(), record.getMetadata());
    Level level = record.getLevel();
    FormatOptions options = LogFormatter.defaultOptions;
    String data;

    // Builds the message together with its metadata when the formatter requires it
    if (LogFormatter.shouldFormat(record, context, (Set) options.keys)) {
      StringBuilder builder = new StringBuilder();
      MessageAppender.appendMessage(record, builder);
      LogFormatter.appendMetadata(context, (MetadataHandler) options.handler, builder);
      data = builder.toString();
    } else {
      data = LogFormatter.formatMessage(record);
    }
    // May be null when no cause is attached; Log methods accept a null throwable.
    Throwable thrown = (Throwable) context.get(LogKeys.CAUSE);
    switch (LevelUtil.toLogPriority(level)) {
      case Log.DEBUG: {
        Log.d(this.tag, data, thrown);
        return;
      }
      case Log.INFO: {
        Log.i(this.tag, data, thrown);
        return;
      }
      case Log.WARN: {
        Log.w(this.tag, data, thrown);
        return;
      }
      case Log.ERROR: {
        Log.e(this.tag, data, thrown);
        return;
      }
    }
    // Every other priority value goes to verbose.
    Log.v(this.tag, data, thrown);
  }
}
