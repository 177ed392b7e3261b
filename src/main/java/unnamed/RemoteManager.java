/*
 * Keeps the app-wide remote state: the A2DP and volume-key inputs to IR suppression, and the two
 * key-notification flags. Each setter compares the derived value before and after, so remotes hear
 * only real changes. A remote that becomes ready goes through onIrSupported, which also schedules
 * uploadIr; uploads run through IrRemote.uploadProfile and report back through
 * ProfileUploadCallback. Key events return from each remote through KeyEventForwarder into
 * onKeyEvent, which can wake the screen and report the key to keyEventReporter.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;

import java.io.PrintWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds IR-suppression and notification state and pushes changes to every remote that deviceStore marks
 * eligible.
 */
public final class RemoteManager implements Dumpable, ControllerListener {

  public static final Logger LOG =
      Logger.forClassName("com/google/android/tv/axel/remote/RemoteManager");

  public static final InputSource VOLUME_UP_KEY = new FixedKeyId(KeyEvent.KEYCODE_VOLUME_UP);
  /**
   * onKeyEvent compares incoming codes with this key's keyId, which is KEYCODE_POWER.
   */
  public static final InputSource POWER_BUTTON_KEY = new FixedKeyId(KeyEvent.KEYCODE_POWER);

  private final Context context;
  private final Handler mainHandler;
  public final BleDeviceManager deviceStore;
  public final DeviceNames deviceNames;
  public final SessionHandle keyEventReporter;

  /**
   * Changed through updateIrState; it is half of the isIrSuppressed condition.
   */
  public boolean a2dpConnected;
  private boolean profileHasVolumeKey;
  private boolean keyEventNotifications;
  private boolean powerKeyNotifications;
  /**
   * Read by uploadIr, so it must be set before an upload is attempted.
   */
  public MergedProfile activeProfile;

  public RemoteManager(
      Context context,
      BleDeviceManager deviceStore,
      DeviceNames deviceNames,
      SessionHandle keyEventReporter,
      byte[] reserved1,
      byte[] reserved2,
      byte[] reserved3) {
    this.context = context;
    this.deviceStore = deviceStore;
    this.deviceNames = deviceNames;
    this.keyEventReporter = keyEventReporter;
    // Main-looper handler, so delayed profile uploads run on the main thread.
    this.mainHandler = new Handler(context.getMainLooper());
  }

  public synchronized void dump(PrintWriter w) {
    // A copy of every known address. Connected remotes are removed from it so the second loop
    // prints only the others; for example, known A and B with a live remote at A prints A as
    // connected and B as disconnected.
    Set<String> addresses = new HashSet<>(deviceNames.getDeviceAddresses());
    for (IrRemote remote : deviceStore.getAll()) {
      addresses.remove(remote.device.getAddress());
      w.printf("Remote: %s (connected) %s%n",
          remote.device, deviceNames.getName(remote.device));
    }
    for (String address : addresses) {
      w.printf("Remote: %s (disconnected) %s%n",
          address, deviceNames.getNameForAddress(address));
    }
  }

  public void onKeyEvent(BluetoothDevice source, int keyCode) {
    // The power key is acted on only while powerKeyNotifications is set.
    if (powerKeyNotifications && (keyCode == ((FixedKeyId) POWER_BUTTON_KEY).keyId)) {
      PowerManager powerManager = context.getSystemService(PowerManager.class);
      // Sessions are paused only if the screen was already interactive; the wake-up below runs
      // either way.
      if (powerManager.isInteractive()) {
        LOG.atInfo()
            .withInjectedLogSite(
                "com/google/android/tv/axel/remote/RemoteManager", "onKeyEvent", 128, "RemoteManager.java")
            .log("Pausing media sessions");
        MediaSessionManager mediaSessionManager =
            context.getSystemService(MediaSessionManager.class);
        List<MediaController> controllerList = mediaSessionManager.getActiveSessions(null);
        for (MediaController controller : controllerList) {
          MediaController.TransportControls transportControls = controller.getTransportControls();
          transportControls.pause();
        }
      }
      LOG.atInfo()
          .withInjectedLogSite(
              "com/google/android/tv/axel/remote/RemoteManager", "onKeyEvent", 131, "RemoteManager.java")
          .log("Waking up device");
      // ACQUIRE_CAUSES_WAKEUP turns the screen on, and the timed acquire releases the lock after
      // 1500 ms.
      PowerManager.WakeLock wakeLock =
          powerManager.newWakeLock(
              PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                  | PowerManager.ACQUIRE_CAUSES_WAKEUP,
              "axel:IR_power_button");
      wakeLock.acquire(1500L);
    }
    // This check is independent of the power branch, so a power key is also reported when both
    // flags are set.
    if (keyEventNotifications) {
      String deviceId = deviceNames.getName(source);
      keyEventReporter.setValue(deviceId, keyCode);
    }
  }

  public void setA2dpConnected(boolean connected) {
    // Keeps the last profile state and changes only the A2DP flag.
    updateIrState(/* a2dpConnected= */ connected, /* profileHasVolumeKey= */ profileHasVolumeKey);
  }

  /**
   * Remotes hear only a change in isIrSuppressed(). For example, an A2DP sink connecting while the profile
   * has no volume key sends nothing. Eligible remotes get setIrSuppressed(current).
   */
  public void updateIrState(boolean a2dpConnected, boolean profileHasVolumeKey) {
    // Suppression is read before and after the assignment. For example, with A2DP on and the
    // volume key going from false to true, old is false and current is true, so eligible remotes
    // get setIrSuppressed(true).
    boolean old = isIrSuppressed();
    this.a2dpConnected = a2dpConnected;
    this.profileHasVolumeKey = profileHasVolumeKey;
    boolean current = isIrSuppressed();
    // Propagate change if there is such.
    if (current != old) {
      for (IrRemote remote : deviceStore.getAll()) {
        if (deviceStore.isEligible(remote)) {
          remote.setIrSuppressed(current);
        }
      }
    }
  }

  public synchronized void setKeyEventNotifications(
      boolean appNotifications, boolean selfAppNotifications) {
    // Notifications count as on if either flag is set. For example, with app notifications on,
    // turning on power-key notifications leaves the result true and writes nothing.
    boolean old = hasKeyEventNotifications();
    keyEventNotifications = appNotifications;
    powerKeyNotifications = selfAppNotifications;
    boolean current = hasKeyEventNotifications();
    if (current != old) {
      LOG.atInfo()
          .withInjectedLogSite(
              "com/google/android/tv/axel/remote/RemoteManager", "updateKeyEventNotifications", 210,
              "RemoteManager.java")
          .log(
              "Key event notifications %s",
              (true == current) ? "enabled" : "disabled");
      for (IrRemote remote : deviceStore.getAll()) {
        if (deviceStore.isEligible(remote)) {
          // Each eligible remote gets a fresh forwarder with caseId 1, or null, which makes
          // IrRemote write 0 to KEY_EVENT.
          remote.setKeyEventListener(
              (true == current) ? new KeyEventForwarder(this, remote, 1) : null);
        }
      }
    }
  }

  public synchronized void uploadIr(IrRemote remote, boolean repeat) {
    MergedProfile irProfile = activeProfile;
    BluetoothDevice device = remote.device;
    String status = deviceNames.getName(device);
    // A null activeProfile throws here.
    String irProfileName = (String) irProfile.name;
    // A device whose deviceNames entry already equals the profile name only reports success and
    // uploads nothing.
    if (irProfileName.equals(status)) {
      keyEventReporter.setFlag((String) irProfile.name, true);
      return;
    }
    // Defer attempt to reupload IR profile by two seconds.
    if (repeat) {
      LOG.atInfo()
          .withInjectedLogSite(
              "com/google/android/tv/axel/remote/RemoteManager", "uploadIr", 155, "RemoteManager.java")
          .log("Postponing IR profile update for %s", device);
      // DispatchTask with 7 runs after 2000 ms on the main looper.
      mainHandler.postDelayed(
          new DispatchTask(this, remote, 7),
          2000L);
    } else if (!remote.hasProfile(irProfile) && deviceStore.isEligible(remote)) {
      // The status reads uploading until ProfileUploadCallback replaces it on success; on failure
      // it is left as is.
      deviceNames.setStatus(device, "uploading");
      CompletionCallback onComplete =
          new ProfileUploadCallback(this, device, irProfile, null, null, null);
      remote.uploadProfile(irProfile, onComplete);
    }
  }

  /**
   * A remote that has become ready gets the current key-event and suppression state (a new link
   * starts with both off) and, after the usual two-second delay, the active profile.
   */
  public synchronized void onIrSupported(IrRemote remote) {
    if (hasKeyEventNotifications()) {
      remote.setKeyEventListener(new KeyEventForwarder(this, remote, 0));
    }
    if (isIrSuppressed()) {
      remote.setIrSuppressed(true);
    }
    // With repeat true, the only immediate effects are the name check and the delayed post.
    uploadIr(remote, true);
  }

  public boolean hasKeyEventNotifications() {
    return keyEventNotifications || powerKeyNotifications;
  }

  /**
   * IR is suppressed only while an A2DP sink is connected and the profile has a volume key.
   */
  public boolean isIrSuppressed() {
    return a2dpConnected && profileHasVolumeKey;
  }

}
