package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Turns GATT events into BleConnection state changes, completion callbacks and handleError calls.
 */
final class BleGattCallback extends BluetoothGattCallback {
  final BleConnection connection;

  public BleGattCallback(BleConnection bleConnectionBinding) {
    this.connection = bleConnectionBinding;
  }

  @Override
  public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt,
                                      BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicChanged", 546, "BleConnection.java").log("Notification %s", Arrays.toString(bluetoothGattCharacteristic.getValue()));
    // A notification must hold at least 3 bytes: a flag byte, then a big-endian key code.
    ByteBuffer order = ByteBuffer.wrap(bluetoothGattCharacteristic.getValue()).order(ByteOrder.BIG_ENDIAN);
    LogFormatConfig logFormatConfig = this.connection.holder;
    boolean z = order.get() == 0;
    short s = order.getShort();
    // Locks on the remote so reading and updating uploadPending happen as one step.
    synchronized (logFormatConfig.remote) {
      IrRemote irRemote = (IrRemote) logFormatConfig.remote;
      KeyEventListener keyEventListener = irRemote.keyEventListener;
      if (keyEventListener != null) {
        // Example sequence of flags 0, 1, 1: the first code is delivered and sets uploadPending,
        // the second is dropped and clears it, and the third is delivered.
        if (z || !irRemote.uploadPending) {
          keyEventListener.onKeyEvent(s);
        }
        ((IrRemote) logFormatConfig.remote).uploadPending = z;
      }
    }
  }

  @Override
  public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
                                          BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
    // 0 is GATT_SUCCESS. 134 is also accepted and logged as GATT_CMD_STARTED.
    if (i == 0 || i == 134) {
      BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 516, "BleConnection.java").logElapsed(SystemClock.uptimeMillis() - this.connection.commandStartTime);
      if (i == 134) {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 519, "BleConnection.java").log("GATT_CMD_STARTED command was used");
      }
      CompletionCallback completionCallback = this.connection.completionCallback;
      if (completionCallback != null) {
        completionCallback.onResult(true);
        // The callback runs before processQueue sends the next queued command.
        BleConnection.notifyCompletion(this.connection);
      }
      this.connection.processQueue(bluetoothGatt);
    } else if (i == 252) {
      BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 528, "BleConnection.java").log("Failed to write characteristic %s to %s: APPLICATION_ERROR", bluetoothGattCharacteristic.getUuid(), bluetoothGatt.getDevice());
      // The status the log names APPLICATION_ERROR skips handleError. The queue keeps going, with
      // a retry flagged only when the connection is not ready to write.
      if (!this.connection.isReadyForWrite()) {
        this.connection.needsRetry = true;
      }
      this.connection.processQueue(bluetoothGatt);
    } else {
      BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onCharacteristicWrite", 537, "BleConnection.java").log("Failed to write characteristic %s to %s: %d", bluetoothGattCharacteristic.getUuid(), bluetoothGatt.getDevice(), i);
      this.connection.handleError(bluetoothGatt, BleConnectionState.WRITE, i);
    }
  }

  @Override
  public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
    // New state 0 is STATE_DISCONNECTED and 2 is STATE_CONNECTED.
    if (i2 == 0) {
      if (bluetoothGatt.getDevice().isConnected()) {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onConnectionStateChange", 458, "BleConnection.java").log("GATT connection is lost, but the device %s is still connected", bluetoothGatt.getDevice());
      }
      if (i != 0) {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onConnectionStateChange", 462, "BleConnection.java").log("Failed to successfully disconnect from %s: %d", bluetoothGatt.getDevice(), i);
      }
      // The holder is told only while the connection still reports itself connected.
      if (this.connection.isConnected()) {
        this.connection.holder.onDisconnect(i);
      }
    } else if (i2 == 2) {
      if (i == 0) {
        if (bluetoothGatt.discoverServices()) {
          AtomicReference<BleConnectionState> atomicReference =
              this.connection.state;
          BleConnectionState bleConnectionState = BleConnectionState.GATT_CONNECTING;
          BleConnectionState bleConnectionState2 = BleConnectionState.SERVICE_DISCOVERING;
          // Moves GATT_CONNECTING to SERVICE_DISCOVERING. It stops without writing if another
          // thread has already changed the state.
          while (true) {
            if (atomicReference.compareAndSet(bleConnectionState, bleConnectionState2)) {
              break;
            } else if (atomicReference.get() != bleConnectionState) {
              break;
            }
          }
        }
        // Reached whether or not discovery started. handleError receives status 257 with
        // GATT_CONNECTING as the expected state.
        this.connection.handleError(bluetoothGatt, BleConnectionState.GATT_CONNECTING, 257);
      } else {
        BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onConnectionStateChange", 452, "BleConnection.java").log("Failed to connect to %s: %d", bluetoothGatt.getDevice(), i);
        this.connection.handleError(bluetoothGatt, BleConnectionState.GATT_CONNECTING, i);
      }
    }
  }

  @Override
  public final void onDescriptorWrite(BluetoothGatt bluetoothGatt,
                                      BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
    // Unlike characteristic writes, only status 0 counts as success here.
    if (i == 0) {
      BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onDescriptorWrite", 496, "BleConnection.java").logElapsed(SystemClock.uptimeMillis() - this.connection.commandStartTime);
      CompletionCallback completionCallback = this.connection.completionCallback;
      if (completionCallback != null) {
        completionCallback.onResult(true);
        BleConnection.notifyCompletion(this.connection);
      }
      this.connection.processQueue(bluetoothGatt);
      return;
    }
    BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onDescriptorWrite", 505, "BleConnection.java").log("Failed to write descriptor for %s to %s: %d", bluetoothGattDescriptor.getCharacteristic().getUuid(), bluetoothGatt.getDevice(), i);
    this.connection.handleError(bluetoothGatt, BleConnectionState.WRITE, i);
  }

  @Override
  public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
    if (i == 0) {
      BluetoothGattService service = bluetoothGatt.getService(BleConnection.serviceUuid);
      // Without the IR service, the listener is told IR is unsupported and the failure is reported
      // with status 0.
      if (service == null) {
        BleConnection.logger.atInfo().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onServicesDiscovered", 478, "BleConnection.java").log("IR configuration is not supported by %s", bluetoothGatt.getDevice());
        LogFormatConfig holder = this.connection.holder;
        Object irRemoteListener = holder.listener;
        if (irRemoteListener != null) {
          ((IrRemoteListener) irRemoteListener).onIrUnsupported((IrRemote) holder.remote);
        }
        this.connection.handleError(bluetoothGatt, BleConnectionState.SERVICE_DISCOVERING, 0);
        return;
      }
      BleConnection bleConnection = this.connection;
      bleConnection.codeCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.codeUuid);
      BleConnection bleConnection2 = this.connection;
      bleConnection2.keyIdCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.keyIdUuid);
      BleConnection bleConnection3 = this.connection;
      bleConnection3.progControlCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.progControlUuid);
      BleConnection bleConnection4 = this.connection;
      bleConnection4.irSuppressCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.irSuppressUuid);
      BleConnection bleConnection5 = this.connection;
      bleConnection5.keyEventCharacteristic =
          BleConnection.findCharacteristic(service, BleConnection.keyEventUuid);

      // Mark the remote as supporting IR configuration and notify the listener
      LogFormatConfig holder = this.connection.holder;
      IrRemote remote = (IrRemote) holder.remote;
      // Set before the listener and the signal run, so both observe IR as supported.
      remote.irSupported = true;
      Object irRemoteListener = holder.listener;
      if (irRemoteListener != null) {
        ((IrRemoteListener) irRemoteListener).onIrSupported(remote);
      }
      ((IrRemote) holder.remote).connectionSignal.signal();
      ((IrRemote) holder.remote).discoveredAtMillis = SystemClock.elapsedRealtime();

      // The queue starts only if this call moved SERVICE_DISCOVERING to WRITE. It uses
      // pendingGatt, not the callback's gatt.
      if (AppCompatUtils.casUntilChanged(this.connection.state,
                                     BleConnectionState.SERVICE_DISCOVERING, BleConnectionState.WRITE)) {
        this.connection.processQueue(this.connection.gatt);
      }
      this.connection.handleError(bluetoothGatt, BleConnectionState.SERVICE_DISCOVERING, 257);
      return;
    }
    BleConnection.logger.atWarning().withInjectedLogSite("com/google/android/tv/axel/remote/BleConnection$GattCallback", "onServicesDiscovered", 487, "BleConnection.java").log("Failed to discover services for %s: %d", bluetoothGatt.getDevice(), i);
    this.connection.handleError(bluetoothGatt, BleConnectionState.SERVICE_DISCOVERING, i);
  }
}
