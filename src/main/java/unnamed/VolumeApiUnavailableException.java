package unnamed;

/** The platform offers no device volume behaviour API. */
public final class VolumeApiUnavailableException extends Exception {
}
