/*
 * Wraps another RecyclerView adapter and inserts a Facebook native ad row after every
 * adItemInterval real items. Builder.with fills an AdConfig with defaults and the optional builder
 * calls change it. The constructor, reached through build(), checks the config against any
 * GridLayoutManager. Every position query first asks isAdPosition: ad rows get view type 900 and
 * their own holder, while other positions are shifted by toItemPosition and passed on through the
 * superclass.
 */
package com.fentefen.tiktcok.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.fentefen.funny.musically.R;

import unnamed.FBNativeAdLoadListener;
import unnamed.FBNativeAdSpanSizeLookup;

public class FBNativeAdAdapter extends RecyclerViewAdapterWrapper {
    private final AdConfig config;

    private FBNativeAdAdapter(AdConfig builder){
        super(builder.adapter);

        this.config = builder;

        // In a grid an ad row must start at a column boundary, so the interval has to be a
        // multiple of the span count. For example, 10 with 3 columns throws, and 9 with 3 passes.
        if (builder.gridLayoutManager != null) {
            int spanCount = builder.gridLayoutManager.getSpanCount();
            if (builder.adItemInterval % spanCount != 0) {
                throw new IllegalArgumentException(String.format(
                        "The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)",
                        builder.adItemInterval, spanCount));
            }
        }
       // Gives the grid a span size lookup that is built with this adapter.
       if (builder.gridLayoutManager != null) {
            builder.gridLayoutManager.setSpanSizeLookup(new FBNativeAdSpanSizeLookup(this));
        }
    }

    // Maps a list position to the wrapped adapter's position by skipping the ad rows before it.
    private int toItemPosition(int position) {
        // With interval 10, ads sit at 10, 21, 32 and so on. Position 11 gives 11 - 12/11 = 10,
        // the item just after the first ad, and position 9 gives 9 - 10/11 = 9.
        return position - (position + 1) / (config.adItemInterval + 1);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Adds one ad per full interval: 25 items with interval 10 give 25 + 2 = 27 rows, with ads
        // at 10 and 21. An interval of zero divides by zero here.
        return count + count / config.adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            // view type of the ad rows
            return 900;
        } else {
            // The wrapped adapter must not use 900 itself, or its rows would be treated as ads in
            // onBindViewHolder and onCreateViewHolder.
            return super.getItemViewType(toItemPosition(position));
        }
    }

    private boolean isAdPosition(int position) {
        // True for every (interval+1)-th position counted from 1, for example 10, 21 and 32 when
        // the interval is 10.
        return (position + 1) % (config.adItemInterval + 1) == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 900) {
            AdViewHolder adViewHolder = ((AdViewHolder) holder);

            // With forceReloadAdOnBind, which is the default, a fresh NativeAd is requested on
            // every bind. Otherwise one is requested only while the holder's adLoaded flag is
            // still false.
            if (config.forceReloadAdOnBind || !adViewHolder.adLoaded) {
                NativeAd ad = new NativeAd(adViewHolder.adContainer.getContext(), config.placementId);
                ad.setAdListener(new FBNativeAdLoadListener(this, adViewHolder, ad));
                ad.loadAd();
            }
        } else {
            super.onBindViewHolder(holder, toItemPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The outline layout supplies the frame, and config.containerId must name a view
            // inside it.
            View adOutlineContainer = inflater.inflate(R.layout.item_facebook_native_ad_outline, parent, false);
            ViewGroup adContainer = adOutlineContainer.findViewById(config.containerId);
            // The root view of config.layoutRes must be a LinearLayout, or this cast throws.
            adContainer.addView((LinearLayout) inflater.inflate(config.layoutRes, parent, false));

            // The holder wraps the outline view, and its lookups search the whole tree, including
            // the ad layout just added.
            return new AdViewHolder(adOutlineContainer);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public static boolean isAdAt(FBNativeAdAdapter adapter, int position) {
        return adapter.isAdPosition(position);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public ImageView adIcon;
        public TextView adTitle;
        public MediaView adMedia;
        public TextView adSocialContext;
        public TextView adBody;
        public Button callToAction;
        public LinearLayout adChoicesContainer;
        public TextView sponsoredLabel;
        /**
         * Starts false, so the first bind requests an ad even when reloading on every bind is
         * turned off.
         */
        public boolean adLoaded;

        AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.fb_native_ad_container);
            adIcon = view.findViewById(R.id.native_ad_icon);
            adTitle = view.findViewById(R.id.native_ad_title);
            adMedia = view.findViewById(R.id.native_ad_media);
            adSocialContext = view.findViewById(R.id.native_ad_social_context);
            adBody = view.findViewById(R.id.native_ad_body);
            callToAction = view.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = view.findViewById(R.id.ad_choices_container);
            sponsoredLabel = view.findViewById(R.id.sponsored_label);
            adLoaded = false;
        }
    }

    public static class Builder {
        private final AdConfig config;

        private Builder(AdConfig config) {
            this.config = config;
        }

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            AdConfig config = new FBNativeAdAdapter.AdConfig();
            config.placementId = placementId;
            config.adapter = adapter;
            // Defaults: an ad after every 10 items, the bundled ad layout and container, and a
            // reload on each bind.
            config.adItemInterval = 10;
            config.layoutRes = R.layout.item_facebook_native_ad;
            config.containerId = R.id.ad_container;
            config.forceReloadAdOnBind = true;
            return new Builder(config);
        }

        public Builder adItemInterval(int interval) {
            this.config.adItemInterval = interval;
            return this;
        }

        public Builder adLayout(@LayoutRes int layoutRes, @IdRes int containerId) {
            this.config.layoutRes = layoutRes;
            this.config.containerId = containerId;
            return this;
        }

        /**
         * Validation runs in the constructor, so an interval that does not fit the grid throws
         * here, not at bind time.
         */
        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(this.config);
        }

        /**
         * Must be called before build() for the grid check and the span lookup to take effect.
         */
        public FBNativeAdAdapter.Builder enableSpanRow(GridLayoutManager glm) {
            this.config.gridLayoutManager = glm;
            return this;
        }

        public Builder forceReloadAdOnBind(boolean force) {
            config.forceReloadAdOnBind = force;
            return this;
        }

    }

    static final class AdConfig {
        String placementId;
        RecyclerView.Adapter adapter;
        int adItemInterval;
        @LayoutRes
        int layoutRes;
        @IdRes
        int containerId;
        GridLayoutManager gridLayoutManager;
        boolean forceReloadAdOnBind;

        private AdConfig() {
        }
    }
}
