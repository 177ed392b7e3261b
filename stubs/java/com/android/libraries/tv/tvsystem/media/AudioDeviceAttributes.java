// Stand-in for the TV system library (com.android.libraries.tv.tvsystem, a platform shared library
// with no Maven artifact): only what the app calls. An audio device: role, type and address.
package com.android.libraries.tv.tvsystem.media;

public final class AudioDeviceAttributes {
    final int role;
    final int type;
    final String address;

    public AudioDeviceAttributes(int role, int type, String address) {
        this.role = role;
        this.type = type;
        this.address = address;
    }

    String key() {
        return role + ":" + type + ":" + address;
    }
}
