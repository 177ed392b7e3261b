/*
 * Reads and writes HDMI-CEC settings through one of two backends picked by kind. Kind 0 expects an
 * HdmiControlHolder and calls its HdmiControlManager. Any other kind expects a Context and uses
 * Settings.Global keys directly. Power control modes pass through the interface as the ints 1, 2
 * and 3 and are stored as the strings "to_tv", "broadcast" and "none", converted by the two static
 * helpers. Boolean settings are stored as 1 or 0.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class HdmiCecSettingsImpl implements HdmiCecSettings{
    private final int kind;
    /**
     * Holds either a Context or an HdmiControlHolder. Every method casts it by kind, so kind 0
     * must come with the holder constructor and any other kind with the Context constructor.
     */
    private final Object owner;

    public HdmiCecSettingsImpl(Context context, int kind) {
        this.kind = kind;
        this.owner = context;
    }

    public HdmiCecSettingsImpl(HdmiControlHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /*
     * Maps a stored power control setting to a mode; a missing value means
     * "to_tv" and unknown values count as "none".
     */
    static int parsePowerControlMode(String powerControlMode) {
        if (powerControlMode == null) {
            return 1;
        }
        switch (powerControlMode) {
            case "none": {
                return 3;
            }
            case "to_tv": {
                return 1;
            }
            case "broadcast": {
                return 2;
            }
        }
        return 3;
    }

    /**
     * Reverses parsePowerControlMode: 1 gives "to_tv" and 2 gives "broadcast". Every other int,
     * including 3 and out-of-range values such as 7, gives "none", which parses back to 3.
     */
    static String toSettingValue(int powerControlMode) {
        switch (powerControlMode) {
            case 1: {
                return "to_tv";
            }
            case 2: {
                return "broadcast";
            }
        }
        return "none";
    }

    @Override
    public final boolean isCecEnabled() {
        boolean bl;
        // The default branch is listed first but handles every kind except 0. Kind 0 falls out of
        // the switch and returns the manager's answer.
        switch (this.kind) {
            default: {
                Context context = (Context) this.owner;
                // A missing key defaults to 1, so CEC reads as enabled until it is stored
                // otherwise. Any stored value other than 1, such as 2, reads as disabled.
                bl = Settings.Global.getInt(context.getContentResolver(), "hdmi_control_enabled", 1) == 1;
                return bl;
            }
            case 0: {
                // The manager's int result counts as enabled only when it is exactly 1.
                bl = ((HdmiControlHolder) owner).hdmiControlManager.getHdmiCecEnabled() == 1;
            }
        }
        return bl;
    }

    @Override
    public final boolean isVolumeControlEnabled() {
        boolean bl;
        switch (this.kind) {
            default: {
                Context context = (Context) this.owner;
                bl = Settings.Global.getInt(context.getContentResolver(), "hdmi_control_volume_control_enabled", 1) == 1;
                return bl;
            }
            case 0: {
                bl = ((HdmiControlHolder) owner).hdmiControlManager.getHdmiCecVolumeControlEnabled() == 1;
            }
        }
        return bl;
    }

    @Override
    public final void setVolumeControlEnabled(boolean enabled) {
        switch (this.kind) {
            default: {
                // Writes 1 or 0, matching the reader's comparison against 1.
                int value = enabled ? 1 : 0;
                Settings.Global.putInt(((Context) owner).getContentResolver(), "hdmi_control_volume_control_enabled", value);
                return;
            }
            case 0: {
                ((HdmiControlHolder) owner).hdmiControlManager.setHdmiCecVolumeControlEnabled(enabled ? 1 : 0);
            }
        }
    }

    @Override
    public final int getPowerControlMode() {
        switch (this.kind) {
            default: {
                // A missing key yields null, which parsePowerControlMode maps to 1.
                String value = Settings.Global.getString(((Context) owner).getContentResolver(), "hdmi_control_send_standby_on_sleep");
                return HdmiCecSettingsImpl.parsePowerControlMode(value);
            }
            case 0: {
                return HdmiCecSettingsImpl.parsePowerControlMode(((HdmiControlHolder) owner).hdmiControlManager.getPowerControlMode());
            }
        }
    }

    @Override
    public final void setPowerControlMode(int mode) {
        switch (this.kind) {
            default: {
                // For modes 1 and 2 the stored string parses back to the same mode; any other int
                // is stored as "none" and reads back as 3.
                Settings.Global.putString(((Context) owner).getContentResolver(),
                        "hdmi_control_send_standby_on_sleep",
                        HdmiCecSettingsImpl.toSettingValue(mode));
                return;
            }
            case 0: {
                ((HdmiControlHolder) owner).hdmiControlManager.setPowerControlMode(HdmiCecSettingsImpl.toSettingValue(mode));
            }
        }
    }
}
