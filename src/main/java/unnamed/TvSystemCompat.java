/*
 * Decides at run time which platform facilities exist: static helpers check the SDK level and
 * whether a class is present, and subclasses supply the display info source.
 */
package unnamed;

import android.os.Build;

/**
 * Where the display's product info (EDID) comes from on this platform. This base, for platforms
 * older than R, has no source; DisplayProductInfoFactory (R: the TV system library) and
 * TvDisplayProductInfoFactory (S and later: Display itself) override it.
 */
public class TvSystemCompat {
  /**
   * Always throws in this base, so callers must handle ApiUnavailableException.
   */
  public DisplayProductInfoSource createDisplayInfoSource() {
    throw new ApiUnavailableException(null);
  }

  /** Throws ApiUnavailableException when the named library class is not on this device. */
  public static void requireClass(String className) {
    try {
      // Class.forName also initializes a class it finds. Only ClassNotFoundException becomes
      // ApiUnavailableException; any other error propagates unchanged.
      Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new ApiUnavailableException(e);
    }
  }

  public static boolean isNewestPlatform() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }

  /**
   * S comes after R, so whenever isNewestPlatform is true, this check is true as well.
   */
  public static boolean isNewerPlatform() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }
}
