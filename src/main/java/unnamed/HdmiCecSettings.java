package unnamed;

/**
 * Reads whether HDMI-CEC is enabled, and reads or writes the volume-control flag and power control
 * mode.
 */
public interface HdmiCecSettings {
	boolean isCecEnabled();
	
	boolean isVolumeControlEnabled();
	
	void setVolumeControlEnabled(boolean enabled);
	
	int getPowerControlMode();
	
	void setPowerControlMode(int mode);
}
