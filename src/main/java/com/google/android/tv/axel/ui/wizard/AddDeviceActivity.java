/*
 * Runs an add-device wizard made of fragments that fill the activity's content area. As each
 * fragment attaches, onAttachFragment wires its callbacks back to this activity. showFragment
 * swaps fragments in and adds back-stack entries, and onBackPressed pops those entries. The start
 * time taken in onCreate and the chosen device type are kept in the saved-state bundle so they
 * survive recreation. The start time is passed to the logger when the user backs out of the first
 * screen.
 */
package com.google.android.tv.axel.ui.wizard;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import unnamed.InjectedActivity;
import unnamed.DeviceType;
import unnamed.MessageFragment;
import unnamed.OptionButtonsFragment;
import unnamed.OobeEventListener;
import unnamed.SelectBrandFragment;
import unnamed.SwitchConsumer;
import unnamed.TvController;
import unnamed.ActivityCallback;

public class AddDeviceActivity extends InjectedActivity
{
    /**
     * Saved and restored with the instance state, so it survives activity recreation.
     */
    public DeviceType selectedDeviceType;
    /**
     * Elapsed-realtime timestamp taken only on a fresh start. After recreation it is restored
     * rather than taken again, so the logged duration covers the whole session.
     */
    public long startTimeMs;
    public TvController deviceStore;
    public OobeEventListener eventLogger;

    @Override
    public void onAttachFragment( Fragment fragment )
    {
        // Wiring happens on attach, so it also runs for fragments the framework recreates after a
        // configuration change, not only for ones added by this class.
        if ( fragment instanceof OptionButtonsFragment )
        {
            ( (OptionButtonsFragment) fragment ).setClickListener( new SwitchConsumer( this, 1 ) );
        }
        else if ( fragment instanceof SelectBrandFragment )
        {
            ( (SelectBrandFragment) fragment ).setCallbacks( new SwitchConsumer( this, 0 ), new SwitchConsumer( this, 2 ) );
        }
        else if ( fragment instanceof MessageFragment )
        {
            ( (MessageFragment) fragment ).setCallbacks( new ActivityCallback( this, 3 ), new ActivityCallback( this, 4 ) );
        }
    }

    public void showFragment( Fragment fragment, boolean isForward, boolean isHsa )
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // isForward picks the enter and exit animations, and isHsa independently picks the
        // pop-enter and pop-exit pair.
        transaction.setCustomAnimations( isForward ? 2130837511 : 2130771997,
                isForward ? 2130837512 : 2130771998,
                isHsa ? 2130837511 : 2130771996,
                isHsa ? 2130837512 : 2130771999 );
        transaction.replace( android.R.id.content, fragment );
        // Each shown fragment adds a back-stack entry, and onBackPressed counts these entries to
        // decide between popping and finishing.
        transaction.addToBackStack( null );
        transaction.commit();
    }

    @Override
    public void onBackPressed()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentById( android.R.id.content );
        // The brand fragment logs its selection before the screen is left, whichever branch
        // follows.
        if ( fragment instanceof SelectBrandFragment )
        {
            ( (SelectBrandFragment) fragment ).logBrandSelection();
        }
        // With more than one entry, popping returns to the previous step. A count of 1 falls
        // through to super.onBackPressed, which pops that last entry. A count of 0 means the
        // initial fragment is showing, so the exit is logged with reason 4 before the super call
        // closes the activity.
        if ( getSupportFragmentManager().getBackStackEntryCount() > 1 )
        {
            getSupportFragmentManager().popBackStack();
            return;
        }
        else if ( getSupportFragmentManager().getBackStackEntryCount() == 0 )
        {
            eventLogger.logAddDevice( startTimeMs, 4, null, null );
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if ( savedInstanceState == null )
        {
            startTimeMs = SystemClock.elapsedRealtime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Added without a back-stack entry, so this first screen is the state in which
            // onBackPressed sees a count of zero.
            transaction.add( android.R.id.content, OptionButtonsFragment.newInstance( 2131624144 ) );
            transaction.commit();
        }
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedState )
    {
        selectedDeviceType = (DeviceType) savedState.getSerializable( "selectedDeviceType" );
        startTimeMs = savedState.getLong( "startTimeMs" );
        super.onRestoreInstanceState( savedState );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        outState.putSerializable( "selectedDeviceType", selectedDeviceType );
        outState.putLong( "startTimeMs", startTimeMs );
        super.onSaveInstanceState( outState );
    }
}
