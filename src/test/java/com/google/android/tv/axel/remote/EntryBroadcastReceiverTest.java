/*
 * Sends the boot-completed broadcast through the application with its required permission. It then
 * checks that the receiver logs exactly one line naming the action under its own tag.
 */
package com.google.android.tv.axel.remote;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EntryBroadcastReceiverTest {
    @Test
    public void logsTheActionItReceives() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED),
                Manifest.permission.RECEIVE_BOOT_COMPLETED);
        // Broadcast delivery is queued on the main looper, so idling it runs the receiver before
        // the logs are read.
        ShadowLooper.idleMainLooper();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Axel.EntryBroadcastReceiver")) {
            logged.add(item.msg);
        }
        // An exact list comparison also fails if the receiver logs a second line or the broadcast
        // arrives twice.
        assertEquals(List.of("Received android.intent.action.BOOT_COMPLETED"), logged);
    }
}
