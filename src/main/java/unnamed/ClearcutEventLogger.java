/*
 * Translates OobeEventListener callbacks into generated lite messages and routes them to a
 * ClearcutLoggerClient. Each log method starts an OobeState builder with newEventBuilder, which
 * records a fixed step code and a retry count. Most methods then add the milliseconds since a
 * caller-supplied SystemClock.elapsedRealtime() start, an optional ErrorCode number, DeviceDetails
 * from buildEventDetails and one method-specific sub-message, and mark each field they set with a
 * bit in bitField0. Every finished event passes through enqueueEvent, which appends it to
 * pendingEvents while that list is non-null and otherwise sends it only if loggingEnabled is true.
 * The constructor runs a DispatchTask at once when TV user setup is complete, or else registers a
 * settings observer that holds the task.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ClearcutEventLogger implements OobeEventListener {
    public static final Logger LOGGER;
    /**
     * Kept for the setup checks in the constructor and for the request info that enqueueEvent
     * builds for each sent event.
     */
    public final Context context;
    /**
     * Creates the log event for each message that enqueueEvent sends directly.
     */
    public final ClearcutLoggerClient clearcutLogger;
    /**
     * Volatile so that the unlocked null check in enqueueEvent sees the latest reference. A
     * non-null list means events are held rather than sent, and because ArrayList is not
     * thread-safe, adds happen only while holding the lock on this.
     */
    public volatile List<OobeState> pendingEvents;
    /**
     * Fixed pair of integers passed to ClearcutLogRequestInfo.create for every directly sent
     * event; this class does not interpret its values.
     */
    public final ClearcutLogConfig logConfig;
    /**
     * Read only on the send path in enqueueEvent; while it is false, events that are not buffered
     * are dropped without being sent.
     */
    public boolean loggingEnabled;

    static {
        LOGGER = Logger.getLogger("com/google/android/tv/axel/clearcut/ClearcutLoggerImpl");
    }

    /**
     * pendingEvents is given a fresh empty list before anything else, so events logged from the
     * start are buffered while the list stays non-null.
     */
    public ClearcutEventLogger(final Context context) {
        this.pendingEvents = new ArrayList();
        // The client receives device and network info objects built from the same context.
        this.clearcutLogger = new ClearcutLoggerClient(context, "", ClearcutLogSource.DEFAULT, ClearcutDeviceInfo.create(context), new ClearcutNetworkInfo(context));
        this.logConfig = new ClearcutLogConfig(-759340109, 2131886092);
        this.context = context;
        // The task receives this logger and the context, and is either run below or handed to the
        // observer.
        final Runnable runnable = new DispatchTask(this, context, 6);
        // The same resolver registers the observer and, on the early-completion path, unregisters
        // it.
        final ContentResolver contentResolver2 = context.getContentResolver();
        // Until TV user setup has finished, the task waits for the setup-complete setting to change.
        if (!TvUserSetupUtil.isUserSetupComplete(context)) {
            TvUserSetupUtil.LOGGER.atInfo().withInjectedLogSite("com/google/android/tv/axel/clearcut/TvUserSetupCompleteObserver", "runWhenTvSetupIsComplete", 28, "TvUserSetupCompleteObserver.java").log("TV User Setup is in-progress");
            // The flag is also passed to the observer. This method runs the task only if
            // getAndSet(true) finds the flag still false, so the re-check path can claim the run
            // at most once.
            final AtomicBoolean atomicBoolean = new AtomicBoolean();
            final UserSetupObserver userSetupObserver = new UserSetupObserver(context, atomicBoolean, contentResolver2, runnable);
            // notifyForDescendants is false, so only changes to this exact secure setting URI
            // reach the observer.
            contentResolver2.registerContentObserver(Settings.Secure.getUriFor("tv_user_setup_complete"), false, userSetupObserver);
            // Setup may have completed between the first check and the registration.
            if (TvUserSetupUtil.isUserSetupComplete(context) && !atomicBoolean.getAndSet(true)) {
                TvUserSetupUtil.LOGGER.atInfo().withInjectedLogSite("com/google/android/tv/axel/clearcut/TvUserSetupCompleteObserver", "runWhenTvSetupIsComplete", 46, "TvUserSetupCompleteObserver.java").log("TV User Setup is already complete");
                // The observer is unregistered before the task runs, so it no longer receives
                // change callbacks for this setting.
                contentResolver2.unregisterContentObserver(userSetupObserver);
                runnable.run();
            }
            // The constructor returns here whether or not the task ran; if setup was still
            // incomplete at the re-check, the task stays with the registered observer.
            return;
        }
        // Setup is already complete, so the task runs synchronously inside the constructor, before
        // the new instance is returned to any caller.
        runnable.run();
    }

    /**
     * n is a SystemClock.elapsedRealtime() reading, so the difference is in milliseconds. For
     * example, a start of 10,000 and a current value of 12,500 gives 2,500. The result is narrowed
     * to int, so spans over 2,147,483,647 ms (about 24.8 days) wrap.
     */
    private static int elapsedMillisSince(final long n) {
        return (int)(SystemClock.elapsedRealtime() - n);
    }

    /**
     * Maps a DeviceType by ordinal to 2..5; callers subtract one before storing, so ordinal 0 ends
     * up as 1 in the message. Ordinals above 3 throw IllegalArgumentException, and a null argument
     * fails at ordinal().
     */
    static int toDeviceTypeNumber(final DeviceType deviceType) {
        switch (deviceType.ordinal()) {
            default: {
                throw new IllegalArgumentException();
            }
            case 0: {
                return 2;
            }
            case 1: {
                return 3;
            }
            case 2: {
                return 4;
            }
            case 3: {
                return 5;
            }
        }
    }

    /**
     * Maps a RemoteKey by ordinal to 2..4, which callers store minus one as 1..3. Any other
     * ordinal throws IllegalArgumentException, and null fails at ordinal().
     */
    private static int toRemoteKeyNumber(final RemoteKey remoteKey) {
        switch (remoteKey.ordinal()) {
            default: {
                throw new IllegalArgumentException();
            }
            case 0: {
                return 2;
            }
            case 1: {
                return 3;
            }
            case 2: {
                return 4;
            }
        }
    }

    /**
     * Returns an unbuilt DeviceDetails builder filled from deviceInfo; callers build it and attach
     * it as locale_ under bit 0x10. The device type is always written, so a null deviceInfo or
     * device type throws. Every other property is copied with its presence bit only when its
     * getter returns non-null, which keeps absent properties distinguishable from zero or empty
     * values.
     */
    private static DeviceStatusBuilder buildEventDetails(final DeviceInfo deviceInfo) {
        final DeviceStatusBuilder n = DeviceDetails.DEFAULT_INSTANCE.newBuilderForType();
        final int type = toDeviceTypeNumber(deviceInfo.getDeviceType());
        // Every write to the builder's instance is preceded by this check: a builder marked built
        // is copied with copyOnWriteInternal and unmarked, so a message already returned by
        // build() is not changed by later setters.
        if (n.isBuilt) {
            n.copyOnWriteInternal();
            n.isBuilt = false;
        }
        final DeviceDetails baseDetails = (DeviceDetails)n.instance;
        // Stored as the mapped number minus one, so DeviceType ordinal 0 maps to 2 and is recorded
        // as 1; bit 0x1 marks it present.
        baseDetails.deviceType_ = type - 1;
        baseDetails.bitField0 |= 0x1;
        if (deviceInfo.getName() != null) {
            final String name = deviceInfo.getName();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails = (DeviceDetails)n.instance;
            // getClass() dereferences the string and would throw NullPointerException on null
            // before it is stored; the null check above means it passes here.
            name.getClass();
            deviceDetails.bitField0 |= 0x2;
            deviceDetails.model_ = name;
        }
        if (deviceInfo.getPriority() != null) {
            // The Integer getter is called again and unboxed, and the priority is stored in width_
            // with bit 0x4.
            final int intValue = deviceInfo.getPriority();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails2 = (DeviceDetails)n.instance;
            deviceDetails2.bitField0 |= 0x4;
            deviceDetails2.width_ = intValue;
        }
        // The manufacturer PnP id goes into vendor_ under bit 0x8.
        if (deviceInfo.getManufacturerPnpId() != null) {
            final String manufacturer = deviceInfo.getManufacturerPnpId();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails3 = (DeviceDetails)n.instance;
            manufacturer.getClass();
            deviceDetails3.bitField0 |= 0x8;
            deviceDetails3.vendor_ = manufacturer;
        }
        // The product id goes into serial_ under bit 0x10.
        if (deviceInfo.getProductId() != null) {
            final String serial = deviceInfo.getProductId();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails4 = (DeviceDetails)n.instance;
            serial.getClass();
            deviceDetails4.bitField0 |= 0x10;
            deviceDetails4.serial_ = serial;
        }
        // The product name goes into firmware_ under bit 0x20.
        if (deviceInfo.getProductName() != null) {
            final String model = deviceInfo.getProductName();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails5 = (DeviceDetails)n.instance;
            model.getClass();
            deviceDetails5.bitField0 |= 0x20;
            deviceDetails5.firmware_ = model;
        }
        // Model year, manufacture year and manufacture week go into height_ (0x40), depth_ (0x80)
        // and refreshRate_ (0x100) respectively, each only when present.
        if (deviceInfo.getModelYear() != null) {
            final int intValue2 = deviceInfo.getModelYear();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails6 = (DeviceDetails)n.instance;
            deviceDetails6.bitField0 |= 0x40;
            deviceDetails6.height_ = intValue2;
        }
        if (deviceInfo.getManufactureYear() != null) {
            final int intValue3 = deviceInfo.getManufactureYear();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails7 = (DeviceDetails)n.instance;
            deviceDetails7.bitField0 |= 0x80;
            deviceDetails7.depth_ = intValue3;
        }
        if (deviceInfo.getManufactureWeek() != null) {
            final int intValue4 = deviceInfo.getManufactureWeek();
            if (n.isBuilt) {
                n.copyOnWriteInternal();
                n.isBuilt = false;
            }
            final DeviceDetails deviceDetails8 = (DeviceDetails)n.instance;
            deviceDetails8.bitField0 |= 0x100;
            deviceDetails8.refreshRate_ = intValue4;
        }
        // The builder is returned unbuilt, so each caller builds its own DeviceDetails for its own
        // event.
        return n;
    }

    // Events are buffered while pendingEvents exists; afterwards they are sent directly if logging is enabled.
    private final void enqueueEvent(final DeviceStatusBuilder deviceStatusBuilder) {
        // The message is built before the buffering decision, so even an event that is finally
        // dropped is fully built.
        final OobeState defaultInstanceForType = (OobeState)deviceStatusBuilder.build();
        // The unlocked first read of the volatile field avoids taking the lock once the list is
        // null.
        if (this.pendingEvents != null) {
            synchronized (this) {
                // The field is re-read under the lock, so the event is added only if the list is
                // still present while the lock is held; otherwise it falls through to the send
                // path.
                if (this.pendingEvents != null) {
                    this.pendingEvents.add(defaultInstanceForType);
                    return;
                }
            }
        }
        // With no buffer and logging disabled, the event is discarded without error.
        if (this.loggingEnabled) {
            final ClearcutLogEvent event = this.clearcutLogger.newEvent(defaultInstanceForType);
            // Request info is created anew for each event from the context and logConfig before
            // send().
            event.requestInfo = ClearcutLogRequestInfo.create(this.context, this.logConfig);
            event.send();
        }
    }

    /**
     * Starts every OobeState event. The step code and the retry count are both stored minus one
     * under bits 0x1 and 0x4, so step 14 with retry count 1 records 13 and 0. Callers then add
     * further fields through the same builder.
     */
    private static DeviceStatusBuilder newEventBuilder(final int step, final int retryCount) {
        final DeviceStatusBuilder n = OobeState.DEFAULT_INSTANCE.newBuilderForType();
        if (n.isBuilt) {
            n.copyOnWriteInternal();
            n.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)n.instance;
        oobeState.bitField0 |= 0x1;
        oobeState.step_ = step - 1;
        final OobeState oobeState2 = (OobeState)n.instance;
        oobeState2.bitField0 |= 0x4;
        oobeState2.retryCount_ = retryCount - 1;
        return n;
    }

    @Override
    public final void logAppStart() {
        // Uses fixed step 2 and retry count 2, stored as 1 and 1; no elapsed time, device or error
        // fields are set.
        this.enqueueEvent(newEventBuilder(2, 2));
    }

    @Override
    public final void flush() {
        // Records a step-10 event through enqueueEvent like any other event; it does not itself
        // empty pendingEvents or send buffered events.
        this.enqueueEvent(newEventBuilder(10, 2));
    }

    @Override
    public final void logStart(final RemoteKey remoteKey, final int input, final DeviceInfo deviceInfo) {
        final DeviceStatusBuilder n = OobeSettings.DEFAULT_INSTANCE.newBuilderForType();
        final int volumeCode = toRemoteKeyNumber(remoteKey);
        if (n.isBuilt) {
            n.copyOnWriteInternal();
            n.isBuilt = false;
        }
        final OobeSettings oobeSettings = (OobeSettings)n.instance;
        oobeSettings.remoteKey_ = volumeCode - 1;
        oobeSettings.bitField0 |= 0x1;
        final OobeSettings oobeSettings2 = (OobeSettings)n.instance;
        oobeSettings2.bitField0 |= 0x2;
        oobeSettings2.input_ = input - 1;
        final DeviceStatusBuilder n2 = this.newEventBuilder(6, 2);
        if (n2.isBuilt) {
            n2.copyOnWriteInternal();
            n2.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)n2.instance;
        final OobeSettings oobeSettings3 = (OobeSettings)n.build();
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeSettings3.getClass();
        oobeState.settings_ = oobeSettings3;
        oobeState.bitField0 |= 0x80;
        // deviceInfo is optional here, so locale_ and its bit stay unset when it is null.
        if (deviceInfo != null) {
            final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
            if (n2.isBuilt) {
                n2.copyOnWriteInternal();
                n2.isBuilt = false;
            }
            final OobeState oobeState2 = (OobeState)n2.instance;
            final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
            deviceDetails.getClass();
            // Device details are stored in locale_ under 0x10, the same slot that every
            // device-carrying method uses.
            oobeState2.locale_ = deviceDetails;
            oobeState2.bitField0 |= 0x10;
        }
        this.enqueueEvent(n2);
    }

    @Override
    public final void logAddDevice(final long n, final int n2, final ErrorCode errorCode, final DeviceInfo deviceInfo) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(14, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        // The elapsed milliseconds go into stepCount_ under bit 0x2; with n at 10,000 and the
        // clock at 12,500, it records 2,500.
        oobeState.stepCount_ = elapsedMillisSince;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
            // The ErrorCode's number is stored in elapsedTime_ under 0x8 as is, without the
            // minus-one shift used for the step, retry and enum-mapped values.
            oobeState2.elapsedTime_ = errorCode.number;
            oobeState2.bitField0 |= 0x8;
        }
        if (deviceInfo != null) {
            final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
            final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
            deviceDetails.getClass();
            oobeState3.locale_ = deviceDetails;
            oobeState3.bitField0 |= 0x10;
        }
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logVolumeWithSource(final long n, final int n2, final ErrorCode errorCode, final DeviceInfo deviceInfo, final ClearcutEventCallback clearcutEventCallback) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(8, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
            oobeState2.elapsedTime_ = errorCode.number;
            oobeState2.bitField0 |= 0x8;
        }
        if (deviceInfo != null) {
            final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
            final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
            deviceDetails.getClass();
            oobeState3.locale_ = deviceDetails;
            oobeState3.bitField0 |= 0x10;
        }
        if (clearcutEventCallback != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState4 = (OobeState)newEventBuilder.instance;
            oobeState4.powerState_ = clearcutEventCallback;
            oobeState4.bitField0 |= 0x200;
        }
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logPowerState(final long n, final int n2, final DeviceInfo deviceInfo, final boolean hasFlag, final boolean enabledFlag, final boolean flagValue) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(15, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
        deviceDetails.getClass();
        oobeState2.locale_ = deviceDetails;
        oobeState2.bitField0 |= 0x10;
        final DeviceStatusBuilder n3 = ClearcutEventProto.DEFAULT_INSTANCE.newBuilderForType();
        if (n3.isBuilt) {
            n3.copyOnWriteInternal();
            n3.isBuilt = false;
        }
        final ClearcutEventProto clearcutEventProto = (ClearcutEventProto)n3.instance;
        clearcutEventProto.bitField0 |= 0x1;
        clearcutEventProto.hasFlag = hasFlag;
        final ClearcutEventProto clearcutEventProto2 = (ClearcutEventProto)n3.instance;
        clearcutEventProto2.bitField0 |= 0x2;
        clearcutEventProto2.enabledFlag = enabledFlag;
        final ClearcutEventProto clearcutEventProto3 = (ClearcutEventProto)n3.instance;
        clearcutEventProto3.bitField0 |= 0x4;
        clearcutEventProto3.flagValue = flagValue;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
        final ClearcutEventProto clearcutEventProto4 = (ClearcutEventProto)n3.build();
        clearcutEventProto4.getClass();
        oobeState3.displayState_ = clearcutEventProto4;
        oobeState3.bitField0 |= 0x1000;
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logForgetDevice(final long n, final int n2, final DeviceInfo deviceInfo) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(5, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
        deviceDetails.getClass();
        oobeState2.locale_ = deviceDetails;
        oobeState2.bitField0 |= 0x10;
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logRenameDevice(final long n, final int n2, final DeviceInfo deviceInfo) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(4, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
        deviceDetails.getClass();
        oobeState2.locale_ = deviceDetails;
        oobeState2.bitField0 |= 0x10;
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logStepEnter(final long n, final int n2, final ErrorCode errorCode) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(12, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
            oobeState2.elapsedTime_ = errorCode.number;
            oobeState2.bitField0 |= 0x8;
        }
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logStepProgress(final long n, final int n2, final ErrorCode errorCode, final int second) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(11, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder n3 = NamePair.DEFAULT_INSTANCE.newBuilderForType();
        if (n3.isBuilt) {
            n3.copyOnWriteInternal();
            n3.isBuilt = false;
        }
        final NamePair namePair = (NamePair)n3.instance;
        namePair.bitField0 |= 0x1;
        namePair.second_ = second;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final NamePair namePair2 = (NamePair)n3.build();
        namePair2.getClass();
        oobeState2.networkState_ = namePair2;
        oobeState2.bitField0 |= 0x800;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
            oobeState3.elapsedTime_ = errorCode.number;
            oobeState3.bitField0 |= 0x8;
        }
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logStepResult(final long n, final int n2, final ErrorCode errorCode, final Boolean b, final Boolean b2) {
        final DeviceStatusBuilder n3 = StatusFlags.DEFAULT_INSTANCE.newBuilderForType();
        if (b != null) {
            final boolean booleanValue = b;
            if (n3.isBuilt) {
                n3.copyOnWriteInternal();
                n3.isBuilt = false;
            }
            final StatusFlags statusFlags = (StatusFlags)n3.instance;
            statusFlags.bitField0 |= 0x1;
            statusFlags.active_ = booleanValue;
        }
        if (b2 != null) {
            final boolean booleanValue2 = b2;
            if (n3.isBuilt) {
                n3.copyOnWriteInternal();
                n3.isBuilt = false;
            }
            final StatusFlags statusFlags2 = (StatusFlags)n3.instance;
            statusFlags2.bitField0 |= 0x2;
            statusFlags2.ready_ = booleanValue2;
        }
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(9, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final StatusFlags statusFlags3 = (StatusFlags)n3.build();
        statusFlags3.getClass();
        oobeState2.inputState_ = statusFlags3;
        oobeState2.bitField0 |= 0x400;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
            oobeState3.elapsedTime_ = errorCode.number;
            oobeState3.bitField0 |= 0x8;
        }
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logFlag(final long n, final int n2, final Boolean b) {
        final DeviceStatusBuilder n3 = ToggleOption.DEFAULT_INSTANCE.newBuilderForType();
        if (b != null) {
            final boolean booleanValue = b;
            if (n3.isBuilt) {
                n3.copyOnWriteInternal();
                n3.isBuilt = false;
            }
            final ToggleOption toggleOption = (ToggleOption)n3.instance;
            toggleOption.bitField0 |= 0x1;
            toggleOption.selected_ = booleanValue;
        }
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(17, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final ToggleOption toggleOption2 = (ToggleOption)n3.build();
        toggleOption2.getClass();
        oobeState2.sessionState_ = toggleOption2;
        oobeState2.bitField0 |= 0x4000;
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logSessionEnd(final long n, final int n2, final DeviceInfo deviceInfo, final RemoteKey remoteKey) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(16, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
        deviceDetails.getClass();
        oobeState2.locale_ = deviceDetails;
        oobeState2.bitField0 |= 0x10;
        final DeviceStatusBuilder n3 = ModeInfo.DEFAULT_INSTANCE.newBuilderForType();
        final int volumeCode = toRemoteKeyNumber(remoteKey);
        if (n3.isBuilt) {
            n3.copyOnWriteInternal();
            n3.isBuilt = false;
        }
        final ModeInfo modeInfo = (ModeInfo)n3.instance;
        modeInfo.remoteKey_ = volumeCode - 1;
        modeInfo.bitField0 |= 0x1;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
        final ModeInfo modeInfo2 = (ModeInfo)n3.build();
        modeInfo2.getClass();
        oobeState3.audioState_ = modeInfo2;
        oobeState3.bitField0 |= 0x2000;
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logStepDetails(final long n, final int n2, final ErrorCode errorCode, final DeviceInfo deviceInfo, final OobeStep oobeStep, final RemoteKey remoteKey, final Integer n3, final Integer n4) {
        final DeviceStatusBuilder n5 = ChannelInfo.DEFAULT_INSTANCE.newBuilderForType();
        final int volumeCode = toRemoteKeyNumber(remoteKey);
        if (n5.isBuilt) {
            n5.copyOnWriteInternal();
            n5.isBuilt = false;
        }
        final ChannelInfo channelInfo = (ChannelInfo)n5.instance;
        channelInfo.remoteKey_ = volumeCode - 1;
        channelInfo.bitField0 |= 0x1;
        if (n3 != null) {
            final int intValue = n3;
            if (n5.isBuilt) {
                n5.copyOnWriteInternal();
                n5.isBuilt = false;
            }
            final ChannelInfo channelInfo2 = (ChannelInfo)n5.instance;
            channelInfo2.bitField0 |= 0x2;
            channelInfo2.frequency_ = intValue;
        }
        if (n4 != null) {
            final int intValue2 = n4;
            if (n5.isBuilt) {
                n5.copyOnWriteInternal();
                n5.isBuilt = false;
            }
            final ChannelInfo channelInfo3 = (ChannelInfo)n5.instance;
            channelInfo3.bitField0 |= 0x4;
            channelInfo3.bandwidth_ = intValue2;
        }
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(7, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder buildEventDetails = buildEventDetails(deviceInfo);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final DeviceDetails deviceDetails = (DeviceDetails)buildEventDetails.build();
        deviceDetails.getClass();
        oobeState2.locale_ = deviceDetails;
        oobeState2.bitField0 |= 0x10;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
        // The OobeStep number is stored raw in errorCode_ under bit 0x20, separate from the
        // optional ErrorCode that is written to elapsedTime_ below.
        oobeState3.errorCode_ = oobeStep.number;
        oobeState3.bitField0 |= 0x20;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState4 = (OobeState)newEventBuilder.instance;
        final ChannelInfo channelInfo4 = (ChannelInfo)n5.build();
        channelInfo4.getClass();
        // The ChannelInfo always carries its remote key and is attached as volumeState_ under
        // 0x100.
        oobeState4.volumeState_ = channelInfo4;
        oobeState4.bitField0 |= 0x100;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState5 = (OobeState)newEventBuilder.instance;
            oobeState5.elapsedTime_ = errorCode.number;
            oobeState5.bitField0 |= 0x8;
        }
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logStepError(final long n, final int n2, final DeviceType eventCode, final String model, final OobeStep oobeStep, final Boolean b, final String label) {
        final DeviceStatusBuilder n3 = ClearcutStringEventProto.DEFAULT_INSTANCE.newBuilderForType();
        if (b != null) {
            final boolean booleanValue = b;
            if (n3.isBuilt) {
                n3.copyOnWriteInternal();
                n3.isBuilt = false;
            }
            final ClearcutStringEventProto clearcutStringEventProto = (ClearcutStringEventProto)n3.instance;
            clearcutStringEventProto.bitField0 |= 0x1;
            clearcutStringEventProto.enabled_ = booleanValue;
        }
        if (label != null) {
            if (n3.isBuilt) {
                n3.copyOnWriteInternal();
                n3.isBuilt = false;
            }
            final ClearcutStringEventProto clearcutStringEventProto2 = (ClearcutStringEventProto)n3.instance;
            clearcutStringEventProto2.bitField0 |= 0x2;
            // label is stored without a getClass() call; the surrounding null test already
            // guarantees it is non-null.
            clearcutStringEventProto2.label_ = label;
        }
        final DeviceStatusBuilder n4 = DeviceDetails.DEFAULT_INSTANCE.newBuilderForType();
        final int eventCode2 = toDeviceTypeNumber(eventCode);
        if (n4.isBuilt) {
            n4.copyOnWriteInternal();
            n4.isBuilt = false;
        }
        final DeviceDetails typedDetails = (DeviceDetails)n4.instance;
        typedDetails.deviceType_ = eventCode2 - 1;
        typedDetails.bitField0 |= 0x1;
        if (model != null) {
            if (n4.isBuilt) {
                n4.copyOnWriteInternal();
                n4.isBuilt = false;
            }
            final DeviceDetails deviceDetails = (DeviceDetails)n4.instance;
            deviceDetails.bitField0 |= 0x2;
            deviceDetails.model_ = model;
        }
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(3, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        oobeState2.errorCode_ = oobeStep.number;
        oobeState2.bitField0 |= 0x20;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
        final ClearcutStringEventProto clearcutStringEventProto3 = (ClearcutStringEventProto)n3.build();
        clearcutStringEventProto3.getClass();
        oobeState3.region_ = clearcutStringEventProto3;
        oobeState3.bitField0 |= 0x40;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState4 = (OobeState)newEventBuilder.instance;
        final DeviceDetails deviceDetails2 = (DeviceDetails)n4.build();
        deviceDetails2.getClass();
        oobeState4.locale_ = deviceDetails2;
        oobeState4.bitField0 |= 0x10;
        this.enqueueEvent(newEventBuilder);
    }

    @Override
    public final void logStepCount(final long n, final int n2, final ErrorCode errorCode, final int second) {
        final DeviceStatusBuilder newEventBuilder = newEventBuilder(13, n2);
        final int elapsedMillisSince = elapsedMillisSince(n);
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState = (OobeState)newEventBuilder.instance;
        final OobeState defaultInstance = OobeState.DEFAULT_INSTANCE;
        oobeState.bitField0 |= 0x2;
        oobeState.stepCount_ = elapsedMillisSince;
        final DeviceStatusBuilder n3 = VersionInfo.DEFAULT_INSTANCE.newBuilderForType();
        if (n3.isBuilt) {
            n3.copyOnWriteInternal();
            n3.isBuilt = false;
        }
        final VersionInfo versionInfo = (VersionInfo)n3.instance;
        versionInfo.value_ = second - 1;
        versionInfo.bitField0 |= 0x1;
        if (newEventBuilder.isBuilt) {
            newEventBuilder.copyOnWriteInternal();
            newEventBuilder.isBuilt = false;
        }
        final OobeState oobeState2 = (OobeState)newEventBuilder.instance;
        final VersionInfo versionInfo2 = (VersionInfo)n3.build();
        versionInfo2.getClass();
        oobeState2.timingState_ = versionInfo2;
        oobeState2.bitField0 |= 0x8000;
        if (errorCode != null) {
            if (newEventBuilder.isBuilt) {
                newEventBuilder.copyOnWriteInternal();
                newEventBuilder.isBuilt = false;
            }
            final OobeState oobeState3 = (OobeState)newEventBuilder.instance;
            oobeState3.elapsedTime_ = errorCode.number;
            oobeState3.bitField0 |= 0x8;
        }
        this.enqueueEvent(newEventBuilder);
    }

    /**
     * Builds one request with a fresh ClearcutRequestCallback and a fixed request code, submits it
     * through the given runner, and registers an OptInCallback constructed with this logger as a
     * listener on the result. The method returns without waiting for the request.
     */
    public final void connectLogger(final ClearcutTaskRunner clearcutTaskRunner) {
        final ClearcutRequestBuilder newBuilder = ClearcutRequestFactory.newBuilder();
        newBuilder.callback = new ClearcutRequestCallback();
        newBuilder.requestCode = 4501;
        clearcutTaskRunner.submit(newBuilder.build()).addListener(new OptInCallback(this, 0));
    }
}
