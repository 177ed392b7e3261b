/*
 * Shows one button per remote key for an existing device, checked when the device entry already
 * has command arguments for that key. updateButtons rereads the entry from the store in onCreate
 * and after every returning activity. If the device id no longer resolves, it finishes the
 * activity with RESULT_CANCELED and a goBack extra. launchSetup starts the training activity for a
 * key with a request code that packs a phase and the key, so onActivityResult can either move
 * focus or log the result and restart training. Start times survive recreation through the
 * saved-state bundle.
 */
package com.google.android.tv.axel.ui.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import unnamed.InjectedActivity;
import unnamed.ClickAction;
import unnamed.DeviceEntry;
import unnamed.OobeEventListener;
import unnamed.OobeStep;
import unnamed.RemoteKey;
import unnamed.TrainingBaseActivity;
import unnamed.TvController;
import unnamed.AppCompatUtils;
import unnamed.ActivityClickListener;
import unnamed.Logger;

public class ConfigureDeviceActivity extends InjectedActivity
{
    private static final Logger LOG = Logger.forClassName( "com/google/android/tv/axel/ui/wizard/ConfigureDeviceActivity" );

    /**
     * Taken from the extra written by createIntent, and 0 when that extra is absent. updateButtons
     * looks it up like any other id.
     */
    public int deviceId;
    private DeviceEntry selectedDevice;
    /**
     * Kept in the saved state and passed to the session-end log for results whose phase is not 0.
     */
    public long resetStartTimeMs;
    private long configurationStartTimeMs;

    private boolean inputSupported;
    public OobeEventListener eventLogger;
    public TvController deviceStore;

    public static Intent createIntent( Context context, int deviceId )
    {
        return new Intent( context, ConfigureDeviceActivity.class )
                .putExtra( "deviceId", deviceId );
    }

    /**
     * Searches forward in enum order from the given key for the first visible, unconfigured key.
     * If there is none, focus falls back to the view that updateButtons labels. For example, if
     * the key at ordinal 0 is configured and the one at ordinal 1 is not, starting at ordinal 0
     * focuses ordinal 1's button.
     */
    private void focusNextButton( RemoteKey key )
    {
        View target = requireViewById( 2131427440 );
        for ( int i = key.ordinal(); i < RemoteKey.values().length; i++ )
        {
            RemoteKey keyId = RemoteKey.values()[ i ];
            // INPUT is skipped when unsupported, because onCreate hides its button.
            if ( inputSupported || keyId != RemoteKey.INPUT )
            {
                if ( !isConfigured( keyId ) )
                {
                    target = requireViewById( getButtonId( keyId ) );
                    break;
                }
            }
        }
        target.requestFocus();
    }

    @Override
    public void onBackPressed()
    {
        // Reason 4 is the same value that onActivityResult logs for non-OK results.
        logExit( 4 );
        super.onBackPressed();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        deviceId = getIntent().getIntExtra( "deviceId", 0 );
        setContentView( 2131623987 );
        // Computed first, because both the visibility step below and focusNextButton depend on it.
        inputSupported = AppCompatUtils.isInputConfigurationSupported( this );
        if ( !inputSupported )
        {
            requireViewById( getButtonId( RemoteKey.INPUT ) )
                    .setVisibility( View.GONE );
        }

        for ( RemoteKey key : RemoteKey.values() )
        {
            requireViewById( getButtonId( key ) )
                    .setOnClickListener( new ClickAction( this, key, 0 ) );
        }

        requireViewById( 2131427440 ).setOnClickListener( new ActivityClickListener( this, 5 ) );

        // updateButtons fills selectedDevice, which the description below needs, so a missing
        // device must end the activity before that point.
        if ( !updateButtons() )
        {
            finishWithResult( RESULT_CANCELED );
            return;
        }

        TextView description = (TextView) requireViewById( 2131427912 );
        description.setText( getString( 2131951692, selectedDevice.getName() ) );
        description.setAccessibilityPaneTitle( description.getText() );

        // Fresh start only; after recreation the start time comes from onRestoreInstanceState.
        if ( savedInstanceState == null )
        {
            configurationStartTimeMs = SystemClock.elapsedRealtime();
            focusNextButton( RemoteKey.VOLUME );
        }
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState )
    {
        configurationStartTimeMs = savedInstanceState.getLong( "configurationStartTimeMs" );
        resetStartTimeMs = savedInstanceState.getLong( "resetStartTimeMs" );
        super.onRestoreInstanceState( savedInstanceState );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        outState.putLong( "configurationStartTimeMs", configurationStartTimeMs );
        outState.putLong( "resetStartTimeMs", resetStartTimeMs );
        super.onSaveInstanceState( outState );
    }

    /**
     * Maps ordinals 0 to 2 to button view ids and throws for any other ordinal. onCreate and
     * updateButtons loop over every RemoteKey value, so each value needs a case here.
     */
    private static int getButtonId( RemoteKey key )
    {
        RemoteKey remoteKey = RemoteKey.VOLUME;
        switch ( key.ordinal() )
        {
            case 0:
                return 2131427449;
            case 1:
                return 2131427444;
            case 2:
                return 2131427439;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void launchSetup( RemoteKey key, int deviceId )
    {
        startActivityForResult( TrainingBaseActivity.createIntent( this, key, deviceId, false, OobeStep.SETTINGS ),
                encodeRequestCode( 0, key ) );
    }

    /**
     * Packs the result as phase times the key count plus the ordinal. For example, with three key
     * values, phase 1 with ordinal 2 gives 5, and onActivityResult recovers ordinal 5 % 3 = 2 and
     * phase 5 / 3 = 1.
     */
    public static int encodeRequestCode( int requestCode, RemoteKey remoteKey )
    {
        return ( RemoteKey.values().length * requestCode ) + remoteKey.ordinal();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // The checks are refreshed first, because the returning activity may have changed the
        // stored commands.
        if ( !updateButtons() )
        {
            finishWithResult( RESULT_CANCELED );
            return;
        }
        RemoteKey key = RemoteKey.values()[ requestCode % RemoteKey.values().length ];
        int phase = requestCode / RemoteKey.values().length;
        // Phase 0 is what launchSetup sends. It only moves focus, starting from the returned key,
        // which keeps focus if that key is still unconfigured.
        if ( phase == 0 )
        {
            focusNextButton( key );
            return;
        }
        // RESULT_OK is logged as result 2; any other result is logged as 4.
        eventLogger.logSessionEnd( resetStartTimeMs, resultCode == RESULT_OK ? 2 :
                4, selectedDevice.info, key );
        // An OK result from another phase removes the key's stored command set and restarts
        // training for that key with phase 0.
        if ( resultCode == RESULT_OK )
        {
            deviceStore.removeKeySet( deviceId, key );
            launchSetup( key, deviceId );
        }
    }

    private boolean updateButtons()
    {
        // Reread on every call, so the checks reflect changes made while another activity was on
        // top.
        selectedDevice = deviceStore.getSettingsRegistry().getEntry( deviceId );
        if ( selectedDevice == null )
        {
            LOG.atWarning().withLogSite( "com/google/android/tv/axel/ui/wizard/ConfigureDeviceActivity",
                    "updateButtons", 46, "ConfigureDeviceActivity.java" )
                    .log( "Illegal deviceId: %s", deviceId );
            return false;
        }
        boolean anyConfigured = false;
        for ( RemoteKey key : RemoteKey.values() )
        {
            boolean configured = isConfigured( key );
            ( (CheckableButton) requireViewById( getButtonId( key ) ) ).setChecked( configured );
            // Any single configured key switches the label of the fallback focus view.
            anyConfigured |= configured;
        }
        ( (TextView) requireViewById( 2131427440 ) ).setText( getString( anyConfigured ? 2131951688 :
                2131951690 ) );
        return true;
    }

    public void finishWithResult( int resultCode )
    {
        // goBack is set on every exit through this method, including the missing-device cases.
        setResult( resultCode, new Intent().putExtra( "goBack", true ) );
        finish();
    }

    public boolean isConfigured( RemoteKey key )
    {
        // A null result from getCommandArgs means the key has no stored command.
        return selectedDevice.getCommandArgs( key ) != null;
    }

    public void logExit( int reason )
    {
        // Logs the configuration time together with the final configured state of the VOLUME,
        // POWER and INPUT keys.
        eventLogger.logPowerState( configurationStartTimeMs, reason, selectedDevice.info,
                isConfigured( RemoteKey.VOLUME ), isConfigured( RemoteKey.POWER ), isConfigured( RemoteKey.INPUT ) );
    }
}
