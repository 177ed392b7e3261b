package unnamed;

/**
 * Reads and writes the volume behavior of the device described by AudioDeviceAttributesData.
 */
public interface DeviceVolumeBehaviorAccessor {

	int getDeviceVolumeBehavior(AudioDeviceAttributesData audioDeviceAttributesData);
	
	void setDeviceVolumeBehavior(AudioDeviceAttributesData audioDeviceAttributesData, int deviceVolumeBehavior);
}
