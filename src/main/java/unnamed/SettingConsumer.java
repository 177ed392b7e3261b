/*
 * Handles a brand choice for its SelectBrandFragment: the brand and flag are logged with the
 * fragment's start time, device type and caller, then the brand is passed to onBrandSelected.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class SettingConsumer implements BiConsumer
{
    public final SelectBrandFragment owner;
    
    public SettingConsumer(final SelectBrandFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        final SelectBrandFragment owner = this.owner;
        final String brand = (String)o;
        final boolean booleanValue = (Boolean)o2;
        owner.eventLogger.logStepError(owner.startTime, 2, owner.deviceType, brand, owner.caller, booleanValue, null);
        owner.onBrandSelected.accept(brand);
    }
}
