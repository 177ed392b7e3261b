/*
 * Tracks one IrRemote per Bluetooth address in a map that every reader and writer guards with this
 * object's monitor. Connection broadcasts for bonded devices create and connect a remote through
 * initializeDevice. Disconnection, bond removal and the adapter turning off all end in dropRemote,
 * which removes the entry under the lock and disconnects it outside. The remotes report back
 * through the IrRemoteListener callbacks: IR support is forwarded to the current listener, and a
 * remote without IR support is removed from the map.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device store: the live IR remotes by address and the saved ones (savedDevices). IrService
 * registers its four receivers and initializes the bonded remotes that are connected; the
 * receivers follow later connections, disconnections, removed bonds and Bluetooth turning off.
 */
public final class BleDeviceManager implements IrRemoteListener {
  public static final Logger logger =
      Logger.create("com/google/android/tv/axel/remote/BleDeviceManager");

  public final Context context;
  public final DeviceNames savedDevices;
  private final OobeEventListener eventLogger;
  public RemoteManager listener;
  public boolean registered;
  public final Map<String, IrRemote> remotes = new HashMap<>();

  public final BroadcastReceiver bleStateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The default of -1 means an intent without the state extra never counts as off. Looping
      // over the getAll copy lets dropRemote change the map during the loop.
      if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
        for (IrRemote remote : getAll()) {
          dropRemote(remote.device.getAddress());
        }
      }
    }
  };

  public final BroadcastReceiver aclConnectedReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      // Only bonded devices are connected; a link from an unbonded device is ignored.
      if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
        initializeDevice(device);
      }
    }
  };

  public final BroadcastReceiver aclDisconnectedReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      if (device != null) {
        dropRemote(device.getAddress());
      }
    }
  };

  public final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      if (device != null
          && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_NONE) {
        dropRemote(device.getAddress());
        // Only a removed bond also forgets the saved entry; a plain disconnection keeps it.
        savedDevices.removeDevice(device.getAddress());
      }
    }
  };

  public BleDeviceManager(Context context, DeviceNames savedDevices, OobeEventListener eventLogger) {
    this.context = context;
    this.savedDevices = savedDevices;
    this.eventLogger = eventLogger;
  }

  /** Connects a bonded remote, unless a connected one for its address is already live. */
  public synchronized void initializeDevice(BluetoothDevice device) {
    IrRemote live = remotes.get(device.getAddress());
    // A stale entry whose connection failed is replaced here by a fresh IrRemote.
    if (live != null && live.connected) {
      return;
    }
    IrRemote remote = new IrRemote(device, this, eventLogger);
    remote.connectTime = SystemClock.elapsedRealtime();
    // The remote is stored before connecting, so the map already holds it while connect runs;
    // connected then records what connect returned.
    remotes.put(device.getAddress(), remote);
    remote.connected = remote.connect(context);
  }

  public synchronized List<IrRemote> getAll() {
    return new ArrayList<>(remotes.values());
  }

  /** A remote takes IR writes once it is connected and serves the IR service. */
  public boolean isEligible(IrRemote remote) {
    return remote.irSupported && remote.connected;
  }

  @Override
  public void onIrSupported(IrRemote remote) {
    // The listener is read once into a local, so a listener cleared between the check and the call
    // cannot cause a null dereference.
    RemoteManager manager = listener;
    if (manager != null) {
      manager.onIrSupported(remote);
    }
  }

  @Override
  public synchronized void onIrUnsupported(IrRemote remote) {
    // The two-argument remove drops the entry only while it still maps to this remote, so a newer
    // remote for the same address survives.
    remotes.remove(remote.device.getAddress(), remote);
  }

  private void dropRemote(String address) {
    IrRemote remote;
    synchronized (this) {
      remote = remotes.remove(address);
    }
    if (remote != null) {
      remote.disconnect();
    }
  }
}
