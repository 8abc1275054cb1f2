package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.fentefen.tiktcok.video.adapter.RecyclerViewAdapterWrapper;

/**
 * Forwards every change from the observed adapter to the wrapper. Positions and counts pass
 * through unchanged, so both must index items alike.
 */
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
    public final void onItemRangeChanged(int i, int i2) {
        wrapper.notifyItemRangeChanged(i, i2);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        wrapper.notifyItemRangeInserted(i, i2);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        wrapper.notifyItemRangeRemoved(i, i2);
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        // Only the from and to positions are forwarded.
        wrapper.notifyItemMoved(i, i2);
    }
}
