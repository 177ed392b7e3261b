package unnamed;

import android.view.Display;

/**
 * Supplies product details for a display, or null where an implementation finds none.
 */
public interface DisplayProductInfoSource {
    public abstract DeviceProductInfoData getProductInfo(Display display);
}
