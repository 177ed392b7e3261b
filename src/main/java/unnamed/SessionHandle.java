/*
 * Session with an id, keyed boolean and int settings, one listener and a merged profile.
 */
package unnamed;

public interface SessionHandle {
  String getId();

  void removeListener();

  void setFlag(String key, boolean value);

  void setValue(String key, int value);

  void addListener(ControllerListener listener);

  MergedProfile getProfile();
}
