/*
 * Runs the main playback screen of a music player. It binds to the playback service through
 * MusicPlayer and, when the service has no songs, scans device audio on a background thread. It
 * mirrors the service state into a swipeable song pager, an arc seek bar, the title labels and the
 * play, shuffle and repeat buttons. A self-rescheduling runnable polls the service every 250 ms
 * between onResume and onPause, while clicks, hardware keys, pager swipes and seek-bar touches
 * send commands back through MusicPlayer's static methods. Shared state lives in Utils statics
 * (colours, repeat mode, shuffle), in MusicPlayer.mService and in activity fields such as
 * currentPosition and songList, which the poller and user actions both overwrite.
 */
package com.obvirix.main;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.obvirix.adapter.SongPagerAdapter;
import com.obvirix.common.ActionItem;
import com.obvirix.common.AppLog;
import com.obvirix.common.QuickAction;
import com.obvirix.common.Utils;
import com.obvirix.common.ViewPagerCustomDuration;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.databinding.ActivityNewMainBinding;
import com.obvirix.model.PlayListSongsModel;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewAllTrackActivity;
import com.obvirix.ui.activity.NewMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is its own ServiceConnection and its own click listener. onCreate builds the views,
 * wires the listeners and registers the call and headset hooks before it binds the service. The
 * binding then fills in the song list through onServiceConnected.
 */
public class MainScreen extends AppCompatActivity implements ServiceConnection, View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = getClass().getSimpleName();
    private static final int READ_STORAGE_REQ_CODE = 123;
    private MusicPlayer.ServiceToken mToken;
    private AppCompatImageView imgDrawer;
    private AppCompatImageView imgMenu;
    private AppCompatTextView tvMainTitle;
    private AppCompatImageView mainScreenImgPlayBtn;
    private AppCompatImageView imgNextSong;
    private AppCompatImageView imgPreviousSong;
    private AppCompatImageView imgNextBtn;
    private AppCompatImageView imgPrevBtn;
    private AppCompatImageView imgVolLow;
    private AppCompatImageView imgVolHigh;
    private AppCompatImageView imgSemiCircle;
    private AppCompatImageView imgEqualizer;
    private AppCompatTextView tvStartTime;
    private AppCompatTextView tvEndTime;
    private AppCompatTextView tvSingerName;
    private AppCompatTextView tvSongName;
    private AppCompatImageView imgShuffleBtn;
    private AppCompatImageView imgRepeatBtn;
    private LinearLayout mainScreenMainLayout;
    private RelativeLayout mainScreenRelLayTop;
    private LinearLayout drawerHeader;
    private QuickAction quickAction;
    private AppCompatTextView nextScreen;
    private AppCompatImageView nextPage;
    /**
     * Song list the pager shows. The scan, the update loop and onResume replace this reference
     * with a new list instead of editing it, so the adapter must be handed each new list
     * explicitly.
     */
    public ArrayList<SongsDetailsModel> songList = new ArrayList<>();
    public ArrayList<PlayListSongsModel> list = null;
    /**
     * Screen-side copy of the service's index into songList. Next, previous, swipes and media keys
     * change it by one straight away, and the update loop then overwrites it with
     * MusicPlayer.getSongListPosition() on each tick.
     */
    private int currentPosition;
    private ArcSeekBar arcSeekBarSong;
    private ArcSeekBar arcSeekVolSong;
    ArcSeekBar arcSeekBar;
    /**
     * Pager whose page-change animation is slowed by a duration factor: 3 in normal use, and 0
     * just after a shuffle toggle so the jump to the reshuffled position happens at once.
     */
    ViewPagerCustomDuration songPager;
    Context context = this;
    private int currentPosition_;
    TelephonyManager telephony;
    AudioManager audioManager;
    /**
     * tempShuffleBoolean holds the shuffle state the update loop last acted on.
     * tempShuffleBoolean2 is raised by the shuffle button so that the next onPageSelected does not
     * turn the pager jump into a next or previous song request.
     */
    Boolean tempShuffleBoolean = false, tempShuffleBoolean2 = false, tempNextBoolean = false;
    private ActivityNewMainBinding binding;
    /**
     * Declared as the general PagerAdapter type but always created as SongPagerAdapter, which is
     * why every use casts it back.
     */
    PagerAdapter songPagerAdapter;
    /**
     * Application object that keeps the service interface and the bind token, so that onDestroy
     * can unbind with the token stored there.
     */
    private RoarApp appStorage;
    /**
     * Single worker thread for the media scan, so two scans run one after the other and never in
     * parallel. onDestroy shuts it down.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler that carries the scan result back to the UI thread, where the views and
     * songList may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    MyTelephonyCallback telephonyCallback;
    private MyPhoneStateListener myPhoneStateListener;
    private Handler fastForwardHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by startFastForward and cleared by stopFastForward. fastForwardRunnable checks it before
     * each jump.
     */
    private boolean isFastForwarding = false;
    HeadSetReceiver myReceiver;
    /**
     * Last index for which the labels were written. It is set to -1 to force the next update tick
     * to rewrite the title and artist and to move the pager.
     */
    private int prevPosition = -1;
    private String[] readMediaPermission = {Manifest.permission.READ_MEDIA_AUDIO};



    /**
     * While fast-forwarding and playing, jumps 10 s ahead every 100 ms. At the end it seeks to the
     * duration and stops. Example with a 180000 ms song: at 170000 the target 180000 is not past
     * the end, so it seeks and reschedules; the next target 190000 is past the end, so it seeks to
     * 180000 and stops.
     */
    private Runnable fastForwardRunnable = new Runnable() {
        @Override
        public void run() {
            // When playback is paused, the runnable simply does not post itself again, so the loop
            // ends without clearing isFastForwarding.
            if (isFastForwarding && RoarService.mPlayer.isPlaying()) {
                int newPosition = RoarService.mPlayer.getCurrentPosition() + 10000; // 10 seconds in milliseconds
                if (newPosition <= RoarService.mPlayer.getDuration()) {
                    RoarService.mPlayer.seekTo(newPosition);
                    fastForwardHandler.postDelayed(this, 100);
                } else {
                    // Reached the end of the song
                    RoarService.mPlayer.seekTo(RoarService.mPlayer.getDuration());
                    stopFastForward();
                }
            }
        }
    };

    /**
     * Creates the screen: it inflates the layout, caches the views and wires the listeners. It
     * then hooks call-state changes, binds the playback service, shows the first-run guide and
     * registers for headset plug events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize(), because initialize looks up every view with findViewById
        // on this layout.
        setContentView(R.layout.activity_drawe);
        appStorage = (RoarApp) getApplicationContext();
        initialize();
        listeners();
        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // From API 31 call state arrives through a TelephonyCallback, which is registered here
        // only when READ_PHONE_STATE is already granted; otherwise onRequestPermissionsResult can
        // register it later. Older releases use PhoneStateListener with no permission check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallback = new MyTelephonyCallback();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephony.registerTelephonyCallback(getMainExecutor(), telephonyCallback);
                AppLog.e(TAG, "allow permission phone :- ");
            }
        } else {
            myPhoneStateListener = new MyPhoneStateListener();
            telephony.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            AppLog.e(TAG, "allow permission phone :- second ");
        }
        // Binding comes after initialize() so that onServiceConnected, which may start the scan
        // and fill the pager, finds the views ready.
        initService();
        // The preference defaults to "false", so the guide runs on the first launch and keeps
        // running until showGuidelines finishes its sequence and stores "true".
        if (Utils.getStringFromPref(context, getString(R.string.isFirstTimeGuideline), "false").equalsIgnoreCase("false")) {
            showGuidelines();
        }
        myReceiver = new HeadSetReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // From API 33 a runtime-registered receiver must declare whether it is exported. The
        // headset-plug broadcast comes from the system, hence RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(myReceiver, filter);
        }
        // On API 26 and later the auto-start prompt appears only for one manufacturer, and only
        // until its OK button stores the autoStartDialog preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Utils.getBooleanFromPref(context, getString(R.string.autoStartDialog), false)) {
                String manufacturer = android.os.Build.MANUFACTURER;
                AppLog.e(TAG, "allow media permission :- ZZZZ ");
                if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                    autoStartDialog();
                }
            }
        }
    }

    /**
     * Binds to the playback service. It uses MusicPlayer.bindToService when the service is not
     * running, and also when it is running on releases before API 26; on API 26 and later a
     * running service is joined with MusicPlayer.bindService. Any failure is only logged, so the
     * screen stays up without a service.
     */
    public void initService() {
        try {
            // Decides between the two MusicPlayer bind helpers by looking the service up in the
            // running-services list.
            if (!isMyServiceRunning(context)) {
                mToken = MusicPlayer.bindToService(getApplicationContext(), this);
                AppLog.e(TAG, " SERVICE START IS Running");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mToken = MusicPlayer.bindService(getApplicationContext(), this);
                    AppLog.e(TAG, "allow music permission  :- ");
                } else {
                    AppLog.e(TAG, "allow music permission  :- third ");
                    mToken = MusicPlayer.bindToService(getApplicationContext(), this);
                }
                AppLog.e(TAG, " SERVICE IS ALREADY Running");
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Error initService :  " + e.getMessage());
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true when every one is
     * granted. A null or empty array also gives true, because the loop never runs.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Publishes the binder as MusicPlayer.mService and hands it and the bind token to the
     * application object. If the service holds no songs, it scans the device, but only once the
     * permission check for this release passes.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            MusicPlayer.mService = IRoarService.Stub.asInterface(service);
            appStorage.setRoarService(MusicPlayer.mService);
            appStorage.setToken(mToken);
            // requireNonNull throws when the service returns no list. The catch below only logs
            // this, so no scan happens in that case.
            if (Objects.requireNonNull(MusicPlayer.getSongsList()).size() == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Each permission check also asks for the missing permissions with request
                    // code 200. When the user grants them, onRequestPermissionsResult starts the
                    // scan instead.
                    if (isPermission13Granted()) {
                        getSongsList();
                    }
                } else {
                    if (isPermissionGranted()) {
                        getSongsList();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Clearing the static binder makes every "mService != null" guard in this class skip its
     * service calls until the next connection.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        MusicPlayer.mService = null;
    }

    /**
     * Caches every view, sets the volume arc to the music stream's range, applies the stored theme
     * colours, loads repeat and shuffle, shows the current song if the service is already bound,
     * and builds the drawer menu.
     */
    private void initialize() {
        appStorage = (RoarApp) getApplicationContext();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mainScreenImgPlayBtn = findViewById(R.id.mainScreenImgPlayBtn);
        mainScreenMainLayout = findViewById(R.id.mainScreenMainLayout);
        mainScreenRelLayTop = findViewById(R.id.mainScreenRelLayTop);
        imgDrawer = findViewById(R.id.mainImgDrawer);
        imgMenu = findViewById(R.id.mainScreenImgTheme);
        imgNextBtn = findViewById(R.id.mainScreenImgNextBtn);
        imgPrevBtn = findViewById(R.id.mainScreenImgPreviBtn);
        imgRepeatBtn = findViewById(R.id.mainScreenImgRepeatBtn);
        imgVolLow = findViewById(R.id.mainScreenImgVolLow);
        imgVolHigh = findViewById(R.id.mainScreenImgVolHigh);
        imgShuffleBtn = findViewById(R.id.mainScreenImgShuffleBtn);
        imgSemiCircle = findViewById(R.id.mainScreenImgSemiCircle);
        imgEqualizer = findViewById(R.id.mainScreenImgEqualizer);
        tvEndTime = findViewById(R.id.mainScreenTvEndTime);
        tvStartTime = findViewById(R.id.mainScreenTvStartTime);
        tvMainTitle = findViewById(R.id.mainScreenTvTitle);
        tvSingerName = findViewById(R.id.mainScreenTvSingerName);
        tvSongName = findViewById(R.id.mainScreenTvSongName);
        arcSeekVolSong = findViewById(R.id.mainScreenArcSeekVolume);
        arcSeekBarSong = findViewById(R.id.mainScreenSeekSong);
        imgNextSong = findViewById(R.id.imgNextSong);
        imgPreviousSong = findViewById(R.id.imgPreviousSong);
        nextScreen = findViewById(R.id.aiFavorite);
        tvSingerName.setSelected(true);

        // The drawer header is inflated on its own from drawer_header and is not attached here;
        // only its background colour is set later by primaryColorChange.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = layoutInflater.inflate(R.layout.drawer_header, null);
        drawerHeader = convertView.findViewById(R.id.drawerHeaderLayout);

        songPager = findViewById(R.id.mainScreenSongPager);
        // A factor of 3 slows page changes down. The shuffle button sets it to 0 and the update
        // loop puts it back.
        songPager.setScrollDurationFactor(3D);

        // The stream's volume steps are used directly as arc progress. For example, with 15 steps
        // and the volume at 7, the arc shows 7 of 15.
        arcSeekVolSong.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        arcSeekVolSong.setMaxProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        setVolumeIcon();
        Utils.colorInitChange(context);

        // primaryColorChange runs after iconColorChange so that, when shuffle or a repeat mode is
        // active, those buttons end up tinted with the primary colour.
        iconColorChange(Utils.ICON_COLOR);
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        secondaryColorChange(Utils.SECONDARY_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);

        // Loads repeat and shuffle before the menu is built and before the first update tick, so
        // that the tick does not see a shuffle change.
        getRepeatStatus();
        setSongsDetails();
        initQuickAction();
    }

    /**
     * Fills the seek bar maximum and the labels from the service. It does nothing when the service
     * is not bound or its list is null or empty, and any exception is only printed.
     */
    private void setSongsDetails() {
        try {
            if (MusicPlayer.mService != null && MusicPlayer.getSongsList() != null) {
                currentPosition = MusicPlayer.getSongListPosition();
                // The service reports -1 when no song is selected, and index 0 is used then so
                // that displayTitle has an entry to read.
                if (currentPosition == -1) {
                    currentPosition = 0;
                }
                songList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                // An empty list returns before touching the seek bar or the labels.
                if (songList.size() == 0) {
                    return;
                }
                int duration = MusicPlayer.getSongTotalDuration();
                String songName = MusicPlayer.getSongName();
                String artistName = MusicPlayer.getSingerName();
                arcSeekBarSong.setMaxProgress(duration);
                tvSongName.setText(songName);
                tvSingerName.setText(artistName);
                // displayTitle then overwrites the names just taken from the service with the
                // title and artist of songList's entry at currentPosition.
                displayTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every running service for one whose class name equals RoarService's, ignoring case. It
     * returns false for a null context and when the lookup throws.
     */
    boolean isMyServiceRunning(Context context) {
        if (context != null) {
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (RoarService.class.getName().equalsIgnoreCase(service.service.getClassName())) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Runs SongLoader.getAllSongs off the main thread and then, on the main thread, shows the
     * result in the pager. The pager is only filled while a service is bound and has not yet been
     * given a list.
     */
    public void getSongsList() {
        executor.execute(() -> {
            ArrayList<SongsDetailsModel> scannedList = SongLoader.getAllSongs(context);

            // Views may only be touched on the main thread, so the result is posted through the
            // main-looper handler.
            handler.post(() -> {
                songList = scannedList;
                try {
                    if (MusicPlayer.mService != null) {
                        if (!MusicPlayer.isSetSongList()) {
                            // setSongsDetails may replace songList with the service's list, so
                            // the scanned list is put back before the size check below.
                            setSongsDetails();
                            songList = scannedList;
                            if (songList.size() != 0) {
                                songPagerAdapter = new SongPagerAdapter(context, songList);
                                songPager.setAdapter((SongPagerAdapter) songPagerAdapter);
                                songPagerAdapter.notifyDataSetChanged();
                                songPager.setCurrentItem(currentPosition);
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLog.e(TAG, "Exception >>. " + e.getMessage());
                }
            });
        });
    }

    /**
     * Writes the title and artist of songList's entry at currentPosition. When the entry has no
     * album name, a null or empty artist is shown as an empty string; when it has one, the artist
     * is written as it is.
     */
    private void displayTitle() {
        runOnUiThread(() -> {
            if (currentPosition != -1) {
                if (songList.get(currentPosition).getAlbumName() != null) {
                    tvSongName.setText(songList.get(currentPosition).getTitle());
                    tvSingerName.setText(songList.get(currentPosition).getArtistName());
                } else {
                    tvSongName.setText(songList.get(currentPosition).getTitle());
                    if (songList.get(currentPosition).getArtistName() != null && !songList.get(currentPosition).getArtistName().equalsIgnoreCase("")) {
                        tvSingerName.setText(songList.get(currentPosition).getArtistName());
                    } else {
                        tvSingerName.setText("");
                    }
                }
            }
        });
    }

    /**
     * Refreshes the volume arc and the low-volume icon 100 ms after the call, so that a volume
     * change made just before it is already applied. The icon shows mute only when the volume is 0
     * percent of the maximum.
     */
    private void setVolumeIcon() {
        final Handler volumeHandler = new Handler();
        volumeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        volumeHandler.removeCallbacks(this);
                        double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        arcSeekVolSong.setProgress((int) currentVolume);
                        // Percentage of the stream maximum, truncated to an int. For example, 7 of
                        // 15 gives 46 and 1 of 15 gives 6, so only a volume of exactly 0 shows the
                        // mute icon.
                        int volumePercentage = (int) ((currentVolume / maxVolume) * 100);
                        if (volumePercentage == 0) {
                            imgVolLow.setImageResource(R.drawable.drawable_volume_mute);
                            imgVolLow.setColorFilter(Utils.ICON_COLOR);
                        } else {
                            imgVolLow.setImageResource(R.drawable.drawable_volume_mid);
                            imgVolLow.setColorFilter(Utils.ICON_COLOR);
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * Sends every button's click to onClick. It also wires three live inputs: the volume arc sets
     * the system volume, touching the song arc seeks, and page changes in the song pager skip
     * songs.
     */
    private void listeners() {
        imgDrawer.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        mainScreenImgPlayBtn.setOnClickListener(this);
        imgPrevBtn.setOnClickListener(this);
        imgNextBtn.setOnClickListener(this);
        imgRepeatBtn.setOnClickListener(this);
        imgShuffleBtn.setOnClickListener(this);
        imgEqualizer.setOnClickListener(this);
        imgNextSong.setOnClickListener(this);
        imgVolLow.setOnClickListener(this);
        imgPreviousSong.setOnClickListener(this);
        imgVolHigh.setOnClickListener(this);
        nextScreen.setOnClickListener(this);

        // The arc's progress is taken as an absolute step on the music stream. Flags 0 change the
        // volume without showing the system volume panel.
        arcSeekVolSong.setOnProgressChangedListener(progress -> {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                AppLog.e(TAG, "arc seek vol song progress value :" + progress);
                if (progress == 0) {
                    imgVolLow.setImageResource(R.drawable.drawable_volume_mute);
                    imgVolLow.setColorFilter(Utils.ICON_COLOR);
                } else {
                    imgVolLow.setImageResource(R.drawable.drawable_volume_mid);
                    imgVolLow.setColorFilter(Utils.ICON_COLOR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Each touch on the song arc seeks the service to the arc's progress and restarts the
        // update loop, so the loop does not pull the bar back to the old position during the drag.
        arcSeekBarSong.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    arcSeekBar = (ArcSeekBar) v;
                    if (MusicPlayer.mService != null) {
                        // Stops the pending update tick so that it cannot write the old playback
                        // position into the bar between the seek and the redraw.
                        arcSeekBarSong.removeCallbacks(mUpdateDetails);
                        int currentPosition = arcSeekBarSong.getProgress();
                        MusicPlayer.seekTo(currentPosition);
                        arcSeekBarSong.setProgress(currentPosition);
                        // Restarts the update loop 1 ms later. From then on it reschedules itself
                        // every 250 ms.
                        arcSeekBarSong.postDelayed(mUpdateDetails, 1);
                        tvStartTime.setText(Utils.getElapsedTimeHoursMinutesSecondsString(arcSeekBar.getProgress()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the event unconsumed, so the arc still handles the drag
                // itself.
                return false;
            }
        });

        // Only onPageSelected does work: it turns a user swipe into a previous or next song
        // request.
        songPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // After a shuffle toggle, the page jump that follows is taken as a position
                    // sync and not as a skip. The flag is cleared on every call, so only one
                    // selection is ignored.
                    if (!tempShuffleBoolean2) {
                        // The update loop sets currentPosition from the service before it moves
                        // the pager, so its own jumps give position == currentPosition and send
                        // nothing. A user swipe differs, and currentPosition moves by one in the
                        // swipe's direction.
                        if (position < currentPosition) {
                            currentPosition--;
                            if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) {
                                Utils.previous = true;
                            }
                            MusicPlayer.previousSong(currentPosition);
                        } else if (position > currentPosition) {
                            currentPosition++;
                            if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE || Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
                                Utils.next = true;
                            }
                            MusicPlayer.nextSong(currentPosition);
                        }
                    }
                    tempShuffleBoolean2 = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Takes over the volume, media and headset keys and passes every other key to the system.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        try {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    // Each volume key adjusts the volume only on ACTION_DOWN, with a system sound,
                    // and then syncs the arc and icon.
                    if (action == KeyEvent.ACTION_DOWN) {
                        audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                        arcSeekVolSong.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        setVolumeIcon();
                        double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        AppLog.e(TAG, "Current Volume  UP :" + currentVolume);
                    }
                    // The key-up event is consumed as well, so the system's own volume handling
                    // never sees either half of the key press.
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (action == KeyEvent.ACTION_DOWN) {
                        audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                        arcSeekVolSong.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        setVolumeIcon();
                        double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        AppLog.e(TAG, "Current Volume DOWN :" + currentVolume);
                    }
                    return true;
                // Media next and previous follow the same index-by-one path as the on-screen
                // buttons, but they always set Utils.next or Utils.previous, whatever the repeat
                // mode.
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if (action == KeyEvent.ACTION_DOWN) {
                        currentPosition++;
                        Utils.next = true;
                        MusicPlayer.nextSong(currentPosition);
                    }
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if (action == KeyEvent.ACTION_DOWN) {
                        currentPosition--;
                        Utils.previous = true;
                        MusicPlayer.previousSong(currentPosition);
                    }
                    return true;
                // Headset hook and all play and pause keys toggle playback from the service's
                // current state, so a plain PAUSE key while paused starts playback.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (MusicPlayer.isPlaying()) {
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.pause();
                            AppLog.e(TAG, "playAndPauseSong :: dispatchKeyEvent song stop ");
                            mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_play);
                        } else {
                            AppLog.e(TAG,"playAndPauseSong :: dispatchKeyEvent song playing ");
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.start();
                            mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_pause);
                        }
                    }
                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Dispatch Key Event: " + e.getMessage());
            // If any service call throws, the event goes to the system as if it had not been
            // handled.
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Seeks 10 s ahead, capped at the duration. It reads RoarService.mPlayer directly instead of
     * going through the binder.
     * Example: 178000 ms of 180000 gives 188000, which is over the duration, so it seeks to
     * 180000.
     */
    public void onSkipForward10SecondSong() {
        int currentPosition = RoarService.mPlayer.getCurrentPosition() + 10000;
        int duration = RoarService.mPlayer.getDuration();
        AppLog.e(TAG, "new position  " + currentPosition);
        AppLog.e(TAG, "current  position  " + RoarService.mPlayer.getCurrentPosition());
        if (currentPosition <= duration) {
            MusicPlayer.seekTo(currentPosition);
        } else {
            MusicPlayer.seekTo(RoarService.mPlayer.getDuration());
        }
        AppLog.e(TAG, "song total duration " + duration);
    }

    private void fastForwardSong() {
        imgNextBtn.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startFastForward();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopFastForward();
            }
            return true;
        });
    }

    private void stopFastForward_() {
        imgNextBtn.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopFastForward();
            }
            return false;
        });
    }

    /**
     * The first jump comes 100 ms after the press. fastForwardRunnable then repeats every 100 ms
     * until stopFastForward.
     */
    private void startFastForward() {
        isFastForwarding = true;
        fastForwardHandler.postDelayed(fastForwardRunnable, 100);
    }

    /**
     * Removing the pending callback stops the loop at once, even if a jump was already scheduled.
     */
    private void stopFastForward() {
        isFastForwarding = false;
        fastForwardHandler.removeCallbacks(fastForwardRunnable);
    }

    /**
     * Sets the music stream to 0 without showing the system panel and shows the mute state on the
     * arc and icon.
     */
    public void audioSoundVolumeOff() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        arcSeekVolSong.setProgress(0);
        imgVolLow.setImageResource(R.drawable.drawable_volume_mute);
        imgVolLow.setColorFilter(Utils.ICON_COLOR);
    }

    /**
     * Raises the music stream to its maximum step and syncs the arc and icon to match.
     */
    public void audioSoundVolumeOn() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        arcSeekVolSong.setProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        imgVolLow.setImageResource(R.drawable.drawable_volume_mid);
        imgVolLow.setColorFilter(Utils.ICON_COLOR);
    }

    /**
     * Seeks 10 s back. The target is only compared with the duration, so a position like 25000 ms
     * seeks to 15000.
     */
    public void onSkipRewind10SecondSong() {
        int currentPosition = RoarService.mPlayer.getCurrentPosition() - 10000;
        int duration = RoarService.mPlayer.getDuration();
        AppLog.e(TAG, "new position  " + currentPosition);
        AppLog.e(TAG, "current  position  " + RoarService.mPlayer.getCurrentPosition());
        if (currentPosition <= duration) {
            MusicPlayer.seekTo(currentPosition);
        } else {
            MusicPlayer.seekTo(RoarService.mPlayer.getDuration());
        }
        AppLog.e(TAG, "song total duration " + duration);
    }

    /**
     * Dispatches each click by view id. Any exception from the service calls is only logged.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.mainImgDrawer) {
                // The drawer popup is anchored to the clicked view. It is null only before
                // initQuickAction has run.
                if (quickAction != null) {
                    quickAction.show(v);
                }
            } else if (id == R.id.mainScreenImgTheme) {
                // The theme screen's result comes back through onActivityResult, which reapplies
                // the colours when THEME_REQUEST_CODE returns RESULT_OK.
                startActivityForResult(new Intent(context, ThemeScreen.class), Utils.THEME_REQUEST_CODE);
            } else if (id == R.id.mainScreenImgPlayBtn) {
                playAndPauseSong();
            } else if (id == R.id.imgNextSong) {
                // Skipping moves currentPosition by one before the request. In repeat-all mode
                // Utils.next stays untouched.
                currentPosition++;
                if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE || Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
                    Utils.next = true;
                }
                MusicPlayer.nextSong(currentPosition);
                tempNextBoolean = true;
                // After a skip, the play button is synced with the service's playing state.
                playAndPauseSongButton();
            } else if (id == R.id.imgPreviousSong) {
                currentPosition--;
                if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) {
                    Utils.previous = true;
                }
                MusicPlayer.previousSong(currentPosition);
                playAndPauseSongButton();
            } else if (id == R.id.mainScreenImgNextBtn) {
                onSkipForward10SecondSong();
            } else if (id == R.id.mainScreenImgPreviBtn) {
                onSkipRewind10SecondSong();
            } else if (id == R.id.mainScreenImgVolLow) {
                audioSoundVolumeOff();
            } else if (id == R.id.mainScreenImgVolHigh) {
                audioSoundVolumeOn();
            } else if (id == R.id.mainScreenImgRepeatBtn) {
                AppLog.e("TODO ", "click repeat btn ");
                // Each press moves through the modes OFF, ALL, ONE and back to OFF. ALL and ONE
                // take the primary colour and OFF takes the icon colour, the same as
                // getRepeatStatus.
                if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
                    imgRepeatBtn.setColorFilter(Utils.PRIMARY_COLOR);
                    imgRepeatBtn.setImageResource(R.drawable.drawable_repeat);
                    Utils.REPEAT_MODE = Utils.REPEAT_MODE_ALL;
                    AppLog.e("TODO", "set click repeat all");
                    Utils.showToast(context, getString(R.string.strMsgRepeatAll));
                } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ALL) {
                    imgRepeatBtn.setColorFilter(Utils.PRIMARY_COLOR);
                    imgRepeatBtn.setImageResource(R.drawable.drawable_repeat_one);
                    Utils.REPEAT_MODE = Utils.REPEAT_MODE_ONE;
                    AppLog.e("TODO", "set click repeat mode one");
                    Utils.showToast(context, getString(R.string.strMsgRepeatOne));
                } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) {
                    imgRepeatBtn.setColorFilter(Utils.ICON_COLOR);
                    Utils.REPEAT_MODE = Utils.REPEAT_MODE_OFF;
                    AppLog.e("TODO", "set click repeat mode off");
                    imgRepeatBtn.setImageResource(R.drawable.drawable_repeat);
                    Utils.showToast(context, getString(R.string.strMsgRepeatOff));
                }
                // Saves the new repeat mode, and shuffle with it, so that getRepeatStatus restores
                // both on the next launch.
                setRepeatStatus();
            } else if (id == R.id.mainScreenImgShuffleBtn) {
                // A factor of 0 makes the pager jump instantly to the reshuffled position. The
                // next update tick without a shuffle change sets it back to 3.
                songPager.setScrollDurationFactor(0D);
                if (!Utils.shuffle) {
                    imgShuffleBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_shuffle));
                    Utils.shuffle = true;
                    if (MusicPlayer.mService != null) {
                        // The current index is handed over before makeShuffle, so the service
                        // reshuffles around the song on screen.
                        MusicPlayer.setCurrentPosition(currentPosition);
                        MusicPlayer.makeShuffle(true);
                    }
                    imgShuffleBtn.setColorFilter(Utils.PRIMARY_COLOR);
                    Utils.showToast(context, getString(R.string.strShuffleOn));
                } else {
                    if (MusicPlayer.mService != null) {
                        MusicPlayer.setCurrentPosition(currentPosition);
                        MusicPlayer.makeShuffle(false);
                    }
                    imgShuffleBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_shuffle));
                    Utils.shuffle = false;
                    imgShuffleBtn.setColorFilter(Utils.ICON_COLOR);
                    Utils.showToast(context, getString(R.string.strShuffleOff));
                }
                // Makes onPageSelected ignore the pager jump that the reshuffle causes.
                tempShuffleBoolean2 = true;
                setRepeatStatus();
            } else if (id == R.id.mainScreenImgEqualizer) {
                redirectActivity(EqualizerScreen.class);
            } else if (id == R.id.aiFavorite) {
                favoriteSongSelect();
            }
        } catch (Exception e) {
            AppLog.e(TAG, " Main Screen On Click : " + e.getMessage());
        }
    }

    private void favoriteSongSelect() {
        startActivity(new Intent(this, NewMainActivity.class));
    }

    /**
     * Toggles playback only when MusicPlayer reports audio focus as granted; otherwise the tap
     * does nothing. The current index is handed to the service before it pauses or starts.
     */
    private void playAndPauseSong() {
        int audioResult = MusicPlayer.getAudioResult();
        AppLog.e(TAG, "audio result " + audioResult);
        if (audioResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (MusicPlayer.isPlaying()) {
                AppLog.e(TAG, "playAndPauseSong :: song playing ");
                MusicPlayer.setCurrentPosition(currentPosition);
                MusicPlayer.pause();
                AppLog.e(TAG, "playAndPauseSong :: song playing ");
                mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_play);
            } else {
                MusicPlayer.setCurrentPosition(currentPosition);
                MusicPlayer.start();
                mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_pause);
            }
        }
    }

    /**
     * Brings the play button in line with the playback state after a skip: while playing it starts
     * again and shows pause, while stopped it pauses and shows play. It does nothing without audio
     * focus.
     */
    private void playAndPauseSongButton() {
        int audioResult = MusicPlayer.getAudioResult();
        AppLog.e(TAG, "audio result " + audioResult);
        if (audioResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (MusicPlayer.isPlaying()) {
                AppLog.e(TAG, "playAndPauseSong :: Button song playing ");
                MusicPlayer.setCurrentPosition(currentPosition);
                MusicPlayer.start();
                mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_pause);
            } else {
                if (!MusicPlayer.isPlaying()) {
                    AppLog.e(TAG, "playAndPauseSong :: Button song stop ");
                    MusicPlayer.setCurrentPosition(currentPosition);
                    MusicPlayer.pause();
                    mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_play);
                }
            }
        }
    }

    // Refreshes the playback UI and reschedules itself every 250 ms
    public Runnable mUpdateDetails = new Runnable() {
        @Override
        public void run() {
            try {
                // The loop is posted on a view's handler, so it already runs on the main thread
                // and runOnUiThread executes the block at once. The block returns early when the
                // service is not bound or has no list, or has an empty one.
                runOnUiThread(() -> {
                    if (MusicPlayer.mService != null && MusicPlayer.getSongsList() != null && mainScreenImgPlayBtn != null) {
                        if (MusicPlayer.getSongsList().size() == 0) {
                            return;
                        }
                        int duration = MusicPlayer.getSongCurrentDuration();
                        int totalDuration = MusicPlayer.getSongTotalDuration();
                        // The service's index wins over any change the screen made, which keeps
                        // the pager and labels on the song actually playing.
                        currentPosition = MusicPlayer.getSongListPosition();

                        String elapsedTime = Utils.getElapsedTimeHoursMinutesSecondsString(duration);
                        String totalDurationTime = Utils.getElapsedTimeHoursMinutesSecondsString(totalDuration);
                        String musicName = MusicPlayer.getSongName();
                        String artistName = MusicPlayer.getSingerName();

                        arcSeekBarSong.setProgress(duration);
                        arcSeekBarSong.setMaxProgress(totalDuration);

                        tvStartTime.setText(elapsedTime);
                        tvEndTime.setText(totalDurationTime);

                        // songList is replaced by the service's list on each tick, so the shuffle
                        // branch below hands the adapter the service's current order.
                        songList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();

                        if (MusicPlayer.isPlaying()) {
                            mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_pause);
                        } else {
                            mainScreenImgPlayBtn.setImageResource(R.drawable.drawable_play);
                        }
                        // The adapter is created only on the first tick with songs. Later changes
                        // to the list reach it through the shuffle branch or onResume.
                        if (songList.size() != 0) {
                            if (songPagerAdapter == null) {
                                songPagerAdapter = new SongPagerAdapter(context, songList);
                                songPager.setAdapter((SongPagerAdapter) songPagerAdapter);
                                songPager.setCurrentItem(currentPosition);
                            }
                        } else {
                            // With no songs, one placeholder entry with ID 0 and album ID 0 gives
                            // the pager a single page and resets the times. prevPosition -1 makes
                            // the next tick rewrite the labels.
                            songList = new ArrayList<>();
                            SongsDetailsModel detailsModel2 = new SongsDetailsModel();
                            detailsModel2.setID(0);
                            detailsModel2.setAlbumID(0);
                            songList.add(detailsModel2);
                            prevPosition = -1;
                            songPagerAdapter = new SongPagerAdapter(context, songList);
                            songPager.setAdapter((SongPagerAdapter) songPagerAdapter);
                            songPagerAdapter.notifyDataSetChanged();
                            songPager.setCurrentItem(currentPosition);
                            tvStartTime.setText(getString(R.string.songTime));
                            tvEndTime.setText(getString(R.string.songTime));
                        }

                        // The labels and the page are written only when the index changes, so one
                        // song costs one animated page move instead of one every 250 ms.
                        if (prevPosition != currentPosition) {
                            prevPosition = currentPosition;
                            tvSongName.setText(musicName);
                            tvSingerName.setText(artistName);
                            songPager.setCurrentItem(currentPosition, true);
                        }

                        // A shuffle state that differs from the one last seen means the service
                        // reordered the list. The adapter gets the new list and the pager jumps to
                        // the playing song.
                        if (tempShuffleBoolean != Utils.shuffle) {
                            tempShuffleBoolean = Utils.shuffle;
                            if (songPagerAdapter != null) {
                                ((SongPagerAdapter) songPagerAdapter).setSongsDetailsModelArrayList(songList);
                            } else {
                                songPagerAdapter = new SongPagerAdapter(context, songList);
                                songPager.setAdapter((SongPagerAdapter) songPagerAdapter);
                            }
                            songPager.setCurrentItem(currentPosition, true);
                        } else {
                            // With no shuffle change, this puts back the normal slow page
                            // animation that the shuffle button switched off.
                            songPager.setScrollDurationFactor(3D);
                        }
                        // Playing with an empty list starts a scan when the older permission set
                        // is granted. On API 33 and later, the media-audio check runs when that
                        // fails, and each check that fails also shows a permission request.
                        if (MusicPlayer.isPlaying() && MusicPlayer.getSongsList().size() == 0) {
                            if (isPermissionGranted()) {
                                getSongsList();

                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    isPermission13Granted();
                                }
                            }
                        }
                    }
                });
                // Reschedules itself 250 ms later, even when the block above returned early, so
                // polling only stops through onPause's removeCallbacks.
                mainScreenImgPlayBtn.postDelayed(mUpdateDetails, 250);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads repeat mode (default OFF) and shuffle (default false) from preferences into the Utils
     * statics and tints their buttons. It also sets tempShuffleBoolean so the first update tick
     * does not take the loaded value as a change.
     */
    public void getRepeatStatus() {
        Utils.REPEAT_MODE = Utils.getIntFromPref(context, getString(R.string.repeat), Utils.REPEAT_MODE_OFF);
        Utils.shuffle = Utils.getBooleanFromPref(context, getString(R.string.shuffle), false);
        // If these differed, the first tick would reset the adapter and jump the pager, even
        // though nothing was reshuffled.
        tempShuffleBoolean = Utils.shuffle;
        if (Utils.shuffle) {
            imgShuffleBtn.setColorFilter(Utils.PRIMARY_COLOR);
            imgShuffleBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_shuffle));
        } else {
            imgShuffleBtn.setColorFilter(Utils.ICON_COLOR);
            imgShuffleBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_shuffle));
        }
        if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
            imgRepeatBtn.setImageResource(R.drawable.drawable_repeat);
            imgRepeatBtn.setColorFilter(Utils.ICON_COLOR);
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) {
            imgRepeatBtn.setImageResource(R.drawable.drawable_repeat_one);
            imgRepeatBtn.setColorFilter(Utils.PRIMARY_COLOR);
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ALL) {
            imgRepeatBtn.setImageResource(R.drawable.drawable_repeat);
            imgRepeatBtn.setColorFilter(Utils.PRIMARY_COLOR);
        }
    }

    /**
     * Saves both Utils statics, so each button that changes either one must call this for the
     * change to survive a restart.
     */
    public void setRepeatStatus() {
        Utils.setIntToPref(context, getString(R.string.repeat), Utils.REPEAT_MODE);
        Utils.setBooleanToPref(context, getString(R.string.shuffle), Utils.shuffle);
    }

    /**
     * Stores the colour in Utils.ICON_COLOR, tints every icon and both arc tracks, saves the
     * colour as a string preference and rebuilds the drawer menu.
     */
    private void iconColorChange(int color) {
        Utils.ICON_COLOR = color;
        imgPrevBtn.setColorFilter(color);
        imgPreviousSong.setColorFilter(color);
        imgNextSong.setColorFilter(color);
        imgNextBtn.setColorFilter(color);
        imgVolLow.setColorFilter(color);
        imgVolHigh.setColorFilter(color);
        imgEqualizer.setColorFilter(color);
        if (Utils.shuffle) {
            imgShuffleBtn.setColorFilter(Utils.PRIMARY_COLOR);
        } else {
            imgShuffleBtn.setColorFilter(color);
        }
        // In repeat ALL or ONE the button keeps the primary colour that primaryColorChange gives
        // it, so only OFF takes the icon colour.
        if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
            imgRepeatBtn.setColorFilter(color);
        }
        imgMenu.setColorFilter(color);
        imgDrawer.setColorFilter(color);
        mainScreenImgPlayBtn.setColorFilter(color);
        arcSeekBarSong.setProgressBackgroundColor(color);
        arcSeekVolSong.setProgressBackgroundColor(color);

        // The thumb drawable is loaded and given a multiply colour filter twice, with
        // Utils.changeDrawableColor in between.
        Drawable progressDrawable = ContextCompat.getDrawable(context, R.drawable.thumb);
        if (progressDrawable != null) {
            progressDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
        Utils.changeDrawableColor(context, R.drawable.thumb, color);
        Drawable progressDrawable1 = ContextCompat.getDrawable(this, R.drawable.thumb);
        if (progressDrawable1 != null) {
            progressDrawable1.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
        // Colours are saved as decimal strings of their int value.
        Utils.setStringToPref(context, getString(R.string.strIconColor), String.valueOf(color));
        initQuickAction();
    }

    /**
     * Stores and applies the secondary colour to the semicircle image and the song arc's progress,
     * then saves it.
     */
    private void secondaryColorChange(int color) {
        Utils.SECONDARY_COLOR = color;
        imgSemiCircle.setColorFilter(color);
        arcSeekBarSong.setProgressColor(color);
        Utils.setStringToPref(context, getString(R.string.strsScondaryColor), String.valueOf(color));
    }

    /**
     * Stores and applies the primary colour to the main backgrounds, the drawer header and the
     * volume arc's progress. It also tints shuffle and repeat when they are active, then saves the
     * colour and rebuilds the drawer menu.
     */
    private void primaryColorChange(int color) {
        Utils.PRIMARY_COLOR = color;
        mainScreenMainLayout.setBackgroundColor(color);
        mainScreenRelLayTop.setBackgroundColor(color);
        drawerHeader.setBackgroundColor(color);
        arcSeekVolSong.setProgressColor(color);
        if (Utils.shuffle) {
            imgShuffleBtn.setColorFilter(color);
        }
        // Only the ALL and ONE modes show the primary colour; OFF keeps the icon colour from
        // iconColorChange.
        if (Utils.REPEAT_MODE_ALL == Utils.REPEAT_MODE || Utils.REPEAT_MODE_ONE == Utils.REPEAT_MODE) {
            imgRepeatBtn.setColorFilter(color);
        }
        Utils.setStringToPref(context, getString(R.string.strPrimaryColor), String.valueOf(color));
        initQuickAction();
    }

    /**
     * Replaces the popup with a new QuickAction and refills it, so each colour change and each
     * call from initialize builds the menu from scratch.
     */
    private void initQuickAction() {
        quickAction = new QuickAction(context);
        quickAction.removeAll();
        setQuickView();
    }

    /**
     * Stores the text colour in Utils.TEXT_COLOR, applies it to all five labels, saves it and
     * rebuilds the drawer menu.
     */
    private void textColorChange(int color) {
        Utils.TEXT_COLOR = color;
        tvEndTime.setTextColor(color);
        tvStartTime.setTextColor(color);
        tvMainTitle.setTextColor(color);
        tvSingerName.setTextColor(color);
        tvSongName.setTextColor(color);
        Utils.setStringToPref(context, getString(R.string.strTextColor), String.valueOf(color));
        initQuickAction();
    }


    /**
     * Returns true when the storage, record-audio and audio-settings permissions are granted.
     * Otherwise it requests them with code 200 and returns false, so every call that fails shows a
     * request dialog.
     */
    public boolean isPermissionGranted() {

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,}, 200);
            return false;
        }
    }

    /**
     * Check used on API 33 and later: media-audio, record-audio and audio-settings. When any is
     * missing it requests a set with code 200 and returns false.
     */
    public boolean isPermission13Granted() {
        if (checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 200);
            return false;
        }
    }

    /**
     * Handles the code-200 requests from both permission checks. It scans when the first entry,
     * storage or media-audio in both request lists, was granted, and on API 31 and later it
     * registers the call callback if phone-state access is now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length != 0) {
                // An empty result array, which a cancelled request gives, skips both steps.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getSongsList();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        if (telephony != null) {
                            if (telephonyCallback != null) {
                                telephony.registerTelephonyCallback(getMainExecutor(), telephonyCallback);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Call-state hook for API 31 and later. It pauses playback when a call rings or is answered
     * and resumes when the line goes idle, but only if this hook paused it.
     */
    class MyTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        /**
         * Becomes false only when this callback paused playing music. Idle then resumes playback
         * and sets it back to true, so music the user had paused stays paused after the call.
         */
        public boolean flag = true;

        @Override
        public void onCallStateChanged(int state) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    try {
                        if (MusicPlayer.mService != null) {
                            // A service that was not playing when the call came was not paused
                            // here, so idle leaves it alone.
                            if (!flag) {
                                MusicPlayer.start();
                            }
                            flag = true;
                        }
                    } catch (Exception exception) {
                        AppLog.e(TAG, "error in Call state Changed : " + exception.getMessage());
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    try {
                        if (MusicPlayer.mService != null) {
                            if (MusicPlayer.isPlaying()) {
                                MusicPlayer.pause();
                                flag = false;
                            }
                        }
                    } catch (Exception exception) {
                        AppLog.e(TAG, "error in Call state Changed : " + exception.getMessage());
                    }
                    break;
            }
        }

    }

    /**
     * Call-state hook for releases before API 31, registered with telephony.listen. Its own flag
     * tracks whether this listener paused playback.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        public boolean flag = true;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // This follows the same pause/resume rule as MyTelephonyCallback.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                try {
                    if (MusicPlayer.mService != null) {
                        if (!flag) {
                            MusicPlayer.start();
                        }
                        flag = true;
                    }
                } catch (Exception exception) {
                    AppLog.e(TAG, "error in Call state Changed : " + exception.getMessage());
                }
            } else if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                try {
                    if (MusicPlayer.mService != null) {
                        if (MusicPlayer.isPlaying()) {
                            MusicPlayer.pause();
                            flag = false;
                        }
                    }
                } catch (Exception exception) {
                    AppLog.e(TAG, "error in Call state Changed : " + exception.getMessage());
                }
            }
        }
    }

    /**
     * Refreshes the volume icon when a headset is plugged in or removed.
     */
    private class HeadSetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // The extra is 0 for unplugged and 1 for plugged. A missing extra gives -1, which
                // falls through the switch and does nothing.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                    case 1:
                        setVolumeIcon();
                        break;
                }
            }
        }
    }

    /**
     * Shows a themed dialog that cannot be dismissed without its OK button. OK stores the
     * preference that stops onCreate from showing it again, opens the auto-start settings and
     * closes the dialog.
     */
    private void autoStartDialog() {
        AppLog.e(TAG, "Auto Start Dialog ---");
        try {
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.auto_start_dialog, null, false));
            // Not cancelable, so back and outside taps cannot close it; only the OK button can.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            LinearLayout mainLayout = dialog.findViewById(R.id.customMainLayout);
            TextView tvTitle = dialog.findViewById(R.id.autoStartTitle);
            TextView tvText = dialog.findViewById(R.id.autoStartMsg);
            tvTitle.setText(getString(R.string.app_name));
            tvText.setText(getString(R.string.autoStartMsg));
            Button autoStartOkBtn = dialog.findViewById(R.id.autoStartOkbtn);
            autoStartOkBtn.setText(getString(R.string.strOk));
            mainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            tvTitle.setTextColor(Utils.TEXT_COLOR);
            tvText.setTextColor(Utils.TEXT_COLOR);
            autoStartOkBtn.setTextColor(Utils.TEXT_COLOR);
            autoStartOkBtn.setOnClickListener(view -> {
                // The preference is stored before the settings screen opens, so the dialog stays
                // hidden afterwards even if that screen cannot be started.
                Utils.setBooleanToPref(context, getString(R.string.autoStartDialog), true);
                addAutoStartup();
                dialog.dismiss();
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Targets the manufacturer's auto-start settings activity for the matching device. The intent
     * is started only when the package manager resolves it to at least one activity, and errors
     * are only logged.
     */
    private void addAutoStartup() {
        try {
            Intent intent = new Intent();
            String manufacturer = android.os.Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            }

            // Checking the resolved activities first avoids starting an intent whose component is
            // not installed on this device.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.e("exc", String.valueOf(e));
        }
    }

    /**
     * Releases what onCreate set up: the scan thread, the call-state hook for this release, the
     * headset receiver and the service binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a scan that is already running finish, but its result is then posted to an
        // activity that is being destroyed.
        executor.shutdown();
        if (telephony != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (telephonyCallback != null) {
                    telephony.unregisterTelephonyCallback(telephonyCallback);
                }
            } else if (myPhoneStateListener != null) {
                telephony.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }

        // The unbind uses the token held by the application object, which onServiceConnected
        // stored there, and copies it into mToken for the call.
        if (appStorage.getToken() != null) {
            MusicPlayer.unbindFromService(mToken = appStorage.getToken());
            mToken = null;
        }
    }

    /**
     * Restarts the polling loop, and when the service reports a changed song list, loads that list
     * and position into the pager. It then refreshes the volume icon for changes made while the
     * screen was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (arcSeekBarSong != null) {
                // The check only guards against running before initialize. Polling is posted on
                // the play button, the same view onPause removes it from.
                mainScreenImgPlayBtn.postDelayed(mUpdateDetails, 250);
            }
            // The change flag is cleared first, so the new list is loaded only once per change.
            if (MusicPlayer.isSongListChange()) {
                MusicPlayer.setSongListChanged(false);
                songList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                currentPosition = MusicPlayer.getSongListPosition();

                if (songList != null && songList.size() != 0) {

                    if (songPagerAdapter != null) {
                        ((SongPagerAdapter) songPagerAdapter).setSongsDetailsModelArrayList(songList);
                    } else {
                        songPagerAdapter = new SongPagerAdapter(context, songList);
                        songPager.setAdapter((SongPagerAdapter) songPagerAdapter);
                    }

                    songPager.setCurrentItem(currentPosition);
                } else {
                    // With an empty list the pager gets a single placeholder page with ID 0, like
                    // the empty case in the update loop.
                    songList = new ArrayList<>();
                    SongsDetailsModel detailsModel2 = new SongsDetailsModel();
                    detailsModel2.setID(0);
                    songList.add(detailsModel2);
                    songPagerAdapter = new SongPagerAdapter(context, songList);
                    songPager.setAdapter((SongPagerAdapter) songPagerAdapter);
                    songPager.setCurrentItem(currentPosition);
                }
                // Forces the next update tick to rewrite the labels and animate to the playing
                // song.
                prevPosition = -1;
            }
            // Volume may have changed in another screen or through the system panel while this
            // activity was paused.
            setVolumeIcon();
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Stops polling while the screen is not in front; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mainScreenImgPlayBtn.removeCallbacks(mUpdateDetails);
    }

    /**
     * Adds seven entries to the drawer popup. Their order fixes the positions 0 to 6 that the
     * click listener below switches on.
     */
    public void setQuickView() {

        ActionItem action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.draw_all_tracks), getResources().getString(R.string.AllTrack));

        action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.draw_artist_new), getResources().getString(R.string.Artists));

        action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.draw_album), getResources().getString(R.string.Albums));

        action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.draw_generes), getResources().getString(R.string.Genres));

        action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.draw_folder), getResources().getString(R.string.strFolder));

        action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.draw_playlist), getResources().getString(R.string.PlayLists));

        action0 = new ActionItem();
        action0.setBackground(ContextCompat.getDrawable(this, R.drawable.action_button_bg));
        quickAction.addActionItem(ContextCompat.getDrawable(this, R.drawable.ic_favorite), getResources().getString(R.string.privacyPolice));

        // Positions 0 to 5 open the list screens in the order the entries were added, and 6 opens
        // the privacy policy page.
        quickAction.setOnActionItemClickListener(pos -> {
            switch (pos) {
                case 0:
                    redirectActivity(NewAllTrackActivity.class);
                    break;
                case 1:
                    redirectActivity(ArtistScreen.class);
                    break;
                case 2:
                    redirectActivity(AlbumScreen.class);
                    break;
                case 3:
                    redirectActivity(GenresScreen.class);
                    break;
                case 4:
                    redirectActivity(FolderScreen.class);
                    break;
                case 5:
                    redirectActivity(PlaylistScreen.class);
                    break;
                case 6:
                    // ACTION_VIEW hands the web address to whatever app handles it. With no such
                    // app, startActivity throws here.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.appvendor.example/appVersion/privacy-policy-roarmusicplayer.html"));
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Starts the given activity class with a plain explicit intent and no extras.
     */
    private void redirectActivity(Class classActivity) {
        Intent intent = new Intent(context, classActivity);
        startActivity(intent);
    }

    /**
     * Reapplies the theme only when the theme screen returns RESULT_OK and its colour-changed
     * extra is present, meaning not the -1 default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Utils.THEME_REQUEST_CODE) {
            if (data.getIntExtra(getString(R.string.colorChanged), -1) != -1) {
                updateColor();
            }
        }
    }

    /**
     * Reapplies the colours now held in the Utils statics to every view and to the status bar, in
     * the same order as initialize.
     */
    private void updateColor() {
        iconColorChange(Utils.ICON_COLOR);
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        secondaryColorChange(Utils.SECONDARY_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
    }

    /**
     * Runs a three-step guide over the theme, equalizer and menu buttons. None of the steps can be
     * cancelled, and the first-run preference is set to "true" only when the whole sequence
     * finishes.
     */
    private void showGuidelines() {
        new TapTargetSequence(this).targets(TapTarget.forView(findViewById(R.id.mainScreenImgTheme), "Theme", "Choose your roar music player color theme. We are providing 5 different themes. You can also create your customize color themes.").outerCircleColor(R.color.secondaryColor).outerCircleAlpha(0.96f).targetCircleColor(R.color.colorPrimary).titleTextSize(17).titleTextColor(R.color.colorPrimary).descriptionTextSize(17).descriptionTextColor(R.color.textColor).cancelable(false).descriptionTextAlpha(0.99f), TapTarget.forView(findViewById(R.id.mainScreenImgEqualizer), "Equalizer", "Apply equalizer effects like Bass, Virtualizer, Reverb, Visualizer.").outerCircleColor(R.color.secondaryColor).outerCircleAlpha(0.96f).targetCircleColor(R.color.colorPrimary).titleTextSize(17).titleTextColor(R.color.colorPrimary).descriptionTextSize(17).descriptionTextColor(R.color.textColor).cancelable(false).descriptionTextAlpha(0.99f), TapTarget.forView(findViewById(R.id.mainImgDrawer), "Menu", "Filter and play your songs via Artist, Albums, Genres, Folders. You can also create your own playlist.").outerCircleColor(R.color.secondaryColor).outerCircleAlpha(0.96f).targetCircleColor(R.color.colorPrimary).titleTextSize(17).titleTextColor(R.color.colorPrimary).descriptionTextSize(17).descriptionTextColor(R.color.textColor).cancelable(false).descriptionTextAlpha(0.99f)).listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {
                // Only a full run sets the flag, so a guide left unfinished, for example because
                // the activity closed, appears again on the next launch.
                Utils.setStringToPref(context, getString(R.string.isFirstTimeGuideline), "true");
            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
            }
        }).start();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }


}
