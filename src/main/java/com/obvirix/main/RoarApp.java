/*
 * Application-wide setup and shared state. onCreate starts Mobile Ads, stores the application
 * context, configures the image loader and creates one analytics tracker. The playback service and
 * its token sit in static fields, so every getter sees the latest value set through any instance,
 * and each stays null until set.
 */
package com.obvirix.main;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class RoarApp extends Application {
    public static Context applicationContext = null;
    public static IRoarService mService = null;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    private static MusicPlayer.ServiceToken mToken;
    private ViewModelStore viewModelStore;

    /**
     * Five loader threads at priority 3 (NORM_PRIORITY 5 minus 2). Memory cache holds 4,000,000
     * bytes with first-in-first-out eviction and one size per image. Disk cache is 52,428,800
     * bytes with MD5 file names. LIFO order loads the newest requests first.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCacheSize(4 * 1000 * 1000)
                .memoryCache(new FIFOLimitedMemoryCache(4 * 1000 * 1000))
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Set before the image loader and analytics setup, so the static context exists from here
        // on.
        applicationContext = this;
        initImageLoader(getApplicationContext());
        sAnalytics = GoogleAnalytics.getInstance(this);

        getDefaultTracker();
        viewModelStore = new ViewModelStore();

    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Creates the tracker only once. It needs sAnalytics, so it must run after onCreate assigns
     * it, and synchronized keeps concurrent callers from creating two.
     */
    public synchronized void getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
    }

    public IRoarService getRoarService() {
        return mService;
    }

    /**
     * Writes the static field, so RemoteControlReceiver sees the service through getRoarService.
     */
    public void setRoarService(IRoarService mService) {
        RoarApp.mService = mService;
    }

    public MusicPlayer.ServiceToken getToken() {
        return mToken;
    }

    public void setToken(MusicPlayer.ServiceToken mToken) {
        RoarApp.mToken = mToken;
    }
}
