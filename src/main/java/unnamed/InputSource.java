/*
 * Source of an input's key code and its IR code as immutable bytes.
 */
package unnamed;

public interface InputSource {
  int getKeyCode();

  ImmutableBytes getIrCode();
}
