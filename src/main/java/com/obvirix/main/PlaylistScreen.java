/*
 * Shows the saved playlists from DatabaseHelper in a two-column grid and lets the user open one,
 * go to search, refresh, or tick several and delete them. The activity is both the toolbar's click
 * listener and the adapter's callback, and the ids of ticked playlists gather in
 * deleteSelectedSong. The toolbar switches between a browse mode (back, edit, search, refresh) and
 * a selection mode (cancel, delete), with the adapter's isShowRadioButton flag kept in step. The
 * list is reloaded from the database on every resume and after either child screen returns
 * RESULT_OK.
 */
package com.obvirix.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvirix.adapter.PlaylistAdapterNew;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.databinding.ActivityPlaylistScreenBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewAllTrackActivity;
import com.obvirix.ui.activity.NewSearchScreen;
import com.obvirix.ui.activity.PlaylistSongActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaylistScreen extends BaseActivity implements View.OnClickListener, PlaylistAdapterNew.PlayListCallBack {

    /**
     * Holds this activity itself, set in the constructor so it is ready when onCreate builds
     * DatabaseHelper.
     */
    private final Context context;
    /**
     * Request code for NewAllTrackActivity; onActivityResult reloads the list for it only when
     * that screen returns a "result" extra of 25.
     */
    final int ALL_TRACK_REQUEST_CODE = 125;
    public DatabaseHelper databaseHelper;
    /**
     * Ids of the playlists ticked for deletion, without duplicates because selectSong adds only
     * absent ids; every way out of selection mode except playListSong empties it.
     */
    List<Long> deleteSelectedSong;
    /**
     * Latest list read from the database; the edit button checks it for emptiness and the delete
     * loop looks up playlist names in it.
     */
    private List<Playlist> playlists;
    private PlaylistAdapterNew playListAdapter;
    /**
     * Scratch list, replaced with each playlist's songs inside the delete loop.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList;
    private final String TAG = getClass().getSimpleName();
    private ActivityPlaylistScreenBinding binding;
    /**
     * Last tick state reported through selectSong; onItemClick resets it to false.
     */
    boolean isSelectedPlayList ;
    private List<Playlist> oldPlayList;

    public PlaylistScreen() {
        context = this;
        playlists = new ArrayList<>();
        oldPlayList = new ArrayList<>();
        isSelectedPlayList =false;
        deleteSelectedSong = new ArrayList<>();
        songsDetailsModelArrayList =new ArrayList<>();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaylistScreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Records this screen in shared Utils state; onResume sets it again so it holds each time
        // the screen comes back.
        Utils.CURRENT_SCREEN = Utils.PLAYLIST_LIST_SCREEN ;
        // Must come before initialize, whose call to playlist() reads the database.
        databaseHelper = new DatabaseHelper(context);
        initialize();
        onClickListener();
    }

    private void initialize() {
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        textColorChange(Utils.TEXT_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
        // Two columns, so playlists appear as a grid rather than a single list.
        binding.playListLvSongList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.playListLvSongList.setItemAnimator(new DefaultItemAnimator());
        playlist();
    }

    /**
     * Reads all playlists twice: once into the playlists field and once into a separate ArrayList
     * copy that goes to the new adapter, so the adapter's list and the field are different
     * objects.
     */
    public void playlist() {
        playlists = databaseHelper.getAllPlaylists();
        AppLog.e(TAG, "get my play list " + playlists.toString());
          List<Playlist>  localPlayList =new ArrayList<>(databaseHelper.getAllPlaylists());
            for (int i=0;i<localPlayList.size();i++){
                AppLog.e(TAG,"get playlist name in local data :: "+localPlayList.get(i).getName());
                AppLog.e(TAG,"get playlist song count ame in local data :: "+localPlayList.get(i).getSongCount());
            }
            playListAdapter = new PlaylistAdapterNew(localPlayList, context, Utils.PLAYLIST_POPUP, PlaylistScreen.this, Utils.PLAYLIST_LIST_ITEM);
          binding.playListLvSongList.setAdapter(playListAdapter);
    }

    /**
     * Reloads from the database; a non-empty result gets a fresh adapter, an empty one shows a
     * toast instead. Both paths end in onNoClick, which returns the toolbar to browse mode and
     * clears the ticked ids.
     */
    public void updatePlayList() {
        AppLog.e(TAG,"update playlist :: ");
        playlists.clear();
        playlists = databaseHelper.getAllPlaylists();
        AppLog.e(TAG,"update playlist : get all playlist size :: "+playlists.size());
        if (playlists.size() != 0) {
            playListAdapter = new PlaylistAdapterNew(playlists, context, Utils.PLAYLIST_POPUP, PlaylistScreen.this, Utils.PLAYLIST_LIST_ITEM);
            binding.playListLvSongList.setAdapter(playListAdapter);
        } else {
            Utils.showToastColorChanged(context, getString(R.string.strNoPlaylistFound));
           // Relies on playListAdapter already existing, which holds because onCreate runs
           // playlist() before any onResume.
           playListAdapter.notifyDataSetChanged();
        }
        onNoClick();
    }

    /**
     * Runs after a successful delete: reloads, swaps in a new adapter, restores browse mode and
     * clears the ticked ids. The radio-button flag is set on the adapter that was just created.
     */
    public void deletePlaylistUpdate() {
        playlists = databaseHelper.getAllPlaylists();
           playListAdapter = new PlaylistAdapterNew(playlists, context, Utils.PLAYLIST_POPUP, PlaylistScreen.this, Utils.PLAYLIST_LIST_ITEM);
           binding.playListLvSongList.setAdapter(playListAdapter);
             binding.imgIconBack.setVisibility(View.VISIBLE);
             binding.imgIconEdit.setVisibility(View.VISIBLE);
             binding.imgIconSearch.setVisibility(View.VISIBLE);
             binding.imgIconRefresh.setVisibility(View.VISIBLE);
             binding.imgIconCancel.setVisibility(View.GONE);
             binding.imgIconDelete.setVisibility(View.GONE);
           playListAdapter.isShowRadioButton = false;
        deleteSelectedSong.clear();
    }

    private void onClickListener() {
        binding.imgIconBack.setOnClickListener(this);
        binding.imgIconCancel.setOnClickListener(this);
        binding.imgIconDelete.setOnClickListener(this);
        binding.imgIconEdit.setOnClickListener(this);
        binding.imgIconSearch.setOnClickListener(this);
        binding.imgIconRefresh.setOnClickListener(this);
    }

    /**
     * The rename and create-new preference flags are each cleared after one reload so they act
     * once. The list is then reloaded again unconditionally, so it is refreshed on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.CURRENT_SCREEN = Utils.PLAYLIST_LIST_SCREEN ;
        boolean isPlayListRename = Utils.getBooleanFromPref(context, getString(R.string.KeyPlayListRename), false);
        boolean isPlayListCreateNew = Utils.getBooleanFromPref(context, getString(R.string.KeyCreateNewPlaylist), false);
        AppLog.e(TAG,"on resume  create new "+isPlayListCreateNew + " is play rename "+isPlayListRename);
        if (isPlayListRename || isPlayListCreateNew) {
            AppLog.e(TAG,"on resume update play   list ------------");
             updatePlayList();
            Utils.setBooleanToPref(context, getString(R.string.KeyPlayListRename), false);
            Utils.setBooleanToPref(context, getString(R.string.KeyCreateNewPlaylist), false);
        }
        updatePlayList();
    }

    /**
     * Buttons are told apart by comparing the view reference with each binding field.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.imgIconBack) {
            onBackPressed();
        } else if (view == binding.imgIconEdit) {
            // With no playlists, edit only shows a toast and the toolbar stays in browse mode.
            if (playlists.isEmpty()){
                Utils.showToastColorChanged(context, getString(R.string.strNoPlaylistFound));
            }else {
                binding.imgIconBack.setVisibility(View.GONE);
                binding.imgIconEdit.setVisibility(View.GONE);
                binding.imgIconSearch.setVisibility(View.GONE);
                binding.imgIconRefresh.setVisibility(View.GONE);
                binding.imgIconCancel.setVisibility(View.VISIBLE);
                binding.imgIconDelete.setVisibility(View.VISIBLE);
                 playListAdapter.isShowRadioButton = true;
                playListAdapter.notifyDataSetChanged();
                // Each entry into selection mode starts with no ticked ids.
                deleteSelectedSong.clear();
            }
        } else if (view == binding.imgIconCancel) {
            binding.imgIconBack.setVisibility(View.VISIBLE);
            binding.imgIconEdit.setVisibility(View.VISIBLE);
            binding.imgIconSearch.setVisibility(View.VISIBLE);
            binding.imgIconRefresh.setVisibility(View.VISIBLE);
            binding.imgIconCancel.setVisibility(View.GONE);
            binding.imgIconDelete.setVisibility(View.GONE);
            playListAdapter.isShowRadioButton = false;
            playListAdapter.notifyDataSetChanged();
            deleteSelectedSong.clear();
        } else if (view == binding.imgIconDelete) {
            // Delete opens the confirm dialog only when at least one playlist is ticked.
            if (!deleteSelectedSong.isEmpty()) {
                deletePlaylist_();
            } else {
                Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (view == binding.imgIconSearch) {
            redirectActivity(context, NewSearchScreen.class);
        } else if (view == binding.imgIconRefresh) {
            updatePlayList();
        }
    }

    private void textColorChange(int new_text_color) {
        binding.tvTitleName.setTextColor(new_text_color);
    }

    private void primaryColorChange(int newPrimaryColor) {
        binding.playListScreenMainLayout.setBackgroundColor(newPrimaryColor);
        binding.playListToolBar.setBackgroundColor(newPrimaryColor);
    }

    private void iconColorChange(int newIconColor) {
        binding.imgIconBack.setColorFilter(newIconColor);
        binding.imgIconRefresh.setColorFilter(newIconColor);
        binding.imgIconSearch.setColorFilter(newIconColor);
        binding.imgIconEdit.setColorFilter(newIconColor);
        binding.imgIconCancel.setColorFilter(newIconColor);
        binding.imgIconDelete.setColorFilter(newIconColor);
    }

    /**
     * Passes name, id, data path and album id to PlaylistSongActivity with request code 0, which
     * onActivityResult handles. Any exception, including from the (Long) cast of the album id, is
     * printed and skips everything after it. The toolbar returns to browse mode, but the ticked
     * ids are not cleared here.
     */
    public void playListSong(Playlist playlist) {
        try {
            long playListID = playlist.getId();
            String playListName = playlist.getName();
            Object imageId = playlist.getAlbumId();
            Intent i = new Intent(context, PlaylistSongActivity.class);
            i.putExtra(context.getString(R.string.strPlayListName), playListName);
            i.putExtra(context.getString(R.string.strPlayListId), playListID);
            i.putExtra(context.getString(R.string.strPlayListDataPath),playlist.getDataPath());
            i.putExtra(getString(R.string.strPlayListImageID),(Long)imageId);
            startActivityForResult(i, 0);
            binding.imgIconBack.setVisibility(View.VISIBLE);
            binding.imgIconEdit.setVisibility(View.VISIBLE);
            binding.imgIconSearch.setVisibility(View.VISIBLE);
            binding.imgIconRefresh.setVisibility(View.VISIBLE);
            binding.imgIconCancel.setVisibility(View.GONE);
            binding.imgIconDelete.setVisibility(View.GONE);
            playListAdapter.isShowRadioButton = false;
            playListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens NewAllTrackActivity for the given playlist; the name comes from the object but the id
     * comes from the separate playlistId argument.
     */
    public void allTrackScreen(Playlist playlist, long playlistId) {
        try {
            String playListName = playlist.getName();
            Intent i = new Intent(context, NewAllTrackActivity.class);
            i.putExtra(context.getString(R.string.strPlayListName), playListName);
            i.putExtra(context.getString(R.string.strPlayListId), playlistId);
            startActivityForResult(i, ALL_TRACK_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From the all-track screen the list is reloaded only when the "result" extra is 25 (it
     * defaults to -1). From the playlist screen (request code 0) it is always reloaded, and the
     * "onBackPressed" extra is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ALL_TRACK_REQUEST_CODE) {
            int result = data.getIntExtra("result", -1);

            if (result == 25) {
                updatePlayList();
            }
        } else if (resultCode == RESULT_OK && requestCode == 0) {
            int isRefresh = data.getIntExtra("onBackPressed", -1);
            AppLog.e(TAG, "get data --- " + isRefresh);
            updatePlayList();
        }
    }

    /**
     * Only clears the tick flag; the click does not navigate.
     */
    @Override
    public void onItemClick(int position) {
        isSelectedPlayList = false;
    }

    @Override
    public void selectSong(int position, Playlist playlist, int audioId, boolean isSelected) {
        this.isSelectedPlayList  = isSelected;
        if (isSelected){
            if (!deleteSelectedSong.contains(playlist.getId())){
                deleteSelectedSong.add(playlist.getId());
            }
        }else {
            deleteSelectedSong.remove(playlist.getId());
        }

    }

    /**
     * Builds the confirm text from the count. Example: 1 id gives the single-playlist message, and
     * 3 ids give strAreYouSureRemove + " 3 " + strPlaylist_. "No" calls onNoClick. "Yes" first
     * drops playlists holding the current song, then deletes the rest in one database call.
     */
    private void  deletePlaylist_(){
        AppLog.e(TAG,"delete ------------- list size  "+deleteSelectedSong.size());
        String message = deleteSelectedSong.size() == 1
                ? context.getResources().getString(R.string.strAreYouSureRemoveThisPlayList)
                : deleteSelectedSong.size() > 1
                ? context.getResources().getString(R.string.strAreYouSureRemove) + " " + deleteSelectedSong.size() + " " + context.getResources().getString(R.string.strPlaylist_)
                :context.getResources().getString(R.string.strAreYouSureRemoveThisPlayList);
        AppLog.e(TAG,"playlist delete selected list size  ++++++ "+deleteSelectedSong.size());
        AppLog.e(TAG,"playlist delete selected list size  ----- "+deleteSelectedSong.size());
        AppDialog.showDeleteDialogNew(this,message,this::onNoClick,()->{
            // Example: ids [4, 7] where playlist 4 holds the current song. Id 4 is toasted and
            // removed, i goes back to -1, the loop raises it to 0 and checks 7, and only [7] is
            // deleted.
            for (int i=0;i<deleteSelectedSong.size();i++){
                AppLog.e(TAG,"playlist id ---- "+String.valueOf(deleteSelectedSong.get(i)));
                songsDetailsModelArrayList = (ArrayList<SongsDetailsModel>) databaseHelper.getSongsForPlaylist(deleteSelectedSong.get(i));
                // A playlist holding the song that is playing now is kept
                boolean removed = false;
                for (SongsDetailsModel item :songsDetailsModelArrayList){
                    if (item.getID() == MusicPlayer.getCurrentAudioId()){
                        for (Playlist playlist :playlists){
                            // Only when the id also appears in the playlists field is it toasted
                            // and removed. Otherwise removed stays false and the scan goes on.
                            if (playlist.id == deleteSelectedSong.get(i)){
                                Utils.showToast(context,  playlist.name + " "+context.getString(R.string.playlistNotAbleDelete)   );
                                deleteSelectedSong.remove(deleteSelectedSong.get(i));
                                removed = true;
                                break;
                            }
                        }
                    }
                    // The inner break leaves only the playlists loop; this one stops scanning the
                    // songs.
                    if (removed) break;
                }
                // Removing shifts later ids down one place, so the same index must be checked
                // again.
                if (removed) i--;
            }
            AppLog.e(TAG,"playlist delete selected list size  ******* "+deleteSelectedSong.size());
            // On success the list is rebuilt and MusicPlayer is told that song lists changed. On
            // error only the message is shown and the ticked ids remain.
            databaseHelper.deleteMultiplePlaylists(deleteSelectedSong, new DatabaseHelper.PlaylistDeleteListener() {
                @Override
                public void onPlaylistDeleteSuccessfully() {
                    deletePlaylistUpdate();
                    Utils.showToast(context,"Delete playlist successful");
                    MusicPlayer.setSongListChanged(true);
                }

                @Override
                public void onPlaylistDeleteError(String message) {
                    Utils.showToast(context,message);
                }
            });
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AppDialog.dialog is a shared static reference, so it is dismissed and nulled here and in
        // onStop, and later checks then see no dialog.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }
    /**
     * Returns the toolbar to browse mode, hides the adapter's radio buttons and redraws. The
     * ticked ids are cleared both before and after.
     */
    private void onNoClick() {
       deleteSelectedSong.clear();
        binding.imgIconBack.setVisibility(View.VISIBLE);
        binding.imgIconEdit.setVisibility(View.VISIBLE);
        binding.imgIconSearch.setVisibility(View.VISIBLE);
        binding.imgIconRefresh.setVisibility(View.VISIBLE);
        binding.imgIconCancel.setVisibility(View.GONE);
        binding.imgIconDelete.setVisibility(View.GONE);
        playListAdapter.isShowRadioButton = false;
        playListAdapter.notifyDataSetChanged();
        deleteSelectedSong.clear();
    }
}
