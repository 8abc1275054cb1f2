/*
 * Binds the same video rows as ListAdapter: the title, formatted view and like counts, and a Glide
 * thumbnail. It has a single view type and uses the position directly as the list index. The click
 * listener is rebuilt on every bind with the adapter, the holder and the bound position. The
 * static accessors hand the listener and the list to code outside the class.
 */
package com.fentefen.tiktcok.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Helper.AppUtils;
import com.fentefen.tiktcok.video.Model.Video;

import java.util.ArrayList;

import unnamed.ListWithoutAdAdapterItemClickListener;

public class ListWithoutAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Video> videos;
    private OnItemClickListener itemClickListener;
    private final int typeItem = 0;
    private final int typeAd = 1;
    private int selectedPosition = 0;

    public static OnItemClickListener getItemClickListener(ListWithoutAdAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static ArrayList getVideos(ListWithoutAdAdapter adapter) {
        return adapter.videos;
    }

    public ListWithoutAdAdapter(Context context, ArrayList<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Swaps the list reference and redraws every row; the old list is left unchanged.
     */
    public void updateList(ArrayList<Video> videosNew){
        videos=videosNew;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, and every row uses the same video layout.
        View view = inflater.inflate(R.layout.item_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = ((ViewHolder)holder);

            // Uses the position argument: under FBNativeAdAdapter the holder's adapter position also
            // counts the ad rows.
            viewHolder.titleView.setText(videos.get(position).getTitle());
            // Count strings are parsed as longs, so a null or non-numeric value throws during
            // bind.
            viewHolder.viewCountView.setText(AppUtils.format(Long.parseLong(videos.get(position).getView())));
            viewHolder.likeView.setText(AppUtils.format(Long.parseLong(videos.get(position).getLikes())));

            // AUTOMATIC lets Glide decide what to keep on disk. Unlike ListAdapter, there is no
            // fitCenter and no half-size preview.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.color.colorThumb)
                    .dontAnimate();

            Glide.with(context).load(videos.get(position).getvThumb())
                    .apply(options) .into(viewHolder.thumbnailView);

            // Replaced on every bind so the listener holds this row's latest bound position. A row
            // that moves without being bound again keeps its old position.
            viewHolder.itemView.setOnClickListener(new ListWithoutAdAdapterItemClickListener(this , viewHolder, position));

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if(videos==null){
            return 0;
        }
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        private TextView titleView ;
        private TextView likeView;
        private TextView viewCountView;
        private ImageView thumbnailView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            likeView = itemView.findViewById(R.id.tv_like);
            viewCountView = itemView.findViewById(R.id.tv_view);
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail);
        }


    }

    public void SetOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for row taps, given the view, the position and the video.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Video video);
    }

}
