/*
 * Extends AppCompatRadioButton without adding anything and exposes only the two-argument
 * constructor used for XML inflation.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The name the copied material view inflater gives appcompat's AppCompatRadioButton, the type it returns. */
public class TintedRadioButton extends AppCompatRadioButton {
    public TintedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
