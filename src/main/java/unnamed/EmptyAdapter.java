/*
 * Adapter that always reports zero items, so its list stays empty. Creating a view holder throws
 * UnsupportedOperationException, and binding does nothing because no position can ever be bound.
 */
package unnamed;

import android.view.ViewGroup;

final class EmptyAdapter extends ItemAdapter {
    public EmptyAdapter() {
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        throw new UnsupportedOperationException("EmptyAdapter adapter does not support having items");
    }

    @Override
    public final void onBindViewHolder(final ItemViewHolder holder, final int n) {
    }
}
