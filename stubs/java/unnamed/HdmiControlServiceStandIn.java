// Stand-in for the system HDMI-CEC control service (the "hdmi_control" binder behind
// HdmiControlManager). Robolectric publishes no such service, so getSystemService(
// HdmiControlManager.class) is null there. Registered before the first lookup, e.g.
//   ShadowServiceManager.addBinderService("hdmi_control", IHdmiControlService.class, standIn);
// it lets HdmiCecSettingsImpl (kind 0) and OobeLoadingFragment run their HdmiControlManager path.
// It keeps the CEC settings that path reads and writes; an unset int setting reads 1 and an unset
// string setting reads null, as the Settings.Global path of HdmiCecSettingsImpl reads absent keys.
package unnamed;

import android.hardware.hdmi.IHdmiControlCallback;
import android.hardware.hdmi.IHdmiControlService;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class HdmiControlServiceStandIn extends IHdmiControlService.Default {
    /** CEC int settings by name, e.g. "hdmi_cec_enabled", "volume_control_enabled". */
    public final Map<String, Integer> intSettings = new HashMap<>();
    /** CEC string settings by name, e.g. "power_control_mode". */
    public final Map<String, String> stringSettings = new HashMap<>();
    /** The display status queryDisplayStatus answers with. */
    public int displayStatus = 0;

    /** A playback device, so HdmiControlManager.getPlaybackClient() is not null. */
    @Override
    public int[] getSupportedTypes() {
        return new int[] {4};
    }

    @Override
    public int getCecSettingIntValue(String name) {
        Integer value = intSettings.get(name);
        return value == null ? 1 : value;
    }

    @Override
    public void setCecSettingIntValue(String name, int value) {
        intSettings.put(name, value);
    }

    @Override
    public String getCecSettingStringValue(String name) {
        return stringSettings.get(name);
    }

    @Override
    public void setCecSettingStringValue(String name, String value) {
        stringSettings.put(name, value);
    }

    @Override
    public void queryDisplayStatus(IHdmiControlCallback callback) throws RemoteException {
        // Calls back at once, on the caller's thread, with the preset status, whereas the system
        // service first asks the display over CEC and calls back later.
        callback.onComplete(displayStatus);
    }
}
