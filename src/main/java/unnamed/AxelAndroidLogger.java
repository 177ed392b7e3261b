package unnamed;

import java.util.logging.Level;

/**
 * AndroidLogger whose tag is built with the "Axel." prefix; logs at FINEST and above.
 */
public final class AxelAndroidLogger extends AndroidLogger {
  public AxelAndroidLogger(String name) {
    super(name, LevelUtil.makeTag("Axel.", name, false));
  }

  /**
   * Every standard level passes except ALL, which sits below FINEST.
   */
  @Override
  public final boolean isLoggable(Level level) {
    return level.intValue() >= AndroidLogger.finestLevel.intValue();
  }
}
