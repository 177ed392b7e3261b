// Stand-in for a type of the performance-metrics library, which is not rebuilt: told when an activity resumes.
package unnamed;

import android.app.Activity;

public interface ActivityResumedListener {
    void onActivityResumed(Activity activity);
}
