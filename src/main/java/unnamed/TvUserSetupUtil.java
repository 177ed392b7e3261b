/*
 * Checks the secure tv_user_setup_complete setting, where any nonzero value means setup is done
 * and an absent setting reads as 0.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class TvUserSetupUtil {
  public static final Logger LOGGER;
  public static boolean isUserSetupComplete(final Context context) {
    return Settings.Secure.getInt(context.getContentResolver(), "tv_user_setup_complete", 0) != 0;
  }

  static {
      LOGGER = Logger.forClassName("com/google/android/tv/axel/clearcut/TvUserSetupCompleteObserver");
  }
}
