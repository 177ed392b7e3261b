/*
 * All three lookups return 1 for any number, so every kind 10, 12 and 17 value passes as known and
 * none yields 0.
 */
package unnamed;

/**
 * Number lookups of three enums of the compiled-in messages (EnumVerifier kinds 10, 12 and 17).
 * Which numbers the enums define is not known here (no message of the app uses this check), so
 * every number is accepted.
 */
final class ProtoCodes {
    private ProtoCodes() {
    }

    /** 1 + the enum value's index for a known number, 0 for an unknown one. */
    static int isValid(int number) {
        return 1;
    }

    /** 1 + the enum value's index for a known number, 0 for an unknown one. */
    static int isValidMode(int number) {
        return 1;
    }

    /** 1 + the enum value's index for a known number, 0 for an unknown one. */
    static int isValidState(int number) {
        return 1;
    }
}
