/*
 * Runs as a foreground service that hosts remote handling. onCreate posts an ongoing notification,
 * hooks RemoteManager up to key events and to the BLE device store, registers four Bluetooth
 * receivers, prunes saved devices that are no longer bonded, and initializes bonded devices that
 * are already connected. It then asks A2dpConnectionStateChangeReceiver to query A2DP. onDestroy
 * undoes the listener and receiver registration. dump prints the volume, power and input routing
 * along with each device's commands. The device store's registered flag tells onDestroy whether
 * there are receivers to unregister.
 */
package com.google.android.tv.axel.remote;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.WindowManager;

import com.google.common.collect.Sets;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.DeviceFunctions;
import unnamed.DeviceProductInfoReader;
import unnamed.EdidData;
import unnamed.DeviceInfo;
import unnamed.CommandArgs;
import unnamed.RemoteKey;
import unnamed.TvController;
import unnamed.SessionHandle;
import unnamed.ConfigurationWrapper;
import unnamed.KeySetView;
import unnamed.DeviceEntry;
import unnamed.BleDeviceManager;
import unnamed.IrRemote;
import unnamed.RemoteManager;
import unnamed.CompatHelper;
import unnamed.Logger;
import unnamed.InjectedService;
import unnamed.ObjectProvider;
import unnamed.ThemeHelper;

public class IrService extends InjectedService
{
    private static final Logger logger;
    public ObjectProvider irStateProvider;
    public ObjectProvider irProfileProvider;
    public RemoteManager bluetoothComponents;
    
    static {
        logger = Logger.create("com/google/android/tv/axel/remote/IrService");
    }
    
    /**
     * Returns null when no EDID can be read. Both callers format the result with %s, so that case
     * prints as "null".
     */
    private final String describeEdid() {
        final EdidData readEdid = DeviceProductInfoReader.readEdid(this.getSystemService(WindowManager.class));
        if (readEdid == null) {
            return null;
        }
        return readEdid.toString();
    }
    
    /**
     * Uses the device info's own name when it has one. Otherwise it builds
     * product[pnpId:productId]. For example, product "X", id "ABC" and product id 12 give
     * "X[ABC:12]", and the result becomes "<display name> (<type>:X[ABC:12])".
     */
    private static String describeDevice(final DeviceEntry deviceEntry) {
        final DeviceInfo info = deviceEntry.info;
        String name;
        if (info.getName() == null) {
            name = String.format("%s[%s:%s]", info.getProductName(), info.getManufacturerPnpId(), info.getProductId());
        }
        else {
            name = info.getName();
        }
        return String.format("%s (%s:%s)", deviceEntry.getDisplayName(), info.getDeviceType(), name);
    }
    
    /**
     * Returns null when no device entry handles the key, which lets dump fall back to the system
     * setting.
     */
    private static String describeDeviceForInput(final ConfigurationWrapper configurationWrapper, final RemoteKey remoteKey) {
        final DeviceEntry byType = configurationWrapper.getByType(remoteKey);
        if (byType == null) {
            return null;
        }
        return describeDevice(byType);
    }
    
    @Override
    protected final void dump(final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] args) {
        // For each of volume, power and input, dump prints the configured device if there is one.
        // Otherwise volume and power fall back to the names of the system configurations, and
        // input falls back to the literal "CEC".
        final TvController tvController = (TvController)this.irStateProvider.get();
        final ConfigurationWrapper configuration = tvController.getSettingsRegistry();
        final String describeDeviceForInput = describeDeviceForInput(configuration, RemoteKey.VOLUME);
        String volumeText;
        if (describeDeviceForInput == null) {
            volumeText = ThemeHelper.volumeConfigurationName(tvController.getSystemVolumeConfiguration());
        }
        else {
            volumeText = describeDeviceForInput;
        }
        printWriter.printf("Volume: %s%n", new Object[] { volumeText });
        final String describeDeviceForInput2 = describeDeviceForInput(configuration, RemoteKey.POWER);
        String powerText;
        if (describeDeviceForInput2 == null) {
            powerText = ThemeHelper.powerConfigurationName(tvController.getSystemPowerConfiguration());
        }
        else {
            powerText = describeDeviceForInput2;
        }
        printWriter.printf("Power: %s%n", new Object[] { powerText });
        final String describeDeviceForInput3 = describeDeviceForInput(configuration, RemoteKey.INPUT);
        String inputText;
        if (describeDeviceForInput3 == null) {
            inputText = "CEC";
        }
        else {
            inputText = describeDeviceForInput3;
        }
        printWriter.printf("Input: %s%n", new Object[] { inputText });
        // The IR profile is read through its own provider, separate from the controller used
        // above.
        printWriter.printf("IR Profile: %s%n", new Object[] { ((SessionHandle)this.irProfileProvider.get()).getProfile().name });
        // Prints one line per device entry: its description, then its volume, power and input
        // command descriptions separated by bars. A command the device lacks prints as empty, for
        // example "Device: <name> v||i".
        final Iterator devices = configuration.getEntries().iterator();
        while (devices.hasNext()) {
            final DeviceEntry deviceEntry = (DeviceEntry)devices.next();
            final CommandArgs volumeCommand = deviceEntry.getCommandArgs(RemoteKey.VOLUME);
            final CommandArgs powerCommand = deviceEntry.getCommandArgs(RemoteKey.POWER);
            final CommandArgs inputCommand = deviceEntry.getCommandArgs(RemoteKey.INPUT);
            final Object[] columns = new Object[4];
            columns[0] = describeDevice(deviceEntry);
            // Each command that is present is read as a KeySetView to get its description text.
            columns[1] = volumeCommand == null ? "" : ((KeySetView)volumeCommand).description;
            columns[2] = powerCommand == null ? "" : ((KeySetView)powerCommand).description;
            columns[3] = inputCommand == null ? "" : ((KeySetView)inputCommand).description;
            printWriter.printf("Device: %s %s|%s|%s%n", columns);
        }
        // Bluetooth state comes after the device lines, and the EDID line comes last.
        this.bluetoothComponents.dump(printWriter);
        printWriter.printf("EDID: %s%n", new Object[] { this.describeEdid() });
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        // The notification is still needed for startForeground
        // below.
        final NotificationChannel notificationChannel = new NotificationChannel("project_axel", "Axel", NotificationManager.IMPORTANCE_NONE);
        this.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        // Entering the foreground here meets the startForegroundService call made in
        // AxelApplication.onCreate. The ongoing notification uses id 1.
        this.startForeground(1, new Notification.Builder(this, "project_axel").setOngoing(true).setContentTitle(this.getText(2131951889)).setSmallIcon(android.R.drawable.stat_sys_warning).build());
        final RemoteManager bluetoothComponents = this.bluetoothComponents;
        // onDestroy removes this key-event listener again.
        bluetoothComponents.keyEventReporter.addListener(bluetoothComponents);
        final BleDeviceManager deviceStore = bluetoothComponents.deviceStore;
        // The listener is assigned before the adapter checks, so it is set even when registration
        // is abandoned below.
        deviceStore.listener = bluetoothComponents;
        final BluetoothAdapter adapter = deviceStore.context.getSystemService(BluetoothManager.class).getAdapter();
        // On this path and the BLE check below, registered is not set to true here, so onDestroy
        // does not try to unregister these receivers.
        if (adapter == null) {
            BleDeviceManager.logger.atWarning().withSource("com/google/android/tv/axel/remote/BleDeviceManager", "register", 159, "BleDeviceManager.java").log("Bluetooth adapter is not found");
        }
        else if (!deviceStore.context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            BleDeviceManager.logger.atWarning().withSource("com/google/android/tv/axel/remote/BleDeviceManager", "register", 163, "BleDeviceManager.java").log("BLE is not supported");
        }
        else {
            // The flag is set before the four receivers are registered, and onDestroy keys its
            // unregistering off it.
            deviceStore.registered = true;
            deviceStore.context.registerReceiver(deviceStore.bleStateReceiver, new IntentFilter("android.bluetooth.adapter.action.BLE_STATE_CHANGED"));
            deviceStore.context.registerReceiver(deviceStore.aclDisconnectedReceiver, new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED"));
            deviceStore.context.registerReceiver(deviceStore.bondStateReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
            deviceStore.context.registerReceiver(deviceStore.aclConnectedReceiver, new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED"));
            // getBondedDevices can return null, for example when the adapter is off. In that case
            // both pruning and initialization are skipped.
            final Set bondedDevices = adapter.getBondedDevices();
            if (bondedDevices != null) {
                // Bonded devices are reduced to their address strings, so they can be compared
                // with the saved addresses.
                final HashSet bondedAddresses = new HashSet<>(CompatHelper.transform(bondedDevices, DeviceFunctions.DEVICE_ADDRESS));
                final Set savedAddresses = deviceStore.savedDevices.getDeviceAddresses();
                savedAddresses.getClass();
                // Removes saved addresses that are no longer bonded. For example, saved {A, B} and
                // bonded {B, C} give the difference {A}, so A is removed.
                final Iterator iterator = Sets.difference(savedAddresses, bondedAddresses).iterator();
                while (iterator.hasNext()) {
                    final String s = (String)iterator.next();
                    BleDeviceManager.logger.atInfo().withSource("com/google/android/tv/axel/remote/BleDeviceManager", "initializeConnectedDevices", 206, "BleDeviceManager.java").logf("The device %s is no longer bonded", s);
                    deviceStore.savedDevices.removeDevice(s);
                }
                for (final BluetoothDevice bluetoothDevice : (Set<BluetoothDevice>)bondedDevices) {
                    // Bonded devices that are not connected right now are not initialized here.
                    if (bluetoothDevice.isConnected()) {
                        BleDeviceManager.logger.atInfo().withSource("com/google/android/tv/axel/remote/BleDeviceManager", "initializeConnectedDevices", 212, "BleDeviceManager.java").logf("Initializing bluetooth device %s", bluetoothDevice);
                        deviceStore.initializeDevice(bluetoothDevice);
                    }
                }
            }
        }
        // An explicit intent with no action sends the A2DP receiver down its query path.
        this.sendBroadcast(new Intent(this, A2dpConnectionStateChangeReceiver.class));
        IrService.logger.atInfo().withSource("com/google/android/tv/axel/remote/IrService", "onCreate", 48, "IrService.java").log("IR Service has started");
        IrService.logger.atInfo().withSource("com/google/android/tv/axel/remote/IrService", "onCreate", 49, "IrService.java").logf("EDID: %s", this.describeEdid());
    }
    
    @Override
    public final void onDestroy() {
        IrService.logger.atWarning().withSource("com/google/android/tv/axel/remote/IrService", "onDestroy", 54, "IrService.java").log("IR service shutdown");
        final RemoteManager bluetoothComponents = this.bluetoothComponents;
        bluetoothComponents.keyEventReporter.removeListener();
        final BleDeviceManager deviceStore = bluetoothComponents.deviceStore;
        // Only receivers that onCreate actually registered are unregistered, because unregistering
        // an unknown receiver throws IllegalArgumentException.
        if (deviceStore.registered) {
            deviceStore.context.unregisterReceiver(deviceStore.bondStateReceiver);
            deviceStore.context.unregisterReceiver(deviceStore.aclConnectedReceiver);
            deviceStore.context.unregisterReceiver(deviceStore.aclDisconnectedReceiver);
            deviceStore.context.unregisterReceiver(deviceStore.bleStateReceiver);
            // The remotes are walked while holding the device store's monitor, and null entries in
            // the map are skipped.
            synchronized (deviceStore) {
                for (final IrRemote irRemote : (Collection<IrRemote>)deviceStore.remotes.values()) {
                    if (irRemote != null) {
                        irRemote.disconnect();
                    }
                }
            }
            // The store's listener is cleared only after every remote has been told to disconnect.
            deviceStore.listener = null;
        }
        super.onDestroy();
    }
    
    @Override
    public final IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }
}
