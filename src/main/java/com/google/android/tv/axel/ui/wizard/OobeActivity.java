/*
 * Drives first-run setup of volume and power control. A fresh start shows a loading fragment for
 * automatic detection. If the powerTraining preferences mark a test in progress, it instead
 * rebuilds device ids from the store and opens the volume/power result screen. Fragments are wired
 * to this activity as they attach, and showFragment records named back-stack entries, which
 * onBackPressed uses to roll back the matching store changes. Training activities return on
 * request codes 1 and 2, and onActivityResult either advances or rolls back. Ids, flags and start
 * times are kept in the saved-state bundle so recreation resumes the same flow.
 */
package com.google.android.tv.axel.ui.wizard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;

import java.util.Iterator;

import unnamed.ActionFragment;
import unnamed.ActivityCallback;
import unnamed.Logger;
import unnamed.InjectedActivity;
import unnamed.ClearcutEventCallback;
import unnamed.ConfirmationFragment;
import unnamed.DeviceConfirmFragment;
import unnamed.DeviceEntry;
import unnamed.DeviceInfo;
import unnamed.DeviceStatusBuilder;
import unnamed.DeviceType;
import unnamed.ErrorCode;
import unnamed.MessageFragment;
import unnamed.OobeEventListener;
import unnamed.OobeLoadingFragment;
import unnamed.OobeStep;
import unnamed.OptionButtonsFragment;
import unnamed.RemoteKey;
import unnamed.SelectBrandFragment;
import unnamed.SwitchConsumer;
import unnamed.TrainingBaseActivity;
import unnamed.TvController;
import unnamed.VolumePowerFragment;
import unnamed.WizardHost;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.InvalidProtocolBufferException;

public class OobeActivity extends InjectedActivity
{
    private static final Logger LOG = Logger.forClassName( "com/google/android/tv/axel/ui/wizard/OobeActivity" );

    /**
     * Store ids of the devices created for volume and for power, with 0 meaning none. Power may
     * share the volume device's id, which rollbackPower checks.
     */
    public int volumeDeviceId, powerDeviceId;
    public DeviceType selectedVolumeDeviceType;
    /**
     * Reset when backing out of volume type selection with no autodetected device, and used as the
     * start time by reportPowerResult.
     */
    public long entryStartTimeMs;
    private long manualSetupStartTimeMs, automagicalSetupStartTimeMs;
    /**
     * Id of the device found by automatic setup, or 0. The rollbacks hand keys back to it when the
     * matching automagicalUses flag is set.
     */
    public int automagicalDeviceId;
    public boolean automagicalUsesIrVolume, automagicalUsesIrPower;
    /**
     * reportVolumeResult logs a copy of this proto with the confirmation added. Across recreation
     * it is stored as bytes.
     */
    public ClearcutEventCallback automaticDetectionProto;
    private boolean volumeConfirmed, powerConfirmed;
    /**
     * powerTrainingCausedReboot is read from the powerTraining preferences on a fresh start.
     */
    public boolean autodetectedTvIgnoresCec, powerTrainingCausedReboot;
    /**
     * Activity-private preferences. startPowerTraining writes volumeConfigured here, onCreate
     * reads it back, and the power result in onActivityResult removes it.
     */
    private SharedPreferences preferences;

    /**
     * Only saved and restored in this class.
     */
    private String currentTransactionName;

    public OobeEventListener eventLogger;
    public TvController deviceStore;

    @Override
    public void onAttachFragment( Fragment fragment )
    {
        if ( fragment instanceof OobeLoadingFragment )
        {
            OobeLoadingFragment loadingFragment = (OobeLoadingFragment) fragment;
            WizardHost host = new WizardHost( this );
            SwitchConsumer onResult = new SwitchConsumer( this, 5 );
            // Each fragment's callback slots must still be empty before wiring; if they are
            // already set, checkArgument throws IllegalArgumentException.
            Preconditions.checkArgument( ( loadingFragment.host == null ) && ( loadingFragment.onResult == null ) );
            loadingFragment.host = host;
            loadingFragment.onResult = onResult;
        }
        else if ( fragment instanceof DeviceConfirmFragment )
        {
            DeviceConfirmFragment confirmFragment = (DeviceConfirmFragment) fragment;
            ActivityCallback onConfirm = new ActivityCallback( this, 9 );
            ActivityCallback onCancel = new ActivityCallback( this, 10 );
            Preconditions.checkArgument( confirmFragment.onConfirm == null );
            Preconditions.checkArgument( confirmFragment.onCancel == null );
            confirmFragment.onConfirm = onConfirm;
            confirmFragment.onCancel = onCancel;
        }
        else if ( fragment instanceof ConfirmationFragment )
        {
            ConfirmationFragment confirmFragment = (ConfirmationFragment) fragment;
            ActivityCallback onPrimary = new ActivityCallback( this, 11 );
            ActivityCallback onSecondary = new ActivityCallback( this, 12 );
            Preconditions.checkArgument( ( confirmFragment.onPrimary == null ) && ( confirmFragment.onSecondary == null ) );
            confirmFragment.onPrimary = onPrimary;
            confirmFragment.onSecondary = onSecondary;
        }
        else if ( fragment instanceof OptionButtonsFragment )
        {
            ( ( OptionButtonsFragment ) fragment ).setClickListener( new SwitchConsumer( this, 6 ) );
        }
        else if ( fragment instanceof SelectBrandFragment )
        {
            ( ( SelectBrandFragment ) fragment ).setCallbacks( new SwitchConsumer( this, 3 ), new SwitchConsumer( this, 4 ) );
        }
        else if ( fragment instanceof MessageFragment )
        {
            ( ( MessageFragment ) fragment ).setCallbacks( new ActivityCallback( this, 5 ), new ActivityCallback( this, 6 ) );
        }
        else if ( fragment instanceof ActionFragment )
        {
            ActionFragment actionFragment = (ActionFragment) fragment;
            ActivityCallback onRetry = new ActivityCallback( this, 7 );
            Preconditions.checkArgument( actionFragment.onRetry == null );
            actionFragment.onRetry = onRetry;
        }
        else if ( fragment instanceof VolumePowerFragment )
        {
            VolumePowerFragment radioFragment = (VolumePowerFragment) fragment;
            ActivityCallback onNext = new ActivityCallback( this, 8 );
            Preconditions.checkArgument( radioFragment.onNext == null );
            radioFragment.onNext = onNext;
        }
    }

    /**
     * RESULT_OK is also set on the errorReason path in onActivityResult.
     */
    public void finishSetup()
    {
        setResult( Activity.RESULT_OK );
        finish();
    }

    /**
     * When power shares the volume device, only its POWER key set is removed; otherwise the whole
     * power device is removed. If automagicalUsesIrPower is set, the autodetected device becomes
     * active for POWER again.
     */
    private void rollbackPower()
    {
        if ( powerDeviceId == volumeDeviceId )
        {
            deviceStore.removeKeySet( volumeDeviceId, RemoteKey.POWER );
        }
        else
        {
            deviceStore.removeDevice( powerDeviceId );
        }
        if ( automagicalUsesIrPower )
        {
            deviceStore.setActiveDevice( automagicalDeviceId, RemoteKey.POWER );
        }
        // Reset so that the saved state and any later result screen no longer reflect this power
        // setup.
        powerDeviceId = 0;
        powerConfirmed = false;
    }

    private void rollbackVolume()
    {
        // Unlike the power rollback, this always removes the whole volume device before optionally
        // restoring the autodetected device for VOLUME.
        deviceStore.removeDevice( volumeDeviceId );
        if ( automagicalUsesIrVolume )
        {
            deviceStore.setActiveDevice( automagicalDeviceId, RemoteKey.VOLUME );
        }
        volumeDeviceId = 0;
        volumeConfirmed = false;
    }

    public void reportVolumeResult( Boolean success )
    {
        // Logs only when no device was autodetected or when a detection proto exists. An
        // autodetected device without a proto logs nothing.
        if ( ( automagicalDeviceId == 0 ) || ( automaticDetectionProto != null ) )
        {
            DeviceEntry deviceEntry = deviceStore.getSettingsRegistry().getEntry( automagicalDeviceId );
            OobeEventListener logger = eventLogger;
            long startTimeMs = automagicalSetupStartTimeMs;
            // A null success means the user backed out and maps to result 4; both true and false
            // map to 2.
            int result = ( success == null ) ? 4 : 2;
            // The lookup may return null, for example with automagicalDeviceId 0, and info is then
            // null as well.
            Object info = deviceEntry == null ? null : deviceEntry.info;
            ClearcutEventCallback proto = automaticDetectionProto;
            // The detection proto is copied with its confirmed field set to success. Bit 2 in
            // bits marks that field as present.
            if ( !( proto == null || success == null ) )
            {
                DeviceStatusBuilder builder =
                        automaticDetectionProto.createBuilder();
                builder.mergeFrom( automaticDetectionProto );
                boolean booleanValue = success;
                // A builder that has already built must copy its instance before it is changed, so
                // the stored proto is left unmodified.
                if ( builder.isBuilt )
                {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ClearcutEventCallback message = (ClearcutEventCallback) builder.instance;
                message.bits = 2 | message.bits;
                message.confirmed = booleanValue;
                // Only the local copy carries the confirmation; the field keeps the unconfirmed
                // proto.
                proto = (ClearcutEventCallback) builder.build();
            }
            logger.logVolumeWithSource( startTimeMs, result, null, (DeviceInfo) info, proto );
        }
    }

    public void reportPowerResult( Boolean success )
    {
        // A null success maps to result 4 and any non-null value to 2, and the Boolean itself is
        // also passed along.
        eventLogger.logFlag( entryStartTimeMs, ( success == null ) ? 4 : 2, success );
    }

    public void showFragment( Fragment fragment, String transactionName )
    {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations( 2130771997, 2130771998,
                2130771996, 2130771999 );
        transaction.replace( android.R.id.content, fragment );
        // The name lets onBackPressed tell which step is being left and what to roll back.
        transaction.addToBackStack( transactionName );
        transaction.commit();
    }

    public void showVolumeSelection()
    {
        // Start of the manual path; reportFlowEvent measures elapsed time from here.
        manualSetupStartTimeMs = SystemClock.elapsedRealtime();
        showFragment( OptionButtonsFragment.newInstance( 2131624123 ),
                "selectDeviceTypeVolume" );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // An errorReason extra ends setup immediately for any request code and logs result 3 with
        // that error.
        if ( ( data != null ) && data.hasExtra( "errorReason" ) )
        {
            reportFlowEvent( 3, (ErrorCode)
                            data.getSerializableExtra( "errorReason" ) );
            finishSetup();
            return;
        }
        switch ( requestCode )
        {
            case 1:
                if ( resultCode == Activity.RESULT_OK )
                {
                    // profileFound defaults to false when absent. A TV chosen as the volume device
                    // goes to the power training intro; any other type goes to brand selection for
                    // power.
                    volumeConfirmed = data.getBooleanExtra( "profileFound", false );
                    if ( selectedVolumeDeviceType == DeviceType.TV )
                    {
                        showFragment( new ActionFragment(), "powerTrainingIntro" );
                        return;
                    }
                    showFragment( SelectBrandFragment.newInstance(), "selectBrandPower" );
                    return;
                }
                // Any non-OK result discards the volume device and leaves the current screen in
                // place.
                rollbackVolume();
                return;
            case 2:
                // Power training has returned, so the stored volume flag is dropped whatever the
                // result.
                preferences.edit().remove( "volumeConfigured" ).apply();
                if ( resultCode == Activity.RESULT_OK )
                {
                    powerConfirmed = data.getBooleanExtra( "profileFound", false );
                    showFragment( VolumePowerFragment.newInstance( volumeConfirmed,
                            powerConfirmed ), "success" );
                    return;
                }
                rollbackPower();
                return;
            default:
                // Only request codes 1 and 2 are handled.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void onBackPressed()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById( android.R.id.content );
        // Zero entries means the first fragment added in onCreate is showing, so going back
        // cancels setup with user_initiated set.
        boolean hsaUpgradeShown = fragmentManager.getBackStackEntryCount() == 0;
        if ( hsaUpgradeShown )
        {
            setResult( Activity.RESULT_CANCELED, new Intent().putExtra( "user_initiated", true ) );
            // The confirmation screen logs power as abandoned, while the loading and
            // device-confirmation screens log volume as abandoned.
            if ( currentFragment instanceof ConfirmationFragment )
            {
                reportPowerResult( null );
            }
            if ( ( currentFragment instanceof OobeLoadingFragment )
                    || ( currentFragment instanceof DeviceConfirmFragment ) )
            {
                reportVolumeResult( null );
            }
        }
        else
        {
            if ( currentFragment instanceof SelectBrandFragment )
            {
                ( (SelectBrandFragment) currentFragment ).logBrandSelection();
            }
            // The top entry names the step being popped; an unnamed entry rolls nothing back.
            String transactionName = fragmentManager.getBackStackEntryAt( fragmentManager
                    .getBackStackEntryCount() - 1 ).getName();
            if ( transactionName != null )
            {
                switch ( transactionName )
                {
                    case "selectDeviceTypeVolume":
                        // Leaving volume type selection resets the start clock of the path that
                        // applies: the entry clock when no device was autodetected, otherwise the
                        // automatic-setup clock. Result 4 is then logged.
                        if ( automagicalDeviceId == 0 )
                        {
                            entryStartTimeMs = SystemClock.elapsedRealtime();
                        }
                        else
                        {
                            automagicalSetupStartTimeMs = SystemClock.elapsedRealtime();
                        }
                        reportFlowEvent( 4, null );
                        break;
                    case "powerTrainingIntro":
                    // Both of these steps come after volume training, so leaving either one
                    // discards the volume device.
                    case "selectBrandPower":
                        rollbackVolume();
                        break;
                    // Leaving the success screen undoes the power setup.
                    case "success":
                        rollbackPower();
                        break;
                    default:
                        // Any other name throws, so every name passed to showFragment needs a case
                        // here.
                        throw new IllegalArgumentException();
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        Fragment contentFragment;
        preferences = getPreferences( MODE_PRIVATE );
        if ( savedInstanceState == null )
        {
            // Fresh start only; after recreation these values come from onRestoreInstanceState.
            powerTrainingCausedReboot = getSharedPreferences( "powerTraining", MODE_PRIVATE ).getBoolean( "testInProgress", false );
            if ( powerTrainingCausedReboot )
            {
                // An active entry becomes the automatic device and an inactive TV entry becomes
                // the power device. With several matches, the last one iterated wins.
                Iterator<?> iterator = deviceStore.getSettingsRegistry().getEntries().iterator();
                while ( iterator.hasNext() )
                {
                    DeviceEntry entry = (DeviceEntry) iterator.next();
                    if ( entry.isActive() )
                    {
                        automagicalDeviceId = entry.getId();
                    }
                    else if ( entry.info.getDeviceType() == DeviceType.TV )
                    {
                        powerDeviceId = entry.getId();
                    }
                }
                // Power is passed as confirmed, and the volume state comes from the flag written
                // by startPowerTraining.
                contentFragment = VolumePowerFragment.newInstance( preferences.getBoolean( "volumeConfigured", false ), true );
            }
            else
            {
                // Automatic detection starts now, and reportVolumeResult measures from this time.
                automagicalSetupStartTimeMs = SystemClock.elapsedRealtime();
                contentFragment = new OobeLoadingFragment();
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations( 2130771997, 2130771998,
                    2130771996, 2130771999 );
            // Added without a back-stack entry, so this screen is the zero-entry case in
            // onBackPressed.
            transaction.add( android.R.id.content, contentFragment );
            transaction.commit();
        }
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState )
    {
        automagicalDeviceId = savedInstanceState.getInt( "automagicalDeviceId" );
        automagicalUsesIrVolume = savedInstanceState.getBoolean( "automagicalUsesIrVolume" );
        automagicalUsesIrPower = savedInstanceState.getBoolean( "automagicalUsesIrPower" );
        // The proto is saved only when non-null, so a missing key leaves the field null. A parse
        // failure is logged and also leaves the field null.
        if ( savedInstanceState.containsKey( "automaticDetectionProto" ) )
        {
            try
            {
                automaticDetectionProto = (ClearcutEventCallback) GeneratedMessageLite.parseFrom( ClearcutEventCallback.DEFAULT_INSTANCE,
                        savedInstanceState.getByteArray( "automaticDetectionProto" ), ExtensionRegistryLite.getEmptyRegistry() );
            }
            catch ( InvalidProtocolBufferException e )
            {
                LOG.atWarning().withCause( e ).withLogSite( "com/google/android/tv/axel/ui/wizard/OobeActivity", "onRestoreAutomaticDetectionProto",
                        185, "OobeActivity.java" ).log( "Could not restore AutomaticDetection proto" );
            }
        }
        autodetectedTvIgnoresCec = savedInstanceState.getBoolean( "autodetectedTvIgnoresCec" );
        currentTransactionName = savedInstanceState.getString( "currentTransactionName" );
        selectedVolumeDeviceType = (DeviceType)
                savedInstanceState.getSerializable( "selectedVolumeDeviceType" );
        volumeDeviceId = savedInstanceState.getInt( "volumeDeviceId" );
        powerDeviceId = savedInstanceState.getInt( "powerDeviceId" );
        volumeConfirmed = savedInstanceState.getBoolean( "volumeConfirmed" );
        powerConfirmed = savedInstanceState.getBoolean( "powerConfirmed" );
        entryStartTimeMs = savedInstanceState.getLong( "entryStartTimeMs" );
        manualSetupStartTimeMs = savedInstanceState.getLong( "manualSetupStartTimeMs" );
        automagicalSetupStartTimeMs = savedInstanceState.getLong( "automagicalSetupStartTimeMs" );
        powerTrainingCausedReboot = savedInstanceState.getBoolean( "powerTrainingCausedReboot" );
        super.onRestoreInstanceState( savedInstanceState );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        outState.putInt( "automagicalDeviceId", automagicalDeviceId );
        outState.putBoolean( "automagicalUsesIrVolume", automagicalUsesIrVolume );
        outState.putBoolean( "automagicalUsesIrPower", automagicalUsesIrPower );
        if ( automaticDetectionProto != null )
        {
            outState.putByteArray( "automaticDetectionProto", automaticDetectionProto.toByteArray() );
        }
        outState.putBoolean( "autodetectedTvIgnoresCec", autodetectedTvIgnoresCec );
        outState.putString( "currentTransactionName", currentTransactionName );
        outState.putSerializable( "selectedVolumeDeviceType", selectedVolumeDeviceType );
        outState.putInt( "volumeDeviceId", volumeDeviceId );
        outState.putInt( "powerDeviceId", powerDeviceId );
        outState.putBoolean( "volumeConfirmed", volumeConfirmed );
        outState.putBoolean( "powerConfirmed", powerConfirmed );
        outState.putLong( "entryStartTimeMs", entryStartTimeMs );
        outState.putLong( "manualSetupStartTimeMs", manualSetupStartTimeMs );
        outState.putLong( "automagicalSetupStartTimeMs", automagicalSetupStartTimeMs );
        outState.putBoolean( "powerTrainingCausedReboot", powerTrainingCausedReboot );
        super.onSaveInstanceState( outState );
    }


    public void startPowerTraining( int powerDeviceId )
    {
        // Stored before launching, so onCreate can read it back when the powerTraining flag is
        // set.
        preferences.edit().putBoolean( "volumeConfigured", volumeConfirmed ).apply();
        this.powerDeviceId = powerDeviceId;
        // The fourth argument is true unless autodetectedTvIgnoresCec is set. The result returns
        // to onActivityResult on request code 2.
        startActivityForResult( TrainingBaseActivity.createIntent( this, RemoteKey.POWER, this.powerDeviceId,
                !autodetectedTvIgnoresCec, OobeStep.OOBE_POWER ), 2 );
    }

    public void reportFlowEvent( int result, ErrorCode errorCode )
    {
        Boolean volumeResult;
        OobeEventListener logger = eventLogger;
        long startTimeMs = manualSetupStartTimeMs;
        // Confirmation flags are logged only for result 2; every other result passes null for
        // both.
        if ( result == 2 )
        {
            volumeResult = volumeConfirmed;
        }
        else
        {
            volumeResult = null;
        }
        logger.logStepResult( startTimeMs, result, errorCode, volumeResult, result == 2 ? powerConfirmed : null );
    }
}
