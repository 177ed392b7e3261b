/*
 * Turns java.util.logging levels and logger names into Android log priorities and tags.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Level and tag helpers for the Android log backends.
 */
public final class LevelUtil {
    private LevelUtil() {
    }

    /** Android log priority for a level: 2 verbose, 3 debug, 4 info, 5 warn, 6 error. */
    public static int toLogPriority(Level level) {
        // Each threshold is inclusive, so CONFIG, which sits between FINE and INFO, gives 3, while
        // FINER and FINEST give 2.
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (value >= Level.WARNING.intValue()) {
            return 5;
        }
        if (value >= Level.INFO.intValue()) {
            return 4;
        }
        if (value >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }

    /** The prefix and the logger name's last part (the whole dotted name when fullName). */
    public static String makeTag(String prefix, String name, boolean fullName) {
        // For example, name a.b.Foo gives prefix plus Foo; a name without a dot is kept whole,
        // because lastIndexOf returns -1.
        return prefix + (fullName ? name : name.substring(name.lastIndexOf('.') + 1));
    }
}
