/*
 * Creation reports a change through onSliceChanged, which subclasses implement.
 */
package unnamed;

import androidx.slice.SliceProvider;

/**
 * Base of the app's slice provider. Creating the provider counts as a change, so the first bind
 * after creation finds an update pending (and injects the provider).
 */
public abstract class BaseSliceProvider extends SliceProvider {

    @Override
    public boolean onCreateSliceProvider() {
        // Runs during provider creation, before any bind.
        onSliceChanged();
        // Returning true reports that the provider loaded.
        return true;
    }

    public abstract void onSliceChanged();
}
