/*
 * Bundles up to four objects and a kind so that one Runnable class can carry several unrelated
 * deferred actions. Each constructor fills the four Object slots in its own order, and run casts
 * the slots by kind. The kind passed in must therefore read the slots the way that constructor
 * filled them. Kind 0 fills a SelectBrandFragment's grids, 1 handles a menu hover, and 2 to 6
 * deliver a request error. Any other kind delivers an event under an ExecutorTracker's lock.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class DispatchRunnable implements Runnable
{
    /**
     * Depending on the constructor this slot holds a ResponseInfo, MenuItem, fragment, callback
     * holder, forwarder or event; second, third and fourth vary the same way.
     */
    public final Object first;
    private final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    
    public DispatchRunnable(final ExecutorTracker fourth, final ListenerToken second, final EventCallback third, final Object first, final int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.first = first;
    }
    
    public DispatchRunnable(final RequestListener fourth, final Request third, final ResponseInfo first, final RequestError second, final int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
        this.second = second;
    }
    
    public DispatchRunnable(final CallbackHolder first, final Request third, final ResponseInfo fourth, final RequestError second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
    
    public DispatchRunnable(final RequestForwarder first, final Request third, final ResponseInfo fourth, final RequestError second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
    
    public DispatchRunnable(final MenuHoverListener second, final MenuInfo third, final MenuItem first, final MenuModel fourth, final int kind, final byte[] array, final byte[] array2) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }
    
    public DispatchRunnable(final SelectBrandFragment first, final View second, final VerticalGridView third, final VerticalGridView fourth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // The tracker itself is the lock, so the state check, the callback and the pending
                // bookkeeping form one step for any other code locking the same tracker.
                synchronized (this.fourth) {
                    // Only a token in state 0 delivers the event. In any other state the runnable
                    // does nothing, and pending is left as it is because the finally block sits
                    // inside this branch.
                    if (((ListenerToken)this.second).state == 0) {
                        // The finally block runs whether onEvent returns or throws, so the
                        // callback is removed from pending either way. Removing the last one shuts
                        // the executor down and calls onShutdown.
                        try {
                            ((EventCallback)this.third).onEvent(this.first);
                            return;
                        }
                        finally {
                            ((ExecutorTracker)this.fourth).pending.remove(this.third);
                            if (((ExecutorTracker)this.fourth).pending.isEmpty()) {
                                ((ExecutorTracker)this.fourth).executor.shutdown();
                                ExecutorTracker.onShutdown((ExecutorTracker)this.fourth);
                            }
                        }
                    }
                }
                return;
            // Kinds 4 to 6 behave identically: the forwarder's owner goes through
            // RequestChecks.checkNotDone before its callback receives the error.
            case 6: {
                RequestChecks.checkNotDone(((RequestForwarder)this.first).owner);
                ((RequestForwarder)this.first).owner.callback.onError((Request)this.third, (ResponseInfo)this.fourth, (RequestError)this.second);
                return;
            }
            case 5: {
                RequestChecks.checkNotDone(((RequestForwarder)this.first).owner);
                ((RequestForwarder)this.first).owner.callback.onError((Request)this.third, (ResponseInfo)this.fourth, (RequestError)this.second);
                return;
            }
            case 4: {
                RequestChecks.checkNotDone(((RequestForwarder)this.first).owner);
                ((RequestForwarder)this.first).owner.callback.onError((Request)this.third, (ResponseInfo)this.fourth, (RequestError)this.second);
                return;
            }
            // Kind 3 skips that check and calls the holder's callback directly.
            case 3: {
                ((CallbackHolder)this.first).callback.onError((Request)this.third, (ResponseInfo)this.fourth, (RequestError)this.second);
                return;
            }
            // This constructor put the ResponseInfo in first and the error in second, so the slots
            // are read in a different order than for kinds 3 to 6.
            case 2: {
                ((RequestListener)this.fourth).onError((Request)this.third, (ResponseInfo)this.first, (RequestError)this.second);
                return;
            }
            // closeImmediately is raised only while the previous submenu closes with close(false),
            // and it is reset right after, so later closes of the popup are unaffected.
            case 1: {
                // Close the previously open submenu before opening the hovered one.
                if (this.third != null) {
                    ((MenuHoverListener)this.second).popup.closeImmediately = true;
                    ((MenuModel)((MenuInfo)this.third).menu).close(false);
                    ((MenuHoverListener)this.second).popup.closeImmediately = false;
                }
                // Only an enabled item that has a submenu triggers performItemAction. For a
                // disabled or plain item, the hover just closes the previously open submenu.
                if (((MenuItem)this.first).isEnabled() && ((MenuItem)this.first).hasSubMenu()) {
                    ((MenuModel)this.fourth).performItemAction((MenuItem)this.first, 4);
                }
                return;
            }
            case 0: {
                // A runnable that runs after the fragment has detached finds no activity and
                // returns without touching the views.
                if (((BaseFragment)this.first).getActivity() == null) {
                    return;
                }
                final View view = (View)this.second;
                // GONE removes the view from layout rather than only hiding it.
                view.setVisibility(View.GONE);
                final SelectBrandFragment fragment = (SelectBrandFragment)this.first;
                // brands and profiles are read when this runs, not when the runnable was built, so
                // they hold whatever the fragment stores at that moment.
                final Collection brands = fragment.brands;
                final Collection profiles = fragment.profiles;
                final SettingConsumer settingConsumer = new SettingConsumer(fragment);
                final VerticalGridView verticalGridView = (VerticalGridView)this.fourth;
                final VerticalGridView verticalGridView2 = (VerticalGridView)this.third;
                // The third slot is the results grid and the fourth the index grid. The
                // ResultsAdapter gets both grids and a SettingConsumer that reports a chosen brand
                // back to the fragment.
                final ResultsAdapter resultsAdapter = new ResultsAdapter(verticalGridView2, verticalGridView, brands, profiles, settingConsumer);
                ((RecyclerView)this.third).setAdapter(resultsAdapter);
                // IndexAdapter wraps the results adapter, so the results adapter has to be built
                // before the index grid receives its adapter.
                final IndexAdapter indexAdapter = new IndexAdapter(resultsAdapter);
                ((RecyclerView)this.fourth).setAdapter(indexAdapter);
                return;
            }
        }
    }
}
