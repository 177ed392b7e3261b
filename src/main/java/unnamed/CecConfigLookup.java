/*
 * Holds only a static logger, created once from the class name string given.
 */
package unnamed;

public final class CecConfigLookup {
    public static final Logger logger = Logger.forClassName(
        "com/google/android/libraries/tv/cecconfig/CecConfigFactory");
}
