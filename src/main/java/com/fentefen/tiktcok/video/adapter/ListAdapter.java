/*
 * Binds Video objects to list rows that show the title, formatted view and like counts, and a
 * Glide thumbnail. Each adapter position indexes the video list directly, and the row count is the
 * list size. Row clicks go to a listener object that each holder creates once with itself, the
 * adapter and its view. The static accessors hand the listener and the list to code outside the
 * class. A banner-ad holder and its bind path are also defined.
 */
package com.fentefen.tiktcok.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSize;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Helper.AppUtils;
import com.fentefen.tiktcok.video.Model.Video;

import java.util.ArrayList;

import unnamed.ListAdapterItemClickListener;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Video> videos;
    private OnItemClickListener itemClickListener;
    private final int typeItem = 0;
    private final int typeAd = 1;
    private int selectedPosition = 0;

    public static OnItemClickListener getItemClickListener(ListAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static ArrayList getVideos(ListAdapter adapter) {
        return adapter.videos;
    }

    public ListAdapter(Context context, ArrayList<Video> videos) {
        this.context = context;
        this.videos = videos;
    }
    /**
     * Swaps the list reference and redraws every row.
     */
    public void updateList(ArrayList<Video> videosNew){
        videos=videosNew;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Picks the row layout by view type: typeItem gives a video row and typeAd a banner row.
        // Any other value returns null.
        switch (viewType) {
            case typeItem:
                View view = inflater.inflate(R.layout.item_list_layout, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case typeAd:
                View view2 = inflater.inflate(R.layout.item_banner, parent, false);
                viewHolder = new NativAdViewHolder(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == typeItem) {
            ViewHolder viewHolder = ((ViewHolder)holder);

            viewHolder.titleView.setText(videos.get(position).getTitle());
            // Counts are stored as strings and parsed here, so a null or non-numeric value throws
            // NumberFormatException during bind.
            viewHolder.viewCountView.setText(AppUtils.format(Long.parseLong(videos.get(position).getView())));
            viewHolder.likeView.setText(AppUtils.format(Long.parseLong(videos.get(position).getLikes())));

            // With no disk cache, a thumbnail is downloaded again once Glide's memory cache no
            // longer holds it. The placeholder colour shows in the meantime, and fitCenter keeps
            // the whole image in view.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.color.colorThumb)
                    .fitCenter()
                    .dontAnimate();

            // thumbnail(0.5f) first shows the image at half size while the full image loads.
            Glide.with(context).load(videos.get(position).getvThumb()).thumbnail(0.5f)
                    .apply(options) .into(viewHolder.thumbnailView);
        } else {
            NativAdViewHolder viewHolder = ((NativAdViewHolder)holder);

            // Creates and loads a new 250-high rectangle banner on every bind and adds it to the
            // holder's container.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, context.getString(R.string.fbbanner_ad_id),
                    AdSize.RECTANGLE_HEIGHT_250);

            viewHolder.bannerContainer.addView(adView);

            adView.loadAd();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if(videos==null){
            return 0;
        }
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        /**
         * Exposes the enclosing adapter to code that holds only the view holder.
         */
        public final ListAdapter outer = ListAdapter.this;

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

            // Set once when the holder is created, so the listener gets the holder and its view
            // rather than a bind position.
            itemView.setOnClickListener(new ListAdapterItemClickListener(this,
                    ListAdapter.this, itemView));
        }


    }

    public class NativAdViewHolder extends RecyclerView.ViewHolder {


        LinearLayout bannerContainer;

        public NativAdViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerContainer = itemView.findViewById(R.id.banner_container);
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Video video);
    }

    @Override
    public int getItemViewType(int position) {
        return typeItem;
    }

}
