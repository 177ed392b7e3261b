/*
 * Drives the settings slices through the provider that SliceHost binds, and reads each result as
 * rows keyed by their "key" text. The first bind of "main" yields an empty partial slice and
 * notifies the main URI. Every later bind sees the TV and soundbar that setUp stored, because
 * setUp idled the main looper before reading the controller. Toggle rows are exercised by sending
 * their PendingIntents, idling again and re-binding to read the stored choice. Two tests shrink
 * the rows by switching HDMI-CEC off in DeviceServices or by turning the input bool resource
 * false.
 */
package com.google.android.tv.axel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.slice.Slice;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;

import com.google.android.tv.axel.R;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DeviceServices;
import unnamed.RemoteKey;

/** The settings slices as the settings app binds them, on a TV (from its EDID) and a soundbar. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSliceProviderTest extends SliceHost {

    @Test
    public void firstBindIsPartialAndInjectsTheProvider() {
        // The first bind runs in setUp before the controller exists, so it can only return a slice
        // hinted partial with no rows. The notify on the main URI tells a slice host to bind
        // again.
        assertEquals(Arrays.asList("partial"), firstSlice.getHints());
        assertTrue(firstSlice.getItems().isEmpty());
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(notified -> notified.uri.equals(uri("main"))));
        assertNotNull(controller);
        // A bind made after setUp idled the looper has the controller and returns real rows.
        assertTrue(bind("main").containsKey("SCREEN_TITLE"));
    }

    @Test
    public void mainListsTheDevicesAndTheKeysWithTheirChoice() {
        // Making the soundbar the active VOLUME device is what puts its name into the VOLUME row's
        // subtitle checked below.
        controller.setActiveDevice(bar, RemoteKey.VOLUME);
        final Map<String, Slice> rows = bind("main");
        // assertKeys compares lists, so row order is checked as well as presence. Device rows are
        // keyed by their int ids, tv then bar.
        assertKeys(rows, "SCREEN_TITLE", "DEVICES", "ADD_DEVICE", tv, bar, "CONFIGURATION", "VOLUME", "POWER", "INPUT");
        assertEquals("Soundbar", text(rows.get(String.valueOf(bar)), "title"));
        assertEquals(uri("device/" + bar).toString(), text(rows.get(String.valueOf(bar)), "uri"));
        // Each key row's subtitle reports the current choice: the chosen device's entry title for
        // VOLUME, the TV wording for POWER in its default mode, and on or off for INPUT.
        assertEquals(app.getString(R.string.device_entry_title, "Soundbar"), text(rows.get("VOLUME"), "subtitle"));
        assertEquals(app.getString(R.string.power_tv_title), text(rows.get("POWER"), "subtitle"));
        assertEquals(app.getString(R.string.state_on), text(rows.get("INPUT"), "subtitle"));
        assertEquals(uri("input").toString(), text(rows.get("INPUT"), "uri"));
    }

    @Test
    public void mainLeavesOutInputWhenTheBoolResourceSaysSo() {
        // The provider reads resources through a configuration context, so the override is
        // returned from createConfigurationContext and not from the app itself. Every bool except
        // the input one passes through to the real resources.
        final Resources base = app.getResources();
        final Resources noInput = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                // False only for input_configuration_supported; any other id keeps its real value.
                return id != R.bool.input_configuration_supported && super.getBoolean(id);
            }
        };
        // A fresh provider is attached by hand under the same authority, so it gets the wrapped
        // context instead of the one setUp's provider was given.
        final SettingsSliceProvider noInputProvider = new SettingsSliceProvider();
        final ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        noInputProvider.attachInfo(new ContextWrapper(app) {
            @Override
            public Context createConfigurationContext(Configuration configuration) {
                return new ContextWrapper(super.createConfigurationContext(configuration)) {
                    @Override
                    public Resources getResources() {
                        return noInput;
                    }
                };
            }
        }, info);
        // Same sequence as setUp: the first bind only starts injection, the idle lets it finish,
        // and the second bind returns rows.
        noInputProvider.onBindSlice(uri("main"));
        shadowOf(Looper.getMainLooper()).idle();
        final Map<String, Slice> rows = rows(noInputProvider.onBindSlice(uri("main")));
        assertTrue(rows.containsKey("POWER"));
        assertFalse(rows.containsKey("INPUT"));
    }

    @Test
    public void deviceSliceOffersConfigureOnlyWhileNotActive() {
        // The TV's slice has no CONFIGURE row, while the soundbar's has one ahead of RENAME.
        assertKeys(bind("device/" + tv), "SCREEN_TITLE", "RENAME", "FORGET");
        final Map<String, Slice> rows = bind("device/" + bar);
        assertKeys(rows, "SCREEN_TITLE", "CONFIGURE", "RENAME", "FORGET");
        assertEquals("Soundbar", text(rows.get("SCREEN_TITLE"), "title"));
        // The FORGET row's primary action is a PendingIntent. Its shadow exposes the saved intent,
        // so the target activity and the deviceId extra can be checked.
        final Intent forget = shadowOf(action(rows.get("FORGET"), "primary_action")).getSavedIntent();
        assertEquals(ForgetActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(bar, forget.getIntExtra("deviceId", 0));
        // Binding this device path returns null rather than an empty slice.
        assertNull(provider.onBindSlice(uri("device/99")));
    }

    @Test
    public void keySlicesShowTheRowsOfTheCurrentModesWithTheChoiceChecked() {
        // Software volume (behaviour 0), HDMI-CEC on, power control mode "to_tv" by default.
        Map<String, Slice> rows = bind("volume");
        // Order matters here as well, because assertKeys compares the keys as a list.
        assertKeys(rows, "SCREEN_TITLE", "CEC_VOLUME", bar, "SOFTWARE_VOLUME", tv, "HINT");
        // With no device chosen for VOLUME, the software row is the checked one. Each row counts
        // as checked when its toggle carries the selected hint.
        assertChecked(rows, "SOFTWARE_VOLUME", "CEC_VOLUME", bar, tv);
        // The TV row is listed, but it is hinted disabled.
        assertTrue(rows.get(String.valueOf(tv)).getHints().contains("disabled"));
        rows = bind("power");
        assertKeys(rows, "SCREEN_TITLE", "BROADCAST_POWER", "TV_POWER", "LOCAL_POWER", bar, tv, "HINT");
        assertChecked(rows, "TV_POWER", "BROADCAST_POWER", "LOCAL_POWER");
        rows = bind("input");
        assertKeys(rows, "SCREEN_TITLE", "0", bar, tv, "HINT");
        assertChecked(rows, "0", bar, tv);
        assertEquals(app.getString(R.string.input_built_in_summary), text(rows.get("0"), "summary"));

        // HDMI-CEC off: only the local power row among the system rows; the CEC rows read "off".
        DeviceServices.cec.intSettings.put("hdmi_cec_enabled", 0);
        // Re-binding is enough after the setting change, because each bind reads the CEC setting
        // again.
        rows = bind("power");
        assertKeys(rows, "SCREEN_TITLE", "LOCAL_POWER", bar, tv, "HINT");
        assertChecked(rows, "LOCAL_POWER");
        rows = bind("input");
        // With CEC off, the built-in input row's title turns to "off" and its summary item is
        // gone, so text returns null.
        assertEquals(app.getString(R.string.state_off), text(rows.get("0"), "title"));
        assertNull(text(rows.get("0"), "summary"));
        assertEquals(app.getString(R.string.state_off), text(bind("volume").get("CEC_VOLUME"), "title"));
    }

    @Test
    public void sendingAToggleChangesTheStoredChoice() throws Exception {
        // The toggle's broadcast is handled on the main looper, so the idle has to come before the
        // registry is read.
        action(bind("volume").get(String.valueOf(bar)), Slice.SUBTYPE_TOGGLE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bar, controller.getSettingsRegistry().getByType(RemoteKey.VOLUME).getId());
        assertChecked(bind("volume"), bar, "SOFTWARE_VOLUME", "CEC_VOLUME");

        // Both sends are queued and one idle runs them. Choosing CEC_VOLUME takes VOLUME off the
        // soundbar, so getByType returns null.
        action(bind("volume").get("CEC_VOLUME"), Slice.SUBTYPE_TOGGLE).send();
        action(bind("power").get("LOCAL_POWER"), Slice.SUBTYPE_TOGGLE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.getSettingsRegistry().getByType(RemoteKey.VOLUME));
        assertChecked(bind("volume"), "CEC_VOLUME", bar, "SOFTWARE_VOLUME");
        // Choosing LOCAL_POWER replaces the default TV_POWER choice.
        assertChecked(bind("power"), "LOCAL_POWER", "TV_POWER", "BROADCAST_POWER");
    }
}
