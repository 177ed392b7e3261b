/*
 * Callback for Android key codes reported by a remote.
 */
package unnamed;

/** Receives the Android key codes a remote notifies. */
public interface KeyEventListener {
  void onKeyEvent(int keyCode);
}
