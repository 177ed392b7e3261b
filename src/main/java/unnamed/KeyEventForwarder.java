/*
 * Forwards each key event from one IrRemote to RemoteManager.onKeyEvent along with that remote's
 * device; caseId 0 and every other value take the same path.
 */
package unnamed;

public final class KeyEventForwarder implements KeyEventListener {

  private final int caseId;
  public final RemoteManager manager;
  public final IrRemote remote;

  @Override
  public void onKeyEvent(int keyCode) {
    switch (caseId) {
      case 0:
        manager.onKeyEvent(remote.device, keyCode);
        return;
      default:
        manager.onKeyEvent(remote.device, keyCode);
        return;
    }
  }

  public KeyEventForwarder(RemoteManager manager, IrRemote remote, int caseId) {
    this.caseId = caseId;
    this.manager = manager;
    this.remote = remote;
  }
}
