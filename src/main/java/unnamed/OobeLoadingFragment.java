/*
 * Runs a loading step of a setup flow that detects the connected display and tries to configure
 * volume and power control for it. onCreateView removes every registered device. Each onResume
 * reads the display's EDID, asks the HDMI CEC playback client for the display status when the
 * display is a TV, and starts a device-configuration call. evaluateDisplayStatus acts only once
 * tvIgnoresCec and remoteKeys are both set. It then either registers the device and moves to
 * DeviceConfirmFragment, or reports the outcome through onResult. onPause abandons an unfinished
 * attempt, and the finished flag stops later resumes from starting again.
 */
package unnamed;

import android.content.Context;
import android.hardware.hdmi.HdmiControlManager;
import android.hardware.hdmi.HdmiPlaybackClient;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.tv.axel.ui.wizard.OobeActivity;

import java.util.function.Consumer;

import java.util.Iterator;

public final class OobeLoadingFragment extends ParentFragment {
    public static final Logger LOG = Logger.forClassName("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment");
    /**
     * Read fresh on each resume and dropped by clearState; reportError builds a device description
     * only while it is set.
     */
    private EdidData edid;
    public TvController hdmiController;
    /**
     * Must be set before onCreateView, which null-checks it. It receives whether the TV was found
     * to ignore CEC.
     */
    public Consumer onResult;
    /**
     * The in-flight configuration call. Each resume cancels and replaces it, and clearState
     * cancels it.
     */
    public CancelableRpcWrapper pendingRequest;
    /**
     * Advanced by every unfinished pause; each resume hands its current value to the
     * ResultConsumer objects it creates.
     */
    public int retryCount;
    public WizardHost host;
    public OobeEventListener reporter;
    public IrDbCallFactory wizardController;
    private ClearcutEventCallback status;
    private long startTime;
    /**
     * Null while unknown, then true or false; displays that are not TVs get false directly in
     * onResume.
     */
    public Boolean tvIgnoresCec;
    /**
     * evaluateDisplayStatus does nothing while this is null.
     */
    public RemoteKeyState remoteKeys;
    /**
     * Bound to the main looper in the constructor. Posted status answers and the delayed callback
     * run here, and clearState removes all of them.
     */
    public final Handler handler;
    /**
     * Set once the step has handed off or reported its result; after that, onPause and onResume do
     * nothing.
     */
    private boolean finished;

    public OobeLoadingFragment() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every callback and message posted to this
     * handler, including the delayed one from onResume.
     */
    private void clearState() {
        this.edid = null;
        this.status = null;
        this.tvIgnoresCec = null;
        this.remoteKeys = null;
        this.handler.removeCallbacksAndMessages(null);
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
            this.pendingRequest = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A pause in the middle of an attempt discards it: the counter moves on and all pending
        // work is cancelled, so the next onResume starts a fresh attempt.
        if (!this.finished) {
            ++this.retryCount;
            this.clearState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.finished) {
            return;
        }
        // The EDID comes from the WindowManager service. A null result ends the step at once with
        // outcome 3 and EDID_UNAVAILABLE, and onResult then gets false because tvIgnoresCec is
        // still null.
        final EdidData readEdid = DeviceProductInfoReader.readEdid(this.requireContext().getSystemService(WindowManager.class));
        this.edid = readEdid;
        if (readEdid == null) {
            OobeLoadingFragment.LOG.atSevere().withLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment", "readEdid", 143, "OobeLoadingFragment.java").log("EDID is null");
            this.reportError(3, ErrorCode.EDID_UNAVAILABLE);
            this.notifyResult();
            return;
        }
        if (this.edid.type == DeviceType.TV) {
            final ResultConsumer resultConsumer = new ResultConsumer(this, this.retryCount, 1);
            final Context context = this.requireContext();
            // Status answers are posted back to the main thread.
            final Consumer consumer = new DispatchConsumer(this, resultConsumer, 1);
            final HdmiControlManager hdmiControlManager = context.getSystemService(HdmiControlManager.class);
            // When the manager or the playback client is missing, consumer is given null directly,
            // and it still posts that null to the main handler like a real answer.
            if (hdmiControlManager == null) {
                OobeLoadingFragment.LOG.atWarning().withLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment", "queryDisplayStatus", 172, "OobeLoadingFragment.java").log("HdmiControlManager is null");
                consumer.accept(null);
            } else {
                final HdmiPlaybackClient playbackClient = hdmiControlManager.getPlaybackClient();
                if (playbackClient == null) {
                    OobeLoadingFragment.LOG.atWarning().withLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment", "queryDisplayStatus", 178, "OobeLoadingFragment.java").log("HdmiPlaybackClient is null");
                    consumer.accept(null);
                } else {
                    OobeLoadingFragment.LOG.atInfo().withLogSite("com/google/android/tv/axel/ui/wizard/OobeLoadingFragment", "queryDisplayStatus", 183, "OobeLoadingFragment.java").log("Querying display status...");
                    playbackClient.queryDisplayStatus(new DisplayStatusHandler(consumer));
                }
            }
            // The same resultConsumer is scheduled again after 2100 ms whether or not the query
            // answered; clearState removes it if the fragment pauses or finishes first.
            this.handler.postDelayed(new CallbackRunnable(resultConsumer, 13), 2100L);
        } else {
            this.tvIgnoresCec = false;
        }
        // Captured here so both result consumers built below carry this attempt's count.
        final int n = this.retryCount;
        // Any earlier call is cancelled before it is replaced, so only the newest configuration
        // call is kept.
        if (this.pendingRequest != null) {
            CancelableRpcWrapper pendingRequest = this.pendingRequest;
            pendingRequest.cancel();
        }
        // The EDID is wrapped with kind 0, and the two result consumers use kinds 0 and 2; the
        // returned handle becomes pendingRequest.
        this.pendingRequest = this.wizardController.createFindDeviceConfigCall(new DeviceInfoAdapter(this.edid, 0), new ResultConsumer(this, n, 0), new ResultConsumer(this, n, 2));
    }

    /**
     * Only an explicit TRUE counts as ignoring CEC; null reports false. Clearing remoteKeys makes
     * later evaluateDisplayStatus calls return early.
     */
    public final void notifyResult() {
        this.onResult.accept(Boolean.TRUE.equals(this.tvIgnoresCec));
        // Clearing cancels the pending call and posted callbacks, and setting finished keeps later
        // pauses and resumes from restarting the step.
        this.clearState();
        this.finished = true;
    }

    /**
     * Called as results arrive. It proceeds only once both remoteKeys and tvIgnoresCec are
     * non-null.
     */
    public final void evaluateDisplayStatus() {
        if (this.remoteKeys == null) {
            return;
        }
        if (this.tvIgnoresCec == null) {
            return;
        }
        final boolean hasVolumeArgs = this.remoteKeys.getCommandArgs(RemoteKey.VOLUME) != null;
        final boolean hasPowerArgs = this.remoteKeys.getCommandArgs(RemoteKey.POWER) != null;
        final boolean volumeFlag = Boolean.TRUE.equals(this.remoteKeys.getKeyFlag(RemoteKey.VOLUME));
        final boolean powerFlag = Boolean.TRUE.equals(this.remoteKeys.getKeyFlag(RemoteKey.POWER));
        // A key is ready with command args, or with its flag set while the TV answers CEC.
        // For example, no volume args, flag true and tvIgnoresCec false still make volume ready.
        final boolean volumeReady = hasVolumeArgs || (volumeFlag && !this.tvIgnoresCec);
        final boolean powerReady = hasPowerArgs || (powerFlag && !this.tvIgnoresCec);
        // This local shadows the field: it picks the branch below and is logged as keysReady.
        final boolean finished = volumeReady && powerReady;
        final DeviceStatusBuilder builder = ClearcutEventCallback.DEFAULT_INSTANCE.createBuilder();
        // copyOnWrite runs before each write whenever isBuilt is set, the builder pattern that
        // keeps a message already returned by build() from changing; the same guard repeats before
        // every field below.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ClearcutEventCallback clearcutEventCallback = (ClearcutEventCallback) builder.instance;
        // Each assignment also sets the field's presence bit: 0x1 for keysReady, 0x4, 0x8 and 0x10
        // for the three code checks, and 0x100 for the CEC answer.
        clearcutEventCallback.bits |= 0x1;
        clearcutEventCallback.keysReady = finished;
        final boolean hasVolumeCode = this.remoteKeys.getCommandArgs(RemoteKey.VOLUME) != null;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ClearcutEventCallback clearcutEventCallback2 = (ClearcutEventCallback) builder.instance;
        clearcutEventCallback2.bits |= 0x4;
        clearcutEventCallback2.hasVolumeCode = hasVolumeCode;
        final boolean hasPowerCode = this.remoteKeys.getCommandArgs(RemoteKey.POWER) != null;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ClearcutEventCallback clearcutEventCallback3 = (ClearcutEventCallback) builder.instance;
        clearcutEventCallback3.bits |= 0x8;
        clearcutEventCallback3.hasPowerCode = hasPowerCode;
        final boolean hasInputCode = this.remoteKeys.getCommandArgs(RemoteKey.INPUT) != null;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ClearcutEventCallback clearcutEventCallback4 = (ClearcutEventCallback) builder.instance;
        clearcutEventCallback4.bits |= 0x10;
        clearcutEventCallback4.hasInputCode = hasInputCode;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ClearcutEventCallback clearcutEventCallback5 = (ClearcutEventCallback) builder.instance;
        clearcutEventCallback5.bits |= 0x100;
        // tvIgnoresCec is non-null here because of the early return at the top.
        clearcutEventCallback5.displayConnected = this.tvIgnoresCec;
        final Boolean volumeState = this.remoteKeys.getKeyFlag(RemoteKey.VOLUME);
        // Key flags are optional: a null flag leaves both its field and its bit (0x20, 0x40 or
        // 0x80) unset. With no flags known, bits ends at 0x11D; a known volume flag alone makes it
        // 0x13D.
        if (volumeState != null) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            final ClearcutEventCallback clearcutEventCallback6 = (ClearcutEventCallback) builder.instance;
            clearcutEventCallback6.bits |= 0x20;
            clearcutEventCallback6.volumeFlag = volumeState;
        }
        final Boolean powerState = this.remoteKeys.getKeyFlag(RemoteKey.POWER);
        if (powerState != null) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            final ClearcutEventCallback clearcutEventCallback7 = (ClearcutEventCallback) builder.instance;
            clearcutEventCallback7.bits |= 0x40;
            clearcutEventCallback7.powerFlag = powerState;
        }
        final Boolean inputState = this.remoteKeys.getKeyFlag(RemoteKey.INPUT);
        if (inputState != null) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            final ClearcutEventCallback clearcutEventCallback8 = (ClearcutEventCallback) builder.instance;
            clearcutEventCallback8.bits |= 0x80;
            clearcutEventCallback8.inputFlag = inputState;
        }
        // Kept for reportError, and handed to the activity on success.
        this.status = (ClearcutEventCallback) builder.build();
        if (finished) {
            // The device is registered under the EDID name, and every key that has command args
            // gets a key set, not only volume and power.
            final int deviceId = this.hdmiController.registerDevice(this.edid.name, this.edid);
            for (final RemoteKey remoteKey : RemoteKey.values()) {
                if (this.remoteKeys.getCommandArgs(remoteKey) != null) {
                    this.hdmiController.addKeySet(deviceId, remoteKey, this.remoteKeys.getCommandArgs(remoteKey));
                }
            }
            final KeySetBuilder keysToSend = KeySets.builder();
            // Volume is listed for sending only when it has IR args; without them, the volume
            // configuration is set to 2 instead.
            if (hasVolumeArgs) {
                keysToSend.add(RemoteKey.VOLUME);
            } else {
                this.hdmiController.setSystemVolumeConfiguration(2);
            }
            // This mirrors the flag-only branch of powerReady: setSystemPowerConfiguration(5) is called instead of
            // listing POWER.
            if (powerFlag && !this.tvIgnoresCec) {
                this.hdmiController.setSystemPowerConfiguration(5);
            } else {
                keysToSend.add(RemoteKey.POWER);
            }
            final boolean booleanFlag = AppCompatUtils.isInputConfigurationSupported(this.getContext());
            final CommandArgs inputArgs = this.remoteKeys.getCommandArgs(RemoteKey.INPUT);
            final boolean inputFlagFalse = Boolean.FALSE.equals(this.remoteKeys.getKeyFlag(RemoteKey.INPUT));
            // INPUT is listed only with the app flag, input args, and either an explicit false
            // input flag or a TV that ignores CEC.
            if (booleanFlag && (inputFlagFalse || this.tvIgnoresCec) && inputArgs != null) {
                keysToSend.add(RemoteKey.INPUT);
            }
            // Example: volume args, no power args, power flag true and tvIgnoresCec false give the
            // list [VOLUME] plus power configuration 5. With tvIgnoresCec true, the same keys
            // would not be ready at all.
            this.hdmiController.setActiveDevice(deviceId, (RemoteKey[]) keysToSend.build().toArray(new RemoteKey[0]));
            // Set before the transaction, so the pause that follows the replacement does not count
            // as an abandoned attempt.
            this.finished = true;
            final OobeActivity activity = (OobeActivity) this.host.activity;
            activity.automagicalDeviceId = deviceId;
            activity.automaticDetectionProto = this.status;
            final ConfigurationWrapper registry = activity.deviceStore.getSettingsRegistry();
            // These two flags are read from the activity's device store registry, not from
            // remoteKeys.
            activity.automagicalUsesIrVolume = registry.getByType(RemoteKey.VOLUME) != null;
            activity.automagicalUsesIrPower = registry.getByType(RemoteKey.POWER) != null;
            activity.autodetectedTvIgnoresCec = this.tvIgnoresCec;
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            final Bundle arguments = new Bundle();
            // The next fragment receives the registered device id under the key deviceId.
            arguments.putInt("deviceId", activity.automagicalDeviceId);
            final BaseFragment setupFragment = new DeviceConfirmFragment();
            setupFragment.setArguments(arguments);
            transaction.replace(android.R.id.content, setupFragment);
            transaction.commit();
        } else {
            // Not ready: outcome 2 is logged with no error code, along with the status just built,
            // and onResult then gets the CEC answer.
            this.reportError(2, null);
            this.notifyResult();
        }
    }

    public final void reportError(final int outcome, final ErrorCode code) {
        // Without an EDID no device description is sent. status may still be null when the failure
        // comes before evaluateDisplayStatus has run, as with the missing EDID in onResume.
        final DeviceInfoAdapter deviceInfoAdapter = (this.edid != null) ? new DeviceInfoAdapter(this.edid, 0) : null;
        this.reporter.logVolumeWithSource(this.startTime, outcome, code, deviceInfoAdapter, this.status);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Taken here rather than in onResume, so a retried attempt is still measured from the
        // creation of the view.
        this.startTime = SystemClock.elapsedRealtime();
        // These calls throw NullPointerException when onResult or host was not assigned before the
        // view is created.
        this.onResult.getClass();
        this.host.getClass();
        // Every device already in the settings registry is removed before the step starts.
        final Iterator iterator = this.hdmiController.getSettingsRegistry().getEntries().iterator();
        while (iterator.hasNext()) {
            final DeviceEntry device = (DeviceEntry) iterator.next();
            this.hdmiController.removeDevice(device.getId());
        }
        return layoutInflater.inflate(2131624090, viewGroup, false);
    }
}
