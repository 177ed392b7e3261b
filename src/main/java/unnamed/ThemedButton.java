/*
 * Adds nothing to TintedButton and keeps only the constructor used when inflating from XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view the copied material view inflater creates for a Button tag (material's MaterialButton,
 * which is not a TintedButton).
 */
public class ThemedButton extends TintedButton {
    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
