/*
 * forNumber boxes the given number into an Integer and returns it for every input.
 */
package unnamed;

/**
 * Number lookup of an enum of the compiled-in messages (EnumVerifier kind 20).
 * Which numbers the enum defines is not known here (no message of the app uses this check), so
 * every number is accepted.
 */
final class NameCodes {
    private NameCodes() {
    }

    /** The enum value with this number, or null for an unknown number. */
    static Object forNumber(int number) {
        return number;
    }
}
