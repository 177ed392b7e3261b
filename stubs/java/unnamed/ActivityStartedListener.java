// Stand-in for a type of the performance-metrics library, which is not rebuilt: told when an activity starts.
package unnamed;

import android.app.Activity;

public interface ActivityStartedListener {
    void onActivityStarted(Activity activity);
}
