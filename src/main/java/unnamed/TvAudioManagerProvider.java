/*
 * Supplies a DeviceVolumeBehaviorAccessor, using the Context held by a ValueHolder provider. The
 * factory is picked by TvSystemCompat platform checks. If create throws
 * VolumeApiUnavailableException, a warning is logged and null is returned; given a null accessor,
 * ConfigurationManagerImpl reports volume code 1 and skips volume changes.
 */
package unnamed;

import android.content.Context;

/** Factory for TvAudioManager interface. */
public final class TvAudioManagerProvider implements ObjectProvider {
  private final ObjectProvider contextProvider;

  public TvAudioManagerProvider(ObjectProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DeviceVolumeBehaviorAccessor get() {
    // contextProvider must be a ValueHolder, or this cast throws.
    Context context = (Context) ((ValueHolder) contextProvider).value;
    try {
      return (TvSystemCompat.isNewestPlatform() ? new AudioDeviceVolumeFactory() :
          TvSystemCompat.isNewerPlatform() ? new AudioManagerFactory() : new AudioManagerFactory()).create(context);
    } catch (VolumeApiUnavailableException t) {
      ConfigurationModule.LOG.atWarning().withCause(t).withInjectedLogSite("com/google/android/tv/axel/configuration/impl/ConfigurationModule", "provideTvAudioManager", 38, "ConfigurationModule.java").log("AudioManager volume behavior APIs unavailable");
    }
    return null;
  }
}
