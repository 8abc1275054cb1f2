/*
 * Relays every data-change event it observes to RecyclerViewAdapterWrapper, so anything bound to
 * the wrapper refreshes when the observed data changes. Positions and counts are passed through
 * unchanged, with no mapping.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.fentefen.tiktcok.video.adapter.RecyclerViewAdapterWrapper;

public final class RecyclerViewWrapperDataObserver extends RecyclerView.AdapterDataObserver {
    final RecyclerViewAdapterWrapper wrapper;

    public RecyclerViewWrapperDataObserver(RecyclerViewAdapterWrapper recyclerViewAdapterWrapper) {
        this.wrapper = recyclerViewAdapterWrapper;
    }

    @Override
    public final void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Only fromPosition and toPosition are forwarded; itemCount is dropped because
        // notifyItemMoved describes a single item.
        wrapper.notifyItemMoved(fromPosition, toPosition);
    }
}
