/*
 * Static pass-throughs to API 29 AppOpsManager and Context calls.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op helpers of API 29 and later, used by the permission check (AppCompatUtils).
 */
final class AppOpsApisQ {

    private AppOpsApisQ() {}

    static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        // checkOpNoThrow only checks the op without noting it, and reports a mode instead of
        // throwing.
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
