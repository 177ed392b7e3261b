/*
 * Adds nothing to TintedCheckBox and offers only the two-argument constructor that XML inflation
 * calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view the copied material view inflater creates for a CheckBox tag (material's MaterialCheckBox,
 * which the served material 1.0.0 does not have).
 */
public class ThemedCheckBox extends TintedCheckBox {
    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
