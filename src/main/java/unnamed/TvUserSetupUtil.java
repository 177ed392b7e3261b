package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class TvUserSetupUtil {
  public static final bru LOGGER;
  public static boolean isUserSetupComplete(final Context context) {
    return Settings.Secure.getInt(context.getContentResolver(), "tv_user_setup_complete", 0) != 0;
  }

  static {
      LOGGER = bru.k("com/google/android/tv/axel/clearcut/TvUserSetupCompleteObserver");
  }
}
