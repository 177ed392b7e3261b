/*
 * Four device kinds: the TV itself, HDMI devices, soundbars and receivers.
 */
package unnamed;

public enum DeviceType {
  TV,
  HDMI_DEVICE,
  SOUNDBAR,
  RECEIVER,
}
