/*
 * Implemented by objects that print their own state to a PrintWriter.
 */
package unnamed;

import java.io.PrintWriter;

/** Writes its state into a dump. */
public interface Dumpable {
  void dump(PrintWriter writer);
}
