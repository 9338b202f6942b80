/*
 * Shows the device's audio files grouped by parent directory in a two-column grid, with a mini
 * player bar at the bottom. On creation and on refresh, once storage permission is confirmed,
 * getFolderList loads every song on a single background thread. sortFolderList then reduces those
 * songs to one Folder per directory, sorted by name, and main-thread posts move the result into
 * folder_grid_list and the adapter. While the screen is resumed, mUpdateView polls MusicPlayer to
 * keep the bar's title, art and play icon in step, and the play button reuses the position that
 * poll last read.
 */
package com.obvirix.main;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.adapter.FolderAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.model.Folder;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;
import com.obvirix.ui.activity.NewSearchScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class FolderScreen extends BaseActivity implements View.OnClickListener, FolderAdapter.FolderADCallBack {

    private final String TAG = getClass().getSimpleName();
    private final Context context = this;

    private AppCompatTextView tvScreenTitle;
    private AppCompatImageView imgBack, imgSearch, imgRefresh;
    private RelativeLayout allTracksScreenMainLayout, artistsScreenRelLayTop;
    private AppCompatImageView bottomImgPlayPauseBtn,bottomImgSong;
    private AppCompatTextView bottomTvSongName;
    private LinearLayout bottomSongLay;
    private View lineView;

    private RecyclerView lvFolderList;
    private FolderAdapter folderAdapter;

    /**
     * Keyed by a song's parent directory path and rebuilt on every sortFolderList run, so each
     * directory yields one Folder, built from the first song found in it.
     */
    public HashMap<String, Folder> foldersByPath = new HashMap<>();
    /**
     * Grid contents handed to folderAdapter; changed only on the main thread, cleared before a
     * refresh and refilled from sortFolderList.
     */
    public ArrayList<Folder> folder_grid_list = new ArrayList<>();

    /**
     * Song positions as last seen by mUpdateView; both start at -1 so the first poll with a queue
     * always refreshes the bar, and currentPosition stays -1 until that poll runs.
     */
    int prevPosition = -1, currentPosition = -1;

    /*THREAD*/
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());

    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();
    /**
     * Flip animation loaded from resources and aimed at the bottom album art; restarted whenever
     * the playing track changes.
     */
    AnimatorSet set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_screen);
        initialize();
        listerners();

        // When permission still has to be requested this returns false, and loading starts from
        // onRequestPermissionsResult instead.
        if (isPermissionGranted()) {
            getFolderList();
        }
    }

    private void initialize() {
        tvScreenTitle = findViewById(R.id.folderScreenTvTitle);
        imgBack = findViewById(R.id.folderScreenImgBack);
        allTracksScreenMainLayout = findViewById(R.id.folderScreenMainLayout);
        artistsScreenRelLayTop = findViewById(R.id.folderScreenRelLayTop);
        bottomImgPlayPauseBtn = findViewById(R.id.bottomSongImgPlayBtn);
        bottomImgSong = findViewById(R.id.bottomSongLayImgSong);
        bottomTvSongName = findViewById(R.id.bottomSongLayTvSongName);
        bottomSongLay = findViewById(R.id.bottomSongLay);
        lineView = findViewById(R.id.lineView);
        imgSearch = findViewById(R.id.folderScreenImgSearch);
        imgRefresh = findViewById(R.id.folderScreenImgRefresh);

        lvFolderList = findViewById(R.id.folderLvArtistList);
        lvFolderList.setLayoutManager(new GridLayoutManager(this, 2));
        lvFolderList.setItemAnimator(new DefaultItemAnimator());

        folderAdapter = new FolderAdapter(context, folder_grid_list, this);
        lvFolderList.setAdapter(folderAdapter);

        // Theme colours are read from Utils statics once here and are not re-read on resume.
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        secondaryColorChange(Utils.SECONDARY_COLOR);

        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);

        set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_animation);
        set.setTarget(bottomImgSong);
        set.start();
    }

    private void listerners() {
        imgBack.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        bottomImgPlayPauseBtn.setOnClickListener(this);
        bottomSongLay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.folderScreenImgBack) {
                onBackPressed();

            } else if (id == R.id.bottomSongImgPlayBtn) {
                ArrayList<SongsDetailsModel> bottomListData = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                // Taps do nothing while the player has no queue or audio focus is not granted.
                if ((bottomListData != null) && (bottomListData.size() != 0) && (MusicPlayer.getAudioResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)) {
                    if (MusicPlayer.isPlaying()) {
                        // Passes the position read by the last poll, so a tap before the first
                        // poll passes -1.
                        MusicPlayer.setCurrentPosition(currentPosition);
                        MusicPlayer.pause();
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
                    } else {
                        MusicPlayer.setCurrentPosition(currentPosition);
                        MusicPlayer.start();
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
                    }
                }

            } else if (id == R.id.bottomSongLay) {
                Intent in = new Intent(context, NewMainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if NewMainActivity already exists in the task it
                // is brought forward and the activities above it, this one included, are finished.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);

            } else if (id == R.id.folderScreenImgSearch) {
                redirectActivity(this, NewSearchScreen.class);

            } else if (id == R.id.folderScreenImgRefresh) {
                if (isPermissionGranted()) {
                    // Emptied first because sortFolderList starts from a copy of this list;
                    // without the clear, the old entries would be kept alongside the new ones.
                    folder_grid_list.clear();
                    getFolderList();
                }
            }

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    private void textColorChange(int color) {
        tvScreenTitle.setTextColor(color);
        bottomTvSongName.setTextColor(color);
    }

    private void primaryColorChange(int color) {
        bottomSongLay.setBackgroundColor(color);
        allTracksScreenMainLayout.setBackgroundColor(color);
        artistsScreenRelLayTop.setBackgroundColor(color);
    }

    private void iconColorChange(int color) {
        imgBack.setColorFilter(color);
        bottomImgPlayPauseBtn.setColorFilter(color);
        imgRefresh.setColorFilter(color);
        imgSearch.setColorFilter(color);
    }

    private void secondaryColorChange(int color) {
        lineView.setBackgroundColor(color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh comes 250 ms after resuming; the runnable then reschedules itself
        // every 500 ms.
        if (lineView != null) lineView.postDelayed(mUpdateView, 250);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling loop, so no bar updates run while the screen is not in the foreground.
        if (lineView != null) lineView.removeCallbacks(mUpdateView);
    }

    @Override
    protected void onDestroy() {
        // shutdown lets a load that is already queued or running finish, but refuses any new task.
        executor.shutdown();
        super.onDestroy();
    }

    public Runnable mUpdateView = new Runnable() {
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> bottomListData = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                if ((bottomListData != null) && (bottomListData.size() != 0)) {
                    if (MusicPlayer.isPlaying()) {
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_pause);
                    } else {
                        bottomImgPlayPauseBtn.setImageResource(R.drawable.drawable_play);
                    }

                    // Title, art and flip animation change only when the queue position moves, so
                    // a steady track is not redrawn on every tick.
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        long fadeSeek = MusicPlayer.getAlbumId();
                        bottomTvSongName.setText(MusicPlayer.getSongName());
                        Utils.albumArtDisplay(fadeSeek, bottomImgSong, context);
                        set.start();
                    }
                } else {
                    // With no queue, the bar falls back to a placeholder title and icon.
                    bottomTvSongName.setText(getString(R.string.strNoSongSelected));
                    bottomImgSong.setImageResource(R.drawable.music);
                }
                // Rescheduled at the end of the try, so an exception earlier in the run ends the
                // loop until the next onResume posts it again.
                lineView.postDelayed(mUpdateView, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void getFolderList() {
        executor.execute(() -> {
            songsDetailsModelArrayList = SongLoader.getAllSongs(context);
            // With no songs, sortFolderList is skipped, which also keeps its do-while from reading
            // index 0 of an empty list.
            if (songsDetailsModelArrayList.size() != 0) sortFolderList();
            // sortFolderList runs on this same worker and queues its list update on the main
            // handler before this check is queued, so by the time the check runs folder_grid_list
            // already holds the new folders.
            handler.post(() -> {
                if (folder_grid_list.size() != 0) {
                    folderAdapter = new FolderAdapter(context, folder_grid_list, this);
                    lvFolderList.setAdapter(folderAdapter);
                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoFolderFound));
                }
            });
        });
    }

    /*SORT FOR FOLDER LIST*/
    public void sortFolderList() {
        // Runs on the worker thread. Each song path is split on "/": the second-to-last segment
        // becomes the folder name, and everything before the last "/" becomes the folder path. For
        // example, "/storage/emulated/0/Music/a.mp3" gives the name "Music" and the path
        // "/storage/emulated/0/Music".
        try {
            this.foldersByPath = new HashMap<>();
            ArrayList<Folder> folders = new ArrayList<>(folder_grid_list);
            int j = 0;
            do {
                SongsDetailsModel song = songsDetailsModelArrayList.get(j);
                String file_name = song.getDataPath();
                String[] folderLyName = file_name.split(Pattern.quote("/"));
                // A path with no "/" leaves too few segments and throws here; the catch below
                // prints the error and the grid is left unchanged.
                String folderLy = folderLyName[folderLyName.length - 2];
                String folderPathLy = file_name.substring(0, file_name.lastIndexOf("/"));
                Folder folderData = new Folder();
                folderData.setFolder_name(folderLy);
                folderData.setFolder_path(folderPathLy);
                // The folder image comes from the album id of whichever song first introduces this
                // directory.
                folderData.setFolder_img(Utils.albumIdConvert(song.getAlbumID()));

                // The first song always adds its folder; a later song adds one only when its
                // directory path is new, so the first-seen entries are the ones kept.
                if (j == 0) {
                    foldersByPath.put(folderPathLy, folderData);
                    folders.add(folderData);
                } else if (!foldersByPath.containsKey(folderPathLy)) {
                    foldersByPath.put(folderPathLy, folderData);
                    folders.add(folderData);
                }
                j++;
            } while (songsDetailsModelArrayList.size() != j);
            ObjectComparator objectComparator = new ObjectComparator();
            // Ordered by folder name with case-sensitive String.compareTo, so upper-case names
            // sort before lower-case ones, e.g. "Zoo" before "alpha".
            Collections.sort(folders, objectComparator);
            // The list is swapped on the main thread, where the adapter reads folder_grid_list.
            handler.post(() -> {
                folder_grid_list.clear();
                folder_grid_list.addAll(folders);
                folderAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares names only, so two directories with the same name but different paths compare equal
     * and keep their load order, since Collections.sort is stable.
     */
    public static class ObjectComparator implements Comparator<Folder> {
        public int compare(Folder o1, Folder o2) {
            return o1.getFolder_name().compareTo(o2.getFolder_name());
        }
    }

    /**
     * Opens AllTracksScreen for one folder, passing its path and name under keys taken from string
     * resources.
     */
    public void folderSongList(Folder folder) {
        Intent in = new Intent(context, AllTracksScreen.class);
        in.putExtra(getString(R.string.folderPath), folder.getFolder_path());
        in.putExtra(getString(R.string.strFolder), folder.getFolder_name());
        startActivity(in);
    }

    @Override
    public void deleteFolder(int pos, Folder folder, boolean flag) {
    }

    @Override
    public boolean isPermissionGranted() {
        // On Android 13 (TIRAMISU) and above this returns true without any check. Below that, if
        // either storage permission is missing, both are requested under
        // Utils.WRITE_EXTERNAL_STORAGE_PERMISSION and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(FolderScreen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // Only the first result, the write permission, is checked before loading starts.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getFolderList();
            }
        }
    }
}
