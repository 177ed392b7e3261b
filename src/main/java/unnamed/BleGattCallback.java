/*
 * Handles GATT callbacks for one BleConnection and moves its shared state from GATT_CONNECTING
 * through SERVICE_DISCOVERING to WRITE, using compare-and-set updates. After discovery it stores
 * the IR service characteristics on the connection, marks the holder's remote as IR-capable and
 * starts the write queue. Each successful characteristic or descriptor write completes the waiting
 * callback and advances the queue. Notifications become key events for the remote's listener.
 * Failures go to handleError together with the state the failing step expects.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

final class BleGattCallback extends BluetoothGattCallback {
  final BleConnection connection;

  public BleGattCallback(BleConnection bleConnectionBinding) {
    this.connection = bleConnectionBinding;
  }

  @Override
  public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt,
                                      BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicChanged", 546, "BleConnection.java").log("Notification %s", Arrays.toString(bluetoothGattCharacteristic.getValue()));
    // The payload is read big-endian as one flag byte followed by a 16-bit key code. For example,
    // the bytes 00 01 2C give z = true and s = 300.
    ByteBuffer order = ByteBuffer.wrap(bluetoothGattCharacteristic.getValue()).order(ByteOrder.BIG_ENDIAN);
    LogFormatConfig logFormatConfig = this.connection.holder;
    boolean z = order.get() == 0;
    short s = order.getShort();
    // Locking the remote makes the listener check, the delivery and the uploadPending update
    // happen as a single step.
    synchronized (logFormatConfig.remote) {
      IrRemote irRemote = logFormatConfig.remote;
      KeyEventListener keyEventListener = irRemote.keyEventListener;
      if (keyEventListener != null) {
        // An event is delivered when its flag is 0 or when no upload is pending, and uploadPending
        // then takes z. For flags 0, 1, 1 the events are delivered, dropped, then delivered.
        // Nothing changes when there is no listener.
        if (z || !irRemote.uploadPending) {
          keyEventListener.onKeyEvent(s);
        }
        irRemote.uploadPending = z;
      }
    }
  }

  @Override
  public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
                                          BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
    // 134 is also accepted and logged as GATT_CMD_STARTED.
    if (status == BluetoothGatt.GATT_SUCCESS || status == 134) {
      BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 516, "BleConnection.java").logElapsed(SystemClock.uptimeMillis() - this.connection.commandStartTime);
      if (status == 134) {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 519, "BleConnection.java").log("GATT_CMD_STARTED command was used");
      }
      CompletionCallback completionCallback = this.connection.completionCallback;
      if (completionCallback != null) {
        completionCallback.onResult(true);
        BleConnection.notifyCompletion(this.connection);
      }
      // The queue advances whether or not a callback was waiting.
      this.connection.processQueue(bluetoothGatt);
    } else if (status == 252) {
      BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 528, "BleConnection.java").log("Failed to write characteristic %s to %s: APPLICATION_ERROR", bluetoothGattCharacteristic.getUuid(), bluetoothGatt.getDevice());
      // Status 252 is not fatal. needsRetry is set only when the connection is not ready for
      // writes, and the queue continues either way.
      if (!this.connection.isReadyForWrite()) {
        this.connection.needsRetry = true;
      }
      this.connection.processQueue(bluetoothGatt);
    } else {
      BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 537, "BleConnection.java").log("Failed to write characteristic %s to %s: %d", bluetoothGattCharacteristic.getUuid(), bluetoothGatt.getDevice(), status);
      // Any other status is passed to handleError with WRITE as the expected state.
      this.connection.handleError(bluetoothGatt, BleConnectionState.WRITE, status);
    }
  }

  @Override
  public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
      if (bluetoothGatt.getDevice().isConnected()) {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onConnectionStateChange", 458, "BleConnection.java").log("GATT connection is lost, but the device %s is still connected", bluetoothGatt.getDevice());
      }
      if (status != BluetoothGatt.GATT_SUCCESS) {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onConnectionStateChange", 462, "BleConnection.java").log("Failed to successfully disconnect from %s: %d", bluetoothGatt.getDevice(), status);
      }
      // The holder's onDisconnect runs only while the connection still reports itself connected;
      // otherwise the disconnect is only logged.
      if (this.connection.isConnected()) {
        this.connection.holder.onDisconnect(status);
      }
    } else if (newState == BluetoothProfile.STATE_CONNECTED) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        // The state moves to SERVICE_DISCOVERING only if discovery actually started.
        if (bluetoothGatt.discoverServices()) {
          AtomicReference<BleConnectionState> atomicReference =
              this.connection.state;
          BleConnectionState bleConnectionState = BleConnectionState.GATT_CONNECTING;
          BleConnectionState bleConnectionState2 = BleConnectionState.SERVICE_DISCOVERING;
          // compareAndSet is retried only while the state still reads GATT_CONNECTING. Once any
          // other value is seen, the loop stops without changing it.
          while (true) {
            if (atomicReference.compareAndSet(bleConnectionState, bleConnectionState2)) {
              break;
            } else if (atomicReference.get() != bleConnectionState) {
              break;
            }
          }
        }
        // Reached whether or not discovery started. handleError receives GATT_FAILURE with
        // GATT_CONNECTING as the expected state.
        this.connection.handleError(bluetoothGatt, BleConnectionState.GATT_CONNECTING, BluetoothGatt.GATT_FAILURE);
      } else {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onConnectionStateChange", 452, "BleConnection.java").log("Failed to connect to %s: %d", bluetoothGatt.getDevice(), status);
        // A failed connect is reported with the GATT status it received, and GATT_CONNECTING as
        // the expected state.
        this.connection.handleError(bluetoothGatt, BleConnectionState.GATT_CONNECTING, status);
      }
    }
  }

  @Override
  public final void onDescriptorWrite(BluetoothGatt bluetoothGatt,
                                      BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
    // Unlike characteristic writes, only GATT_SUCCESS counts as success here.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onDescriptorWrite", 496, "BleConnection.java").logElapsed(SystemClock.uptimeMillis() - this.connection.commandStartTime);
      CompletionCallback completionCallback = this.connection.completionCallback;
      if (completionCallback != null) {
        completionCallback.onResult(true);
        BleConnection.notifyCompletion(this.connection);
      }
      // As with a successful characteristic write, the waiting callback is completed and the next
      // queued command is started.
      this.connection.processQueue(bluetoothGatt);
      return;
    }
    BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onDescriptorWrite", 505, "BleConnection.java").log("Failed to write descriptor for %s to %s: %d", bluetoothGattDescriptor.getCharacteristic().getUuid(), bluetoothGatt.getDevice(), status);
    this.connection.handleError(bluetoothGatt, BleConnectionState.WRITE, status);
  }

  @Override
  public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
    if (status == BluetoothGatt.GATT_SUCCESS) {
      // A null service means the peer does not expose the IR configuration service.
      BluetoothGattService service = bluetoothGatt.getService(BleConnection.serviceUuid);
      // Without the IR service, the listener is told IR is unsupported and the failure is reported
      // with GATT_SUCCESS.
      if (service == null) {
        BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onServicesDiscovered", 478, "BleConnection.java").log("IR configuration is not supported by %s", bluetoothGatt.getDevice());
        LogFormatConfig holder = this.connection.holder;
        IrRemoteListener irRemoteListener = holder.listener;
        if (irRemoteListener != null) {
          irRemoteListener.onIrUnsupported(holder.remote);
        }
        this.connection.handleError(bluetoothGatt, BleConnectionState.SERVICE_DISCOVERING, BluetoothGatt.GATT_SUCCESS);
        return;
      }
      // The characteristics are stored before irSupported is set and before the queue starts, so
      // writes started below can use them.
      this.connection.codeCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.codeUuid);
      this.connection.keyIdCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.keyIdUuid);
      this.connection.progControlCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.progControlUuid);
      this.connection.irSuppressCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.irSuppressUuid);
      this.connection.keyEventCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.keyEventUuid);

      // Mark the remote as supporting IR configuration and notify the listener
      LogFormatConfig holder = this.connection.holder;
      IrRemote remote = holder.remote;
      remote.irSupported = true;
      IrRemoteListener irRemoteListener = holder.listener;
      if (irRemoteListener != null) {
        irRemoteListener.onIrSupported(remote);
      }
      // Waiters on connectionSignal are woken only after irSupported is already true.
      remote.connectionSignal.signal();
      // Discovery time uses elapsedRealtime, which keeps counting through deep sleep, unlike the
      // uptimeMillis used for command timing.
      remote.discoveredAtMillis = SystemClock.elapsedRealtime();

      // The queue starts only if this call moved SERVICE_DISCOVERING to WRITE. It uses
      // the connection's gatt, not the callback's gatt.
      if (AppCompatUtils.casUntilChanged(this.connection.state,
                                     BleConnectionState.SERVICE_DISCOVERING, BleConnectionState.WRITE)) {
        this.connection.processQueue(this.connection.gatt);
      }
      // Reached on every successful discovery, as in onConnectionStateChange: GATT_FAILURE is
      // passed with this step's state as the expected one.
      this.connection.handleError(bluetoothGatt, BleConnectionState.SERVICE_DISCOVERING, BluetoothGatt.GATT_FAILURE);
      return;
    }
    BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onServicesDiscovered", 487, "BleConnection.java").log("Failed to discover services for %s: %d", bluetoothGatt.getDevice(), status);
    // A failed discovery passes its own status, with SERVICE_DISCOVERING as the expected state.
    this.connection.handleError(bluetoothGatt, BleConnectionState.SERVICE_DISCOVERING, status);
  }
}
