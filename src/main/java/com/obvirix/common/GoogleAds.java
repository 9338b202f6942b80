package com.obvirix.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obvirix.main.R;

/**
 * Static banner helper. init must run before loadBanner, which reads the stored context, request
 * and banner view.
 */
public class GoogleAds {
    private static AdRequest adRequest;
    private static String release_banner_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
    private static String testing_banner_ad_unit_id = "ca-app-pub-3940256099942544/6300978111";
    private static InterstitialAd mInterstitialAd;
    private static AdView adView;
    private static Context myContext;

    public static void init(Context context) {
        adRequest = new AdRequest.Builder().build();
        // A banner view is created here; loadBanner replaces it with a fresh one for each
        // container passed to it.
        adView = new AdView(context);
        myContext = context;
    }


    public static void loadBanner(AdView adView, Activity activity, BannerGoogleADCallBack bannerGoogleADCallBack) {
        // A true flag under the purchase key hides the banner. It defaults to false, so ads show
        // when nothing is stored.
        if (!Utils.getBooleanFromPref(myContext, myContext.getString(R.string.inapp_purchase_product), false)) {
            GoogleAds.adView = new AdView(activity);
            GoogleAds.adView.setAdSize(getAdSize(adView, activity));
            GoogleAds.adView.setAdUnitId(release_banner_ad_unit_id);
            adView.removeAllViews();

            adView.addView(GoogleAds.adView);

            GoogleAds.adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    bannerGoogleADCallBack.onCancelAD();
                }
            });

            GoogleAds.adView.loadAd(adRequest);
        } else
            adView.setVisibility(View.GONE);
    }


    private static AdSize getAdSize(AdView adView, Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Container width in px, which is 0 before layout.
        float adWidthPixels = adView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size takes dp. For example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(myContext, adWidth);
    }


    public interface BannerGoogleADCallBack {
        void onCancelAD();
    }


}
