/*
 * Shows a full-screen player over the keyguard with the current song's title, artist and album
 * art, plus play/pause, next, previous and close buttons. onCreate hands the application's service
 * to MusicPlayer and binds one itself if MusicPlayer still has none. initialize then styles the
 * views, registers the unlock receiver and starts the updateDetails runnable, which polls
 * MusicPlayer every 250 ms for the song list, position and play state. Buttons and hardware media
 * keys step currentPosition with wrap-around and call MusicPlayer, and the next poll overwrites
 * currentPosition with the player's own value. Pressing close, or unlocking while
 * Utils.LOCK_SCREEN_SHOW is set, clears that flag and leaves the screen.
 */
package com.obvirix.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

import static com.obvirix.common.Utils.ICON_COLOR;
import static com.obvirix.common.Utils.PRIMARY_COLOR;
import static com.obvirix.common.Utils.REPEAT_MODE;
import static com.obvirix.common.Utils.REPEAT_MODE_OFF;
import static com.obvirix.common.Utils.REPEAT_MODE_ONE;
import static com.obvirix.common.Utils.SECONDARY_COLOR;
import static com.obvirix.common.Utils.TEXT_COLOR;
import static com.obvirix.common.Utils.albumIdConvert;
import static com.obvirix.common.Utils.getAlbumArtUri;
import static com.obvirix.common.Utils.next;
import static com.obvirix.common.Utils.previous;

public class LockScreen extends Activity implements View.OnClickListener, ServiceConnection {

    private final String TAG = this.getClass().getSimpleName();

    private AppCompatImageView img_playpause, img_close, img_next, img_previous, img_thumb;
    private AppCompatTextView txt_title, txt_artistName;
    private final Context context = this;
    /**
     * Starts at -1 so the first poll that reports a valid position counts as a change and fills in
     * the title, artist and art.
     */
    private int prevPosition = -1;
    /**
     * Set only by onServiceConnected; every other method here reads MusicPlayer.mService instead.
     */
    public static IRoarService mService = null;
    /**
     * Index into songsList. Buttons and media keys step it locally, and each poll overwrites it
     * with MusicPlayer.getSongListPosition().
     */
    private int currentPosition = 0;
    /**
     * True only when onCreate had to bind the service itself, so onDestroy unbinds only a binding
     * this activity made.
     */
    private boolean lockServiceBool = false;
    private MusicPlayer.ServiceToken mToken;
    private LinearLayout mainLayout;
    /**
     * Null until the first poll that finds a service, which is why the click handlers check it
     * before indexing.
     */
    private ArrayList<SongsDetailsModel> songsList;
    /**
     * Guards the unlock receiver so that finish is called at most once.
     */
    private boolean activityRunning = false;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lockscreen);

        activityRunning = true;

        // Runs before initialize so the first scheduled poll can already see a service; the cast
        // requires the application object to be a RoarApp.
        MusicPlayer.setRoarService(((RoarApp) getApplicationContext()).getRoarService());
        initialize();
        listeners();

        IntentFilter filter;
        try {
            // Binds only when MusicPlayer still has no service after the handoff above; the
            // resulting mToken is released in onDestroy.
            if (MusicPlayer.mService == null) {
                lockServiceBool = true;
                initService();
            }
            filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

    }

    private void initialize() {

        img_playpause = findViewById(R.id.screenlockwidget_img_playpause);
        img_close = findViewById(R.id.screenlockwidget_img_close);
        img_next = findViewById(R.id.screenlockwidget_img_next);
        img_previous = findViewById(R.id.screenlockwidget_img_previous);
        img_thumb = findViewById(R.id.screenlockwidget_image);
        txt_title = findViewById(R.id.screenlockwidget_txt_title);
        txt_artistName = findViewById(R.id.screenlockwidget_txt_artist);
        mainLayout = findViewById(R.id.mainLayout);

        RelativeLayout rel_top = findViewById(R.id.screenlockwidget_rel_top);

        // The theme colours are read from the Utils statics once, here, so a later colour change
        // shows only when the activity is created again.
        mainLayout.setBackgroundColor(PRIMARY_COLOR);
        rel_top.setBackgroundColor(PRIMARY_COLOR);
        img_close.setColorFilter(ICON_COLOR);
        img_next.setColorFilter(ICON_COLOR);
        img_previous.setColorFilter(ICON_COLOR);
        img_playpause.setColorFilter(ICON_COLOR);
        img_thumb.setColorFilter(ICON_COLOR);
        txt_title.setTextColor(TEXT_COLOR);
        txt_artistName.setTextColor(TEXT_COLOR);

        getWindow().setStatusBarColor(PRIMARY_COLOR);

        // Starts in the playing state; the first poll corrects it from MusicPlayer.isPlaying().
        img_playpause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_pause));

        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // The first poll runs after 250 ms, and updateDetails reposts itself from then on.
        mainLayout.postDelayed(updateDetails, 250);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        // From Android 13, registerReceiver takes an export flag, so the three-argument overload
        // is used there; older releases only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }

    }

    private void listeners() {

        img_playpause.setOnClickListener(this);
        img_close.setOnClickListener(this);
        img_next.setOnClickListener(this);
        img_previous.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets the window show above the keyguard, asks to dismiss a non-secure keyguard, keeps
        // the screen on and turns it on when the window is shown.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public void onClick(View v) {

        try {
            // Close clears Utils.LOCK_SCREEN_SHOW and leaves through onBackPressed, which clears
            // the flag again.
            if (v == img_close) {
                Utils.LOCK_SCREEN_SHOW = false;
                onBackPressed();
            } else if (v == img_next) {
                if (songsList != null && songsList.size() > 0) {
                    currentPosition++;
                    // Equivalent to currentPosition < size. With five songs at index 4, the
                    // increment gives 5, the test fails and the index wraps to 0.
                    if (currentPosition - 1 < songsList.size() - 1) {

                        DisplayTitle(currentPosition);
                    } else {
                        currentPosition = 0;
                        DisplayTitle(currentPosition);

                    }

                    try {
                        if (MusicPlayer.mService != null) {
                            // The next flag is raised only for repeat-one or repeat-off. The call
                            // is skipped if MusicPlayer has no service, although the title has
                            // already changed.
                            if (REPEAT_MODE == REPEAT_MODE_ONE || REPEAT_MODE == REPEAT_MODE_OFF) {
                                next = true;
                            }

                            MusicPlayer.nextSong(currentPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (v == img_previous) {
                if (songsList != null && songsList.size() > 0) {
                    // Stepping back from index 0 gives -1, which wraps to the last song, for
                    // example index 4 of five.
                    currentPosition--;
                    if (currentPosition >= 0) {
                        DisplayTitle(currentPosition);
                    } else {
                        currentPosition = songsList.size() - 1;
                        DisplayTitle(currentPosition);
                    }

                    try {
                        // Unlike next, previous is sent without a service check, and its flag
                        // depends only on repeat-one.
                        if (REPEAT_MODE == REPEAT_MODE_ONE) {
                            previous = true;
                        }
                        MusicPlayer.previousSong(currentPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (v == img_playpause) {
                // With no service there is nothing to toggle, so the click is ignored.
                if (MusicPlayer.mService == null)
                    return;
                if (MusicPlayer.isPlaying()) {
                    // Pushes the shown position to MusicPlayer before pause or start; the icon
                    // then switches to the action that the next tap would take.
                    MusicPlayer.setCurrentPosition(currentPosition);
                    MusicPlayer.pause();
                    img_playpause.setImageResource(R.drawable.drawable_play);
                } else {
                    MusicPlayer.setCurrentPosition(currentPosition);
                    MusicPlayer.start();
                    img_playpause.setImageResource(R.drawable.drawable_pause);
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Error onClick 4444444:" + e.getMessage());
        }
    }

    /**
     * Indexes songsList without checks; callers keep the position in range and the list non-null.
     */
    public void DisplayTitle(int currentPosition) {
        txt_title.setText(songsList.get(currentPosition).getTitle());
        txt_artistName.setText(songsList.get(currentPosition).getArtistName());
    }

    @Override
    protected void onDestroy() {
        // Stops the polling loop first so no queued run touches the views of a destroyed activity;
        // the receiver registered in initialize is removed next.
        mainLayout.removeCallbacks(updateDetails);
        BroadcastReceiver broadcastReceiver1 = broadcastReceiver;
        if (broadcastReceiver1 != null) {
            unregisterReceiver(broadcastReceiver1);
        }

        // Unbinds only the binding made by initService, not a service binding owned elsewhere in
        // the app.
        if (lockServiceBool && mToken != null) {
            MusicPlayer.unbindFromService(mToken);
            mToken = null;
        }
        super.onDestroy();
    }

    ImageLoader imageLoader;
    DisplayImageOptions options;

    /**
     * Loads the album's art URI into img_thumb with memory and disk caching; does nothing if
     * getAlbumArtUri returns null.
     */
    public void albumArtDisplay(long album_id) {

        if (getAlbumArtUri(album_id) != null) {

            imageLoader.displayImage(getAlbumArtUri(album_id).toString(), img_thumb, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure, a blank song placeholder is shown, tinted with SECONDARY_COLOR.
                    AppCompatImageView imageView = ((AppCompatImageView) view);
                    imageView.setImageResource(R.drawable.img_song_blank_new);
                    imageView.setColorFilter(SECONDARY_COLOR);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((AppCompatImageView) view).setColorFilter(Color.TRANSPARENT);
                    // The transparent colour filter set just above removes the ICON_COLOR tint
                    // applied in initialize, so the art shows in its own colours.
                    img_thumb.setImageBitmap(loadedImage);
                }
            }, (imageUri, view, current, total) -> {
            });
        }
    }

    /**
     * Polling loop posted on mainLayout. Each run reads the position, list and play state, and it
     * refreshes the text and art only when the position has changed.
     */
    Runnable updateDetails = new Runnable() {
        @Override
        public void run() {
            try {
                if (MusicPlayer.mService != null) {
                    // Overwrites any local step made by a button, so the display follows the
                    // player's own position.
                    currentPosition = MusicPlayer.getSongListPosition();
                    songsList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                    if (!MusicPlayer.isPlaying()) {
                        img_playpause.setImageDrawable(ContextCompat.getDrawable(LockScreen.this, R.drawable.drawable_play));
                    } else {
                        img_playpause.setImageDrawable(ContextCompat.getDrawable(LockScreen.this, R.drawable.drawable_pause));
                    }

                    if (prevPosition != currentPosition) {

                        prevPosition = currentPosition;
                        long album_id = 0;
                        // A position of -1, or one past the list end, leaves album_id at 0 and the
                        // old title in place, yet art is still requested and the layout is shown.
                        if (currentPosition != -1 && currentPosition < songsList.size()) {
                            album_id = albumIdConvert(songsList.get(currentPosition).getAlbumID());
                            DisplayTitle(currentPosition);

                        }

                        albumArtDisplay(album_id);
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                    // Reposts only when a service was present; a run that finds none, or that
                    // throws, ends the loop.
                    mainLayout.postDelayed(updateDetails, 250);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @SuppressLint("InlinedApi")
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        try {
            // Play/pause-type keys act only on ACTION_DOWN but return true for both down and up,
            // so neither event reaches the default dispatch.
            switch (keyCode) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (action == KeyEvent.ACTION_DOWN) {

                        if (MusicPlayer.isPlaying()) {
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.pause();
                            img_playpause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_play));
                        } else {
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.start();
                            img_playpause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_pause));
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_MEDIA_NEXT: {
                    if (action == KeyEvent.ACTION_DOWN) {
                        currentPosition++;
                        // Wraps past the end to 0; with no list, the index just grows and is
                        // passed on unchanged. Here the next flag is set whatever the repeat mode.
                        if (songsList != null && currentPosition >= songsList.size()) {
                            currentPosition = 0;
                        }
                        next = true;
                        MusicPlayer.nextSong(currentPosition);
                    }
                    return true;
                }

                case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                    if (action == KeyEvent.ACTION_DOWN) {
                        currentPosition--;
                        // Wraps below 0 to the last index when a list exists; the previous flag is
                        // set whatever the repeat mode.
                        if (songsList != null && currentPosition < 0) {
                            currentPosition = songsList.size() - 1;
                        }
                        previous = true;
                        MusicPlayer.previousSong(currentPosition);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Dispatch Key Event Error : " + e.getMessage());
        }
        // Other keys, and any key whose handling threw, fall through to the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is cleared after the activity starts finishing, which covers both the close
        // button and the system back key.
        Utils.LOCK_SCREEN_SHOW = false;
    }

    /**
     * Binds to the music service and keeps the token for onDestroy. When RoarService is already
     * running, Android 8.0 and later use MusicPlayer.bindService; every other case uses
     * bindToService.
     */
    public void initService() {
        if (!isMyServiceRunning(context)) {
            mToken = MusicPlayer.bindToService(getApplicationContext(), this);
            AppLog.e(TAG, " Service Starts IS Running");

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                mToken = MusicPlayer.bindService(getApplicationContext(), this);

            } else {
                mToken = MusicPlayer.bindToService(getApplicationContext(), this);
            }
            AppLog.e(TAG, " Service IS Already  Running");
        }

    }

    /**
     * Scans the running services for a class name matching RoarService, ignoring case. A null
     * context or any exception gives false.
     */
    boolean isMyServiceRunning(Context context) {
        if (context != null) {
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if ("com.obvirix.main.RoarService".equalsIgnoreCase(service.service.getClassName())) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Stores the binder in this class's static IRoarService. MusicPlayer.mService, which the
        // rest of this activity checks, is not touched here.
        mService = IRoarService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        mService = null;
    }

    /**
     * Reacts only to ACTION_USER_PRESENT, which is sent when the user unlocks; screen on and
     * screen off are registered but ignored.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {

                        // Finishes only while the lock screen is flagged as showing, and
                        // activityRunning makes the finish happen once even if several unlock
                        // broadcasts arrive.
                        if (Utils.LOCK_SCREEN_SHOW) {
                            Utils.LOCK_SCREEN_SHOW = false;
                            if (activityRunning) {
                                activityRunning = false;
                                LockScreen.this.finish();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.toString());
            }
        }
    };

}
