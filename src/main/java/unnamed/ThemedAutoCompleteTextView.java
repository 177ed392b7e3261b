/*
 * Adds no behaviour to TintedAutoCompleteTextView and offers only the context-and-attributes
 * constructor that XML inflation uses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view the copied material view inflater creates for a AutoCompleteTextView tag (material's MaterialAutoCompleteTextView,
 * which the served material 1.0.0 does not have).
 */
public class ThemedAutoCompleteTextView extends TintedAutoCompleteTextView {
    public ThemedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
