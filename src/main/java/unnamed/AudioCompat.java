/*
 * A factory whose create either returns a volume-behaviour accessor or throws
 * VolumeApiUnavailableException.
 */
package unnamed;

import android.content.Context;

/** Creates the accessor of the device volume behaviour for the platform at hand. */
public abstract class AudioCompat {
    public abstract DeviceVolumeBehaviorAccessor create(Context context) throws VolumeApiUnavailableException;
}
