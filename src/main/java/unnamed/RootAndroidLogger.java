package unnamed;

import java.util.logging.Level;

/**
 * AndroidLogger whose tag is built without a prefix; logs at CONFIG and above.
 */
public final class RootAndroidLogger extends AndroidLogger {
  public RootAndroidLogger(String tag) {
    super(tag, LevelUtil.makeTag("", tag, false));
  }

  /**
   * CONFIG and above: FINE, FINER and FINEST records are dropped.
   */
  @Override
  public final boolean isLoggable(Level level) {
    return level.intValue() >= AndroidLogger.configLevel.intValue();
  }
}
