/*
 * Wraps the platform call for broadcast PendingIntents; withFlags returns its intent argument
 * unchanged, without applying flags or options.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * PendingIntent helpers of the settings slices.
 */
public final class PendingIntentHelper {

    private PendingIntentHelper() {}

    /**
     * Returns the intent to wrap in a PendingIntent made with the given flags. The slices' intents
     * name their component, so the intent is used as it is.
     */
    public static Intent withFlags(Intent intent, int flags, int options) {
        return intent;
    }

    public static PendingIntent broadcast(Context context, Intent intent, int flags, int requestCode) {
        // The platform takes requestCode second and flags last, the reverse of this method's
        // order, so callers pass flags before the request code here.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
