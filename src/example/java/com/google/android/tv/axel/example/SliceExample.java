/*
 * Exercises the app's slice provider the way the settings app would, with a ContentObserver on the
 * main URI that records change notifications. The first bind happens before any device is stored
 * and before injection; the devices are then added through the provider's deviceManager, and every
 * path is bound and printed. print flattens each row into a line. toggleOf finds one row's toggle
 * PendingIntent by its key text; it is sent and the main looper idled before the final bind.
 * describe turns each row's action into readable text using the intent that Robolectric saved.
 */
package com.google.android.tv.axel.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.slice.SliceItem;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Looper;

import androidx.slice.Slice;

import com.google.android.tv.axel.ui.settings.SettingsSliceProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DeviceType;
import unnamed.KeySet;
import unnamed.KeySetView;
import unnamed.RemoteKey;
import unnamed.TvController;

/**
 * Does the settings app's part for the slices: stores two devices, binds each slice URI of the
 * app's provider and prints its rows (title, subtitle, toggle state, target), then sends one
 * toggle and binds again. Runs on Robolectric: {@code main} runs the one method below; the HDMI-CEC and
 * audio services are the stand-ins that stubs/robolectric/standin/DeviceServices publishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SliceExample {

    /**
     * This must match both the authority given to setupContentProvider and every URI built by
     * slice(). A URI with another authority would not reach this provider.
     */
    private static final String AUTHORITY = "com.google.android.tv.axel.sliceprovider";

    public static void main(String[] args) {
        final Result result = JUnitCore.runClasses(SliceExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Any failure's trace is printed before exiting with 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void bindSlices() throws Exception {
        final SettingsSliceProvider provider =
                Robolectric.setupContentProvider(SettingsSliceProvider.class, AUTHORITY);
        final Uri main = slice("main");
        // Like the settings app, bind again when the provider says the slice changed.
        final boolean[] changed = new boolean[1];
        RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(main, false,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        changed[0] = true;
                    }
                });
        // The main looper is idled after this bind so that any change notification posted during
        // it reaches the observer before the flag is printed.
        print("First bind, before the provider is injected", provider.onBindSlice(main));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("provider notified a change: " + changed[0]);

        // A stored configuration: a TV, and a soundbar whose VOLUME key is set up.
        final TvController controller = provider.deviceManager;
        // addDevice returns the stored id. The device/ paths below are built from these ids, for
        // example "device/" + tv.
        final int tv = controller.addDevice("Living room TV", DeviceType.TV, "Example");
        final int soundbar = controller.addDevice("Soundbar", DeviceType.SOUNDBAR, "Example");
        controller.addKeySet(soundbar, RemoteKey.VOLUME, new KeySetView(KeySet.DEFAULT_INSTANCE));

        // device/99 uses an id that neither stored device has, which shows what the provider
        // returns for an unknown device. A null result prints "(no slice)".
        for (String path : new String[] {"main", "device/" + tv, "device/" + soundbar, "device/99",
                "volume", "power", "input"}) {
            print(path, provider.onBindSlice(slice(path)));
        }

        // Choose the soundbar for VOLUME as the settings app would: send the row's toggle.
        final PendingIntent toggle = toggleOf(provider.onBindSlice(slice("volume")), String.valueOf(soundbar));
        toggle.send();
        // Idling lets the work queued by send run before the volume slice is bound again.
        shadowOf(Looper.getMainLooper()).idle();
        print("volume, after choosing the soundbar", provider.onBindSlice(slice("volume")));
    }

    private static Uri slice(String path) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
    }

    /**
     * Prints each top-level item as one row line. The line holds the row's hints, each text item
     * as subtype="text", the toggle state, and a target after "->". Items are read in order and
     * each text item with subtype uri or each non-end action replaces the target, so the last one
     * in the row wins.
     */
    private static void print(String name, Slice slice) {
        System.out.println("== " + name);
        if (slice == null) {
            System.out.println("   (no slice)");
            return;
        }
        if (!slice.getHints().isEmpty()) {
            System.out.println("   hints " + slice.getHints());
        }
        for (SliceItem row : slice.getItems()) {
            // Every top-level item is treated as a row that holds a sub-slice.
            final StringBuilder line = new StringBuilder("   ").append(row.getSlice().getHints());
            String target = null;
            for (SliceItem item : row.getSlice().getItems()) {
                switch (item.getFormat()) {
                    case SliceItem.FORMAT_TEXT:
                        line.append(' ').append(item.getSubType()).append("=\"").append(item.getText()).append('"');
                        if ("uri".equals(item.getSubType())) {
                            target = "slice " + item.getText();
                        }
                        break;
                    case SliceItem.FORMAT_ACTION:
                        if (android.app.slice.Slice.SUBTYPE_TOGGLE.equals(item.getSubType())) {
                            // A toggle counts as on when its action's slice carries HINT_SELECTED.
                            line.append(" toggle=").append(item.getSlice().getHints()
                                    .contains(android.app.slice.Slice.HINT_SELECTED) ? "on" : "off");
                        }
                        // An end_action never replaces the target, so the line shows the row's own
                        // action or linked slice.
                        if (!"end_action".equals(item.getSubType())) {
                            target = describe(item.getAction());
                        }
                        break;
                    default:
                        break;
                }
            }
            if (target != null) {
                line.append(" -> ").append(target);
            }
            System.out.println(line);
        }
    }

    /**
     * Reads the intent saved by Robolectric's PendingIntent shadow. A broadcast is shown by its
     * action and anything else as an activity by its component's short class name, followed by the
     * data URI and the deviceId extra when present.
     */
    private static String describe(PendingIntent pendingIntent) {
        final Intent intent = shadowOf(pendingIntent).getSavedIntent();
        final String kind = shadowOf(pendingIntent).isBroadcastIntent() ? "broadcast " + intent.getAction()
                : "activity " + intent.getComponent().getShortClassName();
        return kind + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.hasExtra("deviceId") ? " deviceId=" + intent.getIntExtra("deviceId", 0) : "");
    }

    /**
     * Scans the rows in order, and the match flag restarts at false for each row. Within a row, a
     * text item with subtype key equal to key turns the flag on, and the first toggle after it is
     * returned. A toggle placed before its key item is therefore not found, and no match anywhere
     * throws.
     */
    private static PendingIntent toggleOf(Slice slice, String key) {
        for (SliceItem row : slice.getItems()) {
            final List<SliceItem> items = row.getSlice().getItems();
            boolean match = false;
            for (SliceItem item : items) {
                // getText returns a CharSequence, hence contentEquals rather than equals.
                if ("key".equals(item.getSubType()) && key.contentEquals(item.getText())) {
                    match = true;
                }
                if (match && android.app.slice.Slice.SUBTYPE_TOGGLE.equals(item.getSubType())) {
                    return item.getAction();
                }
            }
        }
        throw new IllegalStateException("no toggle for row " + key);
    }
}
