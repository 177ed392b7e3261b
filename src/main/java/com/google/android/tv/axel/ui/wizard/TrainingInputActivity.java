/*
 * Training activity fixed to the INPUT key. It passes that key and a resource id to the base class
 * and restarts training on every onCreate, including after recreation.
 */
package com.google.android.tv.axel.ui.wizard;

import android.os.Bundle;

import unnamed.RemoteKey;
import unnamed.TrainingBaseActivity;

public class TrainingInputActivity extends TrainingBaseActivity
{
    public TrainingInputActivity()
    {
        super( RemoteKey.INPUT, 2131886095 );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        restartTraining();
    }
}
