/*
 * Adds nothing to AppCompatAutoCompleteTextView and keeps only its two-argument, XML inflation
 * constructor for subclasses to call.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** The name the copied material view inflater gives appcompat's AppCompatAutoCompleteTextView, the type it returns. */
public class TintedAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public TintedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
