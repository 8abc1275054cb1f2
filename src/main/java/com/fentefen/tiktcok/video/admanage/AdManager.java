/*
 * Loads and shows interstitial ads from Google Mobile Ads and Facebook Audience Network, and loads
 * banners, all through static state. showFullScreenAd loads a Google interstitial only when
 * counterShowAd is 3 and then resets it to 1; every other call clears both stored interstitials
 * and increments the counter. So loading happens on the first call and on every third call after
 * it. viewNowFullScreenAd later shows the stored ad chosen by isLastGoogleAd if it has loaded;
 * otherwise it calls the caller's onAdClose at once and drops the listener.
 */
package com.fentefen.tiktcok.video.admanage;

import android.content.Context;
import android.util.Log;

import com.fentefen.funny.musically.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import unnamed.AdManagerAdListener;
import unnamed.AdManagerBannerListener;
import unnamed.AdManagerInterstitialListener;

public class AdManager {

    /**
     * Starts at 3 so that the very first showFullScreenAd call loads an ad; calls go 3 (load,
     * reset to 1), 1 to 2, 2 to 3, then load again.
     */
    public static int counterShowAd = 3;
    public static boolean isGoogleAd = true;
    /**
     * Chooses which stored interstitial viewNowFullScreenAd tries; showFullScreenAd sets it true
     * before loading the Google ad.
     */
    public static boolean isLastGoogleAd = true;

    /**
     * Set by viewNowFullScreenAd and reset by clearAdListener; getAdListener exposes it.
     */
    private static OnAdListner adListener = null;
    static InterstitialAd googleAd;
    static com.facebook.ads.InterstitialAd facebookAd;

    public interface OnAdListner {
        void onAdClose();
    }

    public static OnAdListner getAdListener() {
        return adListener;
    }

    public static void showFullScreenGoogleAd(final Context context) {
        // Each call builds a fresh InterstitialAd, replacing any ad stored before.
        googleAd = new InterstitialAd(context);
        googleAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        googleAd.loadAd(adRequest);
        googleAd.setAdListener(new AdManagerAdListener());
    }

    public static void showFullScreenFbAd(Context context) {
        // A fresh Facebook interstitial replaces the stored one, with its listener passed in the
        // load config.
        facebookAd = new com.facebook.ads.InterstitialAd(context, context.getString(R.string.fb_full_screen_ad_id));
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new AdManagerInterstitialListener()).build());
    }

    public static void showFullScreenAd(Context context){
        if(AdManager.counterShowAd == 3){
            AdManager.isGoogleAd = false;
            AdManager.isLastGoogleAd = true;
            AdManager.showFullScreenGoogleAd(context);
            Log.v("AppUtils","counter load google ad");
            AdManager.counterShowAd = 1;
        }else{
            // Clearing both means a viewNowFullScreenAd call during a gap finds null and hands
            // control straight back through onAdClose.
            AdManager.googleAd = null;
            AdManager.facebookAd = null;
            AdManager.counterShowAd++;
            Log.v("AppUtils","counter ad gap");
        }
    }

    public static void viewNowFullScreenAd(Context context,OnAdListner adListener){
        // Stored before branching so the fallbacks below call this listener and it stays in place
        // while an ad is shown.
        AdManager.adListener = adListener;

        if(AdManager.isLastGoogleAd){
            // No ad has been loaded since the last gap call, so the caller continues at once
            // instead of waiting for an ad.
            if(AdManager.googleAd == null){
                if(AdManager.getAdListener() != null){
                    AdManager.getAdListener().onAdClose();
                    AdManager.clearAdListener();
                }
                Log.v("AppUtils", "load google mInterstitialAd null");
                return;
            }
            // isLoaded is false while the request is still pending or after it failed, and both
            // cases fall through to onAdClose.
            if(AdManager.googleAd.isLoaded()){
                AdManager.googleAd.show();
                Log.v("AppUtils", "show google mInterstitialAd");
            }else{
                Log.v("AppUtils", "not load google");
                if(AdManager.getAdListener() != null){
                    AdManager.getAdListener().onAdClose();
                    AdManager.clearAdListener();
                }
            }
        }else{
            if(AdManager.facebookAd == null){
                if(AdManager.getAdListener() != null){
                    AdManager.getAdListener().onAdClose();
                    AdManager.clearAdListener();
                }
                Log.v("AppUtils", "load fb mInterstitialAd null");
                return;
            }
            if(AdManager.facebookAd.isAdLoaded()){
                AdManager.facebookAd.show();
                Log.v("AppUtils", "show fb mInterstitialAd");
            }else{
                Log.v("AppUtils", "not load fb");
                if(AdManager.getAdListener() != null){
                    AdManager.getAdListener().onAdClose();
                    AdManager.clearAdListener();
                }
            }
        }
    }

    /**
     * Always returns null after clearing the stored listener.
     */
    public static OnAdListner clearAdListener() {
        adListener = null;
        return null;
    }

    public static void showBannerAd(AdView mAdView, Context context){
        // Initialises the SDK with the app id on every call, then loads the banner and attaches
        // AdManagerBannerListener with the view.
        MobileAds.initialize(context, context.getString(R.string.admob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdManagerBannerListener(mAdView));
    }

}
