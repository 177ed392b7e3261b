/*
 * Lists five steps numbered 0 to 4, each carrying its number for protocol encoding. forNumber
 * turns a number back into a constant and returns null for any other value. internalValueVerifier
 * returns the shared EnumVerifier instance whose check is forNumber being non-null, so both agree
 * on which numbers are valid.
 */
package unnamed;

public enum OobeStep implements ProtocolEnum {
    UNSPECIFIED(0),
    SETTINGS(1),
    OOBE_VOLUME(2),
    OOBE_POWER(3),
    OOBE_INPUT(4);

    public final int number;

    OobeStep(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    /**
     * Returns the number as a decimal string, so SETTINGS prints as 1 instead of its name.
     */
    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }

    /**
     * Negative or out-of-range numbers, e.g. 5, give null rather than an exception.
     */
    public static OobeStep forNumber(int value) {
        switch (value) {
            case 0:
                return UNSPECIFIED;
            case 1:
                return SETTINGS;
            case 2:
                return OOBE_VOLUME;
            case 3:
                return OOBE_POWER;
            case 4:
                return OOBE_INPUT;
            default:
                return null;
        }
    }

    /**
     * The returned verifier has kind 3, which accepts exactly the numbers that forNumber maps.
     */
    public static ValueVerifier internalValueVerifier() {
        return EnumVerifier.valueVerifier2;
    }
}
