// Stand-in for the TV system library (com.android.libraries.tv.tvsystem, a platform shared library
// with no Maven artifact): only what the app calls. The library path is taken on Android R only;
// on the Robolectric host (SDK 35) the app reads Display.getDeviceProductInfo() instead, so this
// stand-in reports no sink info.
package com.android.libraries.tv.tvsystem.display;

import android.view.Display;

public final class DisplayCompatUtil {
    private DisplayCompatUtil() {
    }

    public static DeviceProductInfo getDeviceProductInfo(Display display) {
        return null;
    }
}
