/*
 * Lists gallery videos mixed with date header rows in one list: an entry with an empty title is
 * drawn as a video tile, and any other entry is a header showing its title. Video tiles load a
 * thumbnail from the file path with Glide, format the duration with DateUtil and show the file
 * size read from disk through AppUtils.sizeString. Tile clicks go to
 * VideoListAdapterItemClickListener, which gets the adapter, holder and position and can reach the
 * listener, list and context through the static accessors. updateList swaps in a whole new list
 * and rebinds every row.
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
import com.fentefen.tiktcok.video.Helper.AppUtils;
import com.picker.gallery.model.GalleryVideo;
import com.picker.gallery.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;

import unnamed.VideoListAdapterItemClickListener;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<GalleryVideo> videos;
    /**
     * The only two type codes getItemViewType returns; onCreateViewHolder maps each one to its own
     * layout and holder class.
     */
    private final int viewTypeVideo = 0, viewTypeDate = 1;
    /**
     * Starts at viewTypeVideo.
     */
    private int currentType = viewTypeVideo;

    private OnItemClickListener onItemClickListener;

    // Accessors used by the click listener
    public static OnItemClickListener getOnItemClickListener(VideoListAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static ArrayList getVideos(VideoListAdapter adapter) {
        return adapter.videos;
    }

    public static Context getContext(VideoListAdapter adapter) {
        return adapter.context;
    }

    public VideoListAdapter(Context context, ArrayList<GalleryVideo> videos) {

        this.context = context;
        this.videos = videos;
    }

    public void updateList (ArrayList<GalleryVideo> newlist) {
        videos = newlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty title marks a video entry, so title "" gives 0 and a date text such as a month
        // label gives 1. A null title makes equals throw here.
        if (videos.get(position).getTITLE().equals(""))
            return viewTypeVideo;
        return viewTypeDate;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type code other than the two above.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == viewTypeVideo){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videolist_layout, parent, false);
            viewHolder = new ViewHolder(itemView);
        } else if(viewType == viewTypeDate) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dateformat_layout, parent, false);
            viewHolder = new DateViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from the entry at this position, which matches the holder
        // created for that same type while the list is unchanged.
        if (getItemViewType(position) == viewTypeVideo) {
            final ViewHolder mainViewHolder = (ViewHolder) holder;
            Glide.with(context).load(videos.get(position).getDATA()).apply(new RequestOptions().placeholder(R.color.colorThumb)).into(mainViewHolder.thumbnailView);
            // DURATION holds milliseconds as text: "90000" parses to 90000 before DateUtil formats
            // it, while a null or non-numeric value throws NumberFormatException during binding.
            mainViewHolder.durationView.setText(new DateUtil().millisToTime(Long.parseLong(videos.get(position).getDURATION())));
            // The size is read from disk on every bind; File.length gives 0 for a missing file, so
            // such a tile shows the text for zero bytes.
            mainViewHolder.sizeView.setText(AppUtils.sizeString(new File(videos.get(position).getDATA()).length()));
            // A new listener is made on each bind with the holder and the position as bound.
            mainViewHolder.itemView.setOnClickListener(new VideoListAdapterItemClickListener(this,mainViewHolder,position));
        } else if(getItemViewType(position)==viewTypeDate) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            // Header rows show the title text exactly as stored.
            dateViewHolder.dateView.setText(videos.get(position).getTITLE());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, not as an error.
        return videos == null ? 0 : videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnailView;
        private TextView durationView,sizeView;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail);
            durationView = itemView.findViewById(R.id.durationLabel);
            sizeView = itemView.findViewById(R.id.sizeLabel);
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        public DateViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_dateformate);
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos, GalleryVideo video);
    }

}
