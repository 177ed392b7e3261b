/*
 * Reads product information for the sink connected to the default display and turns it into an
 * EdidData, or returns null. The info source is chosen by platform level through TvSystemCompat,
 * and the connection type chooses the DeviceType. Null is returned when no info comes back, when
 * the type is neither 2 nor 3, or when ApiUnavailableException is thrown, and each of these cases
 * logs a warning.
 */
package unnamed;

import android.view.Display;
import android.view.WindowManager;

public final class DeviceProductInfoReader {
  private static final Logger deviceInfoLogger = Logger.forName("com/google/android/tv/axel/autodetection/edid/DeviceProductInfo");

  public static final EdidData readEdid(WindowManager windowManager) {
    try {
      if (false) {
        throw (ApiUnavailableException) null;
      }
      Display display = windowManager.getDefaultDisplay();
      // The newest platform is checked first, then the newer one, with the base TvSystemCompat as
      // the fallback.
      DeviceProductInfoData deviceInfo = (TvSystemCompat.isNewestPlatform() ? new TvDisplayProductInfoFactory() : TvSystemCompat.isNewerPlatform() ? new DisplayProductInfoFactory() : new TvSystemCompat()).createDisplayInfoSource().getProductInfo(display);
      // Logged before the null check, so the null result is logged here too.
      deviceInfoLogger.atInfo().withLogSite("com/google/android/tv/axel/autodetection/edid/DeviceProductInfo", "readEdid", 35, "DeviceProductInfo.java").logFormatted("EDID read: %s", deviceInfo);
      if (deviceInfo == null) {
        deviceInfoLogger.atWarning().withLogSite("com/google/android/tv/axel/autodetection/edid/DeviceProductInfo", "readEdid", 37, "DeviceProductInfo.java").log("No HDMI connected sink");
        return null;
      } else {
        DeviceType type;
        switch(deviceInfo.connectionToSinkType) {
          case 2:
            type = DeviceType.TV;
            break;
          case 3:
            type = DeviceType.HDMI_DEVICE;
            break;
          default:
            type = null;
        }

        if (type == null) {
          deviceInfoLogger.atWarning().withLogSite("com/google/android/tv/axel/autodetection/edid/DeviceProductInfo", "readEdid", 42, "DeviceProductInfo.java").log("The type of the HDMI device cannot be determined");
          return null;
        } else {
          ManufactureDate date = deviceInfo.manufactureDate;
          // A null manufactureDate leaves both year and week null; a null manufacturerPnpId or
          // productId makes the EdidData constructor throw NullPointerException, which is not
          // caught here.
          return new EdidData(deviceInfo.name, type, deviceInfo.manufacturerPnpId, deviceInfo.productId, deviceInfo.modelYear, date == null ? null : date.year, date == null ? null : date.week);
        }
      }
    } catch (ApiUnavailableException ex) {
      deviceInfoLogger.atWarning().withCause(ex).withLogSite("com/google/android/tv/axel/autodetection/edid/DeviceProductInfo", "readEdid", 55, "DeviceProductInfo.java").log("Device Product Info API is not available");
      return null;
    }
  }
}
