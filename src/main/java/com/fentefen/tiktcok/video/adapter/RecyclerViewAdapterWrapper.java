/*
 * Wraps another RecyclerView adapter and forwards each adapter callback shown to it, so a
 * RecyclerView can be given the wrapper while the inner adapter supplies views, counts, types, ids
 * and lifecycle handling. The constructor registers a RecyclerViewWrapperDataObserver, built with
 * the wrapper, on the inner adapter. Observer registration and removal are forwarded too, so
 * observers attached to the wrapper end up on the inner adapter. getWrappedAdapter hands back the
 * inner instance.
 */
package com.fentefen.tiktcok.video.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerViewWrapperDataObserver;

public class RecyclerViewAdapterWrapper extends RecyclerView.Adapter {
    /**
     * Fixed at construction; every overridden method below delegates to this instance.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public RecyclerViewAdapterWrapper(@NonNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter){
        wrappedAdapter = adapter;
        // Called on the inner adapter directly, not through this class's own
        // registerAdapterDataObserver, so the observer receives the wrapper rather than being
        // registered on it.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerViewWrapperDataObserver(this));
    }
     @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    /**
     * The flag is passed only to the inner adapter; the wrapper adds no handling of its own.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        wrappedAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    /**
     * Any observer registered on the wrapper, including one a RecyclerView attaches, lands on the
     * inner adapter, so change notifications raised by the inner adapter reach it directly.
     */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        wrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Returns the same instance that was passed to the constructor.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() { return wrappedAdapter; }
}
