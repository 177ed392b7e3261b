/*
 * Executes a remote-key command with arguments, reports through a Callback, and can be cancelled.
 */
package unnamed;

public interface CommandListener {
  void execute(RemoteKey key, CommandArgs args, Callback callback);

  void cancel();
}
