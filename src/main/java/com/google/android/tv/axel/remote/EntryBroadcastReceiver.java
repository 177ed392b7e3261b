/*
 * Logs the action of each broadcast delivered to it, at info level. It keeps no state and starts
 * no other work.
 */
package com.google.android.tv.axel.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class EntryBroadcastReceiver extends BroadcastReceiver
{
    private static final Logger logger;
    
    static {
        logger = Logger.create("com/google/android/tv/axel/remote/EntryBroadcastReceiver");
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Only the action is logged; extras and the context are ignored.
        EntryBroadcastReceiver.logger.atInfo().withSource("com/google/android/tv/axel/remote/EntryBroadcastReceiver", "onReceive", 15, "EntryBroadcastReceiver.java").logf("Received %s", intent.getAction());
    }
}
