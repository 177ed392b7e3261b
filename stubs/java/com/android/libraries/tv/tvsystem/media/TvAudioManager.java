// Stand-in for the TV system library (com.android.libraries.tv.tvsystem, a platform shared library
// with no Maven artifact): only what the app calls. Keeps each device's volume behaviour in memory;
// a device never set reads 0.
package com.android.libraries.tv.tvsystem.media;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TvAudioManager {
    private static final Map<String, Integer> behaviors = new ConcurrentHashMap<>();

    public TvAudioManager(Context context) {
    }

    public int getDeviceVolumeBehavior(AudioDeviceAttributes device) {
        return behaviors.getOrDefault(device.key(), 0);
    }

    public void setDeviceVolumeBehavior(AudioDeviceAttributes device, int behavior) {
        behaviors.put(device.key(), behavior);
    }
}
