/*
 * Callback pair that reports, per remote, whether IR configuration is available.
 */
package unnamed;

/** Told whether a connected remote serves the IR configuration service. */
public interface IrRemoteListener {
  void onIrSupported(IrRemote remote);

  void onIrUnsupported(IrRemote remote);
}
