/*
 * Base class that the slice tests extend. setUp leaves the provider, the first slice, the
 * controller and the two device ids in fields for the tests. The static helpers read a bound slice
 * as a map from each row's "key" text to the row, in slice order, and find items by subtype. bind,
 * assertKeys and assertChecked chain these helpers and depend on setUp having run first.
 */
package com.google.android.tv.axel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceType;
import unnamed.EdidData;
import unnamed.KeySet;
import unnamed.KeySetView;
import unnamed.RemoteKey;
import unnamed.TvController;

/**
 * Plays the settings app for the tests here: binds the app's slice provider (injected on the first bind) with
 * two stored devices, a TV registered from its EDID and a soundbar whose VOLUME key is set up.
 */
public abstract class SliceHost {

    static final String AUTHORITY = "com.google.android.tv.axel.sliceprovider";

    final Application app = RuntimeEnvironment.getApplication();
    SettingsSliceProvider provider;
    androidx.slice.Slice firstSlice;
    TvController controller;
    int tv;
    int bar;

    @Before
    public void setUp() {
        // Robolectric creates the provider and attaches it under AUTHORITY, which is the same
        // authority uri() builds.
        provider = Robolectric.setupContentProvider(SettingsSliceProvider.class, AUTHORITY);
        // The first slice is kept for the partial-slice test. The idle lets the provider finish
        // setting deviceManager, which is read on the next line.
        firstSlice = provider.onBindSlice(uri("main"));
        shadowOf(Looper.getMainLooper()).idle();
        controller = provider.deviceManager;
        // registerDevice takes EDID data, and addDevice takes a name, type and brand. Both return
        // the id that row keys and device paths use.
        tv = controller.registerDevice("Living room TV",
                new EdidData("Living room TV", DeviceType.TV, "GGL", "1", null, null, null));
        bar = controller.addDevice("Soundbar", DeviceType.SOUNDBAR, "Example");
        // Only the soundbar gets a key set, for VOLUME.
        controller.addKeySet(bar, RemoteKey.VOLUME, new KeySetView(KeySet.DEFAULT_INSTANCE));
    }

    static Uri uri(String path) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
    }

    /** The rows of a slice by key. */
    static Map<String, Slice> rows(androidx.slice.Slice slice) {
        // LinkedHashMap keeps the slice's row order, which assertKeys relies on. A repeated key
        // overwrites the earlier row but keeps the first position.
        final Map<String, Slice> rows = new LinkedHashMap<>();
        for (SliceItem item : slice.getItems()) {
            rows.put(text(item.getSlice(), "key"), item.getSlice());
        }
        return rows;
    }

    static String text(Slice row, String subType) {
        final SliceItem item = item(row, subType);
        // Returns null when the row has no item of this subtype.
        return item == null ? null : item.getText().toString();
    }

    static SliceItem item(Slice row, String subType) {
        for (SliceItem item : row.getItems()) {
            if (subType.equals(item.getSubType())) {
                return item;
            }
        }
        return null;
    }

    static PendingIntent action(Slice row, String subType) {
        // Throws NullPointerException when the row has no item of this subtype.
        return item(row, subType).getAction();
    }

    static boolean checked(Slice row) {
        // The toggle item wraps a nested slice whose hints contain HINT_SELECTED when it is
        // checked. A row without a toggle throws.
        return item(row, Slice.SUBTYPE_TOGGLE).getSlice().getHints().contains(Slice.HINT_SELECTED);
    }

    Map<String, Slice> bind(String path) {
        return rows(provider.onBindSlice(uri(path)));
    }

    static void assertKeys(Map<String, Slice> rows, Object... keys) {
        final ArrayList<String> expected = new ArrayList<>();
        for (Object key : keys) {
            // String.valueOf lets int device ids and string keys be mixed in one call.
            expected.add(String.valueOf(key));
        }
        assertEquals(expected, new ArrayList<>(rows.keySet()));
    }

    void assertChecked(Map<String, Slice> rows, Object checkedKey, Object... others) {
        assertTrue(checked(rows.get(String.valueOf(checkedKey))));
        for (Object key : others) {
            // The key is passed as the failure message, so the wrongly checked row is named.
            assertFalse(String.valueOf(key), checked(rows.get(String.valueOf(key))));
        }
    }
}
