/*
 * Pairs a Context with the HdmiControlManager fetched from it once at construction. This is the
 * backend for the kind 0 path of HdmiCecSettingsImpl.
 */
package unnamed;

import android.content.Context;
import android.hardware.hdmi.HdmiControlManager;

public final class HdmiControlHolder {
    final Context context;
    final HdmiControlManager hdmiControlManager;

    public HdmiControlHolder(Context context) {
        this.context = context;
        this.hdmiControlManager = context.getSystemService(HdmiControlManager.class);
    }
}
