/*
 * An unchecked exception that keeps the original failure as its cause. AudioManagerFactory turns
 * it into a VolumeApiUnavailableException.
 */
package unnamed;

/** A platform API or TV system library class this code needs is not on the device. */
public final class ApiUnavailableException extends RuntimeException {
  public ApiUnavailableException(Throwable cause) {
    super(cause);
  }
}
