/*
 * Adds no behaviour over TintedRadioButton and exposes only the context-and-attributes constructor
 * used by XML inflation.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view the copied material view inflater creates for a RadioButton tag (material's MaterialRadioButton,
 * which the served material 1.0.0 does not have).
 */
public class ThemedRadioButton extends TintedRadioButton {
    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
