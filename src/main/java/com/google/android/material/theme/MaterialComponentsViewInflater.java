/*
 * Replaces the widgets the AppCompat inflater builds for five tags (auto-complete text, button,
 * check box, radio button and text view) with themed or auto-size subclasses. Each is built from
 * the context and attribute set the inflater passes in. Tags without an override here keep the
 * superclass behavior.
 */
package com.google.android.material.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatViewInflater;

import unnamed.ThemedAutoCompleteTextView;
import unnamed.ThemedButton;
import unnamed.ThemedCheckBox;
import unnamed.ThemedRadioButton;
import unnamed.AutoSizeTextView;
import unnamed.TintedAutoCompleteTextView;
import unnamed.TintedButton;
import unnamed.TintedCheckBox;
import unnamed.TintedRadioButton;
import unnamed.TintedTextView;

public class MaterialComponentsViewInflater extends AppCompatViewInflater
{
    @Override
    public final TintedAutoCompleteTextView createAutoCompleteTextView(final Context context, final AttributeSet set) {
        return new ThemedAutoCompleteTextView(context, set);
    }
    
    @Override
    public final TintedButton createButton(final Context context, final AttributeSet set) {
        return new ThemedButton(context, set);
    }
    
    @Override
    public final TintedCheckBox createCheckBox(final Context context, final AttributeSet set) {
        return new ThemedCheckBox(context, set);
    }
    
    @Override
    public final TintedRadioButton createRadioButton(final Context context, final AttributeSet set) {
        return new ThemedRadioButton(context, set);
    }
    
    /**
     * Text views get AutoSizeTextView rather than a themed variant. Because the method's return
     * type is TintedTextView, AutoSizeTextView must be a subtype of it.
     */
    @Override
    public final TintedTextView createTextView(final Context context, final AttributeSet set) {
        return new AutoSizeTextView(context, set);
    }
}
