/*
 * Builds an AudioDeviceVolumeBehavior and maps its failure to the checked volume exception.
 */
package unnamed;

import android.content.Context;

/**
 * Reaches the device volume behaviour through the TV system library's TvAudioManager; a device
 * without that library reports the volume API as unavailable.
 */
public final class AudioManagerFactory extends AudioCompat {
    @Override
    public final DeviceVolumeBehaviorAccessor create(Context context) throws VolumeApiUnavailableException {
        try {
            // Passes the context, 1 and null to the accessor's constructor.
            return new AudioDeviceVolumeBehavior(context, 1, null);
        } catch (ApiUnavailableException e) {
            throw new VolumeApiUnavailableException();
        }
    }
}
