package unnamed;

/**
 * Reads and writes the volume behavior of the device described by AudioDeviceAttributesData.
 */
public interface DeviceVolumeBehaviorAccessor {

	int getDeviceVolumeBehavior2(AudioDeviceAttributesData audioDeviceAttributesData);
	
	void setDeviceVolumeBehavior2(AudioDeviceAttributesData audioDeviceAttributesData, int deviceVolumeBehavior);
}
