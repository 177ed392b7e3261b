/*
 * Shows a layout with two clickable text views, each given a listener that holds this activity.
 * finishReset closes the activity and returns RESULT_OK only when confirmed; otherwise the default
 * canceled result is returned.
 */
package com.google.android.tv.axel.ui.wizard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActivityClickListener;
import unnamed.InjectedActivity;

public class ResetButtonActivity extends InjectedActivity
{
    public void finishReset( boolean confirmed )
    {
        if ( confirmed )
        {
            setResult( Activity.RESULT_OK );
        }
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( 2131624142 );
        ( (TextView) requireViewById( 2131427438 ) ).setOnClickListener( new ActivityClickListener( this, 15 ) );
        ( (TextView) requireViewById( 2131427436 ) ).setOnClickListener( new ActivityClickListener( this, 16 ) );
    }
}
