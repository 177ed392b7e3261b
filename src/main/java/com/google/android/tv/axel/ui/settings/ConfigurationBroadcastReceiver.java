/*
 * Applies settings chosen from slice rows, then signals the slice side. onReceive first injects
 * its two fields, then dispatches on the intent action: it sets the active device for a remote
 * key, maps a power or volume configuration name to a controller code, or handles an
 * activity-finished event. Each change is logged through eventLogger with a code for that choice.
 * Each handled action then reads the sliceUri query parameter and calls notifyChange on a derived
 * status URI. This is skipped when a finished event lacks goBack or when an input throws first.
 */
package com.google.android.tv.axel.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.DeviceEntry;
import unnamed.Injection;
import unnamed.InjectingBroadcastReceiver;
import unnamed.OobeEventListener;
import unnamed.RemoteKey;
import unnamed.TvController;

public class ConfigurationBroadcastReceiver extends InjectingBroadcastReceiver {

    /**
     * Both fields are public and are filled by Injection.inject inside onReceive. They stay unset
     * until the first broadcast arrives and are filled again on each one.
     */
    public TvController settingsController;
    public OobeEventListener eventLogger;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injection has to come before the switch, because every branch that changes settings
        // reads settingsController and eventLogger.
        Injection.inject(this, context);
        // The data URI carries only query parameters: sliceUri for every action, plus either type
        // and deviceId or systemConfiguration, depending on the action.
        final Uri data = intent.getData();
        switch (intent.getAction()) {
            case "com.google.android.tv.axel.ui.settings.ACTION_ACTIVITY_FINISHED":
                // A finished event sends a notification only when goBack is true; otherwise it
                // returns early and no status change is sent.
                if (!intent.getBooleanExtra("goBack", false)) {
                    return;
                }
                break;
            case "com.google.android.tv.axel.ui.settings.ACTION_SET_ACTIVE_DEVICE":
                // Example: type INPUT with deviceId "0" calls setActiveDevice(0, INPUT). A missing
                // or non-numeric deviceId makes parseInt throw NumberFormatException before
                // anything is changed.
                final RemoteKey remoteKey = RemoteKey.fromName(data.getQueryParameter("type"));
                final int deviceId = Integer.parseInt(data.getQueryParameter("deviceId"));
                settingsController.setActiveDevice(deviceId, remoteKey);
                // The entry is looked up after the change, so the log records the info of whatever
                // device the registry now assigns to this key, or null when there is none.
                final DeviceEntry entry = settingsController.getSettingsRegistry().getByType(remoteKey);
                eventLogger.logStart(remoteKey, 2,
                        entry != null ? entry.info : null);
                break;
            case "com.google.android.tv.axel.ui.settings.ACTION_SET_SYSTEM_POWER_CONFIGURATION":
                int toDeviceTypeId;
                // Two steps: name to type id, then type id to power configuration. Example: "TV"
                // gives 3, then 4, logged as 4; "LOCAL" gives 2, then 3, logged as 5. An unknown
                // name becomes -1 and throws below.
                switch (data.getQueryParameter("systemConfiguration")) {
                    case "LEGACY":
                        toDeviceTypeId = 0;
                        break;
                    case "LOCAL":
                        toDeviceTypeId = 2;
                        break;
                    case "TV":
                        toDeviceTypeId = 3;
                        break;
                    case "NON_CEC":
                        toDeviceTypeId = 1;
                        break;
                    case "BROADCAST":
                        toDeviceTypeId = 4;
                        break;
                    case "OTHER":
                        toDeviceTypeId = 5;
                        break;
                    default:
                        toDeviceTypeId = -1;
                        break;
                }
                final int powerConfiguration;
                switch (toDeviceTypeId) {
                    case 0:
                        powerConfiguration = 1;
                        break;
                    case 1:
                        powerConfiguration = 2;
                        break;
                    case 2:
                        powerConfiguration = 3;
                        break;
                    case 3:
                        powerConfiguration = 4;
                        break;
                    case 4:
                        powerConfiguration = 5;
                        break;
                    case 5:
                        powerConfiguration = 6;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                settingsController.setSystemPowerConfiguration(powerConfiguration);
                final int powerLog;
                // Only targets 2 to 5 have a log code. LEGACY (1) and OTHER (6) throw here, after
                // setSystemPowerConfiguration has already run.
                switch (powerConfiguration) {
                    case 2:
                        powerLog = 6;
                        break;
                    case 3:
                        powerLog = 5;
                        break;
                    case 4:
                        powerLog = 4;
                        break;
                    case 5:
                        powerLog = 3;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                eventLogger.logStart(RemoteKey.POWER, powerLog, null);
                break;
            case "com.google.android.tv.axel.ui.settings.ACTION_SET_SYSTEM_VOLUME_CONFIGURATION":
                int inputTypeId;
                // This uses the same two-step mapping as power. Example: CEC gives 1, then 2, and
                // is logged as 3; SOFTWARE gives 2, then 3, and is logged as 7. An unknown name
                // becomes -1 and throws at the next switch, before setSystemVolumeConfiguration
                // runs.
                switch (data.getQueryParameter("systemConfiguration")) {
                    case "LEGACY":
                        inputTypeId = 0;
                        break;
                    case "CEC":
                        inputTypeId = 1;
                        break;
                    case "SOFTWARE":
                        inputTypeId = 2;
                        break;
                    case "OTHER":
                        inputTypeId = 3;
                        break;
                    default:
                        inputTypeId = -1;
                        break;
                }
                final int outputType;
                switch (inputTypeId) {
                    case 0:
                        outputType = 1;
                        break;
                    case 1:
                        outputType = 2;
                        break;
                    case 2:
                        outputType = 3;
                        break;
                    case 3:
                        outputType = 4;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                settingsController.setSystemVolumeConfiguration(outputType);
                final int volumeLog;
                // Only outputs 2 and 3 have a log code. LEGACY (1) and OTHER (4) throw here, after
                // setSystemVolumeConfiguration has already run.
                switch (outputType) {
                    case 2:
                        volumeLog = 3;
                        break;
                    case 3:
                        volumeLog = 7;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                eventLogger.logStart(RemoteKey.VOLUME, volumeLog, null);
                break;
            // An unrecognised action throws before the notify step, so no status change is sent.
            default:
                throw new IllegalArgumentException();
        }
        final String uri = data.getQueryParameter("sliceUri");
        final Uri sliceUri = Uri.parse(uri)
                .buildUpon()
                .path("/status")
                .appendQueryParameter("uri", uri)
                .appendQueryParameter("direction", "back")
                .build();
        // The observer argument is null, so no registered observer of the status URI is excluded
        // from the notification.
        context.getContentResolver().notifyChange(sliceUri, null);
    }
}
