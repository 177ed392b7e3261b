/*
 * Counts the A2DP devices connected when the profile proxy arrives, closes that proxy at once,
 * logs the count and tells the receiver's connection controller whether any device is still
 * connected.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import com.google.android.tv.axel.remote.A2dpConnectionStateChangeReceiver;

public final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
  final A2dpConnectionStateChangeReceiver receiver;

  public A2dpServiceListener(A2dpConnectionStateChangeReceiver a2dpConnectionStateChangeReceiverBinding) {
    this.receiver = a2dpConnectionStateChangeReceiverBinding;
  }

  @Override
  public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
    // The count has to be read before the proxy is closed on the next line.
    int size = ((BluetoothA2dp) bluetoothProfile).getConnectedDevices().size();
    BluetoothAdapter.getDefaultAdapter().closeProfileProxy(i, bluetoothProfile);
    A2dpConnectionStateChangeReceiver.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/A2dpConnectionStateChangeReceiver$1", "onServiceConnected", 56, "A2dpConnectionStateChangeReceiver.java").log("Connected a2dp devices left: %d", size);
    // Any nonzero count, for example 2, marks A2DP as connected; a count of 0 marks it as
    // disconnected.
    this.receiver.connectionController.setA2dpConnected(size != 0);
  }

  @Override
  public final void onServiceDisconnected(int i) {
  }
}
