// Stand-in for the device's platform services that Robolectric does not publish (devices and system
// services): before the app's Application is created, it publishes the HDMI-CEC control service and an
// audio service that keeps device volume behaviours, and installs the Keystore with attestation.
// Robolectric finds it through META-INF/services (src/test/resources), for the tests and the start.
package standin;

import android.hardware.hdmi.IHdmiControlService;
import android.media.AudioManager;
import android.media.IAudioService;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.AudioServiceStandIn;
import unnamed.HdmiControlServiceStandIn;

public final class DeviceServices implements TestEnvironmentLifecyclePlugin {
    /** The services of the test under way, for tests to read or set. */
    public static HdmiControlServiceStandIn cec;
    public static AudioServiceStandIn audio;

    @Override
    public void onSetupApplicationState() {
        cec = new HdmiControlServiceStandIn();
        audio = new AudioServiceStandIn();
        ShadowServiceManager.addBinderService("hdmi_control", IHdmiControlService.class, cec);
        ShadowServiceManager.addBinderService("audio", IAudioService.class, audio);
        // AudioManager keeps the audio service it first looked up.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", null);
        AndroidKeyStoreStandIn.install();
    }
}
