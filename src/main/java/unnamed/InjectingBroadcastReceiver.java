package unnamed;

import android.content.BroadcastReceiver;

/** A receiver whose onReceive injects it through Injection.inject(this, context). */
public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
}
