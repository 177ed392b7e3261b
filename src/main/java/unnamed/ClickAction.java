/*
 * Click listener shared by two screens, with behaviour chosen by the action code fixed at
 * construction. Action 0 treats target as a ConfigureDeviceActivity and payload as a RemoteKey. If
 * that key is already configured, it opens ResetButtonActivity for a result; otherwise it launches
 * setup for the key with the activity's deviceId. Any other action treats target as a Session and
 * payload as a Request, and hands the request to the session host's dispatcher.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity;
import com.google.android.tv.axel.ui.wizard.ResetButtonActivity;

import java.io.Serializable;

public final class ClickAction implements View.OnClickListener {
    private final int action;
    public final Object payload;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Object keySet = this.payload;
                final ConfigureDeviceActivity configureDeviceActivity = (ConfigureDeviceActivity) target;
                if (configureDeviceActivity.isConfigured((RemoteKey) keySet)) {
                    // elapsedRealtime is monotonic, so this stamp is unaffected by wall-clock
                    // changes.
                    configureDeviceActivity.resetStartTimeMs = SystemClock.elapsedRealtime();
                    int deviceId = configureDeviceActivity.deviceId;
                    final Intent intentHolder = new Intent(configureDeviceActivity, ResetButtonActivity.class)
                            .putExtra("keySetType", (Serializable) keySet).putExtra("deviceId", deviceId);
                    // The request code combines the value 1 with the key through
                    // encodeRequestCode, so it varies per key.
                    configureDeviceActivity.startActivityForResult(intentHolder, ConfigureDeviceActivity.encodeRequestCode(1, (RemoteKey) keySet));
                    return;
                }
                configureDeviceActivity.launchSetup((RemoteKey) keySet, configureDeviceActivity.deviceId);
                return;
            default:
                Session session = (Session) target;
                // A closed session drops the click without dispatching anything.
                if (session.isClosed()) {
                    return;
                }
                ((Dispatcher) session.host.dispatcher).dispatch((Request) payload);
                return;
        }
    }

    public ClickAction(ConfigureDeviceActivity target, RemoteKey payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    public ClickAction(Session target, Request payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
