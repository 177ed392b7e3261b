/*
 * An unchecked exception that carries only the message given to its constructor.
 */
package unnamed;

/** Thrown when work runs on a thread it must not run on. */
public final class WrongThreadException extends RuntimeException {
    public WrongThreadException(String message) {
        super(message);
    }
}
