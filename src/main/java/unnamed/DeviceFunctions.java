/*
 * Holds shared ElementFilter constants. DEVICE_ADDRESS casts each element to BluetoothDevice, so
 * any other type throws ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/** Functions on Bluetooth devices. */
public final class DeviceFunctions {
  /** A device's address. */
  public static final ElementFilter DEVICE_ADDRESS = device -> ((BluetoothDevice) device).getAddress();

  private DeviceFunctions() {}
}
