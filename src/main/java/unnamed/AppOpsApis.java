/*
 * Static pass-throughs to AppOpsManager and Context.getSystemService.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op helpers used by the permission check (AppCompatUtils) and ThemeHelper.
 */
final class AppOpsApis {

    private AppOpsApis() {}

    static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    static int checkOp(AppOpsManager appOpsManager, String op, String packageName) {
        // noteProxyOpNoThrow records the op as a proxy access and returns a mode instead of
        // throwing when it is denied.
        return appOpsManager.noteProxyOpNoThrow(op, packageName);
    }

    static Object getSystemService(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
