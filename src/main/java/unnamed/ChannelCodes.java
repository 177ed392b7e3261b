/*
 * Accepts any int, negatives included, by always returning 1; the class keeps no state and cannot
 * be instantiated.
 */
package unnamed;

/**
 * Number lookup of an enum of the compiled-in messages (EnumVerifier kind 1).
 * Which numbers the enum defines is not known here (no message of the app uses this check), so
 * every number is accepted.
 */
final class ChannelCodes {
    private ChannelCodes() {
    }

    /** 1 + the enum value's index for a known number, 0 for an unknown one. */
    static int isValid(int number) {
        return 1;
    }
}
