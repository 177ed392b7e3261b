/*
 * Reads and writes the volume behavior of one audio device, named by the address in
 * AudioDeviceAttributesData, through one of two backends chosen at construction: the platform
 * AudioManager when variant is 0, a TvAudioManager otherwise. Each method casts manager according
 * to variant alone, so the constructor used and the variant passed must agree. Both backends
 * receive the same fixed pair (2, 9) together with the caller's address, and a fresh attributes
 * object is built on every call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceAttributes;
import android.media.AudioManager;

import com.android.libraries.tv.tvsystem.media.TvAudioManager;

public final class AudioDeviceVolumeBehavior implements DeviceVolumeBehaviorAccessor {
    private final int variant;
    /**
     * Holds an AudioManager or a TvAudioManager, depending on which constructor ran.
     */
    private final Object manager;

    public AudioDeviceVolumeBehavior(Context context, int variant) {
        this.variant = variant;
        manager = (AudioManager) context.getSystemService(AudioManager.class);
    }

    /**
     * The byte array is never read; it only selects this constructor. This constructor checks the
     * TvAudioManager class by name before building the manager.
     */
    public AudioDeviceVolumeBehavior(Context context, int variant, byte[] b) {
        this.variant = variant;
        TvSystemCompat.requireClass("com.android.libraries.tv.tvsystem.media.TvAudioManager");
        manager = new TvAudioManager(context);
    }

    @Override
    public final int getDeviceVolumeBehavior(AudioDeviceAttributesData adaD) {
        // Only variant 0 takes the AudioManager path; every other value, not just 1, casts manager
        // to TvAudioManager. Building with the first constructor and a nonzero variant therefore
        // fails here with ClassCastException.
        switch (this.variant) {
            case 0:
                AudioDeviceAttributes ada = new AudioDeviceAttributes(2, 9, adaD.address);
                return (((AudioManager) manager)).getDeviceVolumeBehavior(ada);
            default:
                com.android.libraries.tv.tvsystem.media.AudioDeviceAttributes ada2 =
                        new com.android.libraries.tv.tvsystem.media.AudioDeviceAttributes(2, 9, adaD.address);
                return (((TvAudioManager) manager)).getDeviceVolumeBehavior(ada2);
        }
    }

    @Override
    public final void setDeviceVolumeBehavior(AudioDeviceAttributesData adaD, int deviceVolumeBehavior) {
        // Uses the same dispatch as the getter, so the same variant must select the same backend
        // for both reads and writes.
        switch (this.variant) {
            case 0:
                AudioDeviceAttributes ada = new AudioDeviceAttributes(2, 9, adaD.address);
                ((AudioManager) manager).setDeviceVolumeBehavior(ada, deviceVolumeBehavior);
                return;
            default:
                com.android.libraries.tv.tvsystem.media.AudioDeviceAttributes ada2 =
                        new com.android.libraries.tv.tvsystem.media.AudioDeviceAttributes(2, 9, adaD.address);
                ((TvAudioManager) manager).setDeviceVolumeBehavior(ada2, deviceVolumeBehavior);
                return;
        }
    }
}
