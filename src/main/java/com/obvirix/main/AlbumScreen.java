/*
 * Lists the device's albums in a two-column grid and lets the user pick albums and delete every
 * track in them. getAlbumList queries on a single background thread and installs a fresh
 * AlbumAdapter on the main thread, and the adapter reports picks through selectSong. The edit
 * button turns on selection mode, and delete then splits by version: from Android R,
 * deleteMediaFilesInFolder asks the system to confirm and onActivityResult finishes the cleanup,
 * while older versions confirm in an app dialog and delete at once in deleteSongsFromAlbum.
 * Deleted tracks then leave MusicPlayer, and their titles are removed from the stored playlists.
 */
package com.obvirix.main;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.adapter.AlbumAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.AlbumLoader;
import com.obvirix.model.Album;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.AlbumSongScreenNew;
import com.obvirix.ui.activity.NewSearchScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumScreen extends BaseActivity implements View.OnClickListener, AlbumAdapter.AlbumAdapterCallBack {

    /**
     * The same object as the activity, so deleteMediaFilesInFolder can cast it back to Activity to
     * launch the system confirmation.
     */
    private final Context context = this;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * One worker thread, so album loads queue up and finish in the order they were asked for;
     * onDestroy shuts it down.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts load results back to the main thread, the only place the RecyclerView and adapter are
     * touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView albumLvAlbumList;
    private AlbumAdapter albumAdapter;
    private AppCompatImageView imgBack;
    private AppCompatImageView imgRefresh;
    private AppCompatImageView imgEdit, imgDelete, imgCancel;
    private AppCompatImageView imgSearch;
    private AppCompatTextView tvScreenTitle;
    /**
     * Replaced wholesale by each load, and trimmed by deleteSongsFromAlbum on the pre-R delete
     * path.
     */
    private ArrayList<Album> albumArrayList = new ArrayList<>();
    private RelativeLayout albumScreenMainLayout;
    private ConstraintLayout albumScreenRelLayTop;
    private DatabaseHelper databaseHelper;
    /**
     * Albums currently picked in selection mode; selectSong adds and removes entries, and entering
     * or leaving that mode empties it.
     */
    private final ArrayList<Album> deletePlaylist = new ArrayList<>();
    /**
     * Set by selectSong to whether deletePlaylist holds at least one album after that call; delete
     * refuses to run while it is false.
     */
    boolean isSelectedPlayList = false;
    List<Integer> positionsToRemove = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_screen);
        Utils.CURRENT_SCREEN = Utils.ALBUM_SCREEN;
        // Built before the first load and any delete, since the playlist cleanup that follows a
        // delete reads and writes through it.
        databaseHelper = new DatabaseHelper(this);
        initialize();
        // Below Android 13 a missing grant starts a request here, and the list then loads from
        // onRequestPermissionsResult instead of now.
        if (isPermissionGranted()) {
            getAlbumList();
        }


        listeners();

    }


    private void initialize() {
        albumScreenRelLayTop = findViewById(R.id.albumScreenRelLayTop);
        albumScreenMainLayout = findViewById(R.id.albumScreenMainLayout);
        tvScreenTitle = findViewById(R.id.albumScreenTvTitle);
        imgBack = findViewById(R.id.albumScreenImgBack);
        imgSearch = findViewById(R.id.albumScreenImgSearch);
        imgRefresh = findViewById(R.id.albumScreenImgRefresh);
        imgCancel = findViewById(R.id.albumScreenImgCancel);
        imgDelete = findViewById(R.id.albumScreenImgDelete);
        imgEdit = findViewById(R.id.albumScreenImgEdit);
        albumLvAlbumList = findViewById(R.id.albumLvAlbumList);

        // The colour helpers use the views found above, so they have to run after the findViewById
        // calls; the colours themselves come from shared Utils values.
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
    }

    private void listeners() {
        imgBack.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        imgEdit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // An exception from any branch, for example touching albumAdapter before a load has set
        // it, is logged here and the click is otherwise ignored.
        try {
            int id = v.getId();
            if (id == R.id.albumScreenImgBack) {
                onBackPressed();
            } else if (id == R.id.albumScreenImgSearch) {
                redirectActivity(context, NewSearchScreen.class);
            } else if (id == R.id.albumScreenImgRefresh) {
                if (isPermissionGranted()) {
                    getAlbumList();
                }
            } else if (id == R.id.albumScreenImgEdit) {

                // Enters selection mode: only the delete and cancel buttons stay visible, the
                // adapter redraws with its selection buttons, and any earlier picks are dropped.
                imgDelete.setVisibility(View.VISIBLE);
                imgCancel.setVisibility(View.VISIBLE);
                imgBack.setVisibility(View.INVISIBLE);
                imgSearch.setVisibility(View.INVISIBLE);
                imgRefresh.setVisibility(View.INVISIBLE);
                imgEdit.setVisibility(View.INVISIBLE);

                albumAdapter.isShowRadioButton = true;
                albumAdapter.notifyDataSetChanged();
                deletePlaylist.clear();
            } else if (id == R.id.albumScreenImgDelete) {

                // Without at least one picked album nothing is deleted and a toast asks for a
                // selection instead.
                if (isSelectedPlayList) {

                    // On older versions a missing grant starts a permission request and skips the
                    // delete until the user taps again.
                    if (isPermissionGranted()) {
                        AppLog.e(TAG, "delete playlist item :: size :: " + deletePlaylist.size());
                        deletePlaylist_();
                    }

                } else {
                    Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
                }


            } else if (id == R.id.albumScreenImgCancel) {

                // Leaves selection mode, restoring the normal toolbar, hiding the adapter's
                // selection buttons and discarding the current picks.
                imgDelete.setVisibility(View.GONE);
                imgCancel.setVisibility(View.GONE);
                imgBack.setVisibility(View.VISIBLE);
                imgSearch.setVisibility(View.VISIBLE);
                imgRefresh.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.VISIBLE);

                albumAdapter.isShowRadioButton = false;
                albumAdapter.notifyDataSetChanged();
                deletePlaylist.clear();
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * From Android R onward the system confirmation replaces the app's own dialog; below R the app
     * dialog confirms and the tracks are removed immediately inside its second callback.
     */
    private void deletePlaylist_() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            AppLog.e(TAG, "select folder for delete list size ::: " + deletePlaylist.size());
            deleteMediaFilesInFolder(context, deletePlaylist);

        } else {

            // The first callback does nothing; the second turns the picked albums into their ids
            // and hands them to deletePlaylist.
            AppDialog.showDeleteDialogNew(context, context.getString(R.string.strDeleteAlbumMsg), () -> {
            }, () -> {

                ArrayList<Long> id = new ArrayList<>();
                for (int i = 0; i < deletePlaylist.size(); i++) {
                    Album object = deletePlaylist.get(i);
                    id.add(object.getId());
                }

                deletePlaylist(id);
            });

        }
    }


    /**
     * Pending delete state shared with onActivityResult: titles for the playlist cleanup and int
     * track ids for MusicPlayer, held until the system answers.
     */
    ArrayList<String> songNameList = new ArrayList<>();
    List<Integer> deleteItemId = new ArrayList<>();

    /**
     * Matches tracks by MediaStore ALBUM_ID, so another album with the same title is left alone.
     * One confirmation request is issued for the tracks of all selected albums.
     */
    private void deleteMediaFilesInFolder(Context context, ArrayList<Album> folderName) {

        ContentResolver resolver = context.getContentResolver();
        List<Uri> idsToDelete = new ArrayList<>();

        // Each picked album gets its own query, for example albums holding 3 and 2 tracks add 5
        // URIs to idsToDelete.
        for (Album album : folderName) {
            String selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
            String[] selectionArgs = new String[]{String.valueOf(album.getId())};
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);

            // A null cursor skips that album, and the finally block closes the cursor even if a
            // column lookup throws.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {

                        long songId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                        int songId2 = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                        String songTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        AppLog.e(TAG, "delete song name in album :: -" + songTitle);


                        // The item URI built from the collection and _ID is what
                        // createDeleteRequest needs to name each track.
                        Uri songUri = ContentUris.withAppendedId(uri, songId);
                        idsToDelete.add(songUri);
                        deleteItemId.add(songId2);
                        // Ids and titles of this delete's albums, for the cleanup once approved.
                        songNameList.add(songTitle);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        // If no picked album has any tracks no request is made, and the toolbar stays in selection
        // mode.
        if (!idsToDelete.isEmpty()) {
            try {

                // Nothing is deleted yet: the returned intent shows the system confirmation, and
                // its answer reaches onActivityResult under request code 0.
                PendingIntent pi = MediaStore.createDeleteRequest(resolver, idsToDelete);

                if (pi != null) {

                    IntentSender sender = pi.getIntentSender();
                    ((Activity) context).startIntentSenderForResult(sender, 0, null, 0, 0, 0);

                    // The toolbar and adapter leave selection mode as soon as the request is
                    // launched, before the user answers it.
                    showToolbar();

                    albumAdapter.isShowRadioButton = false;
                    albumAdapter.notifyDataSetChanged();
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs against every stored playlist with the whole title list; a null or empty playlist set
     * returns at once.
     */
    private void removeSongsFromPlaylists(List<String> deletedSongNames) {
        List<Playlist> playlists = databaseHelper.getAllPlaylists();
        if (playlists == null || playlists.isEmpty()) {
            return;
        }

        for (Playlist playlist : playlists) {

            long playlistId = playlist.getId();
            databaseHelper.deleteMultipleSongsFromPlaylistNew(playlistId, deletedSongNames, (isDeleted, returnedPlaylistId) -> {
                // After a successful delete the playlist's data path is reset to its first
                // remaining song, while a playlist left empty keeps its old path.
                if (isDeleted) {
                    // Successfully deleted songs from the playlist

                    List<SongsDetailsModel> songsList = databaseHelper.getSongsForPlaylist(returnedPlaylistId);

                    if (!songsList.isEmpty()) {
                        // Update data path to the first song if songs exist
                        String firstSongDataPath = songsList.get(0).getDataPath();
                        databaseHelper.updatePlaylistDataPath(returnedPlaylistId, firstSongDataPath);
                    }

                }
            });
        }
    }


    /**
     * Request code 0 is shared by the delete confirmation and AlbumSongScreenNew, so RESULT_OK
     * from either one reloads the album list, and takes the songs of a delete still waiting for
     * its answer out of the queue and the playlists. Any result ends that wait.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 0:
                switch (resultCode) {
                    case RESULT_OK:

                        // Each stored int id is removed from the player before the list is flagged
                        // as changed.
                        for (int contentUri : deleteItemId) {
                            MusicPlayer.removeSong(contentUri);
                        }
                        MusicPlayer.setSongListChanged(true);
                        removeSongsFromPlaylists(songNameList);
                        getAlbumList();

                    // RESULT_OK has no break, so it falls through here and the pending ids and
                    // titles are cleared only after they have been used.
                    default:
                        deleteItemId.clear();
                        songNameList.clear();
                        break;
                }
            default:
                break;
        }

    }

    /**
     * Restores the normal toolbar without touching the adapter or the current picks.
     */
    private void showToolbar() {
        imgDelete.setVisibility(View.GONE);
        imgCancel.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        imgSearch.setVisibility(View.VISIBLE);
        imgRefresh.setVisibility(View.VISIBLE);
        imgEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Pre-R path: removes every track of each album in turn, then turns off the adapter's
     * selection buttons and redraws it.
     */
    private void deletePlaylist(ArrayList<Long> albumIds) {
        for (Long albumId : albumIds) {
            deleteSongsFromAlbum(albumId);
        }
        albumAdapter.isShowRadioButton = false;
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by ALBUM_ID, as deleteMediaFilesInFolder does. Each track is deleted through the
     * ContentResolver with no further prompt.
     */
    private void deleteSongsFromAlbum(long albumId) {
        // Fetch all songs belonging to the specified album ID
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(albumId)};

        Cursor cursor = contentResolver.query(uri, null, selection, selectionArgs, null);

        if (cursor != null) {

            while (cursor.moveToNext()) {
                long songId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);

                String songTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                AppLog.e(TAG, "delete song name in album :: -" + songTitle);

                // The row is deleted first; then the track id, narrowed to int, leaves MusicPlayer
                // and the list is flagged as changed.
                contentResolver.delete(contentUri, null, null);
                MusicPlayer.removeSong((int) songId);
                MusicPlayer.setSongListChanged(true);

                showToolbar();
                // songNameList keeps growing across tracks and albums, so each call here passes
                // every title gathered so far, not only this track's.
                songNameList.add(songTitle);

                removeSongsFromPlaylists(songNameList);
            }
            cursor.close();
        }


        // Remove the album from the local list
        for (int i = 0; i < albumArrayList.size(); i++) {
            // Only the first album with this id is removed, and the break also stops the index
            // loop right after the removal.
            if (albumArrayList.get(i).getId() == albumId) {
                albumArrayList.remove(i);
                break;
            }
        }
    }

    /**
     * Touches only the playlist whose id equals albumId, passing a copy of songNameList, and stops
     * after that single playlist.
     */
    private void deleteSongsFromPlaylists(long albumId) {


        AppLog.e(TAG, "delete song in playlist os 10 ");

        ArrayList<String> deletedSongNames = new ArrayList<>(songNameList);

        List<Playlist> playlists = databaseHelper.getAllPlaylists();
        if (playlists == null || playlists.isEmpty()) {
            return;
        }

        for (Playlist playlist : playlists) {
            long playlistId = playlist.getId();
            if (playlistId == albumId) {
                databaseHelper.deleteMultipleSongsFromPlaylist(playlistId, deletedSongNames, (isDeleted, returnedPlaylistId) -> {
                    if (isDeleted) {
                        // Successfully deleted songs from the playlist

                        List<SongsDetailsModel> songsList = databaseHelper.getSongsForPlaylist(returnedPlaylistId);

                        if (!songsList.isEmpty()) {
                            // Update data path to the first song if songs exist
                            String firstSongDataPath = songsList.get(0).getDataPath();
                            databaseHelper.updatePlaylistDataPath(returnedPlaylistId, firstSongDataPath);
                        }

                    }
                });
                break;
            }
        }
    }


    /**
     * Runs AlbumLoader off the main thread, then sets a new adapter and grid on the main thread;
     * an empty result shows a toast and leaves any existing adapter in place.
     */
    private void getAlbumList() {

        executor.execute(() -> {

            // The field is reassigned on the worker thread and then read in the block posted to
            // the main thread.
            albumArrayList = AlbumLoader.getAllAlbums(context);

            handler.post(() -> {

                if (albumArrayList.size() != 0) {

                    albumAdapter = new AlbumAdapter(context, albumArrayList, this);
                    albumLvAlbumList.setLayoutManager(new GridLayoutManager(this, 2));
                    albumLvAlbumList.setItemAnimator(new DefaultItemAnimator());
                    albumLvAlbumList.setAdapter(albumAdapter);

                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoAlbumFound));
                }
            });
        });
    }

    private void textColorChange(int textColor) {
        tvScreenTitle.setTextColor(textColor);
    }

    private void primaryColorChange(int primaryColor) {
        albumScreenMainLayout.setBackgroundColor(primaryColor);
        albumScreenRelLayTop.setBackgroundColor(primaryColor);
    }

    private void iconColorChange(int iconColor) {
        imgBack.setColorFilter(iconColor);
        imgRefresh.setColorFilter(iconColor);
        imgSearch.setColorFilter(iconColor);
        imgEdit.setColorFilter(iconColor);
        imgDelete.setColorFilter(iconColor);
        imgCancel.setColorFilter(iconColor);
    }


    public void albumSongList(Album album) {
        long albumId = album.getId();
        String albumName = album.getTitle();

        // The album id (a long) and title go under keys read from string resources, so the
        // receiving screen has to look them up by the same resources.
        Intent intent = new Intent(context, AlbumSongScreenNew.class);
        intent.putExtra(getString(R.string.albumId), albumId);
        intent.putExtra(getString(R.string.strAlbum), albumName);
        startActivityForResult(intent, 0);
        AppLog.e(TAG, "Load ACTIVITY ****************************");

    }


    @Override
    public boolean isPermissionGranted() {

        // From Android 13 this returns true without any check; below it both storage permissions
        // must be held, otherwise they are requested together and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // Only the first result, the write permission in the requested order, decides whether
            // the list loads.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Allow
                getAlbumList();
            }
        }

    }


    @Override
    public void selectSong(int position, Album item, int adapterPos, boolean isSelected) {
        positionsToRemove.add(position);
        // Picking adds the album and unpicking removes it, so deletePlaylist follows the adapter's
        // current selection.
        if (isSelected) {
            deletePlaylist.add(item);
        } else {
            deletePlaylist.remove(item);
        }
        isSelectedPlayList = !deletePlaylist.isEmpty();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loader thread and closes any app dialog still showing, clearing the shared
        // reference.
        executor.shutdown();
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared static dialog is dismissed and cleared whenever the screen stops, so it is
        // not left showing over a hidden activity.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }
}
