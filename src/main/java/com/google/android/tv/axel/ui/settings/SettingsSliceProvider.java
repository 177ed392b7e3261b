/*
 * Builds the remote settings screens as slices: a home list, one screen per stored device, and one
 * section each for volume, power and input. Rows carry pending intents that either start an
 * activity (add, configure, rename or forget) or broadcast to ConfigurationBroadcastReceiver. The
 * receiver applies the choice and notifies a status URI built from the slice URI carried in the
 * intent data. While deviceManager is null, binding yields an empty partial slice, and a change
 * flagged by onSliceChanged makes the next such bind post one DispatchTask. Real binds allow disk
 * reads under StrictMode, then restore the caller's policy.
 */
package com.google.android.tv.axel.ui.settings;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;

import com.google.android.tv.axel.ui.wizard.AddDeviceActivity;
import com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity;

import java.util.Iterator;

import unnamed.AppCompatUtils;
import unnamed.BaseSliceProvider;
import unnamed.ConfigurationWrapper;
import unnamed.DeviceEntry;
import unnamed.DeviceType;
import unnamed.DispatchTask;
import unnamed.PendingIntentHelper;
import unnamed.RemoteKey;
import unnamed.ResourceHelper;
import unnamed.RowBuilder;
import unnamed.SliceBuilder;
import unnamed.TvController;
import unnamed.ThemeHelper;

public class SettingsSliceProvider extends BaseSliceProvider {

    /**
     * Match codes 0 to 4 are the cases dispatched in onBindSlice. Anything else, including a
     * device path that is not all digits, yields NO_MATCH and makes onBindSlice throw.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.google.android.tv.axel.sliceprovider", "main", 0);
        uriMatcher.addURI("com.google.android.tv.axel.sliceprovider", "device/#", 1);
        uriMatcher.addURI("com.google.android.tv.axel.sliceprovider", "volume", 2);
        uriMatcher.addURI("com.google.android.tv.axel.sliceprovider", "power", 3);
        uriMatcher.addURI("com.google.android.tv.axel.sliceprovider", "input", 4);
    }

    /**
     * This is read on every bind; no slice content is built while it is null.
     */
    public TvController deviceManager;

    /**
     * Set by onSliceChanged and cleared by the next bind that finds deviceManager null, so each
     * flagged change leads to at most one posted DispatchTask.
     */
    private boolean updatePending;

    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        // All getContext calls below return the context handed to super.attachInfo here, so
        // strings, booleans and icons resolve through the wrapped context.
        super.attachInfo(ResourceHelper.createFeatureContext(context), info);
    }

    @Override
    public final Slice onBindSlice(Uri sliceUri) {
        if (deviceManager == null) {
            if (updatePending) {
                // Clearing the flag before posting keeps repeated partial binds from queueing more
                // than one task.
                updatePending = false;
                Handler.createAsync(Looper.getMainLooper()).post(
                        new DispatchTask(this, sliceUri, 8));
            }
            // Not ready yet: hand out an empty slice marked as partial
            final SliceBuilder sliceBuilder = new SliceBuilder(getContext(), sliceUri);
            sliceBuilder.impl.builder.addHint("partial");
            return sliceBuilder.build();
        }
        // The policy is captured first so that the finally block restores it whether building
        // succeeds, returns null or throws.
        final StrictMode.ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(originalPolicy)
                    .permitDiskReads()
                    .build());
            switch (uriMatcher.match(sliceUri)) {
                case 0:
                    return createHomeSlice(sliceUri);
                case 1:
                    return createDeviceSlice(sliceUri);
                case 2:
                    return createKeySlice(sliceUri, RemoteKey.VOLUME);
                case 3:
                    return createKeySlice(sliceUri, RemoteKey.POWER);
                case 4:
                    return createKeySlice(sliceUri, RemoteKey.INPUT);
                default:
                    throw new IllegalArgumentException("Unsupported slice URI: " + sliceUri);
            }
        } finally {
            StrictMode.setThreadPolicy(originalPolicy);
        }
    }

    @Override
    public final void onSliceChanged() {
        updatePending = true;
    }

    private Slice createHomeSlice(Uri sliceUri) {
        final SliceBuilder sliceBuilder = new SliceBuilder(getContext(), sliceUri);

        final RowBuilder titleRow = new RowBuilder();
        titleRow.key = "SCREEN_TITLE";
        titleRow.title = getString(2131951907);
        sliceBuilder.addTitle(titleRow);

        // Devices group
        final RowBuilder devicesHeader = new RowBuilder();
        devicesHeader.key = "DEVICES";
        devicesHeader.title = getString(2131951700);
        sliceBuilder.addHeader(devicesHeader);

        // This boolean resource is read once per build. It becomes showSwitch on the add-device
        // row, on each device row and on each key row.
        final boolean isRtl = getContext().getResources().getBoolean(2131034136);
        final RowBuilder addDeviceRow = new RowBuilder();
        addDeviceRow.key = "ADD_DEVICE";
        addDeviceRow.title = getString(2131951909);
        addDeviceRow.subtitle = getString(2131951908);
        addDeviceRow.summary = getString(2131951890);
        addDeviceRow.endIcon = IconCompat.createWithResource(getContext(), 2131231012);
        // Opens AddDeviceActivity with request code 0. This is the same intent that addDeviceRows
        // uses as the toggle of its disabled rows.
        addDeviceRow.setPrimaryAction(addDeviceIntent());
        addDeviceRow.startIcon = IconCompat.createWithResource(getContext(), 2131231011);
        addDeviceRow.showSwitch = isRtl;
        sliceBuilder.addRow(addDeviceRow);

        // Device-specific settings
        final ConfigurationWrapper registry = deviceManager.getSettingsRegistry();
        final Iterator iterator = registry.getEntries().iterator();
        while (iterator.hasNext()) {
            final DeviceEntry entry = (DeviceEntry) iterator.next();
            final RowBuilder deviceRow = new RowBuilder();
            deviceRow.key = String.valueOf(entry.getId());
            deviceRow.title = entry.getName();
            // TV-type devices get one icon, and every other type gets a second.
            deviceRow.startIcon = IconCompat.createWithResource(getContext(), entry.info.getDeviceType() == DeviceType.TV ? 2131231017 : 2131231016);
            deviceRow.showSwitch = isRtl;
            final int id = entry.getId();
            deviceRow.uri = new Uri.Builder().scheme("content")
                    .authority("com.google.android.tv.axel.sliceprovider").path("device/" + id)
                    .toString();
            sliceBuilder.addRow(deviceRow);
        }

        // Configuration group
        final RowBuilder configurationHeader = new RowBuilder();
        configurationHeader.key = "CONFIGURATION";
        configurationHeader.title = getString(2131951687);
        sliceBuilder.addHeader(configurationHeader);

        // The input row is skipped when input configuration is not supported; the volume and power
        // rows are always added.
        final boolean showInput = AppCompatUtils.isInputConfigurationSupported(getContext());
        for (RemoteKey type : RemoteKey.values()) {
            if (type == RemoteKey.INPUT && !showInput) continue;
            final RowBuilder typeRow = new RowBuilder();
            typeRow.key = type.name();
            typeRow.title = getTitleFor(type);
            final Uri.Builder uriBuilder = new Uri.Builder().scheme("content")
                    .authority("com.google.android.tv.axel.sliceprovider");
            // Any RemoteKey other than the three handled here leaves the path empty but then
            // throws in the icon switch below, so the home slice fails to build.
            switch (type) {
                case VOLUME:
                    uriBuilder.path("volume");
                    break;
                case POWER:
                    uriBuilder.path("power");
                    break;
                case INPUT:
                    uriBuilder.path("input");
                    break;
                default:
                    break;
            }
            typeRow.uri = uriBuilder.toString();
            final int iconRes;
            switch (type) {
                case VOLUME:
                    iconRes = 2131231018;
                    break;
                case POWER:
                    iconRes = 2131231015;
                    break;
                case INPUT:
                    iconRes = 2131231013;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            typeRow.startIcon = IconCompat.createWithResource(getContext(), iconRes);
            typeRow.showSwitch = isRtl;
            // The subtitle names the assigned device when there is one; otherwise it describes the
            // current system configuration.
            typeRow.subtitle = getSubtitleFor(type, registry);
            sliceBuilder.addRow(typeRow);
        }

        return sliceBuilder.build();
    }

    private Slice createDeviceSlice(Uri sliceUri) {
        // The last path segment is the numeric id. An id no longer in the registry returns a null
        // slice rather than throwing.
        final int id = (int) ContentUris.parseId(sliceUri);
        final DeviceEntry entry = deviceManager.getSettingsRegistry().getEntry(id);
        if (entry == null) return null;

        final SliceBuilder sliceBuilder = new SliceBuilder(getContext(), sliceUri);

        final RowBuilder titleRow = new RowBuilder();
        titleRow.key = "SCREEN_TITLE";
        titleRow.title = entry.getName();
        sliceBuilder.addTitle(titleRow);

        // The configure row appears only for entries that report not active; the rename and forget
        // rows are always present.
        if (!entry.isActive()) {
            final RowBuilder configureRow = new RowBuilder();
            configureRow.key = "CONFIGURE";
            configureRow.title = getString(2131951912);
            configureRow.setPrimaryAction(activityPendingIntent(id, ConfigureDeviceActivity.createIntent(getContext(), id)));
            // Every device action gets the same end action: an ACTION_ACTIVITY_FINISHED broadcast
            // carrying this slice URI. The receiver turns it into a status notification only when
            // goBack is true.
            configureRow.setEndAction(finishedPendingIntent(sliceUri));
            sliceBuilder.addRow(configureRow);
        }

        final RowBuilder renameRow = new RowBuilder();
        renameRow.key = "RENAME";
        renameRow.title = getString(2131951918);
        // The device id doubles as the request code. PendingIntent matching ignores extras, so
        // without distinct codes FLAG_UPDATE_CURRENT would let one device's deviceId extra
        // overwrite another's.
        renameRow.setPrimaryAction(activityPendingIntent(id, new Intent(getContext(), RenameActivity.class).putExtra("deviceId", id)));
        renameRow.setEndAction(finishedPendingIntent(sliceUri));
        sliceBuilder.addRow(renameRow);

        final RowBuilder forgetRow = new RowBuilder();
        forgetRow.key = "FORGET";
        forgetRow.title = getString(2131951913);
        forgetRow.setPrimaryAction(activityPendingIntent(id, new Intent(getContext(), ForgetActivity.class).putExtra("deviceId", id)));
        forgetRow.setEndAction(finishedPendingIntent(sliceUri));
        sliceBuilder.addRow(forgetRow);

        return sliceBuilder.build();
    }

    private Slice createKeySlice(Uri sliceUri, RemoteKey type) {
        final SliceBuilder sliceBuilder = newSectionBuilder(sliceUri, type);
        final ConfigurationWrapper registry = deviceManager.getSettingsRegistry();
        final DeviceEntry activeEntry = registry.getByType(type);
        final IconCompat moreCaret = IconCompat.createWithResource(getContext(), 2131231012);
        switch (type) {
            case VOLUME:
                // The system configuration is read even when a device is assigned, because it
                // still decides whether the software row appears.
                final int outputDevice = deviceManager.getSystemVolumeConfiguration();
                final int volumeId;
                // An assigned device forces volumeId 4, which neither built-in toggle checks.
                // Example: with no assigned device, configuration 1 checks the CEC row and
                // configuration 3 checks the software row.
                if (activeEntry != null) {
                    volumeId = 4;
                } else {
                    volumeId = outputDevice;
                }

                final RowBuilder cecVolumeRow = new RowBuilder();
                cecVolumeRow.key = "CEC_VOLUME";
                cecVolumeRow.title = getDefaultSubtitle();
                cecVolumeRow.summary = getString(2131951894);
                cecVolumeRow.endIcon = moreCaret;
                // The CEC toggle always requests code 2, but it stays checked for 1 as well as 2.
                cecVolumeRow.setToggleAction(volumeConfigIntent(sliceUri, 2), volumeId == 2 || volumeId == 1);
                sliceBuilder.addRow(cecVolumeRow);

                addAssignedDeviceRows(sliceBuilder, sliceUri, RemoteKey.VOLUME, registry, activeEntry, moreCaret, 2131951900);

                // The software row is hidden only when the configuration is 1.
                if (outputDevice != 1) {
                    final RowBuilder softwareVolumeRow = new RowBuilder();
                    softwareVolumeRow.key = "SOFTWARE_VOLUME";
                    softwareVolumeRow.title = getSoftwareVolumeSubtitle();
                    softwareVolumeRow.summary = getString(2131951902);
                    softwareVolumeRow.endIcon = moreCaret;
                    softwareVolumeRow.setToggleAction(volumeConfigIntent(sliceUri, 3), volumeId == 3);
                    sliceBuilder.addRow(softwareVolumeRow);
                }
                break;
            case POWER:
                // The mode is read even when a device is assigned, because it still picks which
                // built-in rows are shown.
                final int powerMode = deviceManager.getSystemPowerConfiguration();
                final int powerId;
                // An assigned device forces powerId 6, which no built-in toggle checks.
                if (activeEntry != null) {
                    powerId = 6;
                } else {
                    powerId = powerMode;
                }
                // Mode 2 shows a single local row that requests 2. Any other mode shows the TV row
                // and, unless the mode is 1, broadcast and local rows that request 5 and 3.
                // Example: mode 3 with no assigned device shows broadcast, TV and local, with
                // local checked.
                if (powerMode == 2) {
                    final RowBuilder localPowerRow = new RowBuilder();
                    localPowerRow.key = "LOCAL_POWER";
                    localPowerRow.title = getString(2131951916);
                    localPowerRow.summary = getString(2131951901);
                    localPowerRow.endIcon = moreCaret;
                    localPowerRow.setToggleAction(powerConfigIntent(sliceUri, 2), powerId == 2);
                    sliceBuilder.addRow(localPowerRow);
                } else {
                    if (powerMode != 1) {
                        final RowBuilder broadcastPowerRow = new RowBuilder();
                        broadcastPowerRow.key = "BROADCAST_POWER";
                        broadcastPowerRow.title = getStateSubtitle(true);
                        broadcastPowerRow.summary = getString(2131951893);
                        broadcastPowerRow.endIcon = moreCaret;
                        broadcastPowerRow.setToggleAction(powerConfigIntent(sliceUri, 5), powerId == 5);
                        sliceBuilder.addRow(broadcastPowerRow);
                    }

                    final RowBuilder tvPowerRow = new RowBuilder();
                    tvPowerRow.key = "TV_POWER";
                    tvPowerRow.title = getString(2131951920);
                    tvPowerRow.summary = getString(2131951906);
                    tvPowerRow.endIcon = moreCaret;
                    // This row is checked for mode 1 too, so with mode 1 the only built-in row is
                    // this checked TV row.
                    tvPowerRow.setToggleAction(powerConfigIntent(sliceUri, 4), powerId == 4 || powerId == 1);
                    sliceBuilder.addRow(tvPowerRow);

                    if (powerMode != 1) {
                        final RowBuilder localPowerRow = new RowBuilder();
                        localPowerRow.key = "LOCAL_POWER";
                        localPowerRow.title = getString(2131951916);
                        localPowerRow.summary = getString(2131951901);
                        localPowerRow.endIcon = moreCaret;
                        localPowerRow.setToggleAction(powerConfigIntent(sliceUri, 3), powerId == 3);
                        sliceBuilder.addRow(localPowerRow);
                    }
                }

                // Devices with a power command follow the built-in rows, whereas for volume they
                // sit between the CEC and software rows.
                addAssignedDeviceRows(sliceBuilder, sliceUri, RemoteKey.POWER, registry, activeEntry, moreCaret, 2131951899);
                break;
            case INPUT:
                // CEC state sets the input row's title, and the row gets a summary only when CEC
                // is enabled.
                final boolean connected = deviceManager.isCecEnabled();
                final RowBuilder inputRow = new RowBuilder();
                inputRow.key = "0";
                inputRow.title = getStateSubtitle(connected);
                inputRow.summary = connected ? getString(2131951892) : null;
                inputRow.endIcon = moreCaret;
                // Key "0" and deviceId "0" mark the built-in input choice. It is checked exactly
                // when no device is assigned, and choosing it sends setActiveDevice(0, INPUT)
                // through the receiver.
                inputRow.setToggleAction(setActiveDeviceIntent(sliceUri, RemoteKey.INPUT, "0"), activeEntry == null);
                sliceBuilder.addRow(inputRow);

                addAssignedDeviceRows(sliceBuilder, sliceUri, RemoteKey.INPUT, registry, activeEntry, moreCaret, 2131951895);
                break;
            default:
                throw new IllegalArgumentException();
        }

        // Every key section ends with the devices that lack a command for this key, followed by
        // the disabled hint row.
        addDeviceRows(sliceBuilder, type, registry);
        addHintRow(sliceBuilder);

        return sliceBuilder.build();
    }

    /**
     * This is the shared start of each key section: a title row from getTitleFor, which throws for
     * an unhandled key.
     */
    private SliceBuilder newSectionBuilder(Uri sliceUri, RemoteKey type) {
        final SliceBuilder sliceBuilder = new SliceBuilder(getContext(), sliceUri);
        final RowBuilder titleRow = new RowBuilder();
        titleRow.key = "SCREEN_TITLE";
        titleRow.title = getTitleFor(type);
        sliceBuilder.addTitle(titleRow);
        return sliceBuilder;
    }

    private String getStateSubtitle(boolean isOn) {
        return getString(isOn ? 2131951911 : 2131951910);
    }

    private String getSoftwareVolumeSubtitle() {
        return getString(2131951919);
    }

    private String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * The varargs array is passed straight to Context.getString as its format arguments.
     */
    private String getFormattedString(int id, Object... args) {
        return getContext().getString(id, args);
    }

    private String getTitleFor(RemoteKey type) {
        switch (type) {
            case INPUT:
                return getString(2131951914);
            case VOLUME:
                return getString(2131951921);
            case POWER:
                return getString(2131951917);
            default:
                throw new IllegalArgumentException();
        }
    }

    private void addHintRow(SliceBuilder sliceBuilder) {
        final RowBuilder hintRow = new RowBuilder();
        hintRow.key = "HINT";
        hintRow.title = getString(2131951891);
        hintRow.disable();
        sliceBuilder.addRow(hintRow);
    }

    /**
     * ThemeHelper turns the numeric code into a name. The receiver maps the name back to a
     * controller code, and its mapping decides which names are accepted.
     */
    private PendingIntent powerConfigIntent(Uri sliceUri, int type) {
        return broadcastPendingIntent("com.google.android.tv.axel.ui.settings.ACTION_SET_SYSTEM_POWER_CONFIGURATION", sliceUri,
                new Uri.Builder()
                        .appendQueryParameter("systemConfiguration", ThemeHelper.powerConfigurationName(type)));
    }

    private PendingIntent volumeConfigIntent(Uri sliceUri, int type) {
        return broadcastPendingIntent("com.google.android.tv.axel.ui.settings.ACTION_SET_SYSTEM_VOLUME_CONFIGURATION", sliceUri,
                new Uri.Builder()
                        .appendQueryParameter("systemConfiguration", ThemeHelper.volumeConfigurationName(type)));
    }

    private String getDeviceSubtitle(DeviceEntry entry) {
        return getFormattedString(2131951915, entry.getName());
    }

    /**
     * Makes two passes over the registry, both skipping entries that have a command for this key:
     * first the entries not active, then the active ones, so inactive devices are listed first.
     * Each row is disabled and unchecked, toggles to add-device, and gets a subtitle chosen by
     * pass and key.
     */
    private void addDeviceRows(SliceBuilder sliceBuilder, RemoteKey type, ConfigurationWrapper registry) {
        final Iterator inactiveIterator = registry.getEntries().iterator();
        while (inactiveIterator.hasNext()) {
            final DeviceEntry entry = (DeviceEntry) inactiveIterator.next();
            if (entry.getCommandName(type) != null || entry.isActive()) continue;
            final String deviceId = String.valueOf(entry.getId());
            final RowBuilder row = new RowBuilder();
            row.key = deviceId;
            row.title = getDeviceSubtitle(entry);
            row.setToggleAction(addDeviceIntent(), false);
            row.disable();
            row.subtitle = getString(type == RemoteKey.VOLUME ? 2131951905
                    : type == RemoteKey.POWER ? 2131951904
                    : 2131951903);
            sliceBuilder.addRow(row);
        }
        final Iterator activeIterator = registry.getEntries().iterator();
        while (activeIterator.hasNext()) {
            final DeviceEntry entry = (DeviceEntry) activeIterator.next();
            if (entry.getCommandName(type) != null || !entry.isActive()) continue;
            final String deviceId = String.valueOf(entry.getId());
            final RowBuilder row = new RowBuilder();
            row.key = deviceId;
            row.title = getDeviceSubtitle(entry);
            row.setToggleAction(addDeviceIntent(), false);
            row.disable();
            row.subtitle = getString(type == RemoteKey.VOLUME ? 2131951898
                    : type == RemoteKey.POWER ? 2131951897
                    : 2131951896);
            sliceBuilder.addRow(row);
        }
    }

    /**
     * Adds one row per entry whose info has a command for the key, in registry order. A row is
     * checked only when its entry is the same object that getByType returned, because the
     * comparison uses ==.
     */
    private void addAssignedDeviceRows(SliceBuilder sliceBuilder, Uri sliceUri, RemoteKey type, ConfigurationWrapper registry, DeviceEntry activeEntry, IconCompat moreCaret, int summaryRes) {
        final Iterator iterator = registry.getEntries().iterator();
        while (iterator.hasNext()) {
            final DeviceEntry entry = (DeviceEntry) iterator.next();
            if (entry.info.getCommandName(type) == null) continue;
            final String deviceId = String.valueOf(entry.getId());
            final RowBuilder row = new RowBuilder();
            row.key = deviceId;
            row.title = getDeviceSubtitle(entry);
            row.summary = getFormattedString(summaryRes,
                    entry.getName());
            row.endIcon = moreCaret;
            row.setToggleAction(setActiveDeviceIntent(sliceUri, type, deviceId), activeEntry == entry);
            sliceBuilder.addRow(row);
        }
    }

    /**
     * FLAG_IMMUTABLE keeps senders from filling in the intent. FLAG_UPDATE_CURRENT replaces the
     * extras of a matching earlier PendingIntent, so callers with different request codes keep
     * separate intents.
     */
    private PendingIntent activityPendingIntent(int requestCode, Intent intent) {
        return PendingIntent.getActivity(getContext(), requestCode,
                PendingIntentHelper.withFlags(intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, 0),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent finishedPendingIntent(Uri sliceUri) {
        // The intent sets no goBack extra, and it is the only broadcast here created FLAG_MUTABLE.
        // goBack can therefore arrive only through a fill-in intent supplied when it is sent.
        final Intent intent = new Intent(getContext(), ConfigurationBroadcastReceiver.class)
                .setAction("com.google.android.tv.axel.ui.settings.ACTION_ACTIVITY_FINISHED")
                .setData(new Uri.Builder().appendQueryParameter("sliceUri", sliceUri.toString()).build());
        return PendingIntentHelper.broadcast(getContext(), intent, PendingIntent.FLAG_MUTABLE, 1);
    }

    private PendingIntent broadcastPendingIntent(String action, Uri sliceUri, Uri.Builder uriBuilder) {
        // The data URI has no scheme or path, only query parameters. Because Intent matching
        // compares data, each distinct parameter set yields its own PendingIntent even with the
        // same request code.
        final Intent intent = new Intent(getContext(), ConfigurationBroadcastReceiver.class)
                .setAction(action).setData(uriBuilder.appendQueryParameter("sliceUri", sliceUri.toString()).build());
        return PendingIntentHelper.broadcast(getContext(), intent, PendingIntent.FLAG_IMMUTABLE, 0);
    }

    private PendingIntent addDeviceIntent() {
        return activityPendingIntent(0, new Intent(getContext(), AddDeviceActivity.class));
    }

    private PendingIntent setActiveDeviceIntent(Uri sliceUri, RemoteKey type, String deviceId) {
        return broadcastPendingIntent("com.google.android.tv.axel.ui.settings.ACTION_SET_ACTIVE_DEVICE", sliceUri,
                new Uri.Builder()
                        .appendQueryParameter("type", type.name())
                        .appendQueryParameter("deviceId", deviceId)
        );
    }

    private String getDefaultSubtitle() {
        // Whether CEC is enabled picks between the two state strings.
        return getStateSubtitle(deviceManager.isCecEnabled());
    }

    /**
     * An assigned device always wins. Otherwise the same codes as the rows in createKeySlice
     * decide. Example: power code 1 or 4 shows the TV string, 2 or 3 the local string.
     */
    private String getSubtitleFor(RemoteKey type, ConfigurationWrapper registry) {
        final DeviceEntry entry = registry.getByType(type);
        if (entry != null) return getDeviceSubtitle(entry);

        switch (type) {
            case VOLUME:
                // Example for volume: code 3 shows the software string, 1 or 2 show the CEC-based
                // state string, and anything else shows the state string for false.
                switch (deviceManager.getSystemVolumeConfiguration()) {
                    case 3:
                        return getSoftwareVolumeSubtitle();
                    case 1:
                    case 2:
                        return getDefaultSubtitle();
                    default:
                        return getStateSubtitle(false);
                }
            case POWER:
                switch (deviceManager.getSystemPowerConfiguration()) {
                    case 1:
                    case 4:
                        return getString(2131951920);
                    case 2:
                    case 3:
                        return getString(2131951916);
                    default:
                        return getStateSubtitle(true);
                }
            case INPUT:
            default:
                return getDefaultSubtitle();
        }
    }
}
