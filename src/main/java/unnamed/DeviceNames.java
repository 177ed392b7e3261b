/*
 * Persists one string per remote in the private "remotes" SharedPreferences file, keyed by
 * address. setStatus overwrites the value, getName and getNameForAddress read it back, and
 * removeDevice deletes it.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The remotes this app has programmed, saved across restarts: each remote's address with its
 * status, the name of the IR profile it holds or "uploading".
 */
public final class DeviceNames {
  private final SharedPreferences preferences;

  public DeviceNames(Context context, byte[] reserved) {
    this.preferences = context.getSharedPreferences("remotes", Context.MODE_PRIVATE);
  }

  public Set<String> getDeviceAddresses() {
    // Every key in the file counts as an address. The set is a copy, so changing it does not touch
    // the stored data.
    return new HashSet<>(preferences.getAll().keySet());
  }

  public void removeDevice(String address) {
    // apply writes to disk asynchronously but updates the in-memory values at once, so a following
    // read already sees the change.
    preferences.edit().remove(address).apply();
  }

  public String getName(BluetoothDevice device) {
    return getNameForAddress(device.getAddress());
  }

  public String getNameForAddress(String address) {
    // null means the address was never saved or has been removed.
    return preferences.getString(address, null);
  }

  public void setStatus(BluetoothDevice device, String status) {
    preferences.edit().putString(device.getAddress(), status).apply();
  }
}
