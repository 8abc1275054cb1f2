/*
 * Shows a list of Video items, each row inflated from item_save_layout with the video's title, a
 * Glide thumbnail loaded from its URL and a delete icon. Clicks on a row and on its delete icon go
 * to SaveAdapterItemClickListener and SaveAdapterFavClickListener, which receive the adapter. The
 * static accessors let them reach the listener set through SetOnItemClickListener and the current
 * list. updateList swaps in a whole new list and refreshes every row.
 */
package com.fentefen.tiktcok.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Model.Video;

import java.util.ArrayList;

import unnamed.SaveAdapterFavClickListener;
import unnamed.SaveAdapterItemClickListener;

public class SaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows; updateList replaces it as a
     * whole, not item by item.
     */
    private ArrayList<Video> videos;
    private OnItemClickListener onItemClickListener;

    // Accessors used by the click listeners
    public static OnItemClickListener getOnItemClickListener(SaveAdapter adapter) {
        return adapter.onItemClickListener;
    }

    /**
     * Returns the list the adapter binds from, not a copy, as a raw ArrayList.
     */
    public static ArrayList getVideos(SaveAdapter adapter) {
        return adapter.videos;
    }

    public SaveAdapter(Context context, ArrayList<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void updateList (ArrayList<Video> newlist) {
        videos = newlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every position reports 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, which getItemViewType never produces.
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                View v = inflater.inflate(R.layout.item_save_layout, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 0) {
            final ViewHolder mainViewHolder = (ViewHolder) holder;
            mainViewHolder.titleView.setText(videos.get(position).getTitle());
            // A new listener is made on every bind and carries the position at that moment, so it
            // reflects the row's place when it was last bound.
            mainViewHolder.deleteView.setOnClickListener(new SaveAdapterFavClickListener(this,position));
            // The placeholder colour shows until the image arrives; Glide is tied to the adapter's
            // context, not the row's view.
            Glide.with(context).load(videos.get(position).getvUrl()).apply(new RequestOptions().placeholder(R.color.colorThumb)).into(mainViewHolder.thumbnailView);
        }
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets code holding only a view holder reach the adapter that created it.
         */
        public final SaveAdapter outer = SaveAdapter.this;

        private TextView titleView;
        private ImageView deleteView, thumbnailView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            deleteView = itemView.findViewById(R.id.iv_delete);
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail);
            // Set once when the holder is created, unlike the delete listener, which is replaced
            // on each bind; it gets the holder, the adapter and the row view.
            itemView.setOnClickListener(new SaveAdapterItemClickListener(this, SaveAdapter.this, itemView));
        }

    }

    public void SetOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos, Video video);
        void onFavClick (Video video);
    }
}
