// Stand-in for a type of the file-backed data-store library, which is not rebuilt: a read failure that is
// not retried.
package unnamed;

import java.io.IOException;

public class NonRetryableIOException extends IOException {
    public NonRetryableIOException(String message) {
        super(message);
    }
}
