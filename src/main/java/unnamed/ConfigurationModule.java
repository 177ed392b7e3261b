/*
 * Holds the logger that TvAudioManagerProvider uses when the volume accessor is unavailable.
 */
package unnamed;

public final class ConfigurationModule {
  public static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/configuration/impl/ConfigurationModule");
}
