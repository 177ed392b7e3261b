/*
 * Turns A2DP broadcasts into updates to RemoteManager. An intent with no action, like the one
 * IrService sends at startup, triggers a query of the A2DP profile. A connected state sets the
 * A2DP flag directly. A disconnected state starts that same query instead of clearing the flag
 * here, and connecting or disconnecting states do nothing.
 */
package com.google.android.tv.axel.remote;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import unnamed.A2dpServiceListener;
import unnamed.RemoteManager;
import unnamed.Logger;
import unnamed.Injection;
import unnamed.InjectingBroadcastReceiver;

public class A2dpConnectionStateChangeReceiver extends InjectingBroadcastReceiver
{
    public static final Logger logger;
    public RemoteManager connectionController;
    
    static {
        logger = Logger.create("com/google/android/tv/axel/remote/A2dpConnectionStateChangeReceiver");
    }
    
    /**
     * This receiver is handed to A2dpServiceListener, so the profile result can be routed back
     * through it.
     */
    private final void queryA2dpDevices(final Context context) {
        // The proxy arrives later through A2dpServiceListener,
        // not in this call.
        context.getSystemService(BluetoothManager.class).getAdapter().getProfileProxy(context, new A2dpServiceListener(this), BluetoothProfile.A2DP);
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Injection runs on every broadcast, before connectionController is used below.
        Injection.inject(this, context);
        // Explicit intents with no action, such as the one IrService.onCreate sends, take this
        // path and never read the state extra.
        if (intent.getAction() == null) {
            A2dpConnectionStateChangeReceiver.logger.atInfo().withSource("com/google/android/tv/axel/remote/A2dpConnectionStateChangeReceiver", "onReceive", 30, "A2dpConnectionStateChangeReceiver.java").log("Checking for A2dp devices");
            this.queryA2dpDevices(context);
            return;
        }
        // The device is read only for the log lines and may be null if the extra is missing.
        final BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        // A missing extra reads as STATE_DISCONNECTED, and connecting or disconnecting states are ignored.
        final int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", BluetoothProfile.STATE_DISCONNECTED);
        // STATE_CONNECTED marks A2DP connected without a query. The flag is never set to false
        // here; only the query path can change it after a disconnect.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            A2dpConnectionStateChangeReceiver.logger.atInfo().withSource("com/google/android/tv/axel/remote/A2dpConnectionStateChangeReceiver", "onReceive", 38, "A2dpConnectionStateChangeReceiver.java").logf("A2dp device connected: %s", bluetoothDevice);
            this.connectionController.setA2dpConnected(true);
            return;
        }
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            A2dpConnectionStateChangeReceiver.logger.atInfo().withSource("com/google/android/tv/axel/remote/A2dpConnectionStateChangeReceiver", "onReceive", 41, "A2dpConnectionStateChangeReceiver.java").logf("A2dp device disconnected: %s", bluetoothDevice);
            this.queryA2dpDevices(context);
        }
    }
}
