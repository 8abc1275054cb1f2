/*
 * Shows favourite videos in a RecyclerView with a Facebook native ad row at every seventh
 * position. getItemViewType, getItemCount and toVideoIndex share one layout rule, six videos then
 * an ad, so a video row's position can be turned back into its list index. Video rows show the
 * title, an active like icon and a Glide thumbnail. Ad rows request a new NativeAd each time they
 * are bound, and bindNativeAd fills an inflated ad layout with an ad's text and registers its
 * clickable views. Clicks are handled by separate listener objects built with this adapter.
 */
package com.fentefen.tiktcok.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Model.Video;

import java.util.ArrayList;
import java.util.List;

import unnamed.FavAdapterFavClickListener;
import unnamed.FavAdapterItemClickListener;
import unnamed.FavNativeAdListener;

public class FavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Video> videos;
    private OnItemClickListener itemClickListener;
    private NativeAd nativeAd;
    private DatabaseHandler databaseHandler ;

    /**
     * These static accessors give code outside the class the click listener, the video list and
     * the most recently created ad.
     */
    public static OnItemClickListener getItemClickListener(FavAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static ArrayList getVideos(FavAdapter adapter) {
        return adapter.videos;
    }

    public static NativeAd getNativeAd(FavAdapter adapter) {
        return adapter.nativeAd;
    }

    public FavAdapter(Context context, ArrayList<Video> videos) {
        this.context = context;
        this.videos = videos;
        databaseHandler =new DatabaseHandler(this.context);

    }
    public void updateList(ArrayList<Video> videosNew){
        // Replaces the list reference, not its contents, and redraws every row.
        videos=videosNew;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder=null;
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.item_fav_layout, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case 1:
                View v2 = inflater.inflate(R.layout.nativead_layout, parent, false);
                viewHolder = new NativAdViewHolder(v2);
                break;

        }
        // Null for any view type other than 0 or 1; getItemViewType only returns those two.
        return viewHolder;
    }
    @Override
    public int getItemViewType(int position) {
        // Positions 6, 13, 20 and so on are ads, one after each run of six videos.
        return (position + 1) % 7 == 0 ? 1 : 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The ad rows before this one are skipped when indexing videos.
            int index = toVideoIndex(position);
            viewHolder.titleView.setText(videos.get(index).getTitle());
            // Every video row gets the active like icon; no per-video state is checked.
            viewHolder.likeView.setImageResource(R.drawable.ic_likeactiveted);
            // The listener keeps the video index from this bind.
            viewHolder.likeView.setOnClickListener(new FavAdapterFavClickListener(this,  index));
            Glide.with(context).load(videos.get(index).getvThumb())
                    .apply(new RequestOptions()
                    .placeholder(R.color.colorThumb)).
                                    into(viewHolder.thumbnailView);
        } else {
            final NativAdViewHolder adHolder = (NativAdViewHolder) holder;

            // The ad unit is hidden at the start of every ad bind. Each bind creates a new
            // NativeAd and overwrites the shared field, so getNativeAd returns only the ad from
            // the latest bind.
            adHolder.nativeAdunit.setVisibility(View.GONE);
            nativeAd = new NativeAd(context, context.getString(R.string.fbnative_ad_id));
            NativeAdListener nativeAdListener = new FavNativeAdListener(this, adHolder);
            nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd();


        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. Otherwise 13 videos give 13 + 2 = 15 rows with ads at 6 and
        // 13, and 12 videos give 14 rows that end on the ad at 13.
        if(videos==null){
            return 0;
        }
        // One ad row after every six videos.
        return videos.size() + videos.size() / 6;
    }

    /**
     * The index in videos of the video row at this position.
     */
    public static int toVideoIndex(int position) {
        // Subtracts the ad slots up to and including this position: position 8 gives 8 - 9/7 = 7,
        // and position 14 gives 14 - 15/7 = 12.
        return position - (position + 1) / 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        /**
         * Public handle on the enclosing adapter for code that holds only the view holder.
         */
        public final FavAdapter outer = FavAdapter.this;

        private TextView titleView ;
        private ImageView likeView;
        private ImageView thumbnailView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            likeView = itemView.findViewById(R.id.iv_like);
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail);

            // Set once when the holder is created, so the listener is built from the holder and
            // its view, not from a bind position.
            itemView.setOnClickListener(new FavAdapterItemClickListener(this,
                    FavAdapter.this, itemView));
        }


    }

    public class NativAdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdLayout adLayout;
        public LinearLayout nativeAdunit;

        public NativAdViewHolder(View convertView) {
            super(convertView);
            nativeAdunit = convertView.findViewById(R.id.native_ad_unit);
            // Looked up from itemView, which is the same view as convertView.
            adLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }




    public void SetOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Row taps report the view, the position and the video; onFavClick receives only the
         * video.
         */
        void onItemClick(View view, int position, Video video);

        void onFavClick(Video video);

    }
    public static void bindNativeAd(FavAdapter adapter, NativeAd ad, NativeAdLayout nativeAdLayout) {

        // Drops any earlier view registration for this ad before its views are bound again.
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(adapter.context);

        LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout
                .native_ad_container, nativeAdLayout, false);

        // Each call inflates and adds a new container into the given layout.
        nativeAdLayout.addView(adContainer);


        LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(adapter.context, ad, nativeAdLayout);
        // Cleared first so the choices container holds only one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View
                .VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks. The media and icon views
        // are passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

}
