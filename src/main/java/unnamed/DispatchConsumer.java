/*
 * Adapts one of two fragment callbacks to a Consumer, with kind choosing the behaviour. Kind 0,
 * built with a SelectBrandFragment and a Runnable, stores a loaded code set on the fragment and
 * runs the Runnable. Any other kind, built with an OobeLoadingFragment and a Consumer, forwards
 * the received Integer to that Consumer.
 */
package unnamed;

import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer
{
    /**
     * Must match the constructor, because accept casts owner and callback by kind; a mismatch
     * throws ClassCastException.
     */
    private final int kind;
    public final ParentFragment owner;
    public final Object callback;
    
    @Override
    public final Consumer andThen(final Consumer consumer) {
        switch (this.kind) {
            case 0:
            default:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
        }
    }
    
    public DispatchConsumer(final OobeLoadingFragment owner, final Consumer callback, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }
    
    public DispatchConsumer(final SelectBrandFragment owner, final Runnable callback, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                // The value is posted to the fragment's main-looper handler rather than passed
                // straight on, so the callback runs later on the main thread even when accept is
                // called synchronously.
                final ParentFragment owner = this.owner;
                final Object callback = this.callback;
                ((OobeLoadingFragment)owner).handler.post(new DispatchTask((Consumer)callback, (Integer)o, 9));
                return;
            }
            case 0: {
                final ParentFragment owner2 = this.owner;
                final Object callback2 = this.callback;
                final IrCodeSet set = (IrCodeSet)o;
                final SelectBrandFragment selectBrandFragment = (SelectBrandFragment)owner2;
                // pendingLoad is cleared and both lists are stored before the Runnable runs, so it
                // sees the finished load.
                selectBrandFragment.pendingLoad = null;
                selectBrandFragment.profiles = set.getCodes();
                selectBrandFragment.brands = set.getExcludedCodes();
                ((Runnable)callback2).run();
                return;
            }
        }
    }
}
