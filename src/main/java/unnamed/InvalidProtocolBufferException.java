/*
 * Checked error for message bytes that cannot be parsed.
 */
package unnamed;

import java.io.IOException;

/** Thrown when bytes cannot be read as the expected message. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
