/*
 * Subclasses AppCompatButton without changes, offering only the context-and-attributes constructor
 * that XML inflation uses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The name the copied material view inflater gives appcompat's AppCompatButton, the type it returns. */
public class TintedButton extends AppCompatButton {
    public TintedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
