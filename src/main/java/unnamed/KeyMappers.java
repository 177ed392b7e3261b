/*
 * Holds a mapping function that wraps each ButtonKey in a new IrButton.
 */
package unnamed;

/** Maps a profile's button key to the IR button without a code that stands for it. */
public final class KeyMappers {
    public static final ElementFilter TO_BUTTON = key -> new IrButton((ButtonKey) key);

    private KeyMappers() {}
}
