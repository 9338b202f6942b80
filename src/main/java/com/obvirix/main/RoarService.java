/*
 * Runs an Android service that owns a static MediaPlayer and a static song queue, plays songs by
 * file path, and mirrors the playback state into a media session, a foreground notification and
 * two home-screen widgets. Requests arrive through the ServiceStub binder, through widget and
 * media-button intents in onStartCommand, and through media-session callbacks. They lead into
 * start, pause, nextSong, previousSong and playSong, which move the shared static currentPosition
 * index within songList. A runnable on the main handler refreshes like state, widgets, session and
 * the saved elapsed time every 700 ms. Audio effects are static, rebuilt against the player's
 * audio session, joined by an 8D stereo sweep and a sleep timer that pauses after a countdown.
 * onCreate has to run first, because it creates the player, handlers and session that the other
 * methods dereference.
 */
package com.obvirix.main;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.AudioSettingsManager;
import com.obvirix.common.Equalizer.ReverbPreset;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.notification.MediaNotificationManager;
import com.obvirix.ui.activity.NewMainActivity;
import com.obvirix.widget.RoarWidget;
import com.obvirix.widget.RoarWidgetStylish;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements MediaPlayerControl so a media controller can drive this object directly; most of
 * those methods forward to the static mPlayer with null and state guards.
 */
public class RoarService extends Service implements MediaController.MediaPlayerControl {
    public static final String CMDNAME = "command";
    public static final String CMDTOGGLEPAUSE = "togglepause";
    public static final String CMDPREVIOUS = "previous";
    public static final String CMDNEXT = "next";
    public static final String SERVICECMD = "musicservicecommand";
    public static final String FROM_MEDIA_BUTTON = "frommediabutton";
    public static final String CMD_PLAY = "play";
    public static final String CMD_STOP = "stop";
    /**
     * One id serves startForeground, notify and cancel, so all three act on the same notification.
     */
    private final int notificationId = 768;
    public static String TAG1 = "RoarService";
    /**
     * Static so the static effect methods and the binder stub can reach the player without an
     * instance; created in onCreate and released in onDestroy.
     */
    public static MediaPlayer mPlayer;
    /**
     * Play queue indexed by currentPosition. Shuffle reorders this list in place, while
     * setSongsList and the library loaders replace the reference with another list object.
     */
    public static ArrayList<SongsDetailsModel> songList = new ArrayList<>();
    /**
     * Returned from onBind; the stub keeps only a weak reference to this service.
     */
    public final IBinder mBinder = new ServiceStub(this);
    /**
     * Queue order before shuffling: makeShuffle(true) copies songList into it, makeShuffle(false)
     * copies it back, and addSong and removeSong keep it in step.
     */
    public static ArrayList<SongsDetailsModel> tempList = new ArrayList<>();
    /**
     * The four effect fields are rebuilt by the setup methods and set to null by releaseEqualizer,
     * so code reading them has to allow null in between.
     */
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    public static EnvironmentalReverb presetReverb;
    public static short bassStrength;
    public static short virtualizerPreset = -1;
    /**
     * Separate 44.1 kHz 16-bit stereo PCM track; playSong starts it next to the player, and the
     * completion listener stops it.
     */
    public static AudioTrack audioTrack;
    public static Equalizer mEqualizer;
    /**
     * Raised on every song change by setSongsList, nextSong and previousSong; this class only sets
     * it.
     */
    public static boolean flagForLockscreenImage = false;
    /**
     * Becomes true once setSongsList receives a non-empty list, and is reported to clients by
     * isSetSongList.
     */
    public static boolean isSongListSet = false;
    /**
     * One-shot flags, one per widget: a refresh sets the heart icon only while its flag is raised
     * and then clears it, so anything that changes a like raises both.
     */
    public static boolean isSongLike = false;
    public static boolean isWidgetStylishSongLike = false;
    /**
     * Application context, assigned in onCreate; the static methods for effects and the sleep
     * countdown read it, as do ScreenReceiver and the widget builders.
     */
    public static Context context;
    /**
     * Queue index whose artwork getMetadata loaded last; when it differs from currentPosition, the
     * next call reloads the artwork.
     */
    static int prevPosition = -1;
    static boolean equalizerReloadedBool;
    /**
     * Session id the effects were last built on; -1 until the first setup reads the player's id.
     */
    public static int audioSessionId = -1;
    /**
     * Actions carried by the widgets' PendingIntents back to onStartCommand, which hands them to
     * actionWidget.
     */
    public static String ACTION_WIDGET_PAUSE = "ActionSendPauseButton";
    public static String ACTION_WIDGET_PREVIOUS = "ActionSendPreButton";
    public static String ACTION_WIDGET_NEXT = "ActionSendNextButton";
    public static String ACTION_WIDGET_PLAY = "ActionSendPlayButton";
    public static String ACTION_WIDGET_CLOSE = "ActionCloseButton";
    public static String ACTION_WIDGET_SONG_LIKE = "ActionSongLikeButton";
    /**
     * Posts the 8D sweep ticks; startPanningEffect(false) and onDestroy remove everything it
     * holds.
     */
    private static Handler handlerEightEffect;
    /**
     * Sweep state: pan stays between 0.1 and 0.9 and direction is +1 or -1; startPanningEffect
     * resets both to 0.2 and +1.
     */
    private static int direction = 1;
    private static float pan = -1;
    /**
     * Index of the current song in songList, static and shared by every path; the getters check it
     * against -1 and the list size before reading.
     */
    private static int currentPosition = 0;
    /**
     * Sleep countdown start as wall-clock ms, and its length. getRemainingTime works from these
     * two, and a value of 0 or less in either means no countdown.
     */
    private static long countdownStartTime = -1;
    private static long countdownDuration = -1;
    public String TAG = this.getClass().getSimpleName();
    public String MEDIA_TAG = "MediaTag";
    Bitmap albumArt;
    /**
     * Queue index the widget artwork was last loaded for. Both widget builders share it and
     * widgetBitmap, so the art is loaded once per song change.
     */
    int widgetArtPosition = -1;
    /**
     * Carry the sleep timer's pending pause: pause removes the runnable, start re-posts it with
     * the time left, and cancelSleepTimer clears it.
     */
    private Handler handlerStopMusicRunnable;
    private Runnable stopMusicRunnable;
    /**
     * Artwork kept between getMetadata calls and replaced only on a song change or a forced
     * update.
     */
    Bitmap notificationArtwork;
    /**
     * Set by checkSongAndPlay so that getSongsList starts playback once the library has loaded;
     * getSongsList clears it when it starts.
     */
    boolean autoPlay = false;
    boolean isSongListChange = false;
    /**
     * True after a pause made by the user or by closing the notification; start clears it.
     */
    boolean isPausedByUser = false;
    /**
     * Raised when a song finishes; clients read and reset it through the binder.
     */
    boolean checkComplete = false;
    /**
     * Allow one widget push while paused: pause sets them, and each widget builder clears its own
     * after pushing.
     */
    boolean pushWidgetUpdate = false;
    boolean pushStylishWidgetUpdate = false;
    Bitmap widgetBitmap = null;
    /**
     * One background thread for getSongList's library scan; shut down in onDestroy.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created in onCreate on the main thread; runs the 700 ms refresh loop and delivers
     * getSongList results.
     */
    private Handler handler;
    /**
     * Carries every pending notification post, so that cancelNotification can drop them all.
     */
    private Handler notificationHandler;

    private MediaSessionCompat mSession;
    /**
     * Partial wake lock made without reference counting, so one release frees it however often it
     * was taken.
     */
    private PowerManager.WakeLock mWakeLock;
    private BroadcastReceiver mReceiver;
    /**
     * Minimum buffer in bytes for 44.1 kHz 16-bit stereo, reported by AudioTrack and used to size
     * audioTrack.
     */
    private int bufferSize;

    private boolean isPrepared = false; // Track whether the media player is prepared
    /**
     * Whether startForeground has been scheduled; startForegroundOrNotify picks between
     * startForeground and notify by it.
     */
    private boolean isForeground = false;
    private MediaNotificationManager mMediaNotificationManager;
    public AudioManager mAudioManager;
    /**
     * Liked-songs store consulted by the refresh loop and the widget actions; it is the last thing
     * onCreate creates.
     */
    private DatabaseHelper databaseHelper;

    /**
     * getBandLevelRange returns two values, the minimum band level at index 0 and the maximum at
     * index 1, both in millibels. Any other index or a null equalizer throws into the catch, and 0
     * is returned.
     */
    public static short getEqualizerBandRange(int equalizerBand) {
        try {
            return mEqualizer.getBandLevelRange()[equalizerBand];
        } catch (Exception exception) {
            AppLog.e(TAG1, exception.toString());
        }
        return 0;
    }

    public static Equalizer getEqualizer() {
        return mEqualizer;
    }

    /**
     * Preset numbers above the preset count are skipped; errors from usePreset and a null
     * equalizer end in the catch, which only logs.
     */
    public static void setPreset(short preset) {
        try {
            if (preset <= mEqualizer.getNumberOfPresets()) {
                mEqualizer.usePreset(preset);
            }
        } catch (Exception exception) {
            AppLog.e(TAG1, exception.toString());
        }
    }

    /**
     * Sets one band's gain in millibels and saves the whole equalizer at once, so each slider move
     * persists. Nothing happens when no equalizer exists.
     */
    public static void setEquBand(short bank, short gain) {
        try {
            if (mEqualizer != null) {
                mEqualizer.setBandLevel(bank, gain);
                AudioSettingsManager.saveEqualizerSettings(context, mEqualizer);
            }
        } catch (Exception e) {
            AppLog.e(TAG1, e.toString());
        }
    }

    /**
     * A new bass boost is built on the stored audioSessionId only when the player reports session
     * -1; otherwise the existing one is reused. Strength runs from 0 to 1000, and a null or
     * unsupported effect throws into the catch, which only logs.
     */
    public static void setBassStrength(short bassStrength) {
        if (mPlayer.getAudioSessionId() == -1) {
            bassBoost = new BassBoost(0, audioSessionId);
        }
        try {
            bassBoost.setStrength(bassStrength);
        } catch (Exception exception) {
            AppLog.e(TAG1, exception.toString());
        }
    }

    /** value is a ReverbPreset ordinal, as the legacy equalizer screen lists the reverbs. */
    public static void setPresetValue(short value) {
        // value must be a valid ordinal: values()[value] throws for anything outside the enum, and
        // nothing here catches it.
        AudioSettingsManager.applyReverbEffect(context, ReverbPreset.values()[value], presetReverb);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    setDataIntoNotification();
                } catch (Exception e) {
                    AppLog.e(TAG, " Error : " + e);
                }
            }
            mMediaNotificationManager = new MediaNotificationManager(this, context);


            // A new player replaces any static one. Its first listeners only log, or start on
            // prepare; playFirstSong and playSong later set their own.
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(mp -> {
                // Handle completion
                AppLog.e("TAG","MediaPlayer completed playback");
            });
            mPlayer.setOnPreparedListener(mp -> {
                // Start playback once prepared
                AppLog.e("TAG","MediaPlayer prepared, starting playback");
                mPlayer.start();
            });


            // Configure audio attributes
            configureAudioAttributes();

            // Other initialization code
            bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            // The track uses the same media usage and music content type as the player;
            // eightEffect pans its stereo volume.
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(44100)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                            .build())
                    .setBufferSizeInBytes(bufferSize)
                    .build();
            // All four handlers bind to the looper of the thread running onCreate, the main
            // thread, so their runnables run there.
            handler = new Handler();
            notificationHandler = new Handler();
            handlerEightEffect = new Handler();
            handlerStopMusicRunnable = new Handler();
            // First refresh after one second; from then on the runnable re-posts itself every 700
            // ms until onDestroy clears the handler.
            handler.postDelayed(runnable, 1000);
            // Set before ScreenReceiver is built below, whose constructor reads it.
            context = getApplicationContext();
            Utils.colorInitChange(context);
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            configureAudioAttributes();
            setUpMediaSession();
            autoPlay = false;
            // The queue is loaded at creation only when both storage permissions are granted and
            // the device maker matches the one named here, ignoring case. Otherwise loading waits
            // for a client or for checkSongAndPlay.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                getSongList();
            }
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Tagged with the class name so the lock can be told apart in system dumps.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.setReferenceCounted(false);

            // Register screen state receiver
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_USER_PRESENT);
            mReceiver = new ScreenReceiver();

            // API 33 added the exported flag to registerReceiver; this registration passes
            // RECEIVER_EXPORTED, and older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mReceiver, screenFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(mReceiver, screenFilter);
            }

            IntentFilter filter = new IntentFilter("com.yourapp.ACTION_STOP_MUSIC");
            // Registered as not exported, so only broadcasts from this app reach stopReceiver.
            ContextCompat.registerReceiver(this, stopReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            databaseHelper = new DatabaseHelper(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the player's output as music media so the system routes and handles its focus that
     * way. It takes effect for the next prepare, which is why onCreate runs it on the new player
     * before any source is set.
     */
    private void configureAudioAttributes() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mPlayer.setAudioAttributes(attributes);

    }

    /**
     * Sends transport controls from the session into the same player methods the widgets and keys
     * use. The flags declare that this session handles media buttons and transport controls.
     */
    private void setUpMediaSession() {
        mSession = new MediaSessionCompat(this, MEDIA_TAG);
        mSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                startWithUpdateMediaSession();
            }

            @Override
            public void onPause() {
                pauseWithUpdateMediaSession();
            }


            @Override
            public void onStop() {
                // Stop only pauses; the notification and the foreground state stay as they are.
                pause();
                updateMediaSession();
            }

            @Override
            public void onSeekTo(long pos) {
                seekTo((int) pos);
            }

            @Override
            public void onSkipToNext() {
                // Advances the shared index and raises Utils.next so nextSong treats this as a
                // user skip: with repeat-one it moves on instead of replaying, and with repeat-off
                // it wraps to 0 past the end.
                currentPosition++;
                Utils.next = true;
                nextSong(currentPosition);
                startWithUpdateMediaSession();
            }

            @Override
            public void onSkipToPrevious() {
                // Utils.previous makes repeat-one step back instead of replaying. With shuffle
                // off, an index of -1 wraps to the last song in repeat modes one, off and all.
                currentPosition--;
                Utils.previous = true;
                previousSong(currentPosition);
                startWithUpdateMediaSession();
            }

        });
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /**
     * Turns the 8D sweep on or off. On also sets bass boost on API 33 and 34. Off sets bass boost
     * to 0, disables it if it exists and resets both channels to full volume. The off branch
     * dereferences mPlayer directly, so it must exist.
     */
    public void startPanningEffect(boolean isEnabled) {
        if (isEnabled) {
            AppLog.e("ssss", "eight effect on in service -- ");

            // BassBoost is only applied on API 33 and 34
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppLog.d("BassBoost", "Skipping BassBoost setup for unsupported Android versions: " + Build.VERSION.SDK_INT);
            } else {
                try {
                    // The clamp below leaves 955 unchanged because it lies within 0–1000; the
                    // saved value is what AudioSettingsManager reloads later.
                    setBassStrength((short) 955);
                    short strength = (short) 955;
                    strength = (short) Math.max(0, Math.min(1000, strength)); // Clamp strength to the 0-1000 range

                    // Save the strength value to preferences
                    AudioSettingsManager.saveBassBoostSettings(context, strength);

                    setBassStrength(strength);
                    if (bassBoost != null) {
                        bassBoost.setStrength(strength);  // Set the strength for BassBoost
                        bassBoost.setEnabled(true);       // Enable BassBoost
                        AppLog.d("BassBoost", "Enabled with strength: " + strength);
                    } else {
                        AppLog.e("BassBoost", "BassBoost is not initialized");
                    }
                } catch (Exception e) {
                    AppLog.e("BassBoost", "Error enabling BassBoost: " + e.getMessage());
                }
            }
            // The sweep restarts at pan 0.2 moving up. The first tick, 850 ms later, steps to 0.3
            // and sets left 0.7 and right 0.3.
            pan = 0.2f;
            direction = 1;
            // Start the panning effect
            handlerEightEffect.postDelayed(runnableEightEffect, 850);
        } else {
            AppLog.e("ssss", "start panning effect off in service ");
            // Saves strength 0 so that reloading settings from preferences does not bring the
            // boost back after 8D is turned off.
            setBassStrength((short) 0);
            short strength = (short) 0;
            strength = (short) Math.max(0, Math.min(1000, strength)); // Clamp strength to the 0-1000 range

            // Save the strength value to preferences
            AudioSettingsManager.saveBassBoostSettings(context, strength);

            setBassStrength(strength);
            if (bassBoost != null) bassBoost.setEnabled(false);
            // Stop the panning effect
            handlerEightEffect.removeCallbacksAndMessages(null);
            // Reset the panning
            mPlayer.setVolume(1, 1);
        }
    }

    /**
     * Adds to both lists so the song survives turning shuffle off, which restores songList from
     * tempList.
     */
    public static void addSong(SongsDetailsModel songsDetailsModel) {
        songList.add(songsDetailsModel);
        tempList.add(songsDetailsModel);
    }

    /**
     * Sweeps audioTrack's stereo balance along a sine wave with a 5 s period, one step every 10
     * ms, and stops re-posting after 5 s.
     */
    private void eightEffect() {
        final Runnable runnable = new Runnable() {
            private final long startTime = System.currentTimeMillis();

            @Override
            public void run() {
                long elapsedTime = System.currentTimeMillis() - startTime;
                float frequency = 1.0f;
                // Example: at 1250 ms the amplitude is sin(2π·1250/5000) = sin(π/2) = 1, giving
                // left (1-1)/2 = 0 and right (1+1)/2 = 1; at 2500 ms both are 0.5 and at 3750 ms
                // they are reversed.
                float amplitude = (float) Math.sin(2 * Math.PI * frequency * elapsedTime / 5000.0f);

                // Calculate left and right channel volumes based on the sine wave
                float leftChannelVolume = (float) (1.0f - amplitude) / 2;
                float rightChannelVolume = (float) (1.0f + amplitude) / 2;

                // Set the volume for left and right channels
                AppLog.e(TAG, "eight effect :: left volume :: " + leftChannelVolume + " right volume :: " + rightChannelVolume);
                audioTrack.setStereoVolume(leftChannelVolume, rightChannelVolume);

                // Continue the loop for the first 5 seconds
                if (elapsedTime < 5000) {
                    // The check comes after the volume is set, so the last step lands just past
                    // 5000 ms and no step is posted after it.
                    handlerEightEffect.postDelayed(this, 10);
                }
            }
        };

        handlerEightEffect.post(runnable);
    }

    /**
     * Ticks every 850 ms while Utils.eightDSong is true, setting left volume 1-pan and right
     * volume pan on the player. It stops re-posting once the flag is false or setVolume throws.
     */
    Runnable runnableEightEffect = new Runnable() {

        @Override
        public void run() {
            if (Utils.eightDSong) {
                // Direction flips at either end before the step, so from 0.9 the next pan is 0.8
                // and from 0.1 it is 0.2. If float steps leave pan just under 0.9, the clamp holds
                // it at 0.9 for one tick before the flip.
                if (pan >= 0.9f) {
                    direction = -1;
                } else if (pan <= 0.1f) {
                    direction = 1;
                }

                // Example: pan 0.5 with direction +1 becomes 0.6, so left 0.4 and right 0.6; the
                // clamp keeps pan within 0.1 to 0.9.
                pan = Math.min(0.9f, Math.max(0.1f, pan + direction * 0.1f));

                // Left volume is inversely proportional to pan
                float leftVolume = 1.0f - pan;

                // Right volume follows the pan value
                float rightVolume = pan;

                if (mPlayer != null) {
                    try {
                        mPlayer.setVolume(leftVolume, rightVolume);
                    } catch (IllegalStateException e) {
                        AppLog.e("ssss 8D Effect", "Error setting volume: " + e.getMessage());
                        return; // Exit the loop if there's an exception
                    }
                }

                AppLog.e("ssss", "8D effect is on - Left Volume: " + leftVolume + " Right Volume: " + rightVolume);

                // Repeat the 8D effect every 850 milliseconds
                handlerEightEffect.postDelayed(this, 850);
            }
        }
    };

    // Periodically refresh like state, widgets, media session and saved elapsed time
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The current song's like state is read from the database on each tick, so likes
            // changed elsewhere reach the widgets within 700 ms.
            if (!songList.isEmpty() && mPlayer != null) {
                if (currentPosition >= 0 && currentPosition < songList.size()) {
                    SongsDetailsModel songsDetailsModel = databaseHelper.getSongsDetailsModelById(songList.get(currentPosition).getID());
                    // Counts as liked only when a stored row exists, its favourite id equals the
                    // song's id and its like flag is set. Both branches raise the one-shot flags,
                    // so every tick redraws the heart icons.
                    if (songsDetailsModel != null && songList.get(currentPosition).getID() == songsDetailsModel.getFavSongId()
                            && songsDetailsModel.getLikeSong()) {
                        songList.get(currentPosition).setLikeSong(true);
                        isSongLike = true;
                        isWidgetStylishSongLike = true;
                    } else {
                        songList.get(currentPosition).setLikeSong(false);
                        isSongLike = true;
                        isWidgetStylishSongLike = true;
                    }
                    broadCastToStylishWidget();
                    broadCastToWidget();
                } else {
                    AppLog.e("RoarService", "Invalid currentPosition: " + currentPosition + ", songList size: " + songList.size());
                }
            }
            // Runs even with an empty queue; updateMediaSession then publishes only the playback
            // state.
            updateMediaSession();
            if (isPlaying()) {
                // The saved elapsed time lets getSongsList seek back to the same point after the
                // queue is reloaded.
                Utils.setIntToPref(context, getString(R.string.songElapseTime), getCurrentPosition());
            }
            handler.postDelayed(this, 700);
        }
    };

    /**
     * Returns the live queue, not a copy; shuffling and removal change what the caller holds.
     */
    public static ArrayList<SongsDetailsModel> getShuffleList() {
        return songList;
    }

    //update play pause icon for mediasession
    public void pauseWithUpdateMediaSession() {
        // The session is refreshed before the state changes, so the new state is published by the
        // next refresh tick.
        updateMediaSession();
        pause();
    }

    //update play pause icon for mediasession
    public void startWithUpdateMediaSession() {
        updateMediaSession();
        start();
    }

    /**
     * Adopts the list as the queue, picks the starting index, rebuilds effects on a background
     * thread and loads the first song without starting it. audios must be an ArrayList, or the
     * cast throws. Index -1 restores repeat and shuffle settings and resumes at the last played
     * song; any other index is used as given. An empty or null list only sets up the default
     * effects.
     */
    public void setSongsList(List<SongsDetailsModel> audios, int songPosition) {
        songList = (ArrayList<SongsDetailsModel>) audios;

        if (songList != null && !songList.isEmpty()) {
            isSongListSet = true;
            if (songPosition == -1) {
                currentPosition = 0;
                prevPosition = -1;
                getRepeatStatus();
            } else {
                currentPosition = songPosition;
                prevPosition = -1;
            }
            flagForLockscreenImage = true;

            // Runs alongside playFirstSong below; setupEqualizer is synchronized, so overlapping
            // rebuilds run one after another.
            new Thread(RoarService::setupEqualizer).start();

            // Prepares the song at currentPosition but does not start it; playback begins on a
            // later start call.
            playFirstSong();
        } else {
            setupDefaultEqualizer();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                setDataIntoNotification();
            } catch (Exception e) {
                AppLog.e(TAG, " Error : " + e);
            }
        }
    }

    public boolean isSetSongList() {
        return isSongListSet;
    }

    //get intent action
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            AppLog.e(TAG, " NOTIFICATIONon start  command ------------");
            if (intent != null) {
                String action = intent.getAction();
                intent.getLongExtra("sleepTimeMillis", 0);

                // Both sleep-timer receivers are registered here, on each command that carries an
                // intent; onDestroy unregisters them inside a catch.
                IntentFilter sleeptimeIntent = new IntentFilter("com.example.roarservice.UPDATE_SLEEP_TIME");
                ContextCompat.registerReceiver(this, sleepTimeReceiver, sleeptimeIntent, ContextCompat.RECEIVER_NOT_EXPORTED);

                IntentFilter cancelSleepTimer = new IntentFilter("com.example.roarservice.CANCEL_SLEEP_TIMER");
                ContextCompat.registerReceiver(this, sleepTimerCancelReceiver, cancelSleepTimer, ContextCompat.RECEIVER_NOT_EXPORTED);

                // Widget presses; actionWidget handles focus itself, so close works even when
                // focus is refused.
                if (ACTION_WIDGET_PLAY.equals(action)
                        || ACTION_WIDGET_PAUSE.equals(action)
                        || ACTION_WIDGET_NEXT.equals(action)
                        || ACTION_WIDGET_PREVIOUS.equals(action)
                        || ACTION_WIDGET_CLOSE.equals(action)
                        || ACTION_WIDGET_SONG_LIKE.equals(action)) {
                    AppLog.e(TAG, "NOTIFICATION ACTION WIDGET PLAY ");
                    actionWidget(action);
                }

                // Focus is requested again on each command, and the widgets are refreshed only when
                // it is granted.
                int audioResultGet = getAudioResult();
                // Widgets are pushed only when focus is granted, and only if the player state lets
                // them through (playing, or a pending one-shot flag).
                if (audioResultGet == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    broadCastToStylishWidget();
                    broadCastToWidget();
                }

                // Media buttons delivered as intents land here as well as in the media session
                // callbacks.
                if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                    KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        // A press arrives as key-down and key-up; it acts once, on key-down.
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE || (isPlaying()
                            && (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK))) {
                        pauseWithUpdateMediaSession();
                        updateMediaSession();
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) { //87
                        currentPosition++;
                        Utils.next = true;
                        nextSong(currentPosition);
                        startWithUpdateMediaSession();
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) { //88
                        currentPosition--;
                        Utils.previous = true;
                        previousSong(currentPosition);
                        startWithUpdateMediaSession();
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) { //86
                        // Stop removes the notification and leaves the foreground, pausing first
                        // if playing.
                        cancelNotification();
                    } else {
                        // Any other key, including play, and play/pause or the headset key while
                        // paused, starts playback.
                        startWithUpdateMediaSession();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Service's default start mode is sticky, so the system may recreate the service after
        // killing it, calling this with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts the sleep timer from a broadcast carrying its length in ms; a missing or non-positive
     * extra is ignored.
     */
    private final BroadcastReceiver sleepTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Retrieve the sleep time in milliseconds from the intent
            long sleepTimeMillis = intent.getLongExtra("sleepTimeMillis", 0);

            // Check if the sleep time is valid
            if (sleepTimeMillis > 0) {
                // Log the received sleep time
                AppLog.e(TAG, "sleep time in roar service : " + sleepTimeMillis);

                // Start the sleep timer in the service with the calculated sleep time
                startSleepTimer(sleepTimeMillis);
            }
        }
    };

    private final BroadcastReceiver sleepTimerCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked again inside onReceive; only this action cancels the timer.
            if ("com.example.roarservice.CANCEL_SLEEP_TIMER".equals(intent.getAction())) {
                // Handle the request to cancel the sleep timer
                AppLog.e(TAG, "TESTING : cancel sleep time :: ");
                cancelSleepTimer();
            }
        }
    };

    //play,pause,previous,next option
    private void actionWidget(String action) {
        int audioResultGet = getAudioResult();

        if (ACTION_WIDGET_CLOSE.equalsIgnoreCase(action)) {
            cancelNotification();
        } else {
            if (audioResultGet == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (ACTION_WIDGET_PLAY.equals(action)) {
                    if (!isPlaying() && songList.isEmpty()) {
                        checkSongAndPlay();
                    } else {
                        start();
                        broadCastToStylishWidget();
                        broadCastToWidget();
                    }
                } else if (ACTION_WIDGET_PAUSE.equals(action)) {
                    // Sets the one-shot flags first so the refreshes after pausing can still push
                    // to both widgets.
                    pushWidgetUpdate = true;
                    pushStylishWidgetUpdate = true;
                    if (!isPlaying() && songList.isEmpty()) {
                        checkSongAndPlay();
                    } else {
                        pauseClick();
                        broadCastToStylishWidget();
                        broadCastToWidget();
                    }
                } else if (ACTION_WIDGET_NEXT.equals(action)) {
                    // Marks a user skip so that, with repeat off, nextSong wraps from the last
                    // song to the first instead of stopping.
                    Utils.next = true;
                    if (!isPlaying() && songList.isEmpty()) {
                        checkSongAndPlay();
                    } else {
                        // Like state is looked up at the index nextSong settles on, after any
                        // wrapping it applies.
                        int nextPosition = currentPosition + 1;
                        nextSong(nextPosition);
                        nextPosition = currentPosition;
                        // Example: with five songs at index 4 and repeat-all, nextSong(5) wraps to
                        // 0, and the like lookup here uses index 0.
                        SongsDetailsModel songsDetailsModel = databaseHelper.getSongsDetailsModelById(songList.get(nextPosition).getID());
                        // Liked only when a stored row exists, its favourite id matches the song
                        // and its flag is set; every branch raises both one-shot flags.
                        if (songsDetailsModel != null) {
                            if (songList.get(nextPosition).getID() == songsDetailsModel.getFavSongId()) {
                                if (songsDetailsModel.getLikeSong()) {
                                    songList.get(nextPosition).setLikeSong(true);
                                    isSongLike = true;
                                    isWidgetStylishSongLike = true;
                                } else {
                                    songList.get(nextPosition).setLikeSong(false);
                                    isSongLike = true;
                                    isWidgetStylishSongLike = true;
                                }
                            } else {
                                songList.get(nextPosition).setLikeSong(false);
                                isSongLike = true;
                                isWidgetStylishSongLike = true;
                            }
                        } else {
                            songList.get(nextPosition).setLikeSong(false);
                            isSongLike = true;
                            isWidgetStylishSongLike = true;
                        }


                        broadCastToWidget();
                        broadCastToStylishWidget();
                    }
                } else if (ACTION_WIDGET_PREVIOUS.equals(action)) {
                    // Marks a user skip so repeat-one moves back one song instead of replaying the
                    // current one.
                    Utils.previous = true;
                    if ((!isPlaying()) && (songList.size() == 0)) {
                        checkSongAndPlay();
                    } else {
                        int previousPosition = currentPosition - 1;
                        // Example: at index 0 with shuffle and repeat off, previousSong(-1) wraps
                        // to size-1, and that index is the one looked up.
                        previousSong(previousPosition);
                        previousPosition = currentPosition;
                        SongsDetailsModel songsDetailsModel = databaseHelper.getSongsDetailsModelById(songList.get(previousPosition).getID());

                        if (songsDetailsModel != null) {
                            if (songList.get(previousPosition).getID() == songsDetailsModel.getFavSongId()) {
                                if (songsDetailsModel.getLikeSong()) {
                                    songList.get(previousPosition).setLikeSong(true);
                                    isSongLike = true;
                                    isWidgetStylishSongLike = true;
                                } else {
                                    songList.get(previousPosition).setLikeSong(false);
                                    isSongLike = true;
                                    isWidgetStylishSongLike = true;
                                }
                            } else {
                                songList.get(previousPosition).setLikeSong(false);
                                isSongLike = true;
                                isWidgetStylishSongLike = true;
                            }
                        } else {
                            songList.get(previousPosition).setLikeSong(false);
                            isSongLike = true;
                            isWidgetStylishSongLike = true;
                        }
                    }
                    // Unlike next, both widgets are pushed here even after the checkSongAndPlay
                    // fallback.
                    broadCastToWidget();
                    broadCastToStylishWidget();
                } else if (ACTION_WIDGET_SONG_LIKE.equals(action)) {
                    boolean likeSong;
                    // Toggles the current song's in-memory flag and raises both one-shot flags so
                    // the widgets redraw the heart.
                    if (songList.get(currentPosition).getLikeSong()) {
                        songList.get(currentPosition).setLikeSong(false);
                        isSongLike = true;
                        isWidgetStylishSongLike = true;
                        likeSong = false;
                    } else {
                        isSongLike = true;
                        isWidgetStylishSongLike = true;
                        songList.get(currentPosition).setLikeSong(true);
                        likeSong = true;
                    }


                    // A new model copies the song's fields with the new flag: a like inserts a
                    // row, and an unlike updates the stored one.
                    SongsDetailsModel model = new SongsDetailsModel();
                    model.setLikeSong(likeSong);
                    model.setArtistName(songList.get(currentPosition).getArtistName());
                    model.setDisplayName(songList.get(currentPosition).getDisplayName());
                    model.setAlbumName(songList.get(currentPosition).getAlbumName());
                    model.setTitle(songList.get(currentPosition).getTitle());
                    model.setID(songList.get(currentPosition).getID());
                    model.setAlbumID(songList.get(currentPosition).getAlbumID());
                    model.setDataPath(songList.get(currentPosition).getDataPath());
                    model.setDuration(songList.get(currentPosition).getDuration());
                    model.setSize(songList.get(currentPosition).getSize());
                    if (likeSong) {
                        databaseHelper.insertValuesSongDetails(model);
                    } else {
                        databaseHelper.updateDataSongData(model);
                    }
                    broadCastToStylishWidget();
                    broadCastToWidget();
                }
            }
        }
    }

    //check song in songlist and get songlist if empty and played song
    public void checkSongAndPlay() {
        try {
            if (songList != null) {
                if (songList.isEmpty()) {
                    if (mPlayer != null && !mPlayer.isPlaying()) {
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Utils.showToast(context, getString(R.string.strReadPermissionNotGranted));
                            startActivity(new Intent(getBaseContext(), NewMainActivity.class));
                        } else {
                            autoPlay = true;
                            getSongsList();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Error :  " + e);
        }
    }

    public void setSongListChanged(boolean isSongList_change) {
        this.isSongListChange = isSongList_change;
    }

    public boolean isSongListChange() {
        return isSongListChange;
    }

    /**
     * Scans the device library on the shared executor and hands the result to the main thread,
     * which adopts it through setSongsList with index -1, so repeat, shuffle and the last played
     * song are restored.
     */
    public void getSongList() {
        executor.execute(() -> {
            // Permission is checked on the worker thread; without it nothing is scanned or posted.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ArrayList<SongsDetailsModel> loadedSongs = SongLoader.getAllSongs(context);

                // The queue and widgets are changed only on the main thread, where the refresh
                // loop also reads them.
                handler.post(() -> {
                    try {
                        // The scan result replaces the queue even when empty; only a non-empty
                        // result goes on to setSongsList and the widgets.
                        songList = loadedSongs;
                        if (songList != null) {
                            if (!songList.isEmpty()) {
                                setSongsList(songList, -1);
                                broadCastToStylishWidget();
                                broadCastToWidget();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Like getSongList, but on a throwaway executor, and after adopting the queue it either
     * completes a pending skip or restores the saved playback point.
     */
    public void getSongsList() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handlerGetSongsList = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ArrayList<SongsDetailsModel> loadedSongs = SongLoader.getAllSongs(context);

                handlerGetSongsList.post(() -> {
                    try {
                        songList = loadedSongs;
                        if (songList != null) {
                            if (!songList.isEmpty()) {
                                setSongsList(songList, -1);
                                broadCastToStylishWidget();
                                broadCastToWidget();
                                // A pending skip from a widget or key press (Utils.next or
                                // Utils.previous) is finished against the freshly loaded queue.
                                if (Utils.next) {
                                    nextSong(currentPosition + 1);
                                } else if (Utils.previous) {
                                    previousSong(currentPosition - 1);
                                } else {
                                    // Seeks to the elapsed time the refresh loop saved if it fits
                                    // within the song's stored duration, and starts only when
                                    // checkSongAndPlay asked. Example: 95000 ms saved for a 180000
                                    // ms song resumes at 1:35.
                                    int songElapseTime = Utils.getIntFromPref(context, getString(R.string.songElapseTime), 0);
                                    if (songElapseTime <= getSongDuration()) {
                                        seekTo(songElapseTime);
                                    }
                                    if (autoPlay) {
                                        autoPlay = false;
                                        start();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        // shutdown lets the queued scan finish and then ends the thread, so every call uses a
        // thread of its own.
        executorService.shutdown();
    }


    /**
     * Returns AUDIOFOCUS_REQUEST_GRANTED when focus is granted and AUDIOFOCUS_REQUEST_FAILED when
     * it is refused or no AudioManager is available. An exception during the request is treated as
     * granted.
     */
    public int getAudioResult() {
        int audioResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        try {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);   //Used to play sound
            if (mAudioManager != null) {
                // Uses the stream-based focus request, so later focus changes arrive at
                // focusChangeListener.
                audioResult = mAudioManager.requestAudioFocus(focusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        } catch (Exception e) {
            audioResult = AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            AppLog.e(TAG, " Audio Result :  " + e.getMessage());
        }
        return audioResult;
    }

    /**
     * Maps focus changes onto the player: gain restores full volume, a duckable transient loss
     * lowers both channels to 0.2, and a transient or permanent loss pauses.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    AppLog.e(TAG, "AUDIOFOCUS_GAIN");
                    // Full volume on regain overrides any 8D pan or saved balance until the next
                    // start or sweep tick.
                    mPlayer.setVolume(1.0f, 1.0f);
                    AppLog.e(TAG, "AutoFocus Gain");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    mPlayer.setVolume(0.2f, 0.2f);
                    AppLog.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    AppLog.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                    // pause() is used rather than pauseClick(), so isPausedByUser stays false for
                    // focus pauses.
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    AppLog.e(TAG, "AUDIOFOCUS_LOSS");
                    setCurrentPosition(currentPosition);
                    AppLog.e(TAG, "AUDIOFOCUS_LOSS PauseCalled");
                    pause();
                    break;
            }
        }
    };

    /**
     * Loads the song at currentPosition after resetting the player, so any song already loaded is
     * dropped; exceptions are printed. Returns early on an empty queue, an index of -1 or no
     * player.
     */
    private void playFirstSong() {

        if (songList.isEmpty() || currentPosition == -1 || mPlayer == null) {
            return;
        }

        String path = getDataPath();

        try {
            // reset returns the player to idle, so setDataSource is allowed whatever state it was
            // in.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.setOnPreparedListener(mp -> isPrepared = true);

            // Records the album id and title before playback starts, so other screens can show the
            // song.
            setDataIntoPreference();

            // Completion advances the index and goes through nextSong without Utils.next, so it
            // counts as an automatic advance under the repeat mode.
            mPlayer.setOnCompletionListener(mp -> {
                checkComplete = true;
                currentPosition = currentPosition + 1;
                nextSong(currentPosition);
            });

        } catch (Exception e) {
            // Handle exception
            e.printStackTrace();
        }
    }

    /**
     * Moves to the song at position following the repeat mode. Utils.next set means the user
     * skipped, and it is cleared once used. With 8D on, its sweep and bass boost are switched off
     * first; the player is muted, and start() restores its volume.
     */
    public void nextSong(int position) {
        if (Utils.eightDSong) {
            startPanningEffect(false);
        }
        mPlayer.setVolume(0,0);
        // Repeat-one: a user skip moves to position, wrapping past the end to 0, while an
        // automatic advance uses position-1 and replays the song that just ended. Example:
        // completing index 3 calls nextSong(4), which replays index 3.
        if ((Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) && Utils.next) {
            Utils.next = false;
            if (position >= songList.size()) {
                position = 0;
            }
            currentPosition = position;
            playSong(getDataPath());
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) {
            currentPosition = position - 1;
            playSong(getDataPath());
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
            if (position <= songList.size() - 1) {
                currentPosition = position;
                playSong(getDataPath());
            } else {
                if (Utils.next) {
                    currentPosition = 0;
                    playSong(getDataPath());
                } else {
                    currentPosition = songList.size() - 1;
                    mPlayer.pause();
                }
            }
            Utils.next = false;
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ALL) {
            // position-1 >= size-1 is the same as position >= size, so with five songs nextSong(5)
            // plays index 0 and nextSong(4) plays index 4.
            if (position - 1 >= songList.size() - 1) {
                position = 0;
            }
            currentPosition = position;
            playSong(getDataPath());
        }

        flagForLockscreenImage = true;
        // Delays add up: 500 ms here, 500 ms in setDataIntoNotification and 500 ms in
        // startForegroundOrNotify, so the new song reaches the notification about 1.5 s later.
        notificationHandler.postDelayed(this::setDataIntoNotification, 500);
        setDataIntoPreference();

    }

    /**
     * Mirrors nextSong for backward moves. With shuffle on, any index below 0 restarts at 0 and
     * returns early, skipping the preference and notification updates. Repeat-one without
     * Utils.previous uses position as given; at -1, getDataPath yields an empty path and playSong
     * does nothing.
     */
    public void previousSong(int position) {
        if (Utils.shuffle) {
            if (position <= -1) {
                currentPosition = 0;
                playSong(getDataPath());
                return;
            }
        }
        if ((Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) && Utils.previous) {
            Utils.previous = false;
            if (position == -1) {
                position = songList.size() - 1;
            }

            currentPosition = position;
            playSong(getDataPath());
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE) {
            currentPosition = position;
            playSong(getDataPath());
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
            if (position < 0) {
                position = songList.size() - 1;
            }
            currentPosition = position;
            playSong(getDataPath());
        } else if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ALL) {
            if (position == -1) {
                position = songList.size() - 1;
            }
            currentPosition = position;
            playSong(getDataPath());
        }

        flagForLockscreenImage = true;
        setDataIntoPreference();
        notificationHandler.postDelayed(this::setDataIntoNotification, 500);
    }

    /**
     * Builds the notification from current metadata and player state, with artwork reloaded only
     * on a song change, and hands it on after 500 ms. Failures, such as before the session exists,
     * are only logged.
     */
    private void setDataIntoNotification() {
        try {
            Notification notification = mMediaNotificationManager.getNotification(getMetadata(false), getState(), mSession.getSessionToken());
            notificationHandler.postDelayed(() -> startForegroundOrNotify(notification), 500);
        } catch (Exception e) {
            AppLog.e(TAG, "-----------SET DATA-----------" + e.getMessage());
        }
    }

    /**
     * Same as setDataIntoNotification except that the artwork is always reloaded; clients trigger
     * it through the binder.
     */
    private void updateNotification() {
        try {
            Notification notification = mMediaNotificationManager.getNotification(getMetadata(true), getState(), mSession.getSessionToken());
            notificationHandler.postDelayed(() -> startForegroundOrNotify(notification), 500);
        } catch (Exception e) {
            AppLog.e(TAG, "-----------SET DATA-----------" + e.getMessage());
        }
    }

    // Helper method to start the foreground service or update the notification
    private void startForegroundOrNotify(Notification notification) {
        try {
            if (mMediaNotificationManager == null) {
                // Recreated here with the static context if onCreate did not leave one.
                mMediaNotificationManager = new MediaNotificationManager(RoarService.this, context);
            }

            if (mMediaNotificationManager != null) {
                if (isForeground && (!isPlaying() && !Utils.hasS())) {
                    ServiceCompat.stopForeground(RoarService.this, ServiceCompat.STOP_FOREGROUND_DETACH);
                    isForeground = false; // Update isForeground flag after detaching the notification
                }

                if (!isForeground) {
                    // When Utils.hasQ() is true, the media-playback foreground type is passed to
                    // startForeground; the platform requires that type to be declared for this
                    // service.
                    if (Utils.hasQ()) {
                        // Start the service in the foreground as a mediaPlayback service with a short delay
                        notificationHandler.postDelayed(() -> startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK), 500);
                    } else {
                        // Start the service in the foreground with a short delay
                        notificationHandler.postDelayed(() -> startForeground(notificationId, notification), 500);
                    }

                    // Set when the start is scheduled, 500 ms before it runs, so a call in between
                    // takes the notify branch.
                    isForeground = true; // Set isForeground flag to true
                } else {
                    // Update the existing notification with a short delay
                    notificationHandler.postDelayed(() -> mMediaNotificationManager.getNotificationManager().notify(notificationId, notification), 500);
                }
            }
        } catch (SecurityException e) {
            AppLog.e(TAG, "SecurityException: Ensure FOREGROUND_SERVICE_MEDIA_PLAYBACK permission is granted" + e);
        } catch (Exception e) {
            AppLog.e(TAG, "Crash ---- An error occurred while starting the foreground service" + e);
        }
    }

    /**
     * Builds session and notification metadata for the current song. Artwork reloads when
     * currentPosition differs from prevPosition or the caller forces it; a missing URI or a load
     * error falls back to the blank song image tinted with the secondary colour.
     */
    public MediaMetadataCompat getMetadata(boolean isNotificationUpdate) {
        Uri albumArtUri = Utils.getAlbumArtUri(Utils.albumIdConvert(getSongAlbumID()));
        if (prevPosition != currentPosition || isNotificationUpdate) {
            prevPosition = currentPosition;
            if (albumArtUri != null) {
                try {
                    notificationArtwork = ImageLoader.getInstance().loadImageSync(albumArtUri.toString());
                } catch (Exception e) {
                    notificationArtwork = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_song_blank_new);
                    notificationArtwork = Utils.tintBitmap(notificationArtwork, Utils.SECONDARY_COLOR);
                }
            } else {
                notificationArtwork = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.img_song_blank_new);
                notificationArtwork = Utils.tintBitmap(notificationArtwork, Utils.SECONDARY_COLOR);
            }
        }
        // A load that returns null is replaced here by the same tinted placeholder; albumArt takes
        // only a non-null artwork.
        if (notificationArtwork != null) {
            albumArt = notificationArtwork;
        } else {
            notificationArtwork = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.img_song_blank_new);
            notificationArtwork = Utils.tintBitmap(notificationArtwork, Utils.SECONDARY_COLOR);
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, getSongName());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, getArtistName());
        // Duration comes from the player and stays 0 until isPrepared is true.
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDuration());
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, notificationArtwork);
        return builder.build();
    }

    /**
     * State for the notification: while playing the only action offered is pause, otherwise play,
     * at speed 1 with the player position sampled now.
     */
    private PlaybackStateCompat getState() {
        long actions = mPlayer.isPlaying() ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY;
        int state = mPlayer.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        builder.setActions(actions);
        builder.setState(state, mPlayer.getCurrentPosition(), 1, SystemClock.elapsedRealtime());
        return builder.build();
    }

    /**
     * Pauses if playing, marks it as a user pause, removes the notification and leaves the
     * foreground, dropping the notification posts still pending, the pause's among them.
     * cancelAll removes every notification this app has posted, not only the player's.
     */
    public void cancelNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isPlaying()) {
                pause();
                isPausedByUser = true;
            }
            // Pending posts are dropped before cancelling, so a delayed notify or startForeground
            // cannot bring the notification back.
            notificationHandler.removeCallbacksAndMessages(null);

            if (mMediaNotificationManager != null && mMediaNotificationManager.getNotificationManager() != null) {
                mMediaNotificationManager.getNotificationManager().cancel(notificationId);
                mMediaNotificationManager.getNotificationManager().cancelAll();
            }
            // stopForeground(true) also removes the notification; before O it is the only removal.
            stopForeground(true);
            isForeground = false;
        } else {
            if (isPlaying()) {
                pause();
                isPausedByUser = true;
            }
            notificationHandler.removeCallbacksAndMessages(null);
            stopForeground(true);
            isForeground = false;
        }
    }

    //get song name
    private String getSongName() {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            return songList.get(currentPosition).getTitle();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return getString(R.string.song_name);
    }

    //get artist name
    private String getArtistName() {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            return songList.get(currentPosition).getArtistName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return getString(R.string.singer_name);
    }

    //get song duration
    private int getSongDuration() {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            return songList.get(currentPosition).getDuration();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return 0;
    }

    //get song album id
    private Object getSongAlbumID() {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            return songList.get(currentPosition).getAlbumID();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return 0;
    }

    //get song path
    private String getDataPath() {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            return songList.get(currentPosition).getDataPath();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return "";
    }

    //get current song id
    private long getCurrentAudioId() {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            return songList.get(currentPosition).getID();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return 0;
    }

    //set data in preference
    public void setDataIntoPreference() {
        // Stores the album id and title of the current song for other parts of the app.
        SharedPreferences sharedPreferences = this.getSharedPreferences(getString(R.string.RoarThumbInfo), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both values describe the song at currentPosition, so this runs after the index has
        // moved.
        editor.putLong(getString(R.string.shPrAlbumID), Utils.albumIdConvert(getSongAlbumID()));
        editor.putString(getString(R.string.shPrTitle), getSongName());
        editor.apply();
    }

    /**
     * Loads and starts the song at path: reset, set source, blocking prepare, then start(), which
     * also handles 8D, the sleep timer and volume. Errors from these steps are only printed.
     */
    private void playSong(String path) {
        try {
            // path must not be null; an empty string, as getDataPath returns for no song, skips
            // everything.
            if (path.equalsIgnoreCase("")) return;

            // Cleared first so getDuration reports 0 while the new song loads.
            isPrepared = false;

            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.prepare();

            // Start playback once the media player is prepared
            start();
            audioTrack.play();

            // Replaces any completion listener set earlier: it advances automatically through
            // nextSong, then stops audioTrack.
            mPlayer.setOnCompletionListener(mp -> {
                checkComplete = true;
                currentPosition = currentPosition + 1;
                nextSong(currentPosition);
                audioTrack.stop();
                audioTrack.reloadStaticData();
            });

            mPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                broadCastToStylishWidget();
                broadCastToWidget();
                setDataIntoNotification();
            });
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    //remove song by id and keep the current position in step
    public void removeSong(int songID) {
        // Removing a song at or before the current one moves the index down by one. Example:
        // current 3, removing index 1 gives 2, and it still points at the same song; removing
        // index 3 itself gives 2, the song before it. Removing index 0 while it is current gives
        // -1, which the getters treat as no song.
        for (int i = 0; i < songList.size(); i++) {
            if (songID == songList.get(i).getID()) {
                songList.remove(i);
                if (i <= currentPosition) currentPosition--;
                break;
            }
        }
        // Only the first match is removed from each list; tempList has its own order, so no index
        // is adjusted for it.
        for (int i = 0; i < tempList.size(); i++) {
            if (songID == tempList.get(i).getID()) {
                tempList.remove(i);
                break;
            }
        }
    }

    @Override
    public int getBufferPercentage() {
        try {
            if (mPlayer != null) {
                return mPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return 0;
    }

    //get current position
    @Override
    public int getCurrentPosition() {
        try {
            if (mPlayer != null) {
                return mPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return 0;
    }

    /**
     * Moves only the index; no song is loaded until a play call.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    //get current duration
    @Override
    public int getDuration() {
        try {
            if (mPlayer != null && isPrepared) {
                return mPlayer.getDuration();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return 0;
    }

    //is play
    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            try {
                return mPlayer.isPlaying();
            } catch (IllegalStateException e) {
                AppLog.e(TAG, "Error checking isPlaying: " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    //user pause click
    public void pauseClick() {
        isPausedByUser = true;
        pause();
    }

    //pause the song
    @Override
    public void pause() {
        pushWidgetUpdate = true;
        pushStylishWidgetUpdate = true;

        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();

            // Save remaining sleep time as hours and minutes
            long remainingTime = getRemainingTime();
            // Example: 5,430,000 ms left gives 1 hour and 5430000/60000 = 90, then 90 % 60 = 30
            // minutes; leftover seconds are dropped. With no countdown, remaining is 0, so 0 and 0
            // are saved.
            long remainingHours = remainingTime / 3600000;
            long remainingMinutes = remainingTime / 60000 % 60;
            Utils.setLongToPref(this, Utils.SLEEP_HOURS, remainingHours);
            Utils.setLongToPref(this, Utils.SLEEP_MINT, remainingMinutes);
            // The countdown's start and length stay as they were, so getRemainingTime keeps
            // falling while paused, and start() posts whatever is left at that point.
            handlerStopMusicRunnable.removeCallbacks(stopMusicRunnable);
            // Send broadcast to notify timer update
            Intent timerUpdateIntent = new Intent("com.obvirix.main.ACTION_TIMER_UPDATE");
            timerUpdateIntent.putExtra("action", "pause");
            timerUpdateIntent.putExtra("remainingTime", remainingTime);
            sendBroadcast(timerUpdateIntent);
        }

        if (songList != null) {
            if (!songList.isEmpty()) {
                if (currentPosition != -1) {
                    if (currentPosition <= songList.size()) {
                        setDataIntoNotification();
                        broadCastToWidget();
                        broadCastToStylishWidget();
                    }
                }
            }
        }
    }

    //seekto current duration
    @Override
    public void seekTo(int duration) {
        // Position in ms; no-op without a player.
        if (mPlayer != null) {
            mPlayer.seekTo(duration);
        }
    }

    public boolean getCheckComplete() {
        return checkComplete;
    }

    public void setCheckComplete(boolean check) {
        checkComplete = check;
    }


    //start the song
    @Override
    public void start() {
        if (!mPlayer.isPlaying()) {
            mPlayer.start();
            // Restarts the 8D sweep when the flag is set. When it is off, the bass boost set on the
            // equalizer screen stays.
            if (Utils.eightDSong) {
                startPanningEffect(true);
            }
            // Resume the sleep timer
            resumeSleepTimer();

            // Send broadcast to notify timer update
            long remainingTime = getRemainingTime();
            Intent timerUpdateIntent = new Intent("com.obvirix.main.ACTION_TIMER_UPDATE");
            timerUpdateIntent.putExtra("action", "play");
            timerUpdateIntent.putExtra("remainingTime", remainingTime);
            sendBroadcast(timerUpdateIntent);
            if (!Utils.eightDSong) {
                // Full volume, or the balance kept on the equalizer screen when that screen would
                // apply it: headphones in, with its sound and equalizer switches on.
                boolean balance = BaseActivity.isHeadphonesConnected(this) && Utils.getBooleanFromPref(this, Utils.IS_SOUND_ON_OFF, false)
                        && Utils.getBooleanFromPref(this, Utils.IS_EQUALIZER_ON_OFF, false);
                SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
                // Example: with balance on and saved left 80, right 100, volumes become 0.8 and
                // 1.0; a missing key counts as 100.
                mPlayer.setVolume(balance ? prefs.getInt(getString(R.string.leftSound), 100) / 100f : 1,
                        balance ? prefs.getInt(getString(R.string.rightSound), 100) / 100f : 1);
            }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the effects are rebuilt on a new thread at every start, attaching them
            // to the player's current session.
            new Thread(RoarService::setupEqualizer).start();
        }
        isPausedByUser = false;

        if (songList != null) {
            if (!songList.isEmpty()) {
                if (currentPosition != -1) {
                    if (currentPosition <= songList.size()) {
                        setDataIntoNotification();
                        broadCastToStylishWidget();
                        broadCastToWidget();

                        SongsDetailsModel model = songList.get(currentPosition);
                        // Saves the current song so getRepeatStatus and makeShuffle can find it by
                        // id later.
                        Utils.setLastSongToPref(context, model);
                    }
                }
            }
        }

    }

    //get current song list position
    public int getSongListPosition() {
        return currentPosition;
    }

    //send to widget song details
    private void broadCastToWidget() {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.roar_widget_layout);
            Intent intent = new Intent(context, RoarService.class);

            if (mPlayer.isPlaying()) {
                intent.setAction(ACTION_WIDGET_PAUSE);
                views.setImageViewResource(R.id.img_play_pause, R.drawable.drawable_pause);
            } else {
                intent.setAction(ACTION_WIDGET_PLAY);
                views.setImageViewResource(R.id.img_play_pause, R.drawable.drawable_play);
            }
            views.setOnClickPendingIntent(R.id.img_play_pause, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

            Intent intentPre = new Intent(context, RoarService.class);
            intentPre.setAction(ACTION_WIDGET_PREVIOUS);
            views.setOnClickPendingIntent(R.id.img_previous, PendingIntent.getService(context, 0, intentPre, PendingIntent.FLAG_IMMUTABLE));


            Intent intentNext = new Intent(context, RoarService.class);
            intentNext.setAction(ACTION_WIDGET_NEXT);
            views.setOnClickPendingIntent(R.id.img_next, PendingIntent.getService(context, 0, intentNext, PendingIntent.FLAG_IMMUTABLE));

            Intent intentLikeSong = new Intent(context, RoarService.class);
            intentLikeSong.setAction(ACTION_WIDGET_SONG_LIKE);
            views.setOnClickPendingIntent(R.id.img_like, PendingIntent.getService(context, 0, intentLikeSong, PendingIntent.FLAG_IMMUTABLE));

            Intent intentClose = new Intent(context, NewMainActivity.class);
            intentClose.setAction(RoarWidget.ACTION_WIDGET_CONFIGURE);
            views.setOnClickPendingIntent(R.id.relmain, PendingIntent.getActivity(context, 0, intentClose, PendingIntent.FLAG_IMMUTABLE));


            views.setInt(R.id.widgetBackgroundImageView, "setColorFilter", Utils.PRIMARY_COLOR);
            views.setInt(R.id.img_previous, "setColorFilter", Utils.SECONDARY_COLOR);
            views.setInt(R.id.img_next, "setColorFilter", Utils.SECONDARY_COLOR);
            views.setInt(R.id.img_play_pause, "setColorFilter", Utils.SECONDARY_COLOR);


            // Heart icon and tint are set only while isSongLike is raised, and the flag is cleared
            // here; the refresh loop raises it again on every tick.
            if (isSongLike) {
                if (songList.get(currentPosition).getLikeSong()) {
                    views.setImageViewResource(R.id.img_like, R.drawable.ic_heart);
                    views.setInt(R.id.img_like, "setColorFilter", 0);
                } else {
                    views.setImageViewResource(R.id.img_like, R.drawable.ic_heart_uncheck);
                    views.setInt(R.id.img_like, "setColorFilter", Utils.TEXT_COLOR);
                }
                isSongLike = false;
            }

            views.setTextColor(R.id.widgetTxtSongName, Utils.TEXT_COLOR);
            views.setTextColor(R.id.widgetTxtSingerName, Utils.TEXT_COLOR);

            views.setTextViewText(R.id.widgetTxtSongName, getSongName());
            views.setTextViewText(R.id.widgetTxtSingerName, getArtistName());
            // Progress is position out of duration, both in ms, and both 0 before preparation.
            views.setProgressBar(R.id.progressBar1, getDuration(), getCurrentPosition(), false);

            long albumID = Utils.albumIdConvert(getSongAlbumID());
            // Artwork loads only when the index differs from the last one loaded. A load error
            // shows the placeholder, and album id 0 keeps the previous bitmap.
            if (widgetArtPosition != currentPosition) {
                widgetArtPosition = currentPosition;
                if (albumID != 0) {
                    try {
                        widgetBitmap = ImageLoader.getInstance().loadImageSync(Utils.getAlbumArtUri(albumID).toString());
                    } catch (Exception e) {
                        views.setImageViewResource(R.id.widget_thumb_image, R.drawable.img_song_blank_new);
                    }
                }
            }

            if (widgetBitmap == null) {
                views.setImageViewResource(R.id.widget_thumb_image, R.drawable.img_song_blank_new);
                views.setInt(R.id.widget_thumb_image, "setColorFilter", Utils.SECONDARY_COLOR);
            } else {
                // A 100×100 bitmap gets corner radius 10 and any other size 50; the rounded copy
                // is stored back in widgetBitmap, which both widgets share.
                if (widgetBitmap.getHeight() == 100 && widgetBitmap.getWidth() == 100) {
                    widgetBitmap = getRoundedCornerBitmap(widgetBitmap, 10);
                    views.setImageViewBitmap(R.id.widget_thumb_image, widgetBitmap);
                } else {
                    widgetBitmap = getRoundedCornerBitmap(widgetBitmap, 50);
                    views.setImageViewBitmap(R.id.widget_thumb_image, widgetBitmap);
                }
                views.setInt(R.id.widget_thumb_image, "setColorFilter", 0);
            }

            // Pushed on every refresh while playing; while paused, only when pushWidgetUpdate allows
            // one more update.
            if (mPlayer.isPlaying()) {
                ComponentName componentName = new ComponentName(context, RoarWidget.class);
                AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
            } else {
                if (pushWidgetUpdate) {
                    pushWidgetUpdate = false;
                    ComponentName componentName = new ComponentName(context, RoarWidget.class);
                    AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
                }
            }

        } catch (Exception e) {
            AppLog.e("EXCEPTION", "--------" + e.getMessage());
        }
    }

    /**
     * Same construction as broadCastToWidget for the stylish layout, which shows only the song
     * name. It shares widgetArtPosition and widgetBitmap with the classic widget, so whichever
     * refresh runs first after a song change loads the artwork for both.
     */
    private void broadCastToStylishWidget() {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.roar_widget_stylish);
            Intent intent = new Intent(context, RoarService.class);

            if (mPlayer.isPlaying()) {
                intent.setAction(ACTION_WIDGET_PAUSE);
                views.setImageViewResource(R.id.imgWidgetSongPlayPause, R.drawable.drawable_pause);
            } else {
                intent.setAction(ACTION_WIDGET_PLAY);
                views.setImageViewResource(R.id.imgWidgetSongPlayPause, R.drawable.drawable_play);
            }
            views.setOnClickPendingIntent(R.id.imgWidgetSongPlayPause, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

            Intent intentPre = new Intent(context, RoarService.class);
            intentPre.setAction(ACTION_WIDGET_PREVIOUS);
            views.setOnClickPendingIntent(R.id.imgWidgetSongPrevious, PendingIntent.getService(context, 0, intentPre, PendingIntent.FLAG_IMMUTABLE));


            Intent intentNext = new Intent(context, RoarService.class);
            intentNext.setAction(ACTION_WIDGET_NEXT);
            views.setOnClickPendingIntent(R.id.imgWidgetSongNext, PendingIntent.getService(context, 0, intentNext, PendingIntent.FLAG_IMMUTABLE));

            Intent intentLikeSong = new Intent(context, RoarService.class);
            intentLikeSong.setAction(ACTION_WIDGET_SONG_LIKE);
            views.setOnClickPendingIntent(R.id.imgWidgetSongLike, PendingIntent.getService(context, 0, intentLikeSong, PendingIntent.FLAG_IMMUTABLE));

            Intent intentClose = new Intent(context, NewMainActivity.class);
            intentClose.setAction(RoarWidgetStylish.ACTION_STYLISH_WIDGET_CONFIGURE);
            views.setOnClickPendingIntent(R.id.widgetStylish, PendingIntent.getActivity(context, 0, intentClose, PendingIntent.FLAG_IMMUTABLE));


            views.setInt(R.id.imgWidgetBackground, "setColorFilter", Utils.PRIMARY_COLOR);
            views.setInt(R.id.imgWidgetSongPrevious, "setColorFilter", Utils.SECONDARY_COLOR);
            views.setInt(R.id.imgWidgetSongNext, "setColorFilter", Utils.SECONDARY_COLOR);
            views.setInt(R.id.imgWidgetSongPlayPause, "setColorFilter", Utils.SECONDARY_COLOR);

            // Uses its own one-shot flag, so the classic widget clearing isSongLike does not stop
            // this heart from being set.
            if (isWidgetStylishSongLike) {
                if (songList.get(currentPosition).getLikeSong()) {
                    views.setImageViewResource(R.id.imgWidgetSongLike, R.drawable.ic_heart);
                    views.setInt(R.id.imgWidgetSongLike, "setColorFilter", 0);
                } else {
                    views.setImageViewResource(R.id.imgWidgetSongLike, R.drawable.ic_heart_uncheck);
                    views.setInt(R.id.imgWidgetSongLike, "setColorFilter", Utils.TEXT_COLOR);
                }
                isWidgetStylishSongLike = false;
            }

            views.setTextColor(R.id.tvWidgetSongName, Utils.TEXT_COLOR);
            views.setTextViewText(R.id.tvWidgetSongName, getSongName());

            long albumID = Utils.albumIdConvert(getSongAlbumID());
            if (widgetArtPosition != currentPosition) {
                widgetArtPosition = currentPosition;
                if (albumID != 0) {
                    try {
                        widgetBitmap = ImageLoader.getInstance().loadImageSync(Utils.getAlbumArtUri(albumID).toString());
                    } catch (Exception e) {
                        views.setImageViewResource(R.id.imgWidgetSongImage, R.drawable.img_song_blank_new);
                    }
                }
            }

            if (widgetBitmap == null) {
                views.setImageViewResource(R.id.imgWidgetSongImage, R.drawable.img_song_blank_new);
                views.setInt(R.id.imgWidgetSongImage, "setColorFilter", Utils.SECONDARY_COLOR);
            } else {
                if (widgetBitmap.getWidth() == 100 && widgetBitmap.getHeight() == 100) {
                    widgetBitmap = getRoundedCornerBitmap(widgetBitmap, 10);
                    views.setImageViewBitmap(R.id.imgWidgetSongImage, widgetBitmap);
                } else {
                    widgetBitmap = getRoundedCornerBitmap(widgetBitmap, 50);
                    views.setImageViewBitmap(R.id.imgWidgetSongImage, widgetBitmap);
                }
                views.setInt(R.id.imgWidgetSongImage, "setColorFilter", 0);
            }

            if (mPlayer.isPlaying()) {
                ComponentName componentName = new ComponentName(context, RoarWidgetStylish.class);
                AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
            } else {
                // Its own one-shot permit, so a pause can push once to each widget independently.
                if (pushStylishWidgetUpdate) {
                    pushStylishWidgetUpdate = false;
                    ComponentName componentName = new ComponentName(context, RoarWidgetStylish.class);
                    AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
                }
            }

        } catch (Exception e) {
            AppLog.e("EXCEPTION", "--------" + e.getMessage());
        }
    }

    //method to convert bitmap to rounded bitmap
    public Bitmap getRoundedCornerBitmap(Bitmap mBitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps source pixels only where the mask already drawn is opaque, which cuts the
        // corners off.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mBitmap, rect, rect, paint);
        return output;
    }

    /**
     * The controller may always show pause and both seek directions.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    /**
     * Before O, removing the task stops the service and takes down its notification; from O
     * nothing more is done here.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            stopSelf();
            cancelNotification();
        }
    }

    /**
     * Tears down in order: wake lock, pending runnables, executor, receivers, effects, focus,
     * player, track and session. The sleep receivers are unregistered inside a catch because they
     * exist only after an onStartCommand with an intent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerEightEffect != null) {
            handlerEightEffect.removeCallbacksAndMessages(null);
        }
        if (handlerStopMusicRunnable != null) {
            handlerStopMusicRunnable.removeCallbacksAndMessages(null);
        }
        executor.shutdown();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelNotification();
        }
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        unregisterReceiver(stopReceiver);
        try {
            unregisterReceiver(sleepTimeReceiver);
            unregisterReceiver(sleepTimerCancelReceiver);
        } catch (IllegalArgumentException e) {
            AppLog.e(TAG, "Sleep timer receivers not registered: " + e);
        }
        releaseEqualizer();
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(focusChangeListener);
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (audioTrack != null) {
            audioTrack.release();
        }
        if (mSession != null) {
            mSession.release();
        }
    }

    public int audioSessionId() {
        return mPlayer.getAudioSessionId();
    }

    /**
     * Restores repeat mode and shuffle from preferences. With shuffle on the queue is reshuffled
     * around the current song; otherwise the index moves to the last played song by id, or to 0
     * when it is not in the queue.
     */
    public void getRepeatStatus() {
        Utils.REPEAT_MODE = Utils.getIntFromPref(context, getString(R.string.repeat), Utils.REPEAT_MODE_OFF);
        Utils.shuffle = Utils.getBooleanFromPref(context, getString(R.string.shuffle), false);
        if (Utils.shuffle) {
            makeShuffle(true);
        } else {
            SongsDetailsModel lastSong = Utils.getLastSongToPref(context);
            if (lastSong != null) {
                currentPosition = getSongPositionFromList(lastSong.getID());
                if (currentPosition == -1) {
                    currentPosition = 0;
                }
            }
        }
    }

    //make oncheck shuffle
    public void makeShuffle(boolean shuffle) {
        // Shuffle on saves the current order in tempList, shuffles the queue in place and points
        // the index back at the playing or last saved song. Shuffle off restores the saved order
        // and finds the same song by id.
        if (shuffle) {
            // When a client has flagged a changed list, the queue is first refilled from
            // MusicPlayer's list.
            if (MusicPlayer.isSongListChange()) {
                songList.clear();
                songList.addAll(MusicPlayer.getSongsList());
            }
            tempList.clear();
            tempList.addAll(songList);
            int id = 0;
            SongsDetailsModel songsDetailsModel;
            // The song to keep is the one at currentPosition while playing, otherwise the last
            // song saved by start(); with neither, nothing is shuffled.
            if (mPlayer.isPlaying()) {
                id = songList.get(currentPosition).getID();
                AppLog.e("shuffle", " music player song playing true get song ID " + id);
                songsDetailsModel = songList.get(currentPosition);
            } else {
                songsDetailsModel = Utils.getLastSongToPref(context);

                if (songsDetailsModel != null) {
                    id = songsDetailsModel.getID();
                    AppLog.e("shuffle", " music player song off true get song ID " + id);
                }
            }
            AppLog.e("shuffle", " true get song ID " + id);
            if (songsDetailsModel != null && !songList.isEmpty()) {
                Collections.shuffle(songList);

                Set<Integer> uniqueIds = new HashSet<>();
                List<SongsDetailsModel> uniqueSongs = new ArrayList<>();

                // Duplicate ids are dropped, keeping the first after shuffling. Example: ids [7,
                // 3, 7, 5] shuffled to [3, 7, 5, 7] become [3, 7, 5].
                for (SongsDetailsModel model : songList) {
                    if (uniqueIds.add(model.getID())) {
                        uniqueSongs.add(model);
                    }
                }

                // The kept song is inserted at the old index only if its id was not already in the
                // queue.
                if (uniqueIds.add(songsDetailsModel.getID())) {
                    uniqueSongs.add(currentPosition, songsDetailsModel);
                } else {
                    AppLog.e("shuffle", "Song already in list, not adding duplicate.");
                }

                songList.clear();
                songList.addAll(uniqueSongs);

                // The index follows the kept song to wherever shuffling put it, matched by id.
                for (int i = 0; i < songList.size(); i++) {
                    if (songList.get(i).getID() == id) {
                        currentPosition = i;
                        break;
                    }
                }
            }
        } else {
            // The current song's id is read before the saved order is restored, then the index is
            // pointed at it; if it is absent, the index stays as it was.
            int id = songList.get(currentPosition).getID();
            songList.clear();
            songList.addAll(tempList);
            if (songList.isEmpty()) {
                return;
            }
            int position = getSongPositionFromList(id);
            if (position != -1) {
                currentPosition = position;
            }
        }
    }

    //get position from list by id
    private static int getSongPositionFromList(int id) {
        for (int i = 0; i < songList.size(); i++) {
            if (songList.get(i).getID() == id) {
                return i;
            }
        }
        return -1;
    }

    //update playbackstate and metadata and notification
    private void updateMediaSession() {
        try {
            int playbackState;
            if (mPlayer.isPlaying()) {
                playbackState = PlaybackStateCompat.STATE_PLAYING;
            } else {
                playbackState = PlaybackStateCompat.STATE_PAUSED;
            }
            if (mSession != null) {
                mSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(playbackState, mPlayer.getCurrentPosition(), 1).setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS).build());
            }
            if (!songList.isEmpty()) {
                mSession.setMetadata(getMetadata(false));
                mSession.setPlaybackState(new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_SEEK_TO).setState(playbackState, mPlayer.getCurrentPosition(), 1).setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS).build());
            }
        } catch (Exception e) {
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                AppLog.e(TAG, e.getMessage());
            } else {
                AppLog.e(TAG, "Exception: " + e);
            }
            e.printStackTrace();
        }
    }

    /**
     * Builds all four effects on session 0, the global output mix, instead of the player's
     * session, enables them by the saved equalizer switch and loads saved settings into them. Used
     * when there is no queue.
     */
    public static void setupDefaultEqualizer() {
        releaseEqualizer();
        boolean isEqualizerEnable = Utils.getBooleanFromPref(context, Utils.IS_EQUALIZER_ON_OFF, false);
        try {
            mEqualizer = new Equalizer(0, 0);
            mEqualizer.setEnabled(isEqualizerEnable);
            bassBoost = new BassBoost(0, 0);
            bassBoost.setEnabled(isEqualizerEnable);
            presetReverb = new EnvironmentalReverb(0, 0);
            presetReverb.setEnabled(isEqualizerEnable);
            virtualizer = new Virtualizer(0, 0);
            virtualizer.setEnabled(isEqualizerEnable);
            AudioSettingsManager.loadSoundSettings(context, bassBoost, virtualizer, mEqualizer, presetReverb);
            AudioSettingsManager.loadVisualizerSettings(context, virtualizer);
            equalizerReloadedBool = true;
        } catch (Exception exception) {
            AppLog.e(TAG1, "set up Default Equalizer exception : " + exception.getMessage());
        }
    }

    private static void setupVirtualizer(int audioSessionId, boolean isEqualizerEnable) {
        virtualizer = new Virtualizer(0, audioSessionId);
        virtualizer.setEnabled(isEqualizerEnable);
    }

    /**
     * Rebuilds each effect on the player's current session and enables it by the saved switch. The
     * if adopts the player's id whenever it differs, so afterwards audioSessionId equals it.
     */
    public static void setupEqualizerAndroid33After() {
        boolean isEqualizerEnable = Utils.getBooleanFromPref(context, Utils.IS_EQUALIZER_ON_OFF, false);
        try {
            int audioSessionIdAndroid33After = mPlayer.getAudioSessionId();
            if (audioSessionId == -1 || audioSessionId != audioSessionIdAndroid33After) {
                audioSessionId = audioSessionIdAndroid33After;
            }
            setupEqualizer(audioSessionId, isEqualizerEnable);
            setupBassBoost(audioSessionId, isEqualizerEnable);
            setupEnvironmentalReverb(audioSessionId, isEqualizerEnable);
            setupVirtualizer(audioSessionId, isEqualizerEnable);
            equalizerReloadedBool = true;
        } catch (Exception e) {
            AppLog.e("xxx", "Setting in Android 32 after error :" + e);
        }
    }

    // Initialize the Equalizer instance with the specified audio session
    private static void setupEqualizer(int audioSessionIdAndroid33After, boolean isEqualizerEnable) {
        mEqualizer = new Equalizer(0, audioSessionIdAndroid33After);
        mEqualizer.setEnabled(isEqualizerEnable);
    }

    // Initialize the BassBoost instance with the specified audio session
    private static void setupBassBoost(int audioSessionIdAndroid33After, boolean isEqualizerEnable) {
        bassBoost = new BassBoost(0, audioSessionIdAndroid33After);
        // Settings are read, converted through their string form and written back, leaving the
        // strength as the new effect reports it.
        final BassBoost.Settings settings = new BassBoost.Settings(bassBoost.getProperties().toString());
        bassBoost.setProperties(settings);
        bassBoost.setEnabled(isEqualizerEnable);
    }

    // Initialize the EnvironmentalReverb instance with the specified audio session
    private static void setupEnvironmentalReverb(int audioSessionIdAndroid33After, boolean isEqualizerEnable) {
        presetReverb = new EnvironmentalReverb(0, audioSessionIdAndroid33After);
        presetReverb.setEnabled(isEqualizerEnable);
    }

    /**
     * Releases each effect and sets its field to null.
     */
    private static synchronized void releaseEqualizer() {
        if (mEqualizer != null) {
            mEqualizer.release();
            mEqualizer = null;
        }
        if (bassBoost != null) {
            bassBoost.release();
            bassBoost = null;
        }
        if (virtualizer != null) {
            virtualizer.release();
            virtualizer = null;
        }

        if (presetReverb != null) {
            presetReverb.release();
            presetReverb = null;
        }
    }

    /**
     * Releases and rebuilds every effect on the player's session, then loads saved settings into
     * them. Above API 33 it delegates to setupEqualizerAndroid33After; otherwise it builds here,
     * with transaural virtualization from API 31. The settings load runs even if creation failed,
     * with whatever effects exist.
     */
    public static synchronized void setupEqualizer() {
        releaseEqualizer();
        boolean isEqualizerEnable = Utils.getBooleanFromPref(context, Utils.IS_EQUALIZER_ON_OFF, false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            setupEqualizerAndroid33After();
        } else {
            try {
                int audioSessionIdAbove33Android = mPlayer.getAudioSessionId();
                if (audioSessionId == -1 || audioSessionId != audioSessionIdAbove33Android) {
                    audioSessionId = audioSessionIdAbove33Android;
                }
                mEqualizer = new Equalizer(0, audioSessionId);
                bassBoost = new BassBoost(0, audioSessionId);
                BassBoost.Settings settings = new BassBoost.Settings(bassBoost.getProperties().toString());
                bassBoost.setProperties(settings);
                // Reverb is created when none is held.
                if (presetReverb == null) {
                    presetReverb = new EnvironmentalReverb(0, audioSessionId);
                    presetReverb.setEnabled(isEqualizerEnable);
                }
                // Initialize Virtualizer
                try {
                    virtualizer = new Virtualizer(0, audioSessionId);
                    virtualizer.setEnabled(isEqualizerEnable);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Asks for rendering suited to stereo speakers rather than headphones; a
                        // device that lacks the mode refuses it.
                        virtualizer.forceVirtualizationMode(Virtualizer.VIRTUALIZATION_MODE_TRANSAURAL);
                    }
                } catch (UnsupportedOperationException e) {
                    AppLog.e(TAG1, "Virtualized not available on this device: " + e.getMessage());
                } catch (Exception e) {
                    AppLog.e(TAG1, "Error initializing Virtualized: " + e.getMessage());
                }
                mEqualizer.setEnabled(isEqualizerEnable);
                bassBoost.setEnabled(isEqualizerEnable);
                equalizerReloadedBool = true;
            } catch (Exception e) {
                AppLog.e(TAG1, "Error setting up equalizer: " + e.getMessage());
            }
        }
        AudioSettingsManager.loadSoundSettings(context, bassBoost, virtualizer, mEqualizer, presetReverb);
        AudioSettingsManager.loadVisualizerSettings(context, virtualizer);
    }

    /**
     * When the screen turns on or off while the keyguard shows and music plays, it opens
     * LockScreen once. Utils.LOCK_SCREEN_SHOW blocks repeats until something else clears it.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Built once per receiver. The class set below makes the intent explicit, new-task is
         * needed to start an activity outside an activity, and clear-top reuses an open
         * LockScreen.
         */
        Intent callIntent = new Intent(Intent.ACTION_CALL);

        ScreenReceiver() {
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            callIntent.setClass(context, LockScreen.class);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    boolean isScreenLocked = myKM != null && myKM.inKeyguardRestrictedInputMode();

                    if (isScreenLocked) {
                        if (mPlayer.isPlaying()) {
                            if (!Utils.LOCK_SCREEN_SHOW) {
                                Utils.LOCK_SCREEN_SHOW = true;
                                startActivity(callIntent);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.toString());
            }
        }
    }

    /**
     * Records the countdown start and length, and posts the stop only if music is playing now;
     * otherwise start() posts it later through resumeSleepTimer. When the stop fires during
     * playback it sets the saved hours and minutes to -1, refreshes the session and pauses.
     */
    public void startSleepTimer(long millisInFuture) {

        stopMusicRunnable = () -> {
            if (mPlayer != null && mPlayer.isPlaying()) {
                Utils.setLongToPref(this, Utils.SLEEP_HOURS, -1);
                Utils.setLongToPref(this, Utils.SLEEP_MINT, -1);

                updateMediaSession();
                pause();
            }
        };
        // Start countdown timer
        RoarService.countdownStartTime = System.currentTimeMillis();
        RoarService.countdownDuration = millisInFuture;

        // While paused, the countdown is only recorded; resumeSleepTimer subtracts the time paused
        // when playback starts.
        if (isPlaying()) {
            handlerStopMusicRunnable.postDelayed(stopMusicRunnable, millisInFuture);
        }
    }

    // Restart the sleep timer with the time that is left
    public void resumeSleepTimer() {
        // No countdown, or one that has run out, leaves nothing posted.
        long remainingTime = getRemainingTime();
        if (remainingTime > 0) {
            startSleepTimer(remainingTime); // Start countdown with remaining time
        }
    }

    /**
     * Recomputes the countdown from the saved hours and minutes. Example: 1 h and 30 min give 90
     * min, or 5,400,000 ms. With neither saved, both are -1, the length becomes -61 min, and
     * getRemainingTime treats it as no countdown.
     */
    public static void startCountdownTimer() {
        long sleepHours = Utils.getLongFromPref(context, Utils.SLEEP_HOURS, -1);
        long sleepMint = Utils.getLongFromPref(context, Utils.SLEEP_MINT, -1);
        long totalTimeInMinutes = (sleepHours * 60) + sleepMint;
        long totalTimeInMilliseconds = totalTimeInMinutes * 60 * 1000;
        countdownDuration = totalTimeInMilliseconds;
        countdownStartTime = System.currentTimeMillis();
    }

    /**
     * Remaining ms by wall clock: 0 when no countdown is set, negative once it has run past.
     */
    public static long getRemainingTime() {
        long remainingTime = 0;
        if (countdownStartTime > 0 && countdownDuration > 0) {
            long elapsedTime = System.currentTimeMillis() - countdownStartTime;
            remainingTime = countdownDuration - elapsedTime;
        }
        return remainingTime;
    }

    /**
     * Removes the pending stop, clears the saved time only while playing, announces the cancel and
     * zeroes the countdown so getRemainingTime returns 0.
     */
    private void cancelSleepTimer() {
        if (handlerStopMusicRunnable != null) {
            if (stopMusicRunnable != null) {
                handlerStopMusicRunnable.removeCallbacks(stopMusicRunnable);
                handlerStopMusicRunnable.removeCallbacksAndMessages(null);
            }
        }
        if (mPlayer != null && mPlayer.isPlaying()) {
            Utils.setLongToPref(this, Utils.SLEEP_HOURS, -1);
            Utils.setLongToPref(this, Utils.SLEEP_MINT, -1);
        }

        // Send broadcast to notify timer cancellation
        Intent timerCanceledIntent = new Intent("com.example.roarservice.TIMER_CANCELED");
        sendBroadcast(timerCanceledIntent);

        // Reset countdown timer variables
        countdownStartTime = 0;
        countdownDuration = 0;
    }


    /**
     * In-memory flag of the current song; false for an empty queue or an out-of-range index.
     */
    public boolean getLikeSong() {
        boolean isLike = false;
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            isLike = songList.get(currentPosition).getLikeSong();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, "get like song ::" + e.getMessage());
        }
        return isLike;
    }

    /**
     * Changes only the in-memory flag; the widget like action is what writes to the database.
     */
    public void setLikeSong(boolean likeSong) {
        try {
            if (songList != null) {
                if (!songList.isEmpty()) {
                    if (currentPosition != -1) {
                        if (currentPosition < songList.size()) {
                            songList.get(currentPosition).setLikeSong(likeSong);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            AppLog.e(TAG, "set like song exception : " + exception.getMessage());
        }
    }

    /**
     * Binder facade for clients. It holds the service weakly so the binder, which can outlive the
     * service, does not keep it alive, and its calls assume the service still exists. Most methods
     * forward to the service; getSongsList, isPlaying and setVolume read the statics directly.
     */
    private static final class ServiceStub extends IRoarService.Stub {
        private final WeakReference<RoarService> mService;

        private ServiceStub(final RoarService service) {
            mService = new WeakReference<>(service);
        }

        @Override
        public void start() throws RemoteException {
            mService.get().start();
        }

        @Override
        public void pause() throws RemoteException {
            mService.get().pauseClick();
        }

        @Override
        public void setCurrentPosition(int currentPosition) throws RemoteException {
            mService.get().setCurrentPosition(currentPosition);
        }

        @Override
        public void seekTo(int duration) {
            mService.get().seekTo(duration);
        }

        @Override
        public void nextSong(int position) {
            mService.get().nextSong(position);
        }

        @Override
        public void updateMediaSession() {
            mService.get().updateMediaSession();
        }

        @Override
        public void cancelNotification1() {
        }

        @Override
        public void previousSong(int position) {
            mService.get().previousSong(position);
        }

        @Override
        public void makeShuffle(boolean shuffle) {
            mService.get().makeShuffle(shuffle);
        }

        @Override
        public void setSongsList(List<SongsDetailsModel> audio, int position) throws RemoteException {
            mService.get().setSongsList(audio, position);
        }

        /**
         * Returns the live static queue: a caller in the same process gets this very list, while a
         * remote caller gets a copy marshalled by the binder.
         */
        @Override
        public List<SongsDetailsModel> getSongsList() throws RemoteException {
            mService.get();
            return RoarService.songList;
        }

        @Override
        public int getSongTotalDuration() {
            return mService.get().getDuration();
        }

        @Override
        public int getSongCurrentDuration() {
            return mService.get().getCurrentPosition();
        }

        @Override
        public String getSongName() throws RemoteException {
            return mService.get().getSongName();
        }

        @Override
        public String getSingerName() throws RemoteException {
            return mService.get().getArtistName();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            mService.get();
            return mPlayer.isPlaying();
        }

        /**
         * Sets channel volumes directly; the next start(), 8D tick or focus change overrides them.
         */
        @Override
        public void setVolume(float v, float v1) {
            mService.get();
            if (mPlayer != null) {
                mService.get();
                mPlayer.setVolume(v, v1);
            }
        }

        @Override
        public boolean isSetSongList() {
            return mService.get().isSetSongList();
        }

        @Override
        public int getSongListPosition() throws RemoteException {
            return mService.get().getSongListPosition();
        }

        @Override
        public void playSong(String path) {
            mService.get().playSong(path);
        }

        @Override
        public int getAudioResult() throws RemoteException {
            return mService.get().getAudioResult();
        }

        @Override
        public long getCurrentAudioId() {
            return mService.get().getCurrentAudioId();
        }

        /**
         * Converts the stored album id the same way the widgets and preferences do.
         */
        @Override
        public long getAlbumId() throws RemoteException {
            return Utils.albumIdConvert(mService.get().getSongAlbumID());
        }

        @Override
        public void removeSong(int songID) {
            mService.get().removeSong(songID);
        }

        @Override
        public int audioSessionID() {
            return mService.get().audioSessionId();
        }

        @Override
        public boolean checkComplete() {
            return mService.get().getCheckComplete();
        }

        @Override
        public void setCheckComplete(boolean for_complete) {
            mService.get().setCheckComplete(for_complete);
        }

        @Override
        public void setSongListChanged(boolean songListChange) {
            mService.get().setSongListChanged(songListChange);
        }

        @Override
        public boolean isSongListChange() {
            return mService.get().isSongListChange();
        }

        @Override
        public boolean getLikeSong() throws RemoteException {
            return mService.get().getLikeSong();
        }

        @Override
        public void updateNotificationData() throws RemoteException {
            mService.get().updateNotification();
        }

        @Override
        public void setLikeSOng(boolean likeSong) throws RemoteException {
            mService.get().setLikeSong(likeSong);
        }

        /**
         * Forwards the 8D switch. The sweep ticks only while Utils.eightDSong is also true, which
         * this method reads but does not set.
         */
        @Override
        public void isEightSongEffect(boolean isEightEffect) throws RemoteException {
            AppLog.e("ssss", "is eight song effect in roar service :");
            mService.get().startPanningEffect(isEightEffect);
        }
    }


    /**
     * Pauses the player directly, bypassing pause(), so the sleep timer, notification and widgets
     * are not updated by this broadcast.
     */
    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yourapp.ACTION_STOP_MUSIC".equals(intent.getAction())) {
                // Stop the music from playing
                mPlayer.pause();
            }
        }
    };

}
