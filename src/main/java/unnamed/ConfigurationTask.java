/*
 * Runnable that performs one of three deferred actions, chosen by kind. Kind 0 passes the flag to
 * a RemoteInputController's listener, but only when a listener is set and the name in arg1 still
 * equals the controller's current state name. Kind 1 passes fields of two bg arguments and the
 * flag to av.c. Any other kind passes arg2 and the flag to a call on the cnl owner.
 */
package unnamed;

public final class ConfigurationTask implements Runnable {
  private final int kind;
  public final Object arg1;
  public final Object arg2;
  public final boolean flag;

  public ConfigurationTask(bg first, bg second, boolean flag, int kind) {
    this.kind = kind;
    this.arg1 = first;
    this.arg2 = second;
    this.flag = flag;
  }

  public ConfigurationTask(cnl owner, clm target, boolean flag, int kind) {
    this.kind = kind;
    this.arg1 = owner;
    this.arg2 = target;
    this.flag = flag;
  }

  /**
   * This constructor stores the controller in arg2 and the name in arg1, the layout that kind 0
   * reads.
   */
  public ConfigurationTask(RemoteInputController controller, String name, boolean flag, int kind) {
    this.kind = kind;
    this.arg2 = controller;
    this.arg1 = name;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        RemoteInputController controller = (RemoteInputController) arg2;
        if (controller.controllerListener != null) {
          Object current = controller.currentState.name;
          if (((String) arg1).equals(current)) {
            controller.controllerListener.onResult(flag);
          }
        }
        return;
      case 1:
        av.c(((bg) arg1).a, ((bg) arg2).a, flag);
        return;
      default:
        ((cnl) arg1).k.c(arg2, flag);
        return;
    }
  }
}
