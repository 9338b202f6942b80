/*
 * Shows the songs of one album, chosen by an id in the launching intent, as a list under a sized
 * artwork header, and keeps a bottom bar in step with the shared MusicPlayer. initialize builds
 * the views and starts a background AlbumLoader query, whose result replaces the list and adapter
 * on the main thread. onResume registers the PAUSE receiver and starts the mUpdateView polling
 * loop, and onPause stops both. Row menu actions go through showMenuDialog_. Deleting runs
 * filesDelete_, which may hand off to a system consent screen whose answer returns to
 * songDeleteIntentLauncher; lastPosition and songsDetailsModel_ carry the pending delete across
 * that round trip.
 */
package com.obvirix.main;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obvirix.adapter.ListPopupWindowAdapter;
import com.obvirix.adapter.SongAdapter;
import com.obvirix.common.AppLog;
import com.obvirix.common.CircleImageView;
import com.obvirix.common.ListPopupItem;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.AlbumLoader;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the click listener for its own header and bottom bar, and as the SongAdapter callback
 * target, so the adapter's row menu requests arrive in showMenuDialog.
 */
public class AlbumSongScreen extends AppCompatActivity implements View.OnClickListener, SongAdapter.CallBackSongAdapter {

    private final String TAG = this.getClass().getSimpleName();
    private final Context context = this;
    private AppCompatTextView tvScreenTitle, bottomTvSongName;
    private RelativeLayout mainLayout, relLayTop;
    private View lineView;
    private AppCompatImageView imgBack, bottomSongImg, bottomImgPlayPauseBtn;
    private LinearLayout bottomSongLay;
    /**
     * Stays -1 when the intent carries no album id, and then initialize loads neither songs nor
     * artwork.
     */
    long albumID = -1L;

    private ListView lvAlbumSongList;
    private SongAdapter songAdapter;

    /**
     * lastPosition is the row of a delete waiting for user consent. prevPosition is the player
     * position mUpdateView last drew, and currentPosition mirrors MusicPlayer's list position from
     * the latest poll. musId is the song id given to setMusicIdFromAdapter.
     */
    int lastPosition, prevPosition, currentPosition, musId;
    /**
     * Index in this album's list of the song matching musId, or -1 while none has been found;
     * onClick and the receiver refresh only this row.
     */
    int updatePosition;
    /**
     * Request code passed to startActivityForResult for the system write-settings page and matched
     * again in onActivityResult.
     */
    public static int WRITE_SETTINGS_PERMISSION = 112;
    /**
     * Set true by setMusicIdFromAdapter when musId is found in this album; nothing in this class
     * sets it back to false after onCreate.
     */
    boolean songPresentInList;
    private ImageView imgAlbum;
    private CircleImageView albume_disc_image;
    private ImageView header_back_image;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * One worker thread runs the album query off the main thread; onDestroy shuts it down.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts the query result back to the main thread, where views may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Action string the receiver listens for; getHeadphoneFiler builds its filter from it.
     */
    public static final String PAUSE = "pause";
    /**
     * Flip animator on the bottom artwork, restarted each time mUpdateView sees the playing
     * position change.
     */
    private AnimatorSet set;
    /**
     * Receives the user's answer for both consent routes in filesDelete_: the API 29
     * recoverable-security action and the API 30+ delete request.
     */
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;
    /**
     * Song whose delete waits on the consent screen, paired with lastPosition so the launcher
     * callback knows what to remove.
     */
    SongsDetailsModel songsDetailsModel_;

    @SuppressLint("SuspiciousIndentation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_song_screen);
        // Everything starts as "nothing tracked"; a prevPosition of -1 differs from any real list
        // position, so the first mUpdateView pass always draws the bar.
        lastPosition = -1;
        prevPosition = -1;
        currentPosition = -1;
        musId = 0;
        updatePosition = -1;
        songPresentInList = false;
        // initialize catches its own errors, so this catch mostly covers listeners, which throws
        // if a view lookup in initialize returned null.
        try {
            initialize();
            listeners();
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

        // Only RESULT_OK acts; a declined or cancelled request leaves the list as it is.
        songDeleteIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    AppLog.e(TAG, "files delete  result " +  result.toString());
                    AppLog.e(TAG, "getSongsList " + songsDetailsModelArrayList.size());
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // On API 29 the answer only allows the delete, so it is run again.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && songsDetailsModel_ != null) {
                            filesDelete_(songsDetailsModel_.getDataPath(), lastPosition, songsDetailsModel_);
                            return;
                        }
                        if(result.getData() != null ) {
                            // Reads the position that filesDelete_ placed in the fill-in intent,
                            // with 0 as the fallback; it is only logged, and the removal below
                            // uses lastPosition instead.
                            int value = result.getData().getIntExtra("key1", 0);
                            AppLog.e(TAG, "files delete  result " + value);
                        }

                        Handler handler = new Handler(Looper.getMainLooper());
                        // Runs 1000 ms later on the main looper with the lastPosition and
                        // songsDetailsModel_ that were stored when the request was launched.
                        handler.postDelayed(() -> {
                            songAdapter.removeItemNew(lastPosition, songsDetailsModel_);
                            // The screen is left once the removal has emptied the list.
                            if(songsDetailsModelArrayList.isEmpty()){
                                onBackPressed();
                            }
                        },1000);

                    }
                });

    }

    private void initialize() {
        try {
            tvScreenTitle = findViewById(R.id.albumSongScreenTvTitle);
            mainLayout = findViewById(R.id.albumSongScreenMainLayout);
            relLayTop = findViewById(R.id.albumSongScreenRelLayTop);
            imgBack = findViewById(R.id.albumSongScreenImgBack);
            lineView = findViewById(R.id.lineView);
            bottomSongLay = findViewById(R.id.bottomSongLay);
            bottomTvSongName = findViewById(R.id.bottomSongLayTvSongName);
            bottomSongImg = findViewById(R.id.bottomSongLayImgSong);
            bottomImgPlayPauseBtn = findViewById(R.id.bottomSongImgPlayBtn);

            lvAlbumSongList = findViewById(R.id.albumSongLvSongList);

            //set album song array list to adapter

            songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvAlbumSongList, this);
            // Theme colors come from static Utils values, read once here, so a theme change needs
            // the screen to be recreated.
            textColorChange(Utils.TEXT_COLOR);
            primaryColorChange(Utils.PRIMARY_COLOR);
            iconColorChange(Utils.ICON_COLOR);
            secondaryColorChange(Utils.SECONDARY_COLOR);
            getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
            // Loaded and started once here; mUpdateView restarts the same set whenever the song
            // changes.
            set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_animation);
            set.setTarget(bottomSongImg);
            set.start();
            // set album song array list to adapter end

            //Get intent data such as album id and screen title and set
            albumID = getIntent().getLongExtra(getString(R.string.albumId), -1L);
            AppLog.e(TAG, "get album song screen get id " + albumID);
            String title = getIntent().getStringExtra(getString(R.string.strAlbum));
            AppLog.e(TAG, "get album song screen str album title  " + title);
            tvScreenTitle.setText(title);

            // Screen size in pixels; the header parts below are sized as fractions of it.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            @SuppressLint("InflateParams") ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.album_song, lvAlbumSongList, false);
            RelativeLayout parentLayout = (RelativeLayout) headerView.findViewById(R.id.headerMainLayout);
            parentLayout.getLayoutParams().width = width;
            ViewGroup.LayoutParams headerLp = parentLayout.getLayoutParams();
            // The header is 40% of the screen height, so a 2000 px tall screen gives an 800 px
            // header.
            headerLp.height = (int) (height * 0.4);

            imgAlbum = headerView.findViewById(R.id.albume_image);
            albume_disc_image = headerView.findViewById(R.id.albume_disc_image);
            header_back_image = headerView.findViewById(R.id.header_back_image);

            // On that 2000 px screen the disc is 560 px square and the album image 600 px square.
            albume_disc_image.getLayoutParams().width = (int) (height * 0.28);
            albume_disc_image.getLayoutParams().height = (int) (height * 0.28);

            imgAlbum.getLayoutParams().width = (int) (height * 0.3);
            imgAlbum.getLayoutParams().height = (int) (height * 0.3);
            // The cast needs the image's parent in the layout to be a CollapsingToolbarLayout;
            // otherwise a ClassCastException jumps to the catch and the rest of initialize,
            // including addHeaderView, is skipped.
            CollapsingToolbarLayout.LayoutParams roar_and_seek_params =
                    (CollapsingToolbarLayout.LayoutParams)
                            imgAlbum.getLayoutParams();
            // Right margin is 10% of the width, so 108 px on a 1080 px wide screen.
            roar_and_seek_params.setMargins(0, 0, (int) (width * 0.1), 0);

            RelativeLayout tempLay = headerView.findViewById(R.id.tempLay);
            CollapsingToolbarLayout.LayoutParams layps =
                    (CollapsingToolbarLayout.LayoutParams)
                            tempLay.getLayoutParams();
            // Screens wider than 1400 px use a 9% left margin and others 15%, so 1440 px gives 129
            // px and 1080 px gives 162 px.
            if(width > 1400){
                layps.setMargins((int) (width * 0.09), 0, 0, 0);
            } else {
                layps.setMargins((int) (width * 0.15), 0, 0, 0);
            }

            // Both caches are cleared each time the screen opens, so the artwork below is fetched
            // again rather than read from a cached copy.
            imageLoader = ImageLoader.getInstance();
            imageLoader.clearDiskCache(); // Clear disk cache
            imageLoader.clearMemoryCache(); // Clear memory cache
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();

            // The song query and the artwork load both need a real id; with -1 the screen shows
            // only the header.
            if (albumID != -1) {
                getAlbumSongList(albumID);//current album id
                AppLog.e(TAG, "display album art id " + albumID);
                // The full long id is passed on to albumArtDisplay.
                albumArtDisplay(albumID);
            }
            // Added with no data and as not selectable, so taps on the header produce no item
            // click.
            lvAlbumSongList.addHeaderView(headerView, null, false);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Each of the three targets is routed to onClick, which tells them apart by view id.
     */
    private void listeners() {
        imgBack.setOnClickListener(this);
        bottomImgPlayPauseBtn.setOnClickListener(this);
        bottomSongLay.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        try {
            if (v.getId() == R.id.albumSongScreenImgBack) {
                onBackPressed();
            } else if (v.getId() == R.id.bottomSongImgPlayBtn) {

                // The button acts only when the player has a non-empty list and getAudioResult()
                // returns AUDIOFOCUS_REQUEST_GRANTED.
                ArrayList<SongsDetailsModel> detailsModels = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                if (detailsModels != null && detailsModels.size() != 0 && MusicPlayer.getAudioResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    if (MusicPlayer.isPlaying()) {
                        // The position from the last poll is written back before pausing or
                        // starting so the player acts on the song it reports as current.
                        MusicPlayer.setCurrentPosition(currentPosition);
                        MusicPlayer.pause();
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
                    } else {
                        MusicPlayer.setCurrentPosition(currentPosition);
                        MusicPlayer.start();
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
                    }
                    // The row is refreshed only when setMusicIdFromAdapter found the id in this
                    // album and that song is still the one playing.
                    if (songPresentInList && musId == MusicPlayer.getCurrentAudioId()) {
                        if (songAdapter != null && updatePosition != -1) {
                            songAdapter.updateView(updatePosition, MusicPlayer.isPlaying());
                        }
                    }
                }
            } else if (v.getId() == R.id.bottomSongLay) {
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing main activity in this task and
                // closes the activities above it, this screen included.
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Starts empty, so the first adapter and setMusicIdFromAdapter see size 0 until the query
     * finishes; getAlbumSongList then replaces the whole list object.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();

    private void getAlbumSongList(long albumId) {
        // The field is assigned on the worker thread and read only inside the posted runnable,
        // after the assignment has finished.
        executor.execute(() -> {
            songsDetailsModelArrayList = AlbumLoader.getSongsForAlbum(context, albumId);

            handler.post(() -> {
                // A new adapter is built because the first one still holds the old empty list
                // object; an album with no songs sets no adapter and shows a toast instead.
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvAlbumSongList, this);
                    lvAlbumSongList.setAdapter(songAdapter);
                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }
            });
        });
    }

    /**
     * Matches only the PAUSE action, even though the method name speaks of headphones.
     */
    public IntentFilter getHeadphoneFiler() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PAUSE);
        return intentFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag argument is available from API 33; RECEIVER_EXPORTED lets broadcasts from
        // outside the app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headphoneReceiver, getHeadphoneFiler(), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(headphoneReceiver, getHeadphoneFiler());
        }
        if (lvAlbumSongList != null) {
            // The first poll runs 250 ms after resume, and mUpdateView then reposts itself every
            // 500 ms.
            lvAlbumSongList.postDelayed(mUpdateView, 250);
        }
        // Marks this as the current screen after 100 ms; showMenuDialog_ reads the value to choose
        // its ringtone branch.
        new Handler().postDelayed(() -> Utils.CURRENT_SCREEN = Utils.ALBUM_SONG_SCREEN, 100);
    }

    BroadcastReceiver headphoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A null action throws here and is only logged by the catch.
                if (intent.getAction().equals(PAUSE)) {
                    // Same guard as in onClick: the row is redrawn only when the tracked song is
                    // still the one the player reports.
                    if (songPresentInList && musId == MusicPlayer.getCurrentAudioId()) {
                        if (songAdapter != null && updatePosition != -1) {
                            songAdapter.updateView(updatePosition, MusicPlayer.isPlaying());
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.toString());
            }
        }
    };

    /**
     * This helper and the three below apply the static Utils theme colors to the title, bottom
     * bar, top bar, divider line and icons; initialize calls each once.
     */
    private void textColorChange(int textColor) {
        tvScreenTitle.setTextColor(textColor);
        bottomTvSongName.setTextColor(textColor);
    }

    private void primaryColorChange(int primaryColor) {
        mainLayout.setBackgroundColor(primaryColor);
        relLayTop.setBackgroundColor(primaryColor);
        bottomSongLay.setBackgroundColor(primaryColor);
    }

    private void secondaryColorChange(int secondaryColor) {
        lineView.setBackgroundColor(secondaryColor);

    }

    private void iconColorChange(int iconColor) {
        bottomImgPlayPauseBtn.setColorFilter(iconColor);
        imgBack.setColorFilter(iconColor);
    }

    /**
     * Polls the shared player every 500 ms on the list's handler. The play/pause icon is set on
     * every pass, but title, art and animation change only when the position moves: with
     * prevPosition -1 and the player at 3 it draws and stores 3, and later passes at 3 skip that
     * work.
     */
    public Runnable mUpdateView = new Runnable() {
        @Override
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> detailsModels = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                // With no player list the bar shows placeholder text and icon; prevPosition is
                // left alone, so the next real song still counts as a change.
                if (detailsModels == null || detailsModels.size() == 0) {
                    bottomTvSongName.setText(getString(R.string.strNoSongSelected));
                    bottomSongImg.setImageResource(R.drawable.music);
                } else {
                    if (MusicPlayer.isPlaying()) {
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
                    } else {
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
                    }
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        // Lets the adapter redraw its rows for the new current song, such as the
                        // playing marker.
                        songAdapter.notifyDataSetChanged();
                        long albumId = MusicPlayer.getAlbumId();
                        bottomTvSongName.setText(MusicPlayer.getSongName());
                        Utils.albumArtDisplay(albumId, bottomSongImg, context);
                        set.start();
                    }
                }
                // Reposting keeps the loop alive until onPause or playSongFromList removes it; an
                // exception before this line ends the loop until the next onResume.
                lvAlbumSongList.postDelayed(mUpdateView, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stops the poll, hands this album's list to the player, plays the chosen index, then restarts
     * the poll after 500 ms and updates the bar at once. An index outside the list throws at get,
     * and since the callback was already removed the poll stays stopped until onResume.
     */
    public void playSongFromList(int songsListPosition) {
        try {
            lvAlbumSongList.removeCallbacks(mUpdateView);
            // The position is set before pausing and again after setSongsList, which takes the
            // list and index together.
            MusicPlayer.setCurrentPosition(songsListPosition);
            MusicPlayer.pause();
            MusicPlayer.setSongsList(songsDetailsModelArrayList, songsListPosition);
            MusicPlayer.playSong(songsDetailsModelArrayList.get(songsListPosition).getDataPath());
            MusicPlayer.setCurrentPosition(songsListPosition);
            lvAlbumSongList.postDelayed(mUpdateView, 500);
            if (MusicPlayer.isPlaying()) {
                bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
            } else {
                bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
            }
            long albumId = MusicPlayer.getAlbumId();
            bottomTvSongName.setText(MusicPlayer.getSongName());
            Utils.albumArtDisplay(albumId, bottomSongImg, context);
            songAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a drawable resource at its intrinsic size into a new ARGB_8888 bitmap; a missing
     * drawable gives null, which the caller checks.
     */
    private Bitmap getBitmap(int imgId) {
        Bitmap bitmap = null;
        Drawable imgDrawable = ContextCompat.getDrawable(this, imgId);
        Canvas canvas = new Canvas();
        if (imgDrawable != null) {
            bitmap = Bitmap.createBitmap(imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
            imgDrawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Loads the album art from the Utils URI into imgAlbum; the listener then fills the disc and a
     * blurred header background from the same bitmap. A null URI loads nothing and leaves the
     * header images as the layout sets them.
     */
    public void albumArtDisplay(long albumId) {
        int defaultImgId = R.drawable.music;

        try {
            Uri albumArtUri = Utils.getAlbumArtUri((long) albumId);
            if (albumArtUri != null) {
                imageLoader.displayImage(albumArtUri.toString(), imgAlbum, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                AppLog.e(TAG, "on loading failed image uri  " + imageUri);
                                AppLog.e(TAG, "on loading failed image fail reason  " + failReason);

                                // getCause may be null; String.valueOf prints it as "null", and
                                // the message is read only when a cause exists.
                                String failedType = failReason.getType().toString();
                                String failedCause = String.valueOf(failReason.getCause());
                                String message = failReason.getCause() != null ? failReason.getCause().getMessage() : null;

                                AppLog.e(TAG, "on loading failed image type  " + failedType);
                                AppLog.e(TAG, "on loading failed image fail cause  " + failedCause);
                                AppLog.e(TAG, "on loading failed image fail message  " + message);


                                // On failure all three header images fall back to the default
                                // music icon tinted with SECONDARY_COLOR, the background as a
                                // blurred copy of it.
                                Bitmap imgBitmap = getBitmap(defaultImgId);
                                if (imgBitmap != null) {
                                    header_back_image.setBackground(Utils.createBlurredImageFromBitmap(imgBitmap, context, 6));
                                }
                                imgAlbum.setImageResource(defaultImgId);
                                albume_disc_image.setImageResource(defaultImgId);

                                header_back_image.setColorFilter(Utils.SECONDARY_COLOR);
                                imgAlbum.setColorFilter(Utils.SECONDARY_COLOR);
                                albume_disc_image.setColorFilter(Utils.SECONDARY_COLOR);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                AppLog.e(TAG, "display image complete uri ::" + imageUri);
                                AppLog.e(TAG, "display image complete bitmap ::" + bitmap);

                                // The loader sets imgAlbum itself, so only the blurred background
                                // and the disc are set here.
                                header_back_image.setBackground(Utils.createBlurredImageFromBitmap(bitmap, context, 6));
                                albume_disc_image.setImageBitmap(bitmap);
                            }
                        }, (imageUri, view, current, total) -> {
                        });
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Returns the current write-settings state; when it is false it also opens the explaining
     * dialog and returns false, so the caller skips its action and the user must try again after
     * granting.
     */
    public boolean checkWriteSettingsPermission() {
        boolean flag = Settings.System.canWrite(context);
        if (!flag) {
            showSettingsDialog();
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WRITE_SETTINGS_PERMISSION) {
            AppLog.e(TAG, " WRITE SETTINGS PERMISSION ");
        }
    }

    /**
     * Non-cancelable dialog explaining the ringtone permission; OK opens the system write-settings
     * page for this package, and Cancel only closes it.
     */
    private void showSettingsDialog() {
        try {
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            @SuppressLint("InflateParams") View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_settings_layout, null, false);
            dialog.setContentView(v);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            TextView customTitle = dialog.findViewById(R.id.customTitle);
            TextView customMsg = dialog.findViewById(R.id.customMsg);

            customTitle.setText(getString(R.string.strSetRingtone));
            customMsg.setText(getString(R.string.strRingtoneMsg));
            Button customOkbtn = dialog.findViewById(R.id.customOkbtn);
            Button customCanelbtn = dialog.findViewById(R.id.customCancelbtn);

            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);
            customCanelbtn.setTextColor(Utils.TEXT_COLOR);

            customOkbtn.setOnClickListener(v1 -> {
                if (dialog.isShowing()) dialog.dismiss();
                @SuppressLint("InlinedApi")
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, WRITE_SETTINGS_PERMISSION);
            });
            customCanelbtn.setOnClickListener(v12 -> dialog.dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of this album's list. If the id appears twice the last index wins, for example
     * ids 5, 9, 5 with id 5 give updatePosition 2. An id that is not found leaves
     * songPresentInList and updatePosition as they were.
     */
    public void setMusicIdFromAdapter(int id) {
        musId = id;
        for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
            if (musId == songsDetailsModelArrayList.get(i).getID()) {
                songPresentInList = true;
                updatePosition = i;
            }
        }
    }

    @Override
    public void playSong() {

    }

    @Override
    protected void onPause() {
        // Mirrors onResume: unregisters the receiver and stops the poll, so neither runs while the
        // screen is hidden.
        unregisterReceiver(headphoneReceiver);
        if (lvAlbumSongList != null) {
            lvAlbumSongList.removeCallbacks(mUpdateView);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Lets a running query finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }


    @Override
    public void showMenuDialog(SongsDetailsModel model, int position,ArrayList<SongsDetailsModel> songsDetailsModelList){
        showMenuDialog_(model,position);
    }
    /**
     * Builds a five-item menu whose order must match the pos checks in the click handler: slot 0
     * is the playlist action, then ringtone, details, delete and share.
     */
    private void showMenuDialog_(SongsDetailsModel songsDetailsModel, int position) {
        try {
            List<ListPopupItem> listPopupItems = new ArrayList<>();
            // Slot 0 removes from the playlist when the adapter is in playlist mode and otherwise
            // offers adding to one.
            if (songAdapter.playlistScreen) {
                listPopupItems.add(new ListPopupItem("Remove from playlist", R.drawable.draw_remove_playlist));
            } else {
                listPopupItems.add(new ListPopupItem("Add to playlist", R.drawable.draw_add_playlist));
            }
            listPopupItems.add(new ListPopupItem("Set as ringtone", R.drawable.draw_ringtone));
            listPopupItems.add(new ListPopupItem("Song details", R.drawable.draw_info));
            listPopupItems.add(new ListPopupItem("Delete", R.drawable.draw_delete));
            listPopupItems.add(new ListPopupItem("Share", R.drawable.draw_share));
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            @SuppressLint("InflateParams") View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_menu_layout, null, false);
            dialog.setContentView(v);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            TextView customTitle = dialog.findViewById(R.id.customTitle);
            customTitle.setVisibility(View.GONE);
            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            ListPopupWindowAdapter popupAdapter = new ListPopupWindowAdapter(listPopupItems, context);
            ListView menuList = dialog.findViewById(R.id.menuList);
            menuList.setAdapter(popupAdapter);
            menuList.setOnItemClickListener((adapterView, view, pos, l) -> {
                dialog.dismiss();
                if (pos == 0) {
                    if (songAdapter.playlistScreen) {
                        songAdapter.removeFromPlayList(songsDetailsModel, songAdapter.playListId, position);
                    } else {
                        songAdapter.showPlayListDialog(songsDetailsModel);
                    }
                } else if (pos == 1) {
                    // Setting a ringtone needs write-settings and then storage permission; the &&
                    // stops at the first refusal, so storage is requested only once write-settings
                    // is granted. When CURRENT_SCREEN matches neither screen nothing happens.
                    if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALL_TRACKS_SCREEN)) {
                        if (((AllTracksScreen) context).checkWriteSettingsPermission() && isPermissionGranted()) {
                            songAdapter.setAsRingtone(songsDetailsModel);
                        }
                    } else if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALBUM_SONG_SCREEN)) {
                        if (((AlbumSongScreen) context).checkWriteSettingsPermission() && isPermissionGranted()) {
                            songAdapter.setAsRingtone(songsDetailsModel);
                        }
                    }
                } else if (pos == 2) {
                    songAdapter.showDetailsDialog(songsDetailsModel);
                } else if (pos == 3) {
                    showDeleteDialog(songsDetailsModel, position);
                } else if (pos == 4) {
                    songAdapter.share(songsDetailsModel);
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 33 it returns true without checking. Earlier it needs both storage permissions; if
     * one is missing it requests both and returns false at once, without waiting for the user's
     * answer.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
        return false;
    }

      /**
       * Reuses the settings layout as a Yes/No confirmation. Yes refuses to delete the song the
       * player reports as current, and otherwise starts filesDelete_ while the dialog is still
       * showing; either way the dialog then closes.
       */
      private void showDeleteDialog(SongsDetailsModel songsDetailsModel, int position) {
        try {
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            @SuppressLint("InflateParams") View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_settings_layout, null, false);
            dialog.setContentView(v);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            TextView customTitle = dialog.findViewById(R.id.customTitle);
            TextView customMsg = dialog.findViewById(R.id.customMsg);

            customTitle.setText(context.getString(R.string.strDelete));
            customMsg.setText(context.getString(R.string.strDeleteSongMsg));
            Button customOkbtn = dialog.findViewById(R.id.customOkbtn);
            Button customCanelbtn = dialog.findViewById(R.id.customCancelbtn);
            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);
            customCanelbtn.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setText(context.getString(R.string.strYes));
            customCanelbtn.setText(context.getString(R.string.strNo));
            customOkbtn.setOnClickListener(v1 -> {
                if (songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId()) {
                    Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                } else {
                    if (dialog.isShowing()) {
                        filesDelete_(songsDetailsModel.getDataPath(), position, songsDetailsModel);
                    }
                }
                dialog.dismiss();
            });
            customCanelbtn.setOnClickListener(v12 -> dialog.dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the MediaStore id for a file path by matching the DATA column in the Files collection;
     * when rows match the last one's id is kept, and with no match or a null cursor the result is
     * 0.
     */
    public long getFilePathToMediaID(String songPath, Context context) {
        long songiId = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Uri songUri = MediaStore.Files.getContentUri("external");
        // Images.Media.DATA and Audio.Media._ID are the shared MediaColumns names, so they apply
        // to the Files collection as well.
        String selection = MediaStore.Images.Media.DATA + "=?";

        String[] selectionArgs = new String[]{songPath};
        @SuppressLint("Recycle") Cursor cursor = contentResolver.query(songUri, new String[]{MediaStore.Audio.Media._ID}, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songiId = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            }
            cursor.close();
        }
        return songiId;

    }


    /**
     * Deletes a song by path using one of three routes chosen by API level and outcome, removing
     * the row from the adapter only when the delete is known to have succeeded. When the user must
     * consent, it launches songDeleteIntentLauncher and leaves the removal to that callback.
     */
    public void filesDelete_(String songPath, int pos, SongsDetailsModel songsDetailsModel) {

        // Parsed only for the log line; the deletes below use the plain path.
        Uri contentUri = Uri.parse(songPath);

        AppLog.e(TAG, "files delete uri :-" + contentUri);
        AppLog.e(TAG, "*********************************************");

        boolean deleted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppLog.e(TAG, "CAll first ");
            Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            final String selection = MediaStore.Audio.AudioColumns.DATA + "=?";
            final String[] selectionArgs = new String[]{songPath};
            try {
                // Deletes by path from the Audio collection; one or more deleted rows counts as
                // success, and zero rows or any exception leaves deleted false.
                if (getContentResolver().delete(collection, selection, selectionArgs) > 0) {
                    deleted = true;
                    songAdapter.removeItemNew(pos, songsDetailsModel);
                } else AppLog.e(TAG, "Failed to delete the file");
            } catch (Exception e) {
                e.printStackTrace();
                // On API 29 a song the app did not add throws this. Its action asks the user, and
                // the launcher runs this delete again once allowed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && e instanceof RecoverableSecurityException) {
                    lastPosition = pos;
                    songsDetailsModel_ = songsDetailsModel;
                    songDeleteIntentLauncher.launch(new IntentSenderRequest.Builder(((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender()).build());
                    return;
                }
            }
        }

        // On API 30 and above, this consent request runs when the direct delete above removed nothing.
        // createDeleteRequest takes content URIs, so the path is first turned into a MediaStore
        // id.
        if (!deleted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When getFilePathToMediaID finds no row the id is 0, so the request names id 0.
            Uri uriSecond = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), getFilePathToMediaID(songPath, AlbumSongScreen.this));
            AppLog.e(TAG, "CAll second ");
            AppLog.e(TAG, "Call this first ::");
            List<Uri> uriList = new ArrayList<>();
            uriList.add(uriSecond);
            PendingIntent editPendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);

            IntentSender sender = editPendingIntent.getIntentSender();
            if (sender != null) {
                Intent sIntent = new Intent();
                // The position is attached as extra key1 to the fill-in intent, and the launcher
                // callback reads it back for logging.
                sIntent.putExtra("key1", pos);
                IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(sender);
                builder.setFillInIntent(sIntent);

                IntentSenderRequest intentSenderRequest = builder.build();

                AppLog.e(TAG, "files delete  ::::: " + intentSenderRequest.getIntentSender());
                songDeleteIntentLauncher.launch(intentSenderRequest);

                AppLog.e(TAG, "getSongsList -- " + songsDetailsModelArrayList.size());
                // Set just after launch; the consent result arrives later on the main thread, so
                // the callback still reads these values.
                lastPosition = pos;
                songsDetailsModel_ = songsDetailsModel;
            }
        } else if (!deleted) {
            AppLog.e(TAG, "CAll third ");
            try {
                // Use the ContentResolver to locate the Audio record in the MediaStore and delete it.
                AppLog.e(TAG, "*********************************************");
                // Removes the MediaStore row by the model's id before touching the file, so the
                // row is gone even if the file delete below fails.
                context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id="+songsDetailsModel.getID(), null);
                final File file = new File(songPath).getAbsoluteFile();
                // The adapter row is removed only when the file itself was deleted, and the screen
                // closes if that emptied the list.
                if (file.delete()) {
                    songAdapter.removeItemNew(pos, songsDetailsModel);
                    if(songsDetailsModelArrayList.isEmpty()){
                        onBackPressed();
                    }
                }

            } catch (Exception e) {
                AppLog.e(TAG, "CAll four ");
                e.printStackTrace();
            }
        }
    }

    /**
     * Another delete route: it first tries to delete through the path parsed as a URI, and only on
     * an exception asks for consent, using createDeleteRequest on API 30+ or the recoverable
     * action on API 29.
     */
    public void filesDelete(String songPath, int pos, SongsDetailsModel songsDetailsModel) {
        Uri contentUri = Uri.parse(songPath);
        getFilePathToMediaID(songPath, AlbumSongScreen.this);
        Uri uriSecond = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), getFilePathToMediaID(songPath, AlbumSongScreen.this));
        AppLog.e(TAG, "files delete uri :-" + contentUri);
        AppLog.e(TAG, "files delete uri second :-" + uriSecond);
        IntentSender sender = null;
        try {
            getContentResolver().delete(contentUri, null, null);
        } catch (Exception securityException) {
            // Below API 29, or when the exception is not recoverable, sender stays null and
            // nothing is launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                List<Uri> uriList = new ArrayList<>();
                uriList.add(uriSecond);
                PendingIntent editPendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
                sender = editPendingIntent.getIntentSender();

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RecoverableSecurityException recoverableSecurityException = null;
                if (securityException instanceof RecoverableSecurityException) {
                    recoverableSecurityException = (RecoverableSecurityException) securityException;
                }
                if (recoverableSecurityException != null)
                    sender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
            }
            if (sender != null) {
                Intent sIntent = new Intent();
                sIntent.putExtra("key1", pos);
                IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(sender);
                builder.setFillInIntent(sIntent);

                IntentSenderRequest intentSenderRequest = builder.build();

                AppLog.e(TAG, "files delete  ::::: " + intentSenderRequest.getIntentSender());
                songDeleteIntentLauncher.launch(intentSenderRequest);

                Handler handler = new Handler(Looper.getMainLooper());
                // The row is removed after 500 ms whether or not the user allows the delete, since
                // this runs without waiting for the launcher result.
                handler.postDelayed(() -> {
                    AppLog.e(TAG, "remove song position " + pos);
                    songAdapter.removeItemNew(pos, songsDetailsModel);
                },500);
            }
        }
    }
}
