/*
 * Holds a remote and its listener; onDisconnect clears the remote's connected flag before passing
 * on the GATT status, so code run from onRemoteDisconnect already reads connected as false.
 */
package unnamed;

/** Ties a BleConnection to its remote and the remote's listener. */
public final class LogFormatConfig {
  public final IrRemote remote;
  public final IrRemoteListener listener;

  public LogFormatConfig(IrRemote remote, IrRemoteListener listener) {
    this.remote = remote;
    this.listener = listener;
  }

  /** The link was lost or closed after an error, with the given GATT status. */
  public void onDisconnect(int status) {
    remote.connected = false;
    remote.onRemoteDisconnect(status);
  }
}
