/*
 * The contract a spinner drives: it sets the prompt and offset, reads the hint, and shows the
 * popup.
 */
package unnamed;

/** A spinner's popup (appcompat's AppCompatSpinner.SpinnerPopup); SpinnerDropdownPopup is the drop-down one. */
public interface SpinnerPopup {
    void setPromptText(CharSequence promptText);

    CharSequence getHintText();

    void setHorizontalOriginalOffset(int offset);

    void show(int textDirection, int textAlignment);
}
