/*
 * Keeps one GATT link's state in an AtomicReference and its pending writes in a queue guarded by
 * the object's monitor. write queues a command and starts sending when nothing is in flight and
 * the state moves from READY to WRITE. Each later processQueue call sends the next command, and an
 * empty queue moves the state back to READY. A failed send goes through handleError, which acts
 * once, shuts the link down and tells the holder the status; close shuts down without telling it.
 * shutDown fails every pending callback with false.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One GATT link to an IR remote: its connection state and the queue of writes, sent one at a time;
 * the next is sent after the previous one's write callback (BleGattCallback).
 */
public final class BleConnection {

  public static final Logger logger =
      Logger.create("com/google/android/tv/axel/remote/BleConnection");

  // The remote's GATT service and its characteristics. The real values are not in the project:
  // these are our own, shared only by this app and the simulated remote in stubs/.
  public static final UUID serviceUuid = UUID.fromString("0000a000-0000-1000-8000-00805f9b34fb");
  public static final UUID codeUuid = UUID.fromString("0000a001-0000-1000-8000-00805f9b34fb");
  public static final UUID keyIdUuid = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
  public static final UUID progControlUuid = UUID.fromString("0000a003-0000-1000-8000-00805f9b34fb");
  public static final UUID irSuppressUuid = UUID.fromString("0000a004-0000-1000-8000-00805f9b34fb");
  public static final UUID keyEventUuid = UUID.fromString("0000a005-0000-1000-8000-00805f9b34fb");
  // Client Characteristic Configuration descriptor, which turns KEY_EVENT notifications on.
  private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  /**
   * Receives onDisconnect with the status after an error has shut the link down.
   */
  public final LogFormatConfig holder;
  /**
   * Starts as UNINITIALIZED. isConnected and isReadyForWrite read it, and write, processQueue and
   * handleError change it by compare-and-set.
   */
  public final AtomicReference<BleConnectionState> state =
      new AtomicReference<>(BleConnectionState.UNINITIALIZED);
  /**
   * The link that write uses to start the queue and that close shuts down; it may be null.
   */
  public BluetoothGatt gatt;
  public boolean closed;
  public CountDownLatch connectLatch;
  public long commandStartTime;
  /**
   * Set to the callback of the command in flight. shutDown fails it with false.
   */
  public CompletionCallback completionCallback;
  public boolean needsRetry;
  public BluetoothGattCharacteristic codeCharacteristic;
  public BluetoothGattCharacteristic keyIdCharacteristic;
  public BluetoothGattCharacteristic progControlCharacteristic;
  public BluetoothGattCharacteristic irSuppressCharacteristic;
  public BluetoothGattCharacteristic keyEventCharacteristic;
  /**
   * Guarded by this. Its commands are sent in the order they were added.
   */
  private final ArrayDeque<Command> queue = new ArrayDeque<>();
  /**
   * True while a sent command awaits its callback. Only processQueue sets it, and shutDown clears
   * it.
   */
  private boolean busy;

  public BleConnection(LogFormatConfig holder, byte[] reserved) {
    this.holder = holder;
  }

  public static BluetoothGattCharacteristic findCharacteristic(
      BluetoothGattService service, UUID uuid) {
    return service.getCharacteristic(uuid);
  }

  /** Clears the callback of the command that has just completed. */
  public static void notifyCompletion(BleConnection connection) {
    connection.completionCallback = null;
  }

  /** Queues a write; it is sent at once when the link is ready and no other write is pending. */
  public synchronized void write(IrDbKeyField field, byte[] value, CompletionCallback callback) {
    // A KEY_EVENT write first queues a descriptor command with no callback: the enable value when
    // value[0] is nonzero, otherwise the disable value. The characteristic write follows it, so
    // value must hold at least one byte.
    if (field == IrDbKeyField.KEY_EVENT) {
      queue.add(new Command(field, value[0] != 0 ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
          : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, null, true));
    }
    queue.add(new Command(field, value, callback, false));
    // Sending starts here only when nothing is in flight and casUntilChanged from READY to WRITE
    // returns true. Otherwise the command waits for a later processQueue call.
    if (!busy && AppCompatUtils.casUntilChanged(state, BleConnectionState.READY, BleConnectionState.WRITE)) {
      processQueue(gatt);
    }
  }

  /** Sends the next queued write, or moves WRITE to READY when none is left. */
  public synchronized void processQueue(BluetoothGatt bluetoothGatt) {
    // An empty queue clears busy and moves the state from WRITE back to READY, so the next write
    // starts sending by itself.
    Command command = queue.poll();
    busy = command != null;
    if (command == null) {
      AppCompatUtils.casUntilChanged(state, BleConnectionState.WRITE, BleConnectionState.READY);
      return;
    }
    // Each command replaces the callback and start time left by the previous one.
    completionCallback = command.callback;
    commandStartTime = SystemClock.uptimeMillis();
    BluetoothGattCharacteristic characteristic = characteristic(command.field);
    boolean sent;
    // A characteristic that was never set counts as a failed send.
    if (characteristic == null) {
      sent = false;
    } else if (command.descriptor) {
      // value[0] is nonzero for the enable value and zero for the disable value, so notifications
      // are switched on or off locally as well.
      bluetoothGatt.setCharacteristicNotification(characteristic, command.value[0] != 0);
      BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD_UUID);
      // The send counts only if the descriptor exists, accepts the value and the write starts; the
      // checks stop at the first that fails.
      sent = cccd != null && cccd.setValue(command.value) && bluetoothGatt.writeDescriptor(cccd);
    } else {
      characteristic.setValue(command.value);
      sent = bluetoothGatt.writeCharacteristic(characteristic);
    }
    if (!sent) {
      // Handled as an error in the WRITE state. shutDown's synchronized block re-enters the
      // monitor this method already holds.
      handleError(bluetoothGatt, BleConnectionState.WRITE, BluetoothGatt.GATT_FAILURE);
    }
  }

  /**
   * Acts only while the state is still expectedState: fails the pending writes, closes the link
   * and reports the status to the holder. An error after the state has moved on does nothing.
   */
  public void handleError(BluetoothGatt bluetoothGatt, BleConnectionState expectedState, int status) {
    // Only one caller can move the state from expectedState to DISCONNECTING. Any later error, or
    // one arriving after close, returns here without shutting down or reporting again.
    if (!AppCompatUtils.casUntilChanged(state, expectedState, BleConnectionState.DISCONNECTING)) {
      return;
    }
    shutDown(bluetoothGatt);
    // The holder is told only after shutDown, when the state is already DISCONNECTED.
    holder.onDisconnect(status);
  }

  /** Closes the link without reporting it; the caller reports the disconnect. */
  public void close() {
    // Sets the state whatever it was before, so a later handleError finds it changed and does
    // nothing.
    state.set(BleConnectionState.DISCONNECTING);
    closed = true;
    shutDown(gatt);
  }

  private void shutDown(BluetoothGatt bluetoothGatt) {
    CompletionCallback pending;
    Command[] dropped;
    // The callbacks and the queue are taken and cleared under the lock, and the callbacks run
    // after it is released.
    synchronized (this) {
      pending = completionCallback;
      completionCallback = null;
      dropped = queue.toArray(new Command[0]);
      queue.clear();
      busy = false;
    }
    if (pending != null) {
      // The command in flight is failed first, then the queued ones in order. Descriptor commands
      // carry no callback and are skipped.
      pending.onResult(false);
    }
    for (Command command : dropped) {
      if (command.callback != null) {
        command.callback.onResult(false);
      }
    }
    // gatt is null when no link was ever set.
    if (bluetoothGatt != null) {
      bluetoothGatt.disconnect();
      bluetoothGatt.close();
    }
    // DISCONNECTED is set last, after every callback has run and the link is closed.
    state.set(BleConnectionState.DISCONNECTED);
  }

  /** True from the start of connecting until the link is being closed. */
  public boolean isConnected() {
    BleConnectionState current = state.get();
    // Any state other than these three counts as connected.
    return current != BleConnectionState.UNINITIALIZED
        && current != BleConnectionState.DISCONNECTING
        && current != BleConnectionState.DISCONNECTED;
  }

  public boolean isReadyForWrite() {
    BleConnectionState current = state.get();
    // WRITE counts as ready because write queues behind the command in flight.
    return current == BleConnectionState.WRITE || current == BleConnectionState.READY;
  }

  private BluetoothGattCharacteristic characteristic(IrDbKeyField field) {
    switch (field) {
      case PROG_CONTROL:
        return progControlCharacteristic;
      case KEY_ID:
        return keyIdCharacteristic;
      case CODE:
        return codeCharacteristic;
      case IR_SUPPRESS:
        return irSuppressCharacteristic;
      default:
        // KEY_EVENT, and any field not listed above, maps here.
        return keyEventCharacteristic;
    }
  }

  /** One queued write: a characteristic value, or the KEY_EVENT notification descriptor. */
  private static final class Command {
    final IrDbKeyField field;
    final byte[] value;
    final CompletionCallback callback;
    final boolean descriptor;

    Command(IrDbKeyField field, byte[] value, CompletionCallback callback, boolean descriptor) {
      this.field = field;
      this.value = value;
      this.callback = callback;
      this.descriptor = descriptor;
    }
  }
}
