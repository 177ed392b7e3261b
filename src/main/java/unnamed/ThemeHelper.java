/*
 * Helpers that set a drop-down theme on a ThemedSpinnerAdapter only when it differs, check an app
 * op for a package through the AppOpsManager system service, and turn integer configuration codes
 * into fixed names for volume and power.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

public final class ThemeHelper {

    static void applyDropDownTheme(ThemedSpinnerAdapter adapter, Resources.Theme theme) {

        // ObjectUtils.equal decides the comparison, so an equal theme leaves the adapter
        // untouched.
        if (!ObjectUtils.equal(adapter.getDropDownViewTheme(), theme)) {
            adapter.setDropDownViewTheme(theme);
        }
    }

    public static int checkOpForPackage(Context context, String op,
            String packageName) {
        return AppOpsApis.checkOp((AppOpsManager) AppOpsApis.getSystemService(context, AppOpsManager.class),
                op, packageName);
    }

    public static String volumeConfigurationName(int inputType) {
        String inputTypeName;
        // Codes other than 1 to 3, including 0, are reported as OTHER.
        switch (inputType) {
            case 1:
                inputTypeName = "LEGACY";
                break;
            case 2:
                inputTypeName = "CEC";
                break;
            case 3:
                inputTypeName = "SOFTWARE";
                break;
            default:
                inputTypeName = "OTHER";
                break;
        }
        return inputTypeName;
    }

    public static String powerConfigurationName(int deviceType) {
        String deviceTypeName;
        // Codes other than 1 to 4, including 0, are reported as BROADCAST.
        switch (deviceType) {
            case 1:
                deviceTypeName = "LEGACY";
                break;
            case 2:
                deviceTypeName = "NON_CEC";
                break;
            case 3:
                deviceTypeName = "LOCAL";
                break;
            case 4:
                deviceTypeName = "TV";
                break;
            default:
                deviceTypeName = "BROADCAST";
                break;
        }
        return deviceTypeName;
    }

}
