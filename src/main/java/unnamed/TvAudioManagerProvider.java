package unnamed;

import android.content.Context;

/** Factory for TvAudioManager interface. */
public final class TvAudioManagerProvider implements ceu {
  private final ctw contextProvider;

  public TvAudioManagerProvider(ctw contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DeviceVolumeBehaviorAccessor a() {
    Context context = (Context) ((cev) contextProvider).a;
    try {
      return (eg.h() ? new AudioDeviceVolumeFactory() :
          eg.g() ? new AudioManagerFactory() : new AudioManagerFactory()).create(context);
    } catch (VolumeApiUnavailableException t) {
      ConfigurationModule.LOG.g().g(t).h("com/google/android/tv/axel/configuration/impl/ConfigurationModule", "provideTvAudioManager", 38, "ConfigurationModule.java").n("AudioManager volume behavior APIs unavailable");
    }
    return null;
  }
}
