/*
 * Read-only view of a code set: its codes and its excluded codes.
 */
package unnamed;

import java.util.Collection;

public interface IrCodeSet {
    Collection getCodes();

    Collection getExcludedCodes();
}
