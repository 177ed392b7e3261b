/*
 * Reads a display's product information and converts it to DeviceProductInfoData by one of three
 * routes chosen by variant. Variant 0 delegates to a new variant 1 reader built through the
 * checked constructor. Variant 1 reads through DisplayCompatUtil and converts that library's
 * DeviceProductInfo. Any other value reads Display.getDeviceProductInfo from the platform. Both
 * reading routes return null when the display reports no product info.
 */
package unnamed;

import android.view.Display;

import com.android.libraries.tv.tvsystem.display.DeviceProductInfo;
import com.android.libraries.tv.tvsystem.display.DisplayCompatUtil;

public final class DisplayProductInfoReader implements DisplayProductInfoSource {
    private final int variant; // selects where the product info is read from

    @Override
    public final DeviceProductInfoData getProductInfo(Display display) {
        switch (this.variant) {
            case 0:
                // A new reader is built on each call, so the class check in the two-argument
                // constructor runs on every request, not when this reader was created.
                return new DisplayProductInfoReader(1, null).getProductInfo(display);
            case 1:
                DeviceProductInfo deviceProductInfo = DisplayCompatUtil.getDeviceProductInfo(display);
                if (deviceProductInfo != null) {
                    // On this route a missing manufacture date stays null, whereas the platform
                    // route below always builds one.
                    ManufactureDate manufactureDate = deviceProductInfo.getManufactureDate() != null ?
                            new ManufactureDate(deviceProductInfo.getManufactureDate().getWeek(),
                                                deviceProductInfo.getManufactureDate().getYear()) : null;
                    int connectionToSinkType;
                    try {
                        connectionToSinkType = deviceProductInfo.getConnectionToSinkType();
                    } catch (NoSuchMethodError noSuchMethodError) {
                        // Older libraries: derive the connection type from the relative address.
                        int[] relativeAddress = deviceProductInfo.getRelativeAddress();
                        // With a four-element address, {0,…} gives 1, {1,0,…} gives 2, and {1,2,…}
                        // gives 3. A null array or any other length gives 0.
                        connectionToSinkType = relativeAddress != null && relativeAddress.length == 4 ?
                                (relativeAddress[0] == 0 ? 1 : (relativeAddress[1] == 0 ? 2 : 3)) : 0;
                    }
                    return new DeviceProductInfoData(deviceProductInfo.getName(),
                            deviceProductInfo.getManufacturerPnpId(),
                            deviceProductInfo.getProductId(), deviceProductInfo.getModelYear(),
                            manufactureDate, connectionToSinkType);
                }
                return null;
            default:
                android.hardware.display.DeviceProductInfo sysDeviceProductInfo = display.getDeviceProductInfo();
                if (sysDeviceProductInfo == null) return null;
                // Week and year come back as ints and are boxed, so this route always yields a
                // ManufactureDate, never null.
                ManufactureDate manDate = new ManufactureDate(sysDeviceProductInfo.getManufactureWeek(), sysDeviceProductInfo.getManufactureYear());
                return new DeviceProductInfoData(sysDeviceProductInfo.getName(),
                                                 sysDeviceProductInfo.getManufacturerPnpId(),
                                                 sysDeviceProductInfo.getProductId(),
                                                 Integer.valueOf(sysDeviceProductInfo.getModelYear()),
                                                 manDate,
                                                 sysDeviceProductInfo.getConnectionToSinkType());
        }
    }

    /**
     * The byte array is never read; it only selects the constructor that checks DisplayCompatUtil
     * by name before use.
     */
    public DisplayProductInfoReader(int kind, byte[] b) {
        this.variant = kind;
        TvSystemCompat.requireClass("com.android.libraries.tv.tvsystem.display.DisplayCompatUtil");
    }

    /**
     * Performs no class check. The factories use it for variants 0 and 2.
     */
    public DisplayProductInfoReader(int variant) {
        this.variant = variant;
    }
}
