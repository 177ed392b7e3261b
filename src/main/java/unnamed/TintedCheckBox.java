/*
 * Extends AppCompatCheckBox unchanged and offers only the constructor that inflation from XML
 * calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The name the copied material view inflater gives appcompat's AppCompatCheckBox, the type it returns. */
public class TintedCheckBox extends AppCompatCheckBox {
    public TintedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
