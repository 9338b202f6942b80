/*
 * Shows the device's audio files grouped by folder in a three-column grid and lets the user select
 * folders and delete them. Songs are loaded on a single background executor, grouped and sorted by
 * folder name, then handed to a new adapter on the main thread. On Android R and later, each
 * selected folder becomes a MediaStore delete request, tracked by request code in two maps until
 * onActivityResult confirms it and the grid, playlists and player are updated. On older versions a
 * confirmation dialog deletes the directories from disk directly. In both flows a folder is
 * refused while it holds the current song.
 */
package com.obvirix.ui.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvirix.adapter.FolderAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivityFolderScreenNewBinding;
import com.obvirix.model.Folder;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public class FolderActivityNew extends BaseActivity implements View.OnClickListener, FolderAdapter.FolderADCallBack {

    private final String TAG = getClass().getSimpleName();
    private final Context mContext = FolderActivityNew.this;
    /**
     * Runs folder loads one at a time in submission order, off the main thread; it is shut down in
     * onDestroy.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Carries results of background work, and toasts from the playing-song check, back to the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onActivityResult to the folder path whose delete the user confirmed; it picks which
     * selected folder is removed from the grid and playlists.
     */
    String deleteSongPath = null;
    String deleteName = null;
    int folderPosition;
    /**
     * Song ids from the latest confirmed delete request, copied in onActivityResult and emptied
     * once the player has dropped them.
     */
    List<Long> removeSongInMusicPlayer = new ArrayList<>();
    /**
     * Request code to folder path for delete requests that are launched but not yet answered; kept
     * in step with pendingDeleteSongIds under the same keys.
     */
    private final HashMap<Integer, String> pendingDeletePaths = new HashMap<>();
    private final HashMap<Integer, List<Long>> pendingDeleteSongIds = new HashMap<>();
    /**
     * Gives each delete request its own code; it is reset to 0 only when nothing is pending, so
     * codes of outstanding requests never collide.
     */
    private int nextDeleteRequestCode = 0;
    boolean isFolderSelectedForDelete = false;
    private ActivityFolderScreenNewBinding binding;
    private FolderAdapter folderAdapter;
    /**
     * Folders checked in selection mode, without duplicates; emptied whenever selection mode is
     * entered or cancelled.
     */
    private final ArrayList<Folder> listMutilateFolderDelete = new ArrayList<>();
    /**
     * Result of the last playing-song check over the selected folders; true aborts the whole
     * delete.
     */
    boolean isSongPlaying = false;
    public DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFolderScreenNewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        databaseHelper = new DatabaseHelper(this);
        // init runs after the binding exists; it attaches folderAdapter, which is still null here,
        // so the grid stays empty until getFolderList sets an adapter.
        init();
        onClickListener();
        // When permission is missing, isPermissionGranted has already asked for it, and the load
        // then starts from onRequestPermissionsResult.
        if (isPermissionGranted())
            getFolderList();
    }

    /**
     * Folder path to the first Folder built for it; rebuilt by each sortFolderList so every path
     * appears once.
     */
    public HashMap<String, Folder> foldersByPath = new HashMap<>();
    /**
     * Replaced rather than edited by each background load; after a load the adapter shows this
     * same list instance.
     */
    public ArrayList<Folder> folder_grid_list = new ArrayList<>();
    /**
     * Songs from the latest SongLoader call, read by sortFolderList on the executor thread.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();
    /**
     * Written by the worker in checkTheSongIsPlayingOrNot with the player's current song list.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayListTemp = new ArrayList<>();

    private void init() {
        setToolBar();
        // Each color method writes its value back into the Utils static and tints views; called
        // with the current Utils values, only the tinting has an effect.
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        secondaryColorChange(Utils.SECONDARY_COLOR);
        // The grid has three columns.
        binding.recItemALlTrack.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recItemALlTrack.setItemAnimator(new DefaultItemAnimator());
        binding.recItemALlTrack.setAdapter(folderAdapter);
    }

    /**
     * Only stores the value; no view is tinted with the secondary color here.
     */
    private void secondaryColorChange(int secondary_color) {
        com.obvirix.common.Utils.SECONDARY_COLOR = secondary_color;
    }

    private void iconColorChange(int icon_color) {
        Utils.ICON_COLOR = icon_color;
        binding.trackToolbar.imgSearch.setColorFilter(icon_color);
        binding.trackToolbar.imageMenu.setColorFilter(icon_color);
        binding.trackToolbar.imgFilter.setColorFilter(icon_color);
        binding.trackToolbar.imgRefresh.setColorFilter(icon_color);
        binding.trackToolbar.imgCancel.setColorFilter(icon_color);
        binding.trackToolbar.imgDeleteNew.setColorFilter(icon_color);
        binding.trackToolbar.imgDelete.setColorFilter(icon_color);

    }

    private void primaryColorChange(int primary_color) {
        Utils.PRIMARY_COLOR = primary_color;
        binding.FolderScreenMainLayout.setBackgroundColor(primary_color);

    }

    private void textColorChange(int text_color) {
        Utils.TEXT_COLOR = text_color;
        binding.trackToolbar.textViewToolbarName.setTextColor(text_color);

    }

    private void onClickListener() {
        // imgFilter and imgCancel get this listener too, but onClick matches them by view id
        // rather than by binding field.
        binding.trackToolbar.imageMenu.setOnClickListener(this);
        binding.trackToolbar.imgCancel.setOnClickListener(this);
        binding.trackToolbar.imgDelete.setOnClickListener(this);
        binding.trackToolbar.imgFilter.setOnClickListener(this);
        binding.trackToolbar.imgSearch.setOnClickListener(this);
        binding.trackToolbar.imgRefresh.setOnClickListener(this);
    }


    /**
     * Normal-mode toolbar: back arrow, title, search, refresh and an edit icon on imgFilter, with
     * cancel and delete hidden; called to leave selection mode.
     */
    private void setToolBar() {
        binding.trackToolbar.imgFilter.setVisibility(View.VISIBLE);
        binding.trackToolbar.imageMenu.setVisibility(View.VISIBLE);
        binding.trackToolbar.textViewToolbarName.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgCancel.setVisibility(View.GONE);
        binding.trackToolbar.textViewToolbarName.setText(getString(R.string.strFolder));
        binding.trackToolbar.imgRefresh.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgDelete.setVisibility(View.GONE);
        binding.trackToolbar.imgRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_new));
        binding.trackToolbar.imageMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.draw_back_arrow));
        binding.trackToolbar.imgFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_edit_new));
        binding.trackToolbar.imgSearch.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search));
        binding.trackToolbar.imgEqualizer.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgPlayList.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The first matching branch handles the click, so each view triggers exactly one action.
        if (v == binding.trackToolbar.imageMenu) {
            onBackPressed();

        } else if (v == binding.trackToolbar.imgSearch) {
            redirectActivity(this, NewSearchScreen.class);
        } else if (v == binding.trackToolbar.imgRefresh) {
            // May show the permission prompt instead of reloading; in that case the reload comes
            // from onRequestPermissionsResult.
            if (isPermissionGranted()) {
                // The grid is emptied at once, and getFolderList builds a fresh list for the new
                // adapter.
                folder_grid_list.clear();
                // The adapter is null until a first load has produced a non-empty list.
                if (folderAdapter != null) {
                    folderAdapter.notifyDataSetChanged();
                }
                getFolderList();
            }
        } else if (v.getId() == R.id.imgFilter) {
            if (folder_grid_list != null && !folder_grid_list.isEmpty()) {
                // Switch the toolbar into selection mode
                changesToolbar();

                for (int i = 0; i < folder_grid_list.size(); i++) {
                    folder_grid_list.get(i).setShowRadioButton(true);
                }

                // Notify the adapter after modifying the data list
                folderAdapter.notifyDataSetChanged();
            }

            // Runs even when the grid is empty, so a stale selection never survives a new
            // selection mode.
            listMutilateFolderDelete.clear();
        } else if (v.getId() == R.id.imgCancel) {
            if (folder_grid_list != null && !folder_grid_list.isEmpty()) {
                // Restore original toolbar settings
                setToolBar();

                for (int i = 0; i < folder_grid_list.size(); i++) {
                    folder_grid_list.get(i).setShowRadioButton(false);
                }
                // Notify the adapter after modifying the data list
                folderAdapter.notifyDataSetChanged();
            }

            listMutilateFolderDelete.clear();

        } else if (v == binding.trackToolbar.imgDelete) {
            // With nothing checked the delete button does nothing beyond a log line.
            if (!listMutilateFolderDelete.isEmpty()) {
                selectFolderDelete();
            } else {
                AppLog.e(TAG, "is folder selected for delete :: - " + isFolderSelectedForDelete);
            }

        }
    }

    /**
     * Selection-mode toolbar: only title, cancel and delete stay visible.
     */
    private void changesToolbar() {
        binding.trackToolbar.textViewToolbarName.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgRefresh.setVisibility(View.GONE);
        binding.trackToolbar.imgDelete.setVisibility(View.VISIBLE);
        binding.trackToolbar.imageMenu.setVisibility(View.GONE);
        binding.trackToolbar.imgCancel.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgPlayList.setVisibility(View.GONE);
        binding.trackToolbar.imgEqualizer.setVisibility(View.GONE);
        binding.trackToolbar.imgSearch.setVisibility(View.GONE);
        binding.trackToolbar.imgFilter.setVisibility(View.GONE);
    }

    /**
     * Below API 33, true needs both read and write storage granted; on 33 and later it returns
     * true without checking any permission. When false it also launches the permission request, so
     * each call while denied can prompt again, answered in onRequestPermissionsResult.
     */
    @Override
    public boolean isPermissionGranted() {
        boolean isPermission = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            isPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            isPermission = true;
        }

        if (!isPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
        }
        return isPermission;

    }

    private void deleteFolderListUpdate() {
        if (isPermissionGranted()) {
            // Clear existing data and refresh
            folder_grid_list.clear();
            getFolderList();
            // Update UI and data to restore initial state
            setToolBar();
            listMutilateFolderDelete.clear();

            for (int i = 0; i < folder_grid_list.size(); i++) {
                folder_grid_list.get(i).setShowRadioButton(false);
            }
        }
    }

    /**
     * Loads songs and builds folders on the executor, then sets a new adapter on the main thread.
     * A refresh therefore shows an empty grid until the post runs.
     */
    private void getFolderList() {
        executor.execute(() -> {
            songsDetailsModelArrayList = SongLoader.getAllSongs(mContext);
            // A fresh list is filled here, so the list the current adapter shows is never
            // changed off the main thread.
            folder_grid_list = new ArrayList<>();
            // sortFolderList fills the folder_grid_list field, which at this point is the fresh
            // list just created.
            if (!songsDetailsModelArrayList.isEmpty())
                sortFolderList();
            // Captures this run's list so the posted block uses it even if a later load reassigns
            // the field first.
            ArrayList<Folder> loadedList = folder_grid_list;


            handler.post(() -> {
                // An empty result keeps the current adapter and only shows a toast.
                if (!loadedList.isEmpty()) {
                    folder_grid_list = loadedList;
                    // A new adapter per load, with this activity receiving its selection and click
                    // callbacks.
                    folderAdapter = new FolderAdapter(mContext, loadedList, this);
                    binding.recItemALlTrack.setAdapter(folderAdapter);
                } else {
                    Utils.showToastColorChanged(mContext, getString(R.string.strNoFolderFound));
                }
            });
        });
    }

    /**
     * Groups songs by parent directory. For "/storage/emulated/0/Music/Rock/a.mp3" the name is
     * "Rock" and the path "/storage/emulated/0/Music/Rock". The first song seen in a folder
     * supplies its image from its album id. Folders with equal names but different paths stay
     * separate. Any exception, such as a path with no slash, ends the loop and skips sorting,
     * leaving the folders built so far.
     */
    public void sortFolderList()
    {
        try {
            foldersByPath = new HashMap<>();
            for (int pos = 0; pos < songsDetailsModelArrayList.size(); pos++) {
                String dataPath = songsDetailsModelArrayList.get(pos).getDataPath();
                String[] getFolderName = dataPath.split(Pattern.quote("/"));
                String folderName = getFolderName[getFolderName.length - 2];
                String folder_path = dataPath.substring(0, dataPath.lastIndexOf("/"));
                Folder folderModel = new Folder();
                folderModel.setFolder_name(folderName);
                folderModel.setFolder_path(folder_path);
                folderModel.setFolder_img(Utils.albumIdConvert(songsDetailsModelArrayList.get(pos).getAlbumID()));
                // The first song always adds its folder, and later songs add one only for an
                // unseen path, so each folder appears once in the grid.
                if (pos == 0) {
                    foldersByPath.put(folder_path, folderModel);
                    folder_grid_list.add(folderModel);
                } else if (!foldersByPath.containsKey(folder_path)) {
                    foldersByPath.put(folder_path, folderModel);
                    folder_grid_list.add(folderModel);
                }

            }
            // Sorting happens after all folders are collected.
            ObjectComparator objectComparator = new ObjectComparator();
            Collections.sort(folder_grid_list, objectComparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is write storage given the order of the request
        // array.
        if (grantResults.length > 0 && requestCode == Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            boolean permissionToStore = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionToStore) {
                getFolderList();
            }
        }
    }


    /**
     * Starts one system delete request per selected folder; a folder with no audio rows starts
     * none.
     */
    private void deleteMediaFilesInFolder(Context context, ArrayList<Folder> listMutilateFolderDelete) {
        // Codes restart from 0 only when no earlier request is still awaiting its answer.
        if (pendingDeletePaths.isEmpty()) {
            nextDeleteRequestCode = 0;
        }
        for (Folder folder : listMutilateFolderDelete) {
            String folderPath = folder.getFolder_path();
            deleteSongsInFolder(context, folderPath);
        }
    }

    /**
     * Matches by path, removes only the first match and notifies that single position;
     * folderAdapter must already be set.
     */
    private void removeFolderFromAdapter(Folder folder) {
        for (int i = 0; i < folder_grid_list.size(); i++) {
            if (folder_grid_list.get(i).getFolder_path().equals(folder.getFolder_path())) {
                folder_grid_list.remove(i);
                folderAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Collects MediaStore ids of audio files directly in folderPath and asks the user, through the
     * system, to delete them. Needs API 30, where createDeleteRequest exists; it is reached only
     * from selectFolderDelete's R-and-later branch.
     */
    private void deleteSongsInFolder(Context context, String folderPath) {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();

        // Query to get all audio files in the specified folder
        String selection = MediaStore.Audio.Media.DATA + " LIKE ? AND " + MediaStore.Audio.Media.DATA + " NOT LIKE ?";
        // The pattern matches audio rows directly inside folderPath, not files in
        // subdirectories or sibling folders that share the prefix.
        String[] selectionArgs = new String[]{folderPath + "/%", folderPath + "/%/%"};

        // For folderPath "/sdcard/Music", "/sdcard/Music/a.mp3" matches the first pattern, while
        // "/sdcard/Music/live/b.mp3" also matches the second and is excluded. Only _ID is read.
        Cursor cursor = contentResolver.query(collection, new String[]{MediaStore.Audio.Media._ID}, selection, selectionArgs, null);

        if (cursor != null) {
            try {
                List<Uri> urisToDelete = new ArrayList<>();
                List<Long> songIds = new ArrayList<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    Uri contentUri = ContentUris.withAppendedId(collection, id);

                    songIds.add(id);
                    urisToDelete.add(contentUri);
                }

                // An empty folder launches nothing and leaves no pending entry.
                if (!urisToDelete.isEmpty()) {
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, urisToDelete);
                    // The code is reserved and both maps are filled before launching, so
                    // onActivityResult can find the folder and its ids.
                    int requestCode = nextDeleteRequestCode++;
                    pendingDeletePaths.put(requestCode, folderPath);
                    pendingDeleteSongIds.put(requestCode, songIds);
                    try {
                        // Start the delete request
                        startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // If the request cannot start, its entries are dropped so the code cannot
                        // be matched later.
                        pendingDeletePaths.remove(requestCode);
                        pendingDeleteSongIds.remove(requestCode);
                        e.printStackTrace();
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Handles only codes this activity issued. Entries are removed whatever the result, so a
     * cancelled request leaves its folder in the grid and changes nothing else.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pendingDeletePaths.containsKey(requestCode)) {
            String confirmedPath = pendingDeletePaths.remove(requestCode);
            List<Long> confirmedSongIds = pendingDeleteSongIds.remove(requestCode);
            if (resultCode == RESULT_OK) {
                // The delete request was successful
                deleteSongPath = confirmedPath;
                // Cleared first so the player drops only this request's songs.
                removeSongInMusicPlayer.clear();
                removeSongInMusicPlayer.addAll(confirmedSongIds);
                removeSongsFromPlaylistsAndUpdateAdapter();
            }
        }
    }

    /**
     * Leaves selection mode and removes only the selected folder whose path equals deleteSongPath,
     * then drops the confirmed ids from the player. The selection list is not cleared here, so
     * confirmations arriving later for other folders still find their folder.
     */
    private void removeSongsFromPlaylistsAndUpdateAdapter() {
        setToolBar();
        for (Folder folder : listMutilateFolderDelete) {
            String folderPath = folder.getFolder_path();
            if (!folderPath.equals(deleteSongPath)) {
                continue;
            }
            removeFolderFromAdapter(folder);

            // Remove songs from playlists
            removeSongsFromPlaylists(mContext, folderPath);
        }

        for (Long id : removeSongInMusicPlayer) {
            // Math.toIntExact throws ArithmeticException for an id outside the int range.
            MusicPlayer.removeSong(Math.toIntExact(id));
            MusicPlayer.setSongListChanged(true);
        }
        removeSongInMusicPlayer.clear();

        // Hides every radio button before a single full refresh of the grid.
        for (int i = 0; i < folder_grid_list.size(); i++) {
            folder_grid_list.get(i).setShowRadioButton(false);
        }
        // Notify the adapter after modifying the data list
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Matches songs directly inside the folder by path but removes them from each playlist by
     * title.
     */
    private void removeSongsFromPlaylists(Context mContext, String folderPath) {
        // Looks at every playlist. When the delete callback reports success, it gets the playlist
        // id as values and stores the playlist's first remaining song path as its data path; a
        // playlist left empty keeps its old path.
        for (Playlist playlist : databaseHelper.getAllPlaylists()) {
            long playlistId = playlist.getId();
            List<SongsDetailsModel> songs = databaseHelper.getSongsForPlaylist(playlistId);
            if (songs != null) {
                for (SongsDetailsModel song : songs) {

                    // getParent of "/sdcard/Music/a.mp3" is "/sdcard/Music", the same form
                    // sortFolderList stores, so only songs directly in the folder match.
                    if (folderPath.equals(new File(song.getDataPath()).getParent())) {  // Check if the song is in the deleted folder
                        databaseHelper.deleteSongFromPlaylist(playlistId, song.getTitle(), (success, values) -> {
                            if (success) {
                                List<SongsDetailsModel> updatedSongs = databaseHelper.getSongsForPlaylist(values);
                                if (!updatedSongs.isEmpty()) {
                                    String updatedDataPath = updatedSongs.get(0).getDataPath();
                                    databaseHelper.updatePlaylistDataPath(values, updatedDataPath);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * On R and later, every selected folder is checked first; a single folder holding the current
     * song cancels the whole delete and leaves selection mode. Otherwise delete requests are
     * launched, and the toolbar stays in selection mode until a confirmation arrives. Older
     * versions confirm in a dialog and delete from disk.
     */
    private void selectFolderDelete() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppLog.e(TAG, "select folder for delete list size ::: " + listMutilateFolderDelete.size());
            for (int i = 0; i < listMutilateFolderDelete.size(); i++) {
                // Blocks the main thread until the worker's answer is ready.
                boolean isSongPlaying1 = checkTheSongIsPlayingOrNot(listMutilateFolderDelete.get(i));
                AppLog.e(TAG, "Is song playing :" + isSongPlaying1);
                if (isSongPlaying1) {
                    isSongPlaying = true;
                    break;
                } else {
                    isSongPlaying = false;
                }
            }
            if (!isSongPlaying) {
                deleteMediaFilesInFolder(mContext, listMutilateFolderDelete); // Call the delete method
            } else {
                // The aborted selection is hidden, but listMutilateFolderDelete keeps its folders
                // until selection mode is next entered or cancelled.
                for (Folder folder : folder_grid_list) {
                    folder.setShowRadioButton(false);
                }
                folderAdapter.notifyDataSetChanged();
                setToolBar();
            }
        } else {
            AppDialog.showDeleteDialogNew(FolderActivityNew.this, mContext.getResources().getString(R.string.strAreYouSureDeleteThisFolder),
                    () -> {
                        // Cancel button click listener
                    },
                    () -> {
                        // Delete button click listener
                        isSongPlaying = false;
                        for (Folder selectedFolder : listMutilateFolderDelete) {
                            if (checkTheSongIsPlayingOrNot(selectedFolder)) {
                                isSongPlaying = true;
                                break;
                            }
                        }
                        if (!isSongPlaying) {
                            for (int i = 0; i < listMutilateFolderDelete.size(); i++) {
                                Folder folderToDelete = listMutilateFolderDelete.get(i);
                                String fullPath = folderToDelete.getFolder_path();
                                String folderName = folderToDelete.getFolder_name();

                                AppLog.e(TAG, "Attempting to delete folder path: " + fullPath); // Log the full path
                                AppLog.e(TAG, "Folder name: " + folderName); // Log the folder name

                                // Deletes directly through the file system, not through a
                                // MediaStore request.
                                File folder1 = new File(fullPath);
                                // Attempt to delete the folder
                                if (deleteDirectory(folder1)) {
                                    AppLog.e(TAG, "Folder deleted successfully");
                                    // Playlists and the grid change only after the directory
                                    // itself is gone.
                                    removeSongsFromPlaylists(mContext, fullPath);
                                    removeFolderFromAdapter(folderToDelete);
                                    removeSongsFromMusicPlayer(mContext, fullPath);
                                } else {
                                    AppLog.e(TAG, "Failed to delete folder: " + fullPath);
                                }
                            }
                            // Set once after the loop, whether or not any folder was actually
                            // deleted.
                            MusicPlayer.setSongListChanged(true);
                        }
                        // Both outcomes leave selection mode; the selection list is cleared only
                        // when selection mode is next entered or cancelled.
                        for (Folder folder : folder_grid_list) {
                            folder.setShowRadioButton(false);
                        }
                        folderAdapter.notifyDataSetChanged();
                        setToolBar();
                    }
            );
        }
    }

    /**
     * Removes from the player every MediaStore row whose path starts with folderPath plus a slash,
     * including files in subfolders. The id is cast to int.
     */
    private void removeSongsFromMusicPlayer(Context context, String folderPath) {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media.DATA + " LIKE ?";
        String[] selectionArgs = new String[]{folderPath + "/%"};

        // A null projection returns every column, of which only _ID is read.
        Cursor cursor = context.getContentResolver().query(collection, null, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    MusicPlayer.removeSong((int) id);
                    MusicPlayer.setSongListChanged(true);
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Depth first: children are removed before their parent because a directory deletes only when
     * empty. A null listFiles result is treated as no children, so the parent's delete is
     * attempted anyway. Utils.getLastSongToPref runs once per visited entry, before that entry is
     * deleted.
     */
    private boolean deleteDirectory(File folder) {
        Utils.getLastSongToPref(this);
        // Recursive function to delete files and directories
        if (folder.isDirectory()) {
            File[] children = folder.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteDirectory(child)) {
                        return false;
                    }
                }
            }
        }

        boolean success = folder.delete();
        if (success) {
            // Each deleted path is scanned so the media index can catch up with the removal.
            triggerMediaScan(mContext, folder);
        }
        return success;
    }

    /**
     * The scan callback only logs the scanned path and uri.
     */
    private void triggerMediaScan(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                (path, uri) -> {
                    AppLog.e(TAG, "Scanned " + path + ":");
                    AppLog.e(TAG, "-> uri=" + uri);
                });
    }

    /**
     * Called from the adapter when a folder's radio button toggles; the contains check keeps the
     * selection free of duplicates, and contains and remove rely on Folder's equals.
     */
    @Override
    public void deleteFolder(int position, Folder folderTemp, boolean isCheckedd) {
        if (isCheckedd) {
            if (!listMutilateFolderDelete.contains(folderTemp)) {
                listMutilateFolderDelete.add(folderTemp);
            }
        } else {
            listMutilateFolderDelete.remove(folderTemp);
        }
        isFolderSelectedForDelete = true;
        folderPosition = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a queued load finish but accepts no new one; its posted block may still
        // run afterwards.
        executor.shutdown();
        // AppDialog.dialog is static, so it is dismissed and cleared here to avoid keeping a
        // dialog of a finished activity.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same dismissal on stop, so no dialog is left showing once the activity is off
        // screen.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }


    /**
     * Runs on a new single-thread executor per call but waits on the result, so it is in effect
     * synchronous. Only the song whose id equals the current audio id counts. Any error yields
     * false, which lets the delete go ahead. Toasts are posted to the main thread and so appear
     * after the calling method returns.
     */
    public boolean checkTheSongIsPlayingOrNot(Folder folder) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executorService.submit(() -> {
            try {
                // A list of another type throws here and is reported as not playing.
                songsDetailsModelArrayListTemp = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                AppLog.e(TAG, "CHECK FOLDER PATH: " + folder.getFolder_path());
                AppLog.e(TAG, "Song List: " + songsDetailsModelArrayListTemp);
                boolean isSongPlaying = false; // Assume no song is playing
                if (songsDetailsModelArrayListTemp != null && !songsDetailsModelArrayListTemp.isEmpty()) {
                    for (SongsDetailsModel songsDetailsModel : songsDetailsModelArrayListTemp) {
                        int id = songsDetailsModel.getID();
                        String songPath = songsDetailsModel.getDataPath();
                        File songFile = new File(songPath);
                        // Only the parent's name; below it serves just as a null guard for the
                        // canonical comparison.
                        String songParentFolder = (songFile.getParentFile() != null) ? songFile.getParentFile().getName() : null;
                        AppLog.e(TAG, "Song Path: " + songPath);
                        AppLog.e(TAG, "Song Parent Folder: " + songParentFolder);
                        AppLog.e(TAG, "Song ID: " + id);
                        // Only the current song counts. It blocks the folder when its parent
                        // directory equals the folder path, directly or after resolving both to
                        // canonical paths.
                        if (id == MusicPlayer.getCurrentAudioId()) {
                            String folderPath = folder.getFolder_path();
                            // A song path with no parent throws here, which the catch turns into
                            // false.
                            if (folderPath.equals(songFile.getParentFile().getAbsolutePath())) {
                                AppLog.e(TAG, "Song matched with playing song and folder path, cannot delete this folder.");
                                isSongPlaying = true;
                                handler.post(() -> Utils.showToast(mContext, mContext.getString(R.string.songNotAbleDelete)));
                                break; // Exit loop early if match found
                            }
                            // Canonical paths resolve symbolic links and "..", so two spellings of
                            // the same directory still match.
                            if (songParentFolder != null && new File(folderPath).getCanonicalPath().equals(songFile.getParentFile().getCanonicalPath())) {
                                AppLog.e(TAG, "Song matched with canonical folder path, cannot delete this folder.");
                                isSongPlaying = true;
                                handler.post(() -> Utils.showToast(mContext, mContext.getString(R.string.songNotAbleDelete)));
                                break; // Exit loop early if match found
                            }
                        }
                        AppLog.e(TAG, "Checking song: " + songsDetailsModel.getDisplayName());
                    }
                } else {
                    AppLog.e(TAG, "No Songs Found in this Folder.");
                }
                return isSongPlaying;
            } catch (Exception e) {
                AppLog.e(TAG, "Error while checking song: " + e);
                return false; // Return default value on error
            }
        });

        try {
            // Waits without a timeout.
            return future.get();
        } catch (Exception e) {
            AppLog.e(TAG, "Error getting Future result: " + e);
            return false; // Return default value on error
        } finally {
            executorService.shutdown();
        }
    }


    /**
     * Orders folders by String.compareTo on their names, which is case-sensitive: "Zed" sorts
     * before "alpha" because uppercase letters have lower code units. A null name throws, which
     * sortFolderList catches, leaving the list unsorted.
     */
    public static class ObjectComparator implements Comparator<Folder> {
        @Override
        public int compare(Folder audMus, Folder audMus1) {
            return audMus.getFolder_name().compareTo(audMus1.getFolder_name());
        }

    }

    /**
     * Leaves selection mode and opens NewAllTrackActivity for the folder.
     */
    public void folderSongList(Folder folder) {
        AppLog.e(TAG, "folder List Called Click");
        // Open the track list for the selected folder
        Intent intent = new Intent(mContext, NewAllTrackActivity.class);
        // Extra keys are string resources, so NewAllTrackActivity has to read them through the
        // same resources.
        intent.putExtra(getString(R.string.folderPath), folder.getFolder_path());
        intent.putExtra(getString(R.string.strFolder), folder.getFolder_name());
        for (int i = 0; i < folder_grid_list.size(); i++) {
            folder_grid_list.get(i).setShowRadioButton(false);
        }
        folderAdapter.notifyDataSetChanged();
        setToolBar();
        startActivity(intent);
    }
}
