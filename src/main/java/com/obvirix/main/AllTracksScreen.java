/*
 * Shows a list of songs from one source picked by intent extras (an artist, a genre, a folder, a
 * playlist, or every song), plays the chosen song through MusicPlayer and keeps a bottom
 * now-playing bar in step with the player. Loaders run on a one-shot single-thread executor and
 * post back to the main looper, where a fresh SongAdapter is built over the shared
 * songsDetailsModelArrayList; the playlist loader instead runs on the thread that calls it. The
 * mUpdateView runnable reposts itself every 500 ms from onResume until onPause, polling
 * MusicPlayer for the play state, the highlighted row, the title and the album art. A per-song
 * menu leads to playlist, details, share and delete actions. Deletion goes through MediaStore, and
 * where a system confirmation is needed, songDeleteIntentLauncher removes the row saved in
 * lastPosition and songsDetailsModel_ once the user confirms.
 */
package com.obvirix.main;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.obvirix.adapter.ListPopupWindowAdapter;
import com.obvirix.adapter.SongAdapter;
import com.obvirix.common.AppLog;
import com.obvirix.common.ListPopupItem;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.ArtistLoader;
import com.obvirix.dataloaders.FolderLoader;
import com.obvirix.dataloaders.GenresLoader;
import com.obvirix.dataloaders.PlaylistLoader;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the click listener for its own toolbar and bottom-bar views, and as the SongAdapter
 * callback that receives menu requests through showMenuDialog and playSong.
 */
public class AllTracksScreen extends AppCompatActivity implements View.OnClickListener, SongAdapter.CallBackSongAdapter {
    /**
     * One string serves as both the action in getHeadphoneFiler and the action matched in
     * headphoneReceiver, so the two stay in step.
     */
    public static final String PAUSE = "pause";
    /**
     * Request code sent with the system write-settings screen in showSettingsDialog.
     */
    public static int WRITE_SETTINGS_PERMISSION = 112;
    private RelativeLayout allTracksScreenRelLayTop, allTracksScreenMainLayout;
    private AppCompatImageView imgBack, imgSearch, imgRefresh, bottomImgPlayPauseBtn, bottomImgSong;
    private AppCompatTextView tvScreenTitle, bottomTvSongName;
    private LinearLayout bottomSongLay;
    private ListView lvSongList;
    private View lineView;
    private Boolean isOpen = true;
    Dialog dialog = null;
    /**
     * Row index of a song whose system delete request is waiting for the user; -1 means none, and
     * the launcher callback resets it to -1 after a confirmed delete.
     */
    int lastPosition = -1;
    private final Context context = this;
    private final String TAG = this.getClass().getSimpleName();
    private SongAdapter songAdapter;
    String genresName, artistName, folderName, playlistName;
    /**
     * Each id stays -1 unless loadSongs took its branch, so at most one of them is set.
     * onRequestPermissionsResult relies on this to rerun the same loader.
     */
    long artistId = -1, genresId = -1, playlistId = -1;
    /**
     * The empty string means "not a folder screen"; loadSongs and onRequestPermissionsResult both
     * test for it.
     */
    String folderPath = "";
    /**
     * prevPosition and songPreviousSize let mUpdateView detect a track or queue change; musId and
     * updatePosition come from setMusicIdFromAdapter and pick the row that the receiver and the
     * play button refresh.
     */
    int prevPosition = -1, currentPosition = -1, songPreviousSize = -1,
            musId = 0, updatePosition = -1;
    boolean songPresentInList = false;
    /**
     * Paired with lastPosition: the song whose deletion the launcher callback completes.
     */
    SongsDetailsModel songsDetailsModel_;
    /**
     * Flip animation on the album art, started once in initialize and restarted by mUpdateView on
     * each track change.
     */
    private AnimatorSet set;

    /**
     * Handles the "pause" action only. It refreshes the row at updatePosition, and only after
     * setMusicIdFromAdapter has found the playing song in this list, while that song still plays.
     */
    BroadcastReceiver headphoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent.getAction()) {
                if (intent.getAction().equals(PAUSE)) {
                    // updatePosition is only meaningful while musId still matches the player's
                    // current audio id; after the track changes, the stored row would point at the
                    // wrong song.
                    if (songPresentInList && musId == MusicPlayer.getCurrentAudioId() && songAdapter != null) {
                        if (updatePosition != -1) {
                            songAdapter.updateView(updatePosition, MusicPlayer.isPlaying());
                        }
                    }
                }
            }
        }
    };

    /**
     * Must be registered during onCreate, before the activity starts, because
     * ActivityResultLauncher registration is only allowed then.
     */
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_tracks_screen);

        // Any exception here skips the remaining setup steps, but launcher registration below
        // still runs because it sits outside this try.
        try {
            initialize();
            listeners();
            Intent intent = getIntent();
            // Only the first non-empty extra in the order artist, genre, folder, playlist decides
            // the source in loadSongs; an intent with none of them lists every song.
            genresName = intent.getStringExtra(getString(R.string.strGenres));
            artistName = intent.getStringExtra(getString(R.string.artistName));
            folderName = intent.getStringExtra(getString(R.string.strFolder));
            playlistName = intent.getStringExtra(getString(R.string.strPlayListName));
            loadSongs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A confirmed system delete removes the saved row; any other result code leaves
        // lastPosition and the list untouched.
        songDeleteIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    AppLog.e(TAG, "files delete  result " + result.toString());
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            // The position sent in the fill-in intent is only logged; removal
                            // below uses the fields saved when the request was launched.
                            int newPos_ = result.getData().getIntExtra("key1", 0);
                            AppLog.e(TAG, "files delete  result " + newPos_);
                        }
                        songAdapter.removeItemNew(lastPosition, songsDetailsModel_);
                        lastPosition = -1;
                    }
                });


    }

    /**
     * @description method to load song based on values
     */
    public void loadSongs() {
        // Each branch sets the title from the name extra, then loads only if its id extra is
        // present. For example, artistName "Rock" with no artistId extra gives artistId -1: the
        // title changes but the list stays as it was.
        if (artistName != null && !artistName.equalsIgnoreCase("")) {
            tvScreenTitle.setText(artistName);
            artistId = getIntent().getLongExtra(getString(R.string.artistId), -1);
            if (artistId != -1) {
                // isPermissionGranted also asks for storage permission when it is missing and
                // returns false; loading then resumes from onRequestPermissionsResult.
                if (isPermissionGranted()) {
                    getArtistList();
                }
            }
        } else if (genresName != null && !genresName.equalsIgnoreCase("")) {
            tvScreenTitle.setText(genresName);
            genresId = getIntent().getLongExtra(getString(R.string.genresId), -1);
            if (genresId != -1) {
                if (isPermissionGranted()) {
                    getGenresList();
                }
            }
        } else if (folderName != null && !folderName.equalsIgnoreCase("")) {
            tvScreenTitle.setText(folderName);
            folderPath = getIntent().getStringExtra(getString(R.string.folderPath));
            // A folder name with an empty path sets the title but loads nothing.
            if (!folderPath.equalsIgnoreCase("")) {
                if (isPermissionGranted()) {
                    getFolderSongList(folderPath);
                }
            }
        } else if (playlistName != null && !playlistName.equalsIgnoreCase("")) {
            tvScreenTitle.setText(playlistName);
            playlistId = getIntent().getLongExtra(getString(R.string.strPlayListId), -1);
            if (playlistId != -1) {
                if (isPermissionGranted()) {
                    getPlayListSong();
                }
            }
        } else {
            // No name extra matched, so the screen lists every song on the device.
            if (isPermissionGranted()) {
                getSongsList();
            }
        }
    }

    /**
     * @description method to initialize variable and view
     */
    private void initialize() {
        tvScreenTitle = findViewById(R.id.allTracksScreenTvTitle);
        imgBack = findViewById(R.id.allTrackScreenImgBack);
        allTracksScreenRelLayTop = findViewById(R.id.allTracksScreenRelLayTop);
        allTracksScreenMainLayout = findViewById(R.id.allTracksScreenMainLayout);
        imgSearch = findViewById(R.id.allTrackScreenImgSearch);
        imgRefresh = findViewById(R.id.allTrackScreenImgRefresh);
        bottomImgPlayPauseBtn = findViewById(R.id.bottomSongImgPlayBtn);
        bottomImgSong = findViewById(R.id.bottomSongLayImgSong);
        bottomTvSongName = findViewById(R.id.bottomSongLayTvSongName);
        bottomSongLay = findViewById(R.id.bottomSongLay);
        lineView = findViewById(R.id.lineView);
        lvSongList = findViewById(R.id.allTracksLvSongList);

        // Without permission the adapter stays null and the ListView gets no adapter until a
        // loader builds one.
        if (isPermissionGranted()) {
            songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvSongList, this);
        }
        lvSongList.setAdapter(songAdapter);


        // Theme colours come from static values in Utils and are applied to the views just looked
        // up, so they must run after the findViewById calls.
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        secondaryColorChange(Utils.SECONDARY_COLOR);

        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);


        // The same AnimatorSet is reused: mUpdateView calls set.start() again for each new track.
        set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_animation);
        set.setTarget(bottomImgSong);
        set.start();

    }

    /**
     * @description method to initialize listener method
     */
    private void listeners() {
        imgBack.setOnClickListener(this);
        bottomImgPlayPauseBtn.setOnClickListener(this);
        bottomSongLay.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        try {
            int id = v.getId();
            if (id == R.id.allTrackScreenImgBack) {
                onBackPressed();

            } else if (id == R.id.bottomSongImgPlayBtn) {
                // The play button acts on MusicPlayer's queue, which may be a different list from
                // this screen's. It does nothing when that queue is empty or audio focus was not
                // granted.
                ArrayList<SongsDetailsModel> songsDetailsModelArrayList_ = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                if (songsDetailsModelArrayList_ != null && songsDetailsModelArrayList_.size() != 0) {
                    if (MusicPlayer.getAudioResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        if (MusicPlayer.isPlaying()) {
                            // currentPosition comes from the last mUpdateView poll, so it is -1
                            // until the first poll has run.
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.pause();
                            bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
                        } else {
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.start();
                            bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
                        }

                        // Refreshes the row only when the song reported by the adapter is still
                        // the one playing, matching the guard in headphoneReceiver.
                        if (songPresentInList && musId == MusicPlayer.getCurrentAudioId()) {
                            if (songAdapter != null) {
                                if (updatePosition != -1) {
                                    songAdapter.updateView(updatePosition, MusicPlayer.isPlaying());
                                }
                            }
                        }

                    }
                }
            } else if (id == R.id.bottomSongLay) {
                Intent intent = new Intent(context, NewMainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing NewMainActivity instance in the task
                // is brought forward and the activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (id == R.id.allTrackScreenImgSearch) {
                startActivity(new Intent(context, SearchScreen.class));

            } else if (id == R.id.allTrackScreenImgRefresh) {
                // Refresh reruns the same source selection, and a successful load replaces the
                // adapter.
                loadSongs();

            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

    }

    public void onBack() {
        onBackPressed();
    }

    /**
     * @param posi
     * @description method to play the selected song
     */

    public void playSongFromList(int posi) {
        try {
            // Removes the pending poll before switching the queue, then reposts it below, so only
            // one poll chain runs after a tap.
            lvSongList.removeCallbacks(mUpdateView);
            MusicPlayer.setCurrentPosition(posi);
            MusicPlayer.pause();
            // Hands this screen's whole list to the player as the queue; posi must be a valid
            // index, otherwise get throws and the catch only prints the error.
            MusicPlayer.setSongsList(songsDetailsModelArrayList, posi);
            String data = songsDetailsModelArrayList.get(posi).getDataPath();
            AppLog.e(TAG, "play song path ---- " + data);
            MusicPlayer.playSong(data);
            MusicPlayer.setCurrentPosition(posi);

            lvSongList.postDelayed(mUpdateView, 500);
            if (MusicPlayer.isPlaying()) {
                bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
            } else {
                bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);

            }
            // Updates the bottom bar straight away instead of waiting up to 500 ms for
            // mUpdateView.
            long albumId = MusicPlayer.getAlbumId();

            bottomTvSongName.setText(MusicPlayer.getSongName());
            Utils.albumArtDisplay(albumId, bottomImgSong, context);
            songAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Required by CallBackSongAdapter; this screen starts playback through playSongFromList
     * instead.
     */
    @Override
    public void playSong() {

    }

    /**
     * @param color
     * @description method to change the text color
     */

    private void textColorChange(int color) {
        tvScreenTitle.setTextColor(color);
        bottomTvSongName.setTextColor(color);

    }

    /**
     * @param color
     * @description method to change the primary color
     */

    private void primaryColorChange(int color) {
        allTracksScreenMainLayout.setBackgroundColor(color);
        allTracksScreenRelLayTop.setBackgroundColor(color);
        bottomSongLay.setBackgroundColor(color);

    }

    /**
     * @param color
     * @description method to change the secondary color
     */

    private void secondaryColorChange(int color) {
        lineView.setBackgroundColor(color);

    }

    /**
     * @param color
     * @description method to change the icon color
     */

    private void iconColorChange(int color) {
        bottomImgPlayPauseBtn.setColorFilter(color);
        imgBack.setColorFilter(color);
        imgRefresh.setColorFilter(color);
        imgSearch.setColorFilter(color);
    }


    /**
     * update UI Panel
     */
    public Runnable mUpdateView = new Runnable() {
        @Override
        public void run() {
            try {
                // Reads the player's queue and index on every tick, so changes made on other
                // screens appear here within about 500 ms.
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> songsDetailsModelArrayList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                if (songsDetailsModelArrayList != null && songsDetailsModelArrayList.size() != 0) {

                    if (MusicPlayer.isPlaying()) {
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
                    } else {
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
                    }

                    if (songAdapter != null) {
                        songAdapter.updateView(currentPosition, MusicPlayer.isPlaying());
                    }
                    // A queue of a different size resets prevPosition so the next check forces a
                    // full refresh. For example, if the queue grows from 10 to 12 while index 3
                    // plays, prevPosition becomes -1, 3 != -1, and the bar and list redraw.
                    if (songPreviousSize != songsDetailsModelArrayList.size()) {
                        songPreviousSize = songsDetailsModelArrayList.size();
                        prevPosition = -1;
                    }
                    // The full list redraw, the album art load and the flip animation run only
                    // when the track index changes, not on every tick.
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        if (songAdapter != null) {
                            songAdapter.notifyDataSetChanged();
                        }
                        long albumId = MusicPlayer.getAlbumId();
                        AppLog.e(TAG, "Song name :" + MusicPlayer.getSongName());
                        bottomTvSongName.setText(MusicPlayer.getSongName());
                        Utils.albumArtDisplay(albumId, bottomImgSong, context);
                        set.start();
                    }


                } else {
                    // An empty or missing queue shows the placeholder title and the default image.
                    bottomTvSongName.setText(getString(R.string.strNoSongSelected));
                    bottomImgSong.setImageResource(R.drawable.music);
                }

                // Reposting at the end keeps the 500 ms loop going; an exception earlier in run
                // skips this line, and polling stops until onResume or playSongFromList posts it
                // again.
                lvSongList.postDelayed(mUpdateView, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Shared by every loader, the adapter, setMusicIdFromAdapter and playSongFromList. The loaders
     * replace the reference on a worker thread before posting to the main thread.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();

    /**
     * @description method to get the song list
     */

    public void getSongsList() {
        // A new executor is created per load. Calling shutdown inside the task lets that running
        // task finish, and the worker thread then ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            executor.shutdown();
            songsDetailsModelArrayList = SongLoader.getAllSongs(context);
            handler.post(() -> {
                // A new adapter is built per load. An empty result keeps the previous adapter and
                // only shows a toast.
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvSongList, this);
                    lvSongList.setAdapter(songAdapter);
                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }
            });
        });

    }


    /**
     * @description method to get the list of song based on artist
     */

    public void getArtistList() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            executor.shutdown();
            songsDetailsModelArrayList = ArtistLoader.getSongsForArtist(context, artistId);
            handler.post(() -> {
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvSongList, this);
                    lvSongList.setAdapter(songAdapter);
                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }
            });
        });

    }

    /**
     * @description method to get the song list based on genres
     */
    public void getGenresList() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            executor.shutdown();
            songsDetailsModelArrayList = GenresLoader.getSongsForGenres(context, genresId);
            handler.post(() -> {
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvSongList, this);
                    lvSongList.setAdapter(songAdapter);
                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }
            });
        });

    }

    /**
     * Replaces the song list with the songs read from the given files, dropping the first entry.
     */
    private void getSongsForFiles(List<File> files_) {
        try {
            if (songsDetailsModelArrayList != null) {
                songsDetailsModelArrayList.clear();
            }
            // Each file is looked up one at a time; files the loader cannot resolve return null
            // and are skipped.
            for (File f : files_) {
                SongsDetailsModel songsDetailsModel = SongLoader.getSingleSongFromPath(f.getAbsolutePath(), context);
                if (songsDetailsModel != null) {
                    songsDetailsModelArrayList.add(songsDetailsModel);
                }
            }
            if (songsDetailsModelArrayList != null && songsDetailsModelArrayList.size() != 0) {
                songsDetailsModelArrayList.remove(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param folderPath_
     * @description method to get the list of songs from folder
     */
    public void getFolderSongList(String folderPath_) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Background work here
            executor.shutdown();
            // The getSongFromPath result stays only when the folder has no media files; otherwise
            // getSongsForFiles clears that same list and refills it from the files.
            songsDetailsModelArrayList = SongLoader.getSongFromPath(folderPath_, context);
            List<File> files_ = FolderLoader.getMediaFiles(new File(folderPath_), false);
            if (files_.size() != 0) {
                getSongsForFiles(files_);
            }
            handler.post(() -> {
                // A null list and an empty list both end with the "no songs" toast.
                if (songsDetailsModelArrayList != null) {
                    if (songsDetailsModelArrayList.size() != 0) {
                        songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvSongList, this);
                        lvSongList.setAdapter(songAdapter);
                    } else {
                        Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                    }
                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }

            });
        });
    }

    /**
     * @description method to get the list of song from the play list
     */
    private void getPlayListSong() {
        // Runs on the calling thread, unlike the other loaders. setPlaylistScreen switches the
        // song menu's first entry to removal from this playlist.
        songsDetailsModelArrayList = PlaylistLoader.getSongsInPlaylist(context, playlistId);
        if (songsDetailsModelArrayList.size() != 0) {
            songAdapter = new SongAdapter(context, songsDetailsModelArrayList, lvSongList, this);
            songAdapter.setPlaylistScreen(true, playlistId);
            lvSongList.setAdapter(songAdapter);
        } else {
            Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
        }
    }

    /**
     * Returns false and opens the explanation dialog when the app may not write system settings;
     * the caller has to retry after the user returns.
     */
    public boolean checkWriteSettingsPermission() {
        boolean result = Settings.System.canWrite(context);
        if (!result) {
            showSettingsDialog();
        }
        return result;
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it.
     */
    private void showSettingsDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View promptView = inflater.inflate(R.layout.custom_settings_layout, null, false);
            dialog.setContentView(promptView);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();

            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            AppCompatTextView customTitle = dialog.findViewById(R.id.customTitle);
            AppCompatTextView customMsg = dialog.findViewById(R.id.customMsg);
            customTitle.setText(getString(R.string.strSetRingtone));
            customMsg.setText(getString(R.string.strRingtoneMsg));

            Button customOkbtn = dialog.findViewById(R.id.customOkbtn);
            Button customCancelbtn = dialog.findViewById(R.id.customCancelbtn);

            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);
            customCancelbtn.setTextColor(Utils.TEXT_COLOR);

            customOkbtn.setOnClickListener(v -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Opens the system page where the user grants write-settings access to this
                // package; the dialog is dismissed first so it is not left behind.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), WRITE_SETTINGS_PERMISSION);

            });
            customCancelbtn.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts a result code of 25 into the result for whoever started this screen; it does not finish
     * the activity.
     */
    public void removeSong() {
        Intent intentDelete = new Intent();
        intentDelete.putExtra("result", 25);
        setResult(Activity.RESULT_OK, intentDelete);
    }


    /**
     * Permission method
     *
     * @return
     */
    public boolean isPermissionGranted() {
        // Below API 33 both read and write storage permissions must be held; from API 33 on, this
        // returns true without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The request is asynchronous, so false here means "not yet", and
                // onRequestPermissionsResult handles the answer.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order of
            // the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Because loadSongs sets at most one id, this chain reruns the same loader the
                // screen started with, and falls back to every song otherwise.
                if (artistId != -1) {
                    getArtistList();
                } else if (genresId != -1) {
                    getGenresList();
                } else if (!folderPath.equalsIgnoreCase("")) {
                    getFolderSongList(folderPath);
                } else if (playlistId != -1) {
                    getPlayListSong();
                } else {
                    getSongsList();
                }

            }
        }
    }


    /**
     * Scans the whole list, so with duplicate ids the last match wins. A call that finds no match
     * leaves songPresentInList and updatePosition as they were.
     */
    public void setMusicIdFromAdapter(int muId) {
        this.musId = muId;
        for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
            if (this.musId == songsDetailsModelArrayList.get(i).getID()) {
                songPresentInList = true;
                updatePosition = i;
            }
        }
    }

    @Override
    protected void onPause() {
        // Registration happens in onResume and removal here, so the receiver only listens while
        // the screen is in the foreground.
        unregisterReceiver(headphoneReceiver);
        if (lvSongList != null) {
            // Ends the poll chain; onResume starts it again.
            lvSongList.removeCallbacks(mUpdateView);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public IntentFilter getHeadphoneFiler() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(PAUSE);
        return iFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver flag is required; RECEIVER_EXPORTED lets broadcasts from
            // other apps reach this receiver as well.
            registerReceiver(headphoneReceiver, getHeadphoneFiler(), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(headphoneReceiver, getHeadphoneFiler());
        }

        if (lvSongList != null) {
            // The first poll runs 250 ms after resume, after which run reposts itself every 500
            // ms.
            lvSongList.postDelayed(mUpdateView, 250);
        }
        Handler handler__ = new Handler();


    }

    @Override
    public void showMenuDialog(SongsDetailsModel songsDetailsModel, int position, ArrayList<SongsDetailsModel> songsDetailsModelArrayList) {
        showMenuDialog_(songsDetailsModel, position);
    }

    /**
     * @description shows the options menu for a song
     */
    private void showMenuDialog_(SongsDetailsModel songsDetailsModel, int position) {
        try {
            List<ListPopupItem> listPopupItems = new ArrayList<>();
            // Menu positions are fixed: 0 is the playlist action, 1 ringtone, 2 details, 3 delete,
            // 4 share. The click handler below depends on this order.
            if (songAdapter.playlistScreen) {
                listPopupItems.add(new ListPopupItem("Remove from playlist", R.drawable.draw_remove_playlist));
            } else {
                listPopupItems.add(new ListPopupItem("Add to playlist", R.drawable.draw_add_playlist));
            }
            listPopupItems.add(new ListPopupItem("Set as ringtone", R.drawable.draw_ringtone));
            listPopupItems.add(new ListPopupItem("Song details", R.drawable.draw_info));
            listPopupItems.add(new ListPopupItem("Delete", R.drawable.draw_delete));
            listPopupItems.add(new ListPopupItem("Share", R.drawable.draw_share));


            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View promptView = inflater.inflate(R.layout.custom_menu_layout, null, false);
            dialog.setContentView(promptView);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
            TextView customTitle = dialog.findViewById(R.id.customTitle);
            customTitle.setVisibility(View.GONE);

            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);

            ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(listPopupItems, context);
            ListView listView = dialog.findViewById(R.id.menuList);
            listView.setAdapter(listPopupWindowAdapter);

            listView.setOnItemClickListener((adapterView, view, pos, l) -> {
                // The menu closes before any action runs, so a follow-up dialog opens over the
                // list and not over the menu.
                dialog.dismiss();
                isOpen = true;
                // "Set as ringtone" (index 1) has no action here
                if (pos == 0) {
                    if (songAdapter.playlistScreen) {
                        // Uses the playlist id stored in the adapter by setPlaylistScreen together
                        // with the row position passed in from the adapter.
                        songAdapter.removeFromPlayList(songsDetailsModel, songAdapter.playListId, position);
                    } else {
                        songAdapter.showPlayListDialog(songsDetailsModel);
                    }

                } else if (pos == 2) {
                    songAdapter.showDetailsDialog(songsDetailsModel);


                } else if (pos == 3) {
                    showDeleteDialog(songsDetailsModel, position);

                } else if (pos == 4) {
                    songAdapter.share(songsDetailsModel);
                }


            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MimeTypeMap returns an empty extension when the URL has none, and no type is found for that.
     * For example, "song.mp3" gives "mp3", which maps to "audio/mpeg", while "song" gives null.
     */
    public static String getMIMEType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 is handled; results for any other request code are ignored here.
        if (resultCode == RESULT_OK && requestCode == 6) {
            AppLog.e(TAG, "setRingtone call back  ");
            // Uses only the path part of the returned URI as a file path.
            String path = data.getData().getPath();
            File k = new File(path);
            if (path != null) {

                {
                    // Marks the file as ringtone, notification and alarm but not music, with a
                    // fixed title and MIME type, so the system lists it among its sounds.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, "ring");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.MediaColumns.SIZE, k.length());
                    values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    values.put(MediaStore.Audio.Media.IS_ALARM, true);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    // getContentUriForPath picks the internal or external audio table from where
                    // the path lives.
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
                    // An existing MediaStore row for the same path is updated in place, so the file
                    // is not listed twice.
                    Uri newUri = SongAdapter.findAudioUri(this, uri, k.getAbsolutePath());
                    if (newUri != null) {
                        getContentResolver().update(newUri, values, null, null);
                    } else {
                        newUri = getContentResolver().insert(uri, values);
                    }
                    // Setting the default ringtone needs write-settings access; a failure is only
                    // printed, so the MediaStore change above stays in place.
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * @param songsDetailsModel
     * @param pos
     * @description it used to show delete dialog
     */
    private void showDeleteDialog(SongsDetailsModel songsDetailsModel, int pos) {
        try {
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses the settings dialog layout with delete texts and yes/no labels.
            View promptView = inflater.inflate(R.layout.custom_settings_layout, null, false);
            dialog.setContentView(promptView);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();

            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            TextView customTitle = dialog.findViewById(R.id.customTitle);
            TextView customMsg = dialog.findViewById(R.id.customMsg);
            customTitle.setText(context.getString(R.string.strDelete));
            customMsg.setText(context.getString(R.string.strDeleteSongMsg));

            Button customOkbtn = dialog.findViewById(R.id.customOkbtn);
            Button customCancelbtn = dialog.findViewById(R.id.customCancelbtn);

            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);
            customCancelbtn.setTextColor(Utils.TEXT_COLOR);

            customOkbtn.setText(context.getString(R.string.strYes));
            customCancelbtn.setText(context.getString(R.string.strNo));

            customOkbtn.setOnClickListener(v -> {
                // The song now playing cannot be deleted; either way the dialog closes after the
                // tap.
                if (songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId()) {
                    Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                } else {
                    if (dialog.isShowing()) {
                        AppLog.e(TAG, "DELETE SONG ELSE :: ");
                        filesDelete_(songsDetailsModel.getDataPath(), pos, songsDetailsModel);

                    }
                }
                dialog.dismiss();
            });
            customCancelbtn.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up the MediaStore row whose file path equals songPath. When several rows match, the
     * last one read wins; no match or a null cursor returns 0.
     */
    public long getFilePathToMediaID(String songPath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Audio.Media.DATA;
        String[] selectionArgs = {songPath};
        String[] projection = {MediaStore.Files.FileColumns._ID};
        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The id is read as a string and parsed, so a non-numeric value throws
                // NumberFormatException to the caller.
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
            }
            cursor.close();
        }
        return id;
    }


    /**
     * Deletes one song and its list row. On API 29 and later it first deletes the MediaStore row
     * matching the path. On API 30 and later it then launches the system delete request for sUri
     * when that first delete removed nothing. Below API 29 it deletes the row by ID and then the
     * file. The list row is removed only after a reported success.
     */
    public void filesDelete_(String path, int pos, SongsDetailsModel songsDetailsModel) {

        Uri uri = Uri.parse(path);
        {
            AppLog.e(TAG, "files delete uri :-" + uri);


            // Built before any delete because the id lookup needs the row to still exist; with no
            // matching row this URI ends in id 0.
            Uri sUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), getFilePathToMediaID(path, this));

            boolean deleted = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri deleteUri = MediaStore.Audio.Media.getContentUri("external");
                String selection = MediaStore.Audio.Media.DATA + "=?";
                String[] selectionArgs = {path};

                try {
                    // A delete that throws, for example for a file this app does not own, leaves
                    // deleted false and falls through to the branches below.
                    int deletedRows = this.getContentResolver().delete(deleteUri, selection, selectionArgs);

                    if (deletedRows > 0) {
                        deleted = true;
                        songAdapter.removeItemNew(pos, songsDetailsModel);
                    } else {
                        AppLog.e(TAG, "Failed to delete the file");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            IntentSender intentSender = null;
            // Launches the system confirmation dialog; the row is removed later in the launcher
            // callback, and only when the user confirms.
            if (!deleted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppLog.e(TAG, "Call this first ::");
                List<Uri> list_ = new ArrayList<Uri>();
                list_.add(sUri);
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), list_);
                intentSender = pendingIntent.getIntentSender();

                if (intentSender != null) {
                    Intent intent = new Intent();
                    // Carries the position back in the fill-in intent; the callback only logs it.
                    intent.putExtra("key1", pos);
                    IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(intentSender);
                    builder.setFillInIntent(intent);
                    IntentSenderRequest request = builder.build();
                    AppLog.e(TAG, "files delete  ::::: " + request.getIntentSender());
                    songDeleteIntentLauncher.launch(request);
                    // Saved for the launcher callback, which uses these instead of the returned
                    // extra.
                    lastPosition = pos;
                    songsDetailsModel_ = songsDetailsModel;
                }
            } else if (!deleted) {

                AppLog.e(TAG, "CAll third ");
                try {
                    AppLog.e(TAG, "*********************************************");

                    // Deletes the MediaStore row by the model's own id rather than the id found by
                    // path.
                    context.getContentResolver().delete(
                            android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            android.provider.MediaStore.Audio.Media._ID + "=" + songsDetailsModel.getID(), null);
                    File file = new File(path).getAbsoluteFile();
                    // The list row is removed only if the file itself was deleted from disk.
                    if (file.delete()) {
                        songAdapter.removeItemNew(pos, songsDetailsModel);
                    }

                } catch (Exception e) {
                    AppLog.e(TAG, "CAll four ");
                    e.printStackTrace();
                }

            }
        }


    }


    /**
     * Deletes through a URI parsed from the path. Success removes the row after 1000 ms. On an
     * exception it builds a system request: a delete request from API 30, or the action of a
     * RecoverableSecurityException on API 29. It then launches that request and also schedules
     * removal 1000 ms later, whatever the launcher result.
     */
    public void filesDelete(String path, int pos, SongsDetailsModel songsDetailsModel) {

        Uri uri = Uri.parse(path);

        long idA = getFilePathToMediaID(path, this);
        Uri sUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), idA);


        AppLog.e(TAG, "files delete uri :-" + uri);
        AppLog.e(TAG, "files delete uri second :-" + sUri);

        try {
            AppLog.e(TAG, "files delete Us try " + sUri);
            getContentResolver().delete(uri, null, null);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                songAdapter.removeItemNew(pos, songsDetailsModel);

            }, 1000);
        } catch (Exception e) {
            IntentSender intentSender = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppLog.e(TAG, "Call this first ::");
                List<Uri> list_ = new ArrayList<Uri>();
                list_.add(sUri);
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), list_);
                intentSender = pendingIntent.getIntentSender();

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppLog.e(TAG, "Call this second ::");
                AppLog.e(TAG, "files delete build version code ::29");
                RecoverableSecurityException recoverableSecurityException = null;
                // Only a RecoverableSecurityException carries a user action to launch; other
                // exceptions leave intentSender null, and nothing further happens.
                if (e instanceof RecoverableSecurityException) {
                    recoverableSecurityException = (RecoverableSecurityException) e;
                }

                if (recoverableSecurityException != null) {
                    intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                } else {
                    AppLog.e(TAG, "files delete recoverableSecurityException is null");
                }


            }
            if (intentSender != null) {
                Intent intent = new Intent();
                intent.putExtra("key1", pos);
                IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(intentSender);
                builder.setFillInIntent(intent);
                IntentSenderRequest request = builder.build();
                AppLog.e(TAG, "files delete  ::::: " + request.getIntentSender());
                songDeleteIntentLauncher.launch(request);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    songAdapter.removeItemNew(pos, songsDetailsModel);
                }, 1000);
            }
        }

    }

    public static Uri getSongFileUri(int songId) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
    }
}
