/*
 * Subclasses the base training activity for the POWER key and its raw training video, and restarts
 * training on every onCreate. The start and finish hooks set and remove a flag in private
 * preferences. onStateChanged records whether the CEC instructions are showing, and onStart reads
 * that record when the activity comes back after the screen went off.
 */
package com.google.android.tv.axel.ui.wizard;

import android.os.Bundle;

import com.google.android.tv.axel.R;

import unnamed.RemoteKey;
import unnamed.TrainingBaseActivity;
import unnamed.WizardState;

/**
 * Power-key training that restarts on every creation. While it runs, the "testInProgress" flag in
 * the "powerTraining" preferences is set, so that OobeActivity resumes at its summary when the
 * power test restarted the device. Over HDMI-CEC the remote reports no key press: coming back
 * after the power key sent the screen off while the CEC instructions showed leads to the
 * confirmation.
 */
public class TrainingPowerActivity extends TrainingBaseActivity
{
    /**
     * Overwritten on every state change. Because the field survives the activity being stopped,
     * onStart sees the state from before the screen went off.
     */
    private boolean cecInstructionsShown;

    public TrainingPowerActivity()
    {
        super( RemoteKey.POWER, R.raw.power_training );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Runs after super.onCreate and on every creation, including recreation with a saved
        // state, so training never resumes partway through.
        restartTraining();
    }

    @Override
    public void onTrainingStarted()
    {
        // Mode 0 is MODE_PRIVATE. apply writes in the background.
        getSharedPreferences( "powerTraining", 0 ).edit().putBoolean( "testInProgress", true ).apply();
    }

    @Override
    public void onTrainingFinished()
    {
        // The key is removed rather than set to false, so afterwards the flag is simply absent.
        getSharedPreferences( "powerTraining", 0 ).edit().remove( "testInProgress" ).apply();
    }

    @Override
    public void onStateChanged( WizardState state )
    {
        cecInstructionsShown = state == WizardState.CEC_INSTRUCTIONS;
    }

    @Override
    protected void onStart()
    {
        // Fragments can change only once the restarted activity has started again.
        super.onStart();
        // The confirmation is requested only when the last state seen before the activity stopped
        // was CEC_INSTRUCTIONS.
        if ( cecInstructionsShown )
        {
            requestCecConfirmation();
        }
    }
}
