/*
 * Holds one static two-element int array, filled once at class load.
 */
package unnamed;

public final class ThemeAttributes
{
    public static final int[] ATTRS;
    
    static {
        ATTRS = new int[] { 2130968647, 2130969838 };
    }
}
