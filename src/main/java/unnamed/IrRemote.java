/*
 * Drives one IR-capable remote over a BLE connection. connect starts a GATT link; the synchronized
 * methods then write fields such as KEY_EVENT, IR_SUPPRESS, PROG_CONTROL, KEY_ID and CODE through
 * the one shared BleConnection. A profile upload is sent as a start marker, then a key-id and code
 * pair per source, then an end marker whose callback completes the upload. Disconnects are
 * reported to stateListener together with the connect time.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class IrRemote {

  public static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/remote/IrRemote");

  // Volume key codes sent along with the IR suppress command.
  private static final byte[] SUPPRESS_PAYLOAD =
      ByteBuffer.allocate(6)
          .order(ByteOrder.BIG_ENDIAN)
          .putShort((short) KeyEvent.KEYCODE_VOLUME_UP)
          .putShort((short) KeyEvent.KEYCODE_VOLUME_DOWN)
          .putShort((short) KeyEvent.KEYCODE_VOLUME_MUTE)
          .array();

  public final BluetoothDevice device;
  private final BleConnection bleConnection;

  public boolean connected;

  public final OobeEventListener stateListener;

  public long connectTime;

  public KeyEventListener keyEventListener;

  /**
   * Counts uploads; the first upload is number 1, and each number is handed to that upload's
   * UploadFinishedCallback.
   */
  public int uploadCount;

  /**
   * Set when an upload starts, not when it completes; hasProfile compares against it.
   */
  public String uploadedProfileName;

  public IrRemote(
      BluetoothDevice device, IrRemoteListener connectionListener,
      OobeEventListener stateListener) {
    this.device = device;
    this.bleConnection = new BleConnection(
        new LogFormatConfig(this, connectionListener), null);
    this.stateListener = stateListener;
    // connectionSignal wraps the same BleConnection that the writes use.
    this.connectionSignal = new ConnectionSignal(bleConnection);
  }

  public synchronized void disconnect() {
    bleConnection.close();
    // A local disconnect reports GATT_SUCCESS, so it is logged as step 2 with no error code.
    onRemoteDisconnect(BluetoothGatt.GATT_SUCCESS);
  }

  public void onRemoteDisconnect(int status) {
    LOG.atInfo()
        .withInjectedLogSite(
            "com/google/android/tv/axel/remote/IrRemote", "onRemoteDisconnect", 157, "IrRemote.java")
        .log("IR remote %s disconnected with the code %d", device, status);
    // Any non-zero GATT status counts as a failure and is logged as step 3 with REMOTE_ERROR.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      stateListener.logStepEnter(this.connectTime, 2, null);
    } else {
      stateListener.logStepEnter(this.connectTime, 3, ErrorCode.REMOTE_ERROR);
    }
  }

  public synchronized void setKeyEventListener(KeyEventListener keyEventListener) {
    this.keyEventListener = keyEventListener;
    this.uploadPending = false;
    // A single byte tells the remote whether to send key events: 1 when a listener is set, 0 for
    // null.
    bleConnection.write(
        IrDbKeyField.KEY_EVENT,
        new byte[] {keyEventListener != null ? (byte) 1 : (byte) 0},
        WriteCallbacks.KEY_EVENT);
  }

  public synchronized void setIrSuppressed(boolean suppressed) {
    if (suppressed) {
      // The payload is 00 18 00 19 00 A4, the big-endian volume up, down and mute codes 24, 25 and
      // 164.
      bleConnection.write(
          IrDbKeyField.IR_SUPPRESS,
          SUPPRESS_PAYLOAD,
          WriteCallbacks.SUPPRESS);
    } else {
      // An empty value lifts suppression.
      bleConnection.write(
          IrDbKeyField.IR_SUPPRESS,
          new byte[0],
          WriteCallbacks.UNSUPPRESS);
    }
  }

  public synchronized boolean connect(Context context) {
    BleConnection bleConnection = this.bleConnection;
    BluetoothDevice device = this.device;
    // The GATT link is started only when casUntilChanged reports the UNINITIALIZED to
    // GATT_CONNECTING step; otherwise the current connection state is returned.
    if (AppCompatUtils.casUntilChanged(
        bleConnection.state, BleConnectionState.UNINITIALIZED, BleConnectionState.GATT_CONNECTING)) {
      BleConnection.logger.atInfo()
          .withInjectedLogSite(
              "com/google/android/tv/axel/remote/BleConnection", "connect", 175, "BleConnection.java")
          .log("Connecting to %s (%s)", device, device.getName());
      bleConnection.closed = false;
      // closed and connectLatch are reset before connectGatt, so the callback it registers starts
      // from a fresh attempt.
      bleConnection.connectLatch = new CountDownLatch(1);
      synchronized (bleConnection.state) {
        // autoConnect is false, so this is a direct connection attempt; the gatt assignment is
        // made while holding the state lock.
        bleConnection.gatt = device.connectGatt(context, false, new BleGattCallback(bleConnection));
      }
      if (bleConnection.gatt != null) {
        return true;
      }
      // connectGatt returned null, so the state goes to DISCONNECTED and isConnected decides the
      // result.
      bleConnection.state.set(BleConnectionState.DISCONNECTED);
    }
    return this.bleConnection.isConnected();
  }

  public synchronized void uploadProfile(MergedProfile profile, CompletionCallback onComplete) {
    LOG.atInfo()
        .withInjectedLogSite("com/google/android/tv/axel/remote/IrRemote", "upload", 93, "IrRemote.java")
        .log("Uploading IR Profile '%s' to %s", profile.name, device);
    long timestamp = SystemClock.elapsedRealtime();
    final int uploadNumber = ++uploadCount;
    uploadedProfileName = (String) profile.name;
    // Start upload.
    bleConnection.write(IrDbKeyField.PROG_CONTROL, new byte[] {1}, null);
    // Sources are sent in iterator order, each as a KEY_ID write followed by its CODE write.
    Iterator iterator = ((ItemCollection) profile.sources).itemIterator();
    while (iterator.hasNext()) {
      InputSource input = (InputSource) iterator.next();
      // Each key code is sent as two big-endian bytes; for example, volume up 24 becomes 00 18.
      bleConnection.write(
          IrDbKeyField.KEY_ID,
          ByteBuffer.allocate(2)
              .order(ByteOrder.BIG_ENDIAN)
              .putShort((short) input.getKeyCode())
              .array(),
          null);
      bleConnection.write(
          IrDbKeyField.CODE, input.getIrCode().toBytes(), null);
    }
    // End upload.
    bleConnection.write(
        IrDbKeyField.PROG_CONTROL,
        new byte[] {0},
        new UploadFinishedCallback(this, profile, uploadNumber, onComplete, timestamp, null, null, null));
  }

  public static String describeResult(boolean success) {
    return (true == success) ? "successfully" : "unsuccessfully";
  }

  synchronized boolean hasProfile(MergedProfile profile) {
    // True only while connected and when the most recently started upload was for a profile of the
    // same name.
    return bleConnection.isConnected() && ((String) profile.name).equals(uploadedProfileName);
  }

  public boolean uploadPending;

  // Set once the IR service is discovered; connectionSignal is signalled then too.
  public boolean irSupported;

  public final ConnectionSignal connectionSignal;

  public long discoveredAtMillis;
}
