/*
 * Upload completion handler created by RemoteManager.uploadIr. On success, the profile name
 * becomes the device's status in deviceNames. In both outcomes, keyEventReporter gets the profile
 * name and the success flag.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public final class ProfileUploadCallback implements CompletionCallback {

  public final RemoteManager manager;
  public final BluetoothDevice device;
  public final MergedProfile profile;

  @Override
  public void onResult(boolean success) {
    RemoteManager manager = this.manager;
    BluetoothDevice device = this.device;
    MergedProfile profile = this.profile;
    if (success) {
      DeviceNames deviceNames = manager.deviceNames;
      deviceNames.setStatus(device, (String) profile.name);
    }
    SessionHandle keyEventReporter = manager.keyEventReporter;
    String profileName = (String) profile.name;
    keyEventReporter.setFlag(profileName, success);
  }

  /**
   * The three byte-array arguments are ignored.
   */
  public ProfileUploadCallback(
      RemoteManager manager, BluetoothDevice device, MergedProfile profile,
      byte[] reserved1, byte[] reserved2, byte[] reserved3) {
    this.manager = manager;
    this.device = device;
    this.profile = profile;
  }
}
