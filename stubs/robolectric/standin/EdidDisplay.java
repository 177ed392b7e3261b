// Stand-in for the HDMI sink's EDID as the platform reports it (a device): under Robolectric the
// default display has no DeviceProductInfo and no public setter, so this gives the display the
// product info of a sink, which Display.getDeviceProductInfo() then returns.
package standin;

import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManagerGlobal;
import android.view.Display;
import android.view.DisplayInfo;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplayManagerGlobal;

import java.lang.reflect.Method;

public final class EdidDisplay {
    private EdidDisplay() {
    }

    /** connectionToSinkType: 2 the display is the TV itself, 3 a device behind HDMI. */
    public static void set(String name, String pnpId, String productId, Integer modelYear,
            Integer manufactureWeek, Integer manufactureYear, int connectionToSinkType) {
        DisplayManagerGlobal global = DisplayManagerGlobal.getInstance();
        DisplayInfo info = new DisplayInfo(global.getDisplayInfo(Display.DEFAULT_DISPLAY));
        info.deviceProductInfo = new DeviceProductInfo(name, pnpId, productId, modelYear,
                new DeviceProductInfo.ManufactureDate(manufactureWeek, manufactureYear), connectionToSinkType);
        try {
            // ShadowDisplayManagerGlobal.changeDisplay(int, DisplayInfo) is package-private.
            Method change = ShadowDisplayManagerGlobal.class.getDeclaredMethod(
                    "changeDisplay", int.class, DisplayInfo.class);
            change.setAccessible(true);
            change.invoke(Shadow.extract(global), Display.DEFAULT_DISPLAY, info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
