/*
 * Thin static wrappers over TextView auto-size and font-variation calls, plus a permission check
 * that combines the runtime permission with its app op, a boolean resource lookup and a
 * compare-and-set retry helper. The methods share no state; checkPermissionOp hands its op checks
 * to AppOpsApis, AppOpsApisQ and ThemeHelper.checkOpForPackage.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

public final class AppCompatUtils {

    static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    static void setAutoSizeUniform(TextView textView, int minTextSize, int maxTextSize,
            int stepGranularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize,
                stepGranularity, unit);
    }

    static void setAutoSizePresetSizes(TextView textView, int[] presetSizes,
            int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    static boolean setFontVariation(TextView textView, String s) {
        return textView.setFontVariationSettings(s);
    }

    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied.
    public static int checkPermissionOp(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // The running process's own pid and uid are checked, so this answers for this app; -1 is
        // PackageManager.PERMISSION_DENIED and skips straight to returning -1.
        int permissionResult = context.checkPermission(permission, pid, uid);
        int permissionCompat = -1;
        if (permissionResult != -1) {
            // A permission with no matching app op is decided by the runtime check alone, giving
            // 0.
            String permissionToOp = AppOpsApis.permissionToOp(permission);
            if (permissionToOp == null) {
                permissionCompat = 0;
            } else {
                // Without a package name, the first package sharing the uid is used; a uid with no
                // packages returns -1.
                if (packageName == null) {
                    String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                    if (packageNames == null || packageNames.length <= 0) {
                        return permissionCompat;
                    }
                    packageName = packageNames[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int permission2;
                // When the uid and package are this process's own, API 29+ checks the op for the
                // Binder calling uid and, only if that gives 0, again for this uid with the
                // context's op package name, so both must allow it.
                if (currentUid == uid && ObjectUtils.equal(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsMgr = AppOpsApisQ.getAppOpsManager(context);
                        permission2 = AppOpsApisQ.checkOpNoThrow(appOpsMgr, permissionToOp,
                                Binder.getCallingUid(), packageName);
                        if (permission2 == 0) {
                            permission2 = AppOpsApisQ.checkOpNoThrow(appOpsMgr, permissionToOp,
                                    uid, AppOpsApisQ.getOpPackageName(context));
                        }
                    } else {
                        permission2 = ThemeHelper.checkOpForPackage(context, permissionToOp, packageName);
                    }
                } else {
                    permission2 = ThemeHelper.checkOpForPackage(context, permissionToOp, packageName);
                }
                // Any op result other than 0 turns a granted permission into -2.
                if (permission2 == 0) {
                    return 0;
                }
                permissionCompat = -2;
            }
        }
        return permissionCompat;
    }

    public static boolean isInputConfigurationSupported(Context context) {
        // Reads a boolean from the app's resources by id; an id that is not present throws
        // Resources.NotFoundException.
        return context.getResources().getBoolean(2131034134);
    }

    public static boolean casUntilChanged(AtomicReference casTarget,
            Object previousValue,
            Object newValue) {
        // Retries while the stored reference is still previousValue, compared by identity; returns
        // true once this call's swap succeeds and false as soon as another thread has stored a
        // different object.
        do {
            if (casTarget.compareAndSet(previousValue, newValue)) {
                return true;
            }
        } while (casTarget.get() == previousValue);
        return false;
    }
}
