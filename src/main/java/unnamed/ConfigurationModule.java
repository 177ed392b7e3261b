package unnamed;

public final class ConfigurationModule {
  public static final bru LOG =
      bru.k("com/google/android/tv/axel/configuration/impl/ConfigurationModule");
}
