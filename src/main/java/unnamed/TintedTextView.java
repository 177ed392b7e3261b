/*
 * Extends AppCompatTextView without changes. Its only constructor also takes a default style
 * attribute and passes all three arguments through unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The name the copied material view inflater gives appcompat's AppCompatTextView, the type it
 * returns; AutoSizeTextView, the text view it creates, extends it.
 */
public class TintedTextView extends AppCompatTextView {
    public TintedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
