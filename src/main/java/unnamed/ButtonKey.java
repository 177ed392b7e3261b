/*
 * Maps profile button numbers to keys by declaration position, from 0 for BUTTON_UNSPECIFIED to 5
 * for BUTTON_INPUT.
 */
package unnamed;

/** The button of an IR profile (ButtonProto.buttonKey holds its number). */
public enum ButtonKey {
    BUTTON_UNSPECIFIED,
    BUTTON_VOLUME_UP,
    BUTTON_VOLUME_DOWN,
    BUTTON_MUTE,
    BUTTON_POWER,
    BUTTON_INPUT;

    /** The button with this number, or null for an unknown number. */
    public static ButtonKey forNumber(int number) {
        // Example: 3 gives BUTTON_MUTE, while -1 or 6 give null.
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
