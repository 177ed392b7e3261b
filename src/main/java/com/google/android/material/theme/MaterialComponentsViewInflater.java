package com.google.android.material.theme;

import android.content.Context;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;

import unnamed.ThemedAutoCompleteTextView;
import unnamed.ThemedButton;
import unnamed.ThemedCheckBox;
import unnamed.ThemedRadioButton;
import unnamed.ThemedTextView;
import unnamed.TintedAutoCompleteTextView;
import unnamed.TintedButton;
import unnamed.TintedCheckBox;
import unnamed.TintedRadioButton;
import unnamed.TintedTextView;

/**
 * Each factory returns a Themed view in place of the base inflater's default, so every Themed
 * class must subclass the Tinted type its method declares.
 */
public class MaterialComponentsViewInflater extends AppCompatViewInflater
{
    @Override
    public final TintedAutoCompleteTextView a(final Context context, final AttributeSet set) {
        return new ThemedAutoCompleteTextView(context, set);
    }
    
    @Override
    public final TintedButton b(final Context context, final AttributeSet set) {
        return new ThemedButton(context, set);
    }
    
    @Override
    public final TintedCheckBox c(final Context context, final AttributeSet set) {
        return new ThemedCheckBox(context, set);
    }
    
    @Override
    public final TintedRadioButton d(final Context context, final AttributeSet set) {
        return new ThemedRadioButton(context, set);
    }
    
    @Override
    public final TintedTextView e(final Context context, final AttributeSet set) {
        return new ThemedTextView(context, set);
    }
}
