// Stand-in for the Bluetooth LE remote with an IR blaster (a device), for tests and the start
// command under Robolectric's Bluetooth shadows: a bonded, connected device whose GATT connection
// serves the IR service of BleConnection (its five characteristics, KEY_EVENT with notify and its
// configuration descriptor), records every write in order and can notify a key event.
// Robolectric's shadow GATT calls the app's callback inside each GATT call; the remote relays each
// callback through the main looper instead, as a real link would deliver them later.
package standin;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import unnamed.BleConnection;

public final class SimulatedRemote {
    /** The client characteristic configuration descriptor of KEY_EVENT. */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** One write the remote received: the characteristic (or descriptor) and the bytes. */
    public static final class Write {
        public final UUID uuid;
        public final byte[] value;

        Write(UUID uuid, byte[] value) {
            this.uuid = uuid;
            this.value = value;
        }

        @Override
        public String toString() {
            return name(uuid) + " " + hex(value);
        }
    }

    public final BluetoothDevice device;
    private final List<Write> writes = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic keyEvent;

    /**
     * Makes a bonded, connected remote at the address; the app's connectGatt reaches it. Also
     * declares BLE support and grants BLUETOOTH_CONNECT, which IrService and the shadows need.
     */
    public SimulatedRemote(Application application, String address) {
        Shadow.<ShadowContextWrapper>extract(application)
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Shadow.<ShadowPackageManager>extract(application.getPackageManager())
                .setSystemFeature("android.hardware.bluetooth_le", true);
        BluetoothAdapter adapter = application.getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName("Simulated IR remote");
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setConnected(true);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        Shadow.<ShadowBluetoothAdapter>extract(adapter).setBondedDevices(bonded);
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        gatt = newGatt;
        app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Relay());
        BluetoothGattService service =
                new BluetoothGattService(BleConnection.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[] {BleConnection.codeUuid, BleConnection.keyIdUuid,
                BleConnection.progControlUuid, BleConnection.irSuppressUuid}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        keyEvent = new BluetoothGattCharacteristic(BleConnection.keyEventUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        keyEvent.addDescriptor(new BluetoothGattDescriptor(CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(keyEvent);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(keyEvent);
        // The link comes up after connectGatt has returned.
        main.post(() -> app.onConnectionStateChange(newGatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED));
    }

    /** Notifies a key event: flag 0 is a press; the key code goes big-endian in two bytes. */
    public void notifyKey(int flag, int keyCode) {
        // Nothing here checks that the app has written KEY_EVENT_CCCD, so the key is notified even
        // while notifications are off; a real GATT server sends notifications only after the
        // client has enabled them in that descriptor.
        keyEvent.setValue(new byte[] {(byte) flag, (byte) (keyCode >> 8), (byte) keyCode});
        // Only the two-argument onCharacteristicChanged is called here. Android 13 and later call
        // the three-argument form that carries the value, whose default passes on to this one. An
        // app that overrides only the three-argument form therefore sees no key from this remote.
        main.post(() -> app.onCharacteristicChanged(gatt, keyEvent));
    }

    /** Every write so far, in order. */
    public synchronized List<Write> writes() {
        return new ArrayList<>(writes);
    }

    public synchronized void clearWrites() {
        writes.clear();
    }

    private synchronized void record(UUID uuid, byte[] value) {
        writes.add(new Write(uuid, value == null ? new byte[0] : value.clone()));
    }

    /** The characteristic's name in BleConnection's terms, e.g. PROG_CONTROL. */
    public static String name(UUID uuid) {
        if (uuid.equals(BleConnection.progControlUuid)) return "PROG_CONTROL";
        if (uuid.equals(BleConnection.keyIdUuid)) return "KEY_ID";
        if (uuid.equals(BleConnection.codeUuid)) return "CODE";
        if (uuid.equals(BleConnection.irSuppressUuid)) return "IR_SUPPRESS";
        if (uuid.equals(BleConnection.keyEventUuid)) return "KEY_EVENT";
        if (uuid.equals(CCCD_UUID)) return "KEY_EVENT_CCCD";
        return uuid.toString();
    }

    public static String hex(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** Records each write as the shadow performs it, and hands every callback on later. */
    private final class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            record(c.getUuid(), c.getValue());
            main.post(() -> app.onCharacteristicWrite(g, c, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            record(d.getUuid(), d.getValue());
            main.post(() -> app.onDescriptorWrite(g, d, status));
        }
    }
}
