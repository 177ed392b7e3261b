/*
 * Supplies a DeviceVolumeBehaviorAccessor backed by the platform AudioManager by passing variant
 * 0.
 */
package unnamed;

import android.content.Context;

public final class AudioDeviceVolumeFactory extends AudioCompat {
    @Override
    public final DeviceVolumeBehaviorAccessor create(Context context) {
        return new AudioDeviceVolumeBehavior(context, 0);
    }
}
