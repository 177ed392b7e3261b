/*
 * Wraps keystore and key-generation failures met while loading or creating attestation keys.
 */
package unnamed;

/**
 * Thrown when attestation fails.
 */
public final class AttestationException extends IrDbException {

  public AttestationException(String errorText, Throwable innerException) {
    super(errorText, innerException);
  }
}
