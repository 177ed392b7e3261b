package unnamed;

import android.content.Context;

/** Reaches the device volume behaviour through the TV system library's TvAudioManager. */
public final class AudioManagerFactory extends AudioCompat {
    @Override
    public final DeviceVolumeBehaviorAccessor create(Context context) {
        return new AudioDeviceVolumeBehavior(context, 1, null);
    }
}
