// Stand-in for the system audio service (the "audio" binder behind AudioManager) as far as device
// volume behaviour goes. Robolectric's audio service keeps none: AudioManager.
// getDeviceVolumeBehavior always reads 0 and setDeviceVolumeBehavior does nothing. Registered
// before AudioManager first looks its service up (or put into AudioManager's static sService), e.g.
//   ShadowServiceManager.addBinderService("audio", IAudioService.class, standIn);
// it lets AudioDeviceVolumeBehavior run its AudioManager path. It keeps the behaviour per device;
// a device never set reads 0, as before. Every other call answers as Robolectric's service does.
package unnamed;

import android.media.AudioDeviceAttributes;
import android.media.IAudioService;

import java.util.HashMap;
import java.util.Map;

public final class AudioServiceStandIn extends IAudioService.Default {
    /** Device volume behaviour by device. */
    public final Map<AudioDeviceAttributes, Integer> volumeBehaviors = new HashMap<>();

    @Override
    public int getDeviceVolumeBehavior(AudioDeviceAttributes device) {
        Integer behavior = volumeBehaviors.get(device);
        return behavior == null ? 0 : behavior;
    }

    @Override
    public void setDeviceVolumeBehavior(AudioDeviceAttributes device, int behavior, String packageName) {
        // Stores any value for any caller: packageName is ignored, and neither the behaviour nor a
        // permission is checked, whereas the platform's audio service enforces both.
        volumeBehaviors.put(device, behavior);
    }
}
