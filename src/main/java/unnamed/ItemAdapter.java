package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The brand-list adapters' base: a RecyclerView.Adapter over ItemViewHolder.
 */
abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
}
