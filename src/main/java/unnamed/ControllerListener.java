package unnamed;

/** What a SessionHandle pushes the merged IR profile to: the RemoteManager. */
public interface ControllerListener {
}
