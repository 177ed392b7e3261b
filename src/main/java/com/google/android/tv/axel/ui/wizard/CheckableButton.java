package com.google.android.tv.axel.ui.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CompoundButton;

public class CheckableButton extends CompoundButton
{
    /**
     * Uses the platform button style so it looks like a regular Button.
     */
    public CheckableButton( Context context, AttributeSet attrs )
    {
        super( context, attrs, android.R.attr.buttonStyle );
    }

    /**
     * Overridden so a click never flips the checked state.
     */
    @Override
    public void toggle()
    {
        // Clicks do not change the checked state; it is only set via setChecked.
    }

    @Override
    public CharSequence getAccessibilityClassName()
    {
        // Reported as a plain Button, so accessibility services do not announce it as a toggle.
        return Button.class.getName();
    }
}
