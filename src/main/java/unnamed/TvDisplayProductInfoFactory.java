/*
 * Replaces the default source with variant 2, which reads product info directly from the platform
 * Display.
 */
package unnamed;

public final class TvDisplayProductInfoFactory extends DisplayProductInfoFactory {
    @Override
    public final DisplayProductInfoSource createDisplayInfoSource() {
        return new DisplayProductInfoReader(2);
    }
}
