/*
 * Subclasses the base training activity for the VOLUME key and its raw video, and restarts
 * training on every onCreate. onStateChanged records whether the CEC instructions are showing, and
 * onKeyDown uses that record to request the confirmation.
 */
package com.google.android.tv.axel.ui.wizard;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.tv.axel.R;

import unnamed.RemoteKey;
import unnamed.TrainingBaseActivity;
import unnamed.WizardState;

/**
 * Volume-key training that restarts on every creation. Over HDMI-CEC the remote reports no key
 * press, so a volume key pressed while the CEC instructions show leads to the confirmation.
 */
public class TrainingVolumeActivity extends TrainingBaseActivity
{
    /**
     * Overwritten on every state change, and true only while the current state is
     * CEC_INSTRUCTIONS.
     */
    private boolean cecInstructionsShown;

    public TrainingVolumeActivity()
    {
        super( RemoteKey.VOLUME, R.raw.volume_training );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        restartTraining();
    }

    @Override
    public void onStateChanged( WizardState state )
    {
        cecInstructionsShown = state == WizardState.CEC_INSTRUCTIONS;
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        // Only the up, down and mute volume keycodes count here. Any other key goes straight to
        // the base class.
        if ( cecInstructionsShown && ( keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE ) )
        {
            requestCecConfirmation();
        }
        // The key is always passed on, even after the confirmation is requested, so the base class
        // still receives it.
        return super.onKeyDown( keyCode, event );
    }
}
