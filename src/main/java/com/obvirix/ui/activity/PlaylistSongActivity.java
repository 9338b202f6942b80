/*
 * Shows the songs of one playlist, chosen through intent extras, and keeps a bottom player bar in
 * step with the shared MusicPlayer. onCreate reads the extras, loads the rows from DatabaseHelper
 * into SongAdapterNew, and starts nothing else; onResume starts the updateSong runnable, which
 * re-posts itself on the RecyclerView every 500 ms until onDestroy removes it. Adapter callbacks
 * handle playing, favouriting, per-song menus and multi-select. Edit mode is entered by
 * onClickEdit and left by hideToolbar; in it, selected rows collect in listMutilateSongDelete and
 * their titles in songNameList, and the delete and add-to-playlist actions read both. The cover
 * image is the album art of a song's file, and removing the cover song moves the cover to the new
 * first row.
 */
package com.obvirix.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.masoudss.lib.utils.Utils;
import com.obvirix.adapter.SongAdapterNew;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.BottomDialogFragment;
import com.obvirix.common.GoogleAds;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivityPlaylistSongScreenBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlaylistSongActivity extends BaseActivity implements View.OnClickListener, SongAdapterNew.CallBackSongAdapterNew, BottomDialogFragment.ItemClickListener {

    private ActivityPlaylistSongScreenBinding binding;
    /**
     * Created once in onCreate and passed to every adapter instance, so the adapter and the
     * activity use the same helper.
     */
    public DatabaseHelper databaseHelper;
    /**
     * -1 means no playlist id arrived in the intent; loadSongs, getPlayListSong and the permission
     * result all skip loading in that case.
     */
    long playlistId = -1;
    /**
     * dataPath is the file path of the song whose art serves as the playlist cover; the removal
     * paths reassign it and persist it with updatePlaylistDataPath.
     */
    String playListName, dataPath;
    /**
     * prevPosition is the queue position the bottom bar last showed; updateSong compares it with
     * currentPosition so the bar and list refresh only on a change.
     */
    int prevPosition = -1;
    int currentPosition = -1;
    /**
     * Queue size seen on the previous poll; a different size resets prevPosition to force a
     * refresh even when the position number is unchanged.
     */
    int songPreviousSize = -1;
    private SongAdapterNew songAdapter;
    /**
     * Rows currently ticked in edit mode; the delete and add-to-playlist actions act on this list,
     * and hideToolbar and the unselect action empty it.
     */
    private final ArrayList<SongsDetailsModel> listMutilateSongDelete = new ArrayList<>();
    /**
     * Titles of the ticked rows, kept next to listMutilateSongDelete; the multi-delete passes
     * these titles, not ids, to the database.
     */
    ArrayList<String> songNameList = new ArrayList<>();
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();
    /**
     * Main-thread handler used only by hideToolbar to delay the toolbar reset.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private final Context context = this;
    private final String TAG = getClass().getSimpleName();
    /**
     * Last row passed to selectSong; addToSongPlayList hands it to the create-playlist dialog
     * together with the full selection.
     */
    SongsDetailsModel songsDetailsModel_;
    int albumId;
    private BottomDialogFragment bottomMenuDialogFragment;
    List<Integer> positionsToRemove = new ArrayList<>();
    /**
     * Set by any selectSong call and cleared by the unselect-all action; addToSongPlayList refuses
     * to open its dialog while it is false.
     */
    boolean isSongSelectedForDelete = false;
    /**
     * Scratch flag for the multi-delete confirmation: set when a selected row is the song now
     * playing, which aborts the delete, and reset in the else branch so the next attempt starts
     * clean.
     */
    boolean isSongPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaylistSongScreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        databaseHelper = new DatabaseHelper(this);

        // Records in a shared static that this screen is in front; other code reading
        // Utils.CURRENT_SCREEN sees it from here on.
        com.obvirix.common.Utils.CURRENT_SCREEN = com.obvirix.common.Utils.PLAYLIST_SONG_SCREEN;

        // The banner container is shown only when online; offline it is GONE so it takes no layout
        // space.
        if (isOnline(context)) {
            binding.adContainerView.setVisibility(View.VISIBLE);
            GoogleAds.init(context);
            GoogleAds.loadBanner(binding.adContainerView, this, () -> {
            });
        } else {
            binding.adContainerView.setVisibility(View.GONE);
        }

        // The adapter is built on the still-empty list before any loading, so songAdapter is never
        // null even when loadSongs returns early; updateSong, hideToolbar and the click handlers
        // all call it.
        songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
        binding.recItemALlTrack.setAdapter(songAdapter);

        init();
        onClickListener();

        // Any exception while reading extras or loading is only printed, which leaves the screen
        // with the empty list set up above.
        try {
            // Extra keys are string resources, so the launching screen must use the same resource
            // strings when filling the intent.
            playListName = getIntent().getStringExtra(getString(R.string.strPlayListName));
            dataPath = getIntent().getStringExtra(getString(R.string.strPlayListDataPath));
            albumId = getIntent().getIntExtra(getString(R.string.strPlayListImageID), -1);
            playlistId = getIntent().getLongExtra(getString(R.string.strPlayListId), -1);

            Playlist playlist = databaseHelper.getPlaylistByID(playlistId);

            databaseHelper.getSongsForPlaylist(playlistId);

            AppLog.e(TAG, "get playlist ue id :: " + playlist + "data path : " + dataPath + "ooooooooo playlist id " + playlistId);

            // Loads rows only when the name and id are present and storage permission is granted;
            // otherwise loading waits for onRequestPermissionsResult.
            loadSongs();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name field starts read-only with no background; onClickEdit makes it editable and
        // hideToolbar restores this state.
        binding.edPLayListName.setFocusable(false);
        binding.edPLayListName.setClickable(false);
        binding.edPLayListName.setBackgroundResource(android.R.color.transparent);
    }

    // Polls the player every 500 ms to keep the bottom bar and list in sync
    public Runnable updateSong = new Runnable() {
        @Override
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> songArrayList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                if (songArrayList != null && !songArrayList.isEmpty()) {
                    if (MusicPlayer.isPlaying()) {
                        binding.playlistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                        binding.playlistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {
                        binding.playlistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                        binding.playlistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }

                    // Example: a 10-song queue at position 3 shrinks to 9 songs while the position
                    // stays 3; the size differs, so prevPosition becomes -1, and 3 != -1 makes the
                    // next check refresh the bar.
                    if (songPreviousSize != songArrayList.size()) {
                        songPreviousSize = songArrayList.size();
                        prevPosition = -1;
                    }
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        long id = MusicPlayer.getAlbumId();
                        binding.playlistScreenBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
                        com.obvirix.common.Utils.albumArtDisplay(id, binding.playlistScreenBottomLayout.songImage, context);
                        binding.playlistScreenBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
                        // Redraws every row so the adapter can mark the new current song.
                        songAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.playlistScreenBottomLayout.tvSongNAme.setText(getString(R.string.strNoSongSelected));
                    Glide.with(context).load(R.drawable.img_song_blank_new).into(binding.playlistScreenBottomLayout.songImage);
                }
                binding.recItemALlTrack.postDelayed(updateSong, 500);
            } catch (Exception ex) {
                AppLog.e(TAG, "Update Song " + ex.getMessage());
            }
        }
    };

    /**
     * Applies the theme colours held in Utils statics, wires the rename action, sets the initial
     * play icon before the first poll runs, and tunes the RecyclerView cache.
     */
    private void init() {
        primaryColorChange(com.obvirix.common.Utils.PRIMARY_COLOR);
        iconColorChange(com.obvirix.common.Utils.ICON_COLOR);
        secondaryColorChange(com.obvirix.common.Utils.SECONDARY_COLOR);
        textColorChange(com.obvirix.common.Utils.TEXT_COLOR);
        renamePLayList();

        if (MusicPlayer.isPlaying()) {
            binding.playlistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
            binding.playlistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
        } else {
            binding.playlistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
            binding.playlistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
        }

        // setHasFixedSize tells the RecyclerView that adapter changes do not resize it, and the
        // cache of 20 keeps that many off-screen row views for reuse.
        binding.recItemALlTrack.setHasFixedSize(true);
        binding.recItemALlTrack.setItemViewCacheSize(20);
        binding.recItemALlTrack.setDrawingCacheEnabled(true);
    }

    private void renamePLayList() {
        // Only the IME Done action is handled, and returning true consumes it; other actions
        // return false and keep their default behaviour.
        binding.edPLayListName.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String text = binding.edPLayListName.getText().toString().trim();
                // The text is trimmed first, so a name of only spaces counts as empty and gets the
                // toast instead of a database call.
                if (!TextUtils.isEmpty(text)) {
                    AppLog.e(TAG, "Edit text name: " + text + " Playlist ID: " + playlistId);
                    databaseHelper.renamePlaylist(playlistId, text, new DatabaseHelper.PlaylistRenameListener() {
                        @Override
                        public void onPlaylistRenameSuccess() {
                            AppLog.e(TAG, "Playlist name updated successfully ");
                            com.obvirix.common.Utils.showToast(context, getString(R.string.strMessPlaylistNameUpdatedSuccessfully));
                            hideToolbar();
                            // Sets the KeyPlayListRename preference flag to true after a
                            // successful rename.
                            com.obvirix.common.Utils.setBooleanToPref(context, getString(R.string.KeyPlayListRename), true);
                        }

                        @Override
                        public void onPlaylistRenameError(String errorMessage) {
                            hideToolbar();
                            com.obvirix.common.Utils.showToast(context, errorMessage);
                            // On failure the field goes back to playListName, the name this screen
                            // received in its intent.
                            binding.edPLayListName.setText(playListName);
                            AppLog.e(TAG, "Playlist name update unsuccessful ");
                        }
                    });
                    hideKeyboard();
                } else {
                    com.obvirix.common.Utils.showToast(context, "Please enter playlist name");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Loads the cover from a content Uri with song_defult_reg as the error image. On failure the
     * listener tints the view with the secondary colour, and on success it clears that tint, which
     * the empty-list and removal paths may have set. Both callbacks return false, so Glide still
     * places the loaded or error drawable itself.
     */
    private void loadPlayListImage(Uri uri) {
        Glide.with(context).load(uri).apply(new RequestOptions().error(R.drawable.song_defult_reg)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, com.bumptech.glide.request.target.Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                binding.imgArtist.clearColorFilter();
                return false;
            }
        }).into(binding.imgArtist);
    }

    /**
     * Requires a non-empty name and an id other than -1. The permission check can return false
     * after starting a request, and in that case the rows are loaded later by
     * onRequestPermissionsResult.
     */
    public void loadSongs() {
        if (playListName != null && !playListName.equalsIgnoreCase("")) {
            if (playlistId != -1) {
                if (!isPermissionGranted()) {
                    return;
                }
                binding.edPLayListName.setText(playListName);
                getPlayListSong();
            }
        }
    }

    /**
     * Reloads the rows from the database after songs are added. An empty result sets RESULT_OK
     * with onBackPressed=1 and closes the screen; otherwise it builds a fresh adapter on the new
     * list and shows the count, for example "4 Songs".
     */
    public void updatePlayList() {

        songsDetailsModelArrayList.clear();

        // The field now points to a new list, so the adapter is rebuilt on that list rather than
        // notified.
        songsDetailsModelArrayList = (ArrayList<SongsDetailsModel>) databaseHelper.getSongsForPlaylist(playlistId);
        if (!songsDetailsModelArrayList.isEmpty()) {
            songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
            binding.recItemALlTrack.setAdapter(songAdapter);
            AppLog.e(TAG, "update ::  song list size   :: - " + songsDetailsModelArrayList.size());
            binding.tvSelectSongCount.setVisibility(View.GONE);
            binding.tvTotalSong.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
        } else {
            Intent intent = new Intent();
            intent.putExtra("onBackPressed", 1);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Loads the rows for playlistId and shows the name, the count and a new adapter. The cover is
     * taken from the art of the first row's file, and it is loaded only when a dataPath extra was
     * supplied. An empty playlist gets the default image with the secondary tint and a toast.
     */
    private void getPlayListSong() {

        songsDetailsModelArrayList = (ArrayList<SongsDetailsModel>) databaseHelper.getSongsForPlaylist(playlistId);
        if (!songsDetailsModelArrayList.isEmpty()) {
            songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
            binding.edPLayListName.setText(playListName);
            binding.tvTotalSong.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
            binding.recItemALlTrack.setAdapter(songAdapter);
            // String.valueOf turns a null path into the text "null" rather than throwing, so File
            // is always built.
            File mFullPath = new File(String.valueOf(songsDetailsModelArrayList.get(0).getDataPath()));
            Uri imgPathUri = com.obvirix.common.Utils.getArtUriFromMusicFile(context, mFullPath);
            if (dataPath != null) {
                loadPlayListImage(imgPathUri);
            } else {
                AppLog.e(TAG, "------------");
            }
        } else {
            binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
            binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
            com.obvirix.common.Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
        }
    }

    private void textColorChange(int textColor) {
        binding.edPLayListName.setTextColor(textColor);
        binding.tvTotalSong.setTextColor(textColor);
        binding.tvSelectSongCount.setTextColor(textColor);
        // Keeps the RGB bits and ANDs the alpha byte with 0x80; for an opaque colour 0xFF112233
        // this gives 0x80112233, about half opacity, so the artist line looks dimmer than the song
        // title.
        binding.playlistScreenBottomLayout.tvArtistsName.setTextColor(textColor & 0x80ffffff);
        binding.playlistScreenBottomLayout.tvSongNAme.setTextColor(textColor);
    }

    private void secondaryColorChange(int secondaryColor) {
        binding.playlistScreenBottomLayout.btnNextSong.setColorFilter(secondaryColor);
        binding.playlistScreenBottomLayout.btnPreviousSong.setColorFilter(secondaryColor);
        binding.playlistScreenBottomLayout.imgSongOnOff.setColorFilter(secondaryColor);
        binding.edPLayListName.setBackgroundTintList(ColorStateList.valueOf(secondaryColor));
        binding.playlistScreenBottomLayout.songBtnBackground.setColorFilter(secondaryColor);
    }

    private void iconColorChange(int iconColor) {
        binding.imgBack.setColorFilter(iconColor);
        binding.imgIconEdit.setColorFilter(iconColor);
        binding.imgDeleted.setColorFilter(iconColor);
        binding.imgCancel.setColorFilter(iconColor);
        binding.imgIconPlaylist.setColorFilter(iconColor);
        binding.imgIconUnSelect.setColorFilter(iconColor);
        binding.playlistScreenBottomLayout.btnSongPlay.setColorFilter(iconColor);
    }

    private void primaryColorChange(int primaryColor) {
        binding.pLayListSongLayout.setBackgroundColor(primaryColor);
        ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
        binding.playlistScreenBottomLayout.bottomLayoutSecond.setBackgroundTintList(colorStateList);
        // The inner bottom layout is tinted with the secondary colour, not the primary one passed
        // in.
        ColorStateList colorStateList2 = ColorStateList.valueOf(com.obvirix.common.Utils.SECONDARY_COLOR);
        binding.playlistScreenBottomLayout.bottomSongLayout.setBackgroundTintList(colorStateList2);
    }

    /**
     * Every listed view routes to the single onClick below, which tells them apart by reference.
     */
    private void onClickListener() {
        binding.pLayListSongLayout.setOnClickListener(this);
        binding.imgIconEdit.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.imgDeleted.setOnClickListener(this);
        binding.imgCancel.setOnClickListener(this);
        binding.imgIconPlaylist.setOnClickListener(this);
        binding.imgIconUnSelect.setOnClickListener(this);
        binding.playlistScreenBottomLayout.btnPreviousSong.setOnClickListener(this);
        binding.playlistScreenBottomLayout.btnNextSong.setOnClickListener(this);
        binding.playlistScreenBottomLayout.bottomSongLayout.setOnClickListener(this);
        binding.playlistScreenBottomLayout.btnSongPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.pLayListSongLayout) {
            hideKeyboard();
        } else if (v == binding.imgIconEdit) {
            onClickEdit();
        } else if (v == binding.imgBack) {
            onBackPressed();
            listMutilateSongDelete.clear();
        } else if (v == binding.imgCancel) {
            hideToolbar();
            hideKeyboard();
        } else if (v == binding.playlistScreenBottomLayout.btnNextSong) {
            playNextSong();
        } else if (v == binding.playlistScreenBottomLayout.btnPreviousSong) {
            playPreviousSong();
        } else if (v == binding.playlistScreenBottomLayout.btnSongPlay) {
            // Toggles playback through the base class helper, then asks the adapter to update the
            // visualizer on the row whose name matches the current song.
            playAndPauseSong_(binding.playlistScreenBottomLayout, currentPosition, context);
            songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
        } else if (v.getId() == R.id.playlistScreenBottomLayout) {
            Intent intent = new Intent(this, NewMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing NewMainActivity forward and finishes the
            // activities above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v == binding.imgDeleted) {
            // The delete and add actions need at least one ticked row; with none they only show a
            // toast.
            if (!listMutilateSongDelete.isEmpty()) {
                multipartSongDelete();
            } else {
                com.obvirix.common.Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (v == binding.imgIconPlaylist) {
            if (!listMutilateSongDelete.isEmpty()) {
                addToSongPlayList();
            } else {
                com.obvirix.common.Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (v == binding.imgIconUnSelect) {
            AppLog.e(TAG, "click un select ");
            binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoItemSelected));
            // Marks every row unselected and zeroes the adapter's own selection counter, so the
            // next "{0} Selected" count starts from 0 again.
            for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                songsDetailsModelArrayList.get(i).setRadioButtonUnSelected(true);
            }
            isSongSelectedForDelete = false;
            songNameList.clear();
            listMutilateSongDelete.clear();
            songAdapter.totalSelectedSongs = 0;
            songAdapter.notifyDataSetChanged();
            binding.imgDeleted.setVisibility(View.INVISIBLE);
            binding.imgIconUnSelect.setVisibility(View.INVISIBLE);
            binding.imgIconPlaylist.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Enters edit mode: swaps Back for Cancel, shows the selection counter, makes the name field
     * editable with a boxed background, and shows a radio button on every row. Both selection
     * lists are cleared so edit mode starts with nothing ticked.
     */
    private void onClickEdit() {
        binding.imgBack.setVisibility(View.GONE);
        binding.imgCancel.setVisibility(View.VISIBLE);
        binding.imgIconEdit.setVisibility(View.INVISIBLE);
        binding.tvSelectSongCount.setVisibility(View.VISIBLE);
        binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoItemSelected));
        binding.edPLayListName.setFocusable(true);
        binding.edPLayListName.setClickable(true);
        binding.edPLayListName.setElevation(30);
        binding.edPLayListName.setEnabled(true);
        binding.edPLayListName.setFocusableInTouchMode(true);
        binding.edPLayListName.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
        for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
            songsDetailsModelArrayList.get(i).setShowRadioButton(true);
        }
        songAdapter.notifyDataSetChanged();
        listMutilateSongDelete.clear();
        songNameList.clear();
    }

    /**
     * Advances from the last polled position and wraps to the start; with 5 songs, position 4
     * becomes 5, which equals the size, so it becomes 0. Nothing happens while the player service
     * is null. In repeat-one or repeat-off mode, Utils.next is set to true before nextSong is
     * called.
     */
    private void playNextSong() {
        ArrayList<SongsDetailsModel> songArrayList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songArrayList != null && !songArrayList.isEmpty()) {
            ++currentPosition;
            if (currentPosition == songArrayList.size()) {
                currentPosition = 0;
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    MusicPlayer.nextSong(currentPosition);
                    playAndPauseSongButton_(binding.playlistScreenBottomLayout, currentPosition, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps back from the last polled position and wraps to the end; with 5 songs, position 0
     * becomes -1 and then 4. The service check and the repeat-mode flag work as in playNextSong.
     */
    private void playPreviousSong() {
        ArrayList<SongsDetailsModel> songArrayList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songArrayList != null && !songArrayList.isEmpty()) {
            --currentPosition;
            if (currentPosition == -1 && !songArrayList.isEmpty()) {
                currentPosition = songArrayList.size() - 1;
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    MusicPlayer.previousSong(currentPosition);
                    playAndPauseSongButton_(binding.playlistScreenBottomLayout, currentPosition, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a confirmation whose text depends on the selection count. Exactly 1 row, or 0 rows,
     * uses the single-item text; 3 rows builds the remove text with the count 3 in it. The first
     * callback clears the selection and restores the toolbar; the second carries out the removal.
     */
    private void multipartSongDelete() {

        AppDialog.showDeleteDialogNew(this, listMutilateSongDelete.size() == 1 ? context.getResources().getString(R.string.strAreYouSureRemoveThisPlayList) : (listMutilateSongDelete.size() > 1 ? context.getResources().getString(R.string.strAreYouSureRemove) + " " + listMutilateSongDelete.size() + " " + context.getResources().getString(R.string.strPlaylist_) : context.getResources().getString(R.string.strAreYouSureRemoveThisPlayList)), () -> {
            listMutilateSongDelete.clear();
            hideToolbar();
        }, () -> {
            // Any selected row whose id equals the playing audio id blocks the whole delete, so no
            // row is removed.
            for (SongsDetailsModel apiData : listMutilateSongDelete) {
                if (apiData.getID() == MusicPlayer.getCurrentAudioId()) {
                    com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                    isSongPlaying = true;
                    break;
                }
            }
            if (!isSongPlaying) {
                // Rows are removed in the database by title from songNameList. The callback drops
                // the matching rows from the adapter and then reads the count from
                // songsDetailsModelArrayList, so the count reflects the removal only if the
                // adapter changes the same list it was given.
                databaseHelper.deleteMultipleSongsFromPlaylist(playlistId, songNameList, (success, message) -> {
                    songAdapter.removeItemsNew(listMutilateSongDelete);
                    binding.tvTotalSong.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
                    if (songsDetailsModelArrayList.isEmpty()) {
                        binding.tvTotalSong.setText("0 song");
                        binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
                        binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                    }
                    try {
                        // If a removed row was the cover song, the cover moves to the new first
                        // row: the path is saved in the database and in dataPath, and the art is
                        // reloaded. If no rows are left, the default image is shown instead.
                        for (int i = 0; i < listMutilateSongDelete.size(); i++) {
                            if (dataPath != null && dataPath.equals(listMutilateSongDelete.get(i).getDataPath())) {
                                if (songsDetailsModelArrayList.isEmpty()) {
                                    binding.tvTotalSong.setText("0 song");
                                    binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
                                    binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                                } else {
                                    databaseHelper.updatePlaylistDataPath(playlistId, songsDetailsModelArrayList.get(0).getDataPath());
                                    dataPath = songsDetailsModelArrayList.get(0).getDataPath();
                                    File mFullPath = new File(String.valueOf(dataPath));
                                    Uri imgPathUri = com.obvirix.common.Utils.getArtUriFromMusicFile(context, mFullPath);
                                    if (dataPath != null) {
                                        loadPlayListImage(imgPathUri);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Flags the shared player that the song list changed.
                    MusicPlayer.setSongListChanged(true);
                });
                // hideToolbar empties listMutilateSongDelete, which the callback above reads; keep
                // this call after the delete request.
                hideToolbar();
            } else {
                isSongPlaying = false;
            }
        });

    }

    /**
     * Leaves edit mode. The view changes run 50 ms later on the main handler, while the selection
     * clear and hiding the row radio buttons happen at once, followed by a full adapter refresh.
     */
    private void hideToolbar() {
        handler.postDelayed(() -> {
            binding.imgIconEdit.setVisibility(View.VISIBLE);
            binding.imgBack.setVisibility(View.VISIBLE);
            binding.imgCancel.setVisibility(View.GONE);
            binding.edPLayListName.setFocusable(false);
            binding.edPLayListName.setClickable(false);
            binding.imgDeleted.setVisibility(View.GONE);
            binding.imgIconUnSelect.setVisibility(View.GONE);
            binding.imgIconPlaylist.setVisibility(View.GONE);
            binding.tvSelectSongCount.setVisibility(View.GONE);
            binding.edPLayListName.setBackgroundResource(android.R.color.transparent);
        }, 50);
        if (listMutilateSongDelete != null && !listMutilateSongDelete.isEmpty()) {
            listMutilateSongDelete.clear();
        }
        for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
            songsDetailsModelArrayList.get(i).setShowRadioButton(false);
        }
        songAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the multi-song playlist picker. Index 0 takes the create-new-playlist path with the
     * whole selection; any other index is used to pick the target Playlist from playlistList.
     * After a successful add, the screen leaves edit mode, sets the KeyCreateNewPlaylist
     * preference and reloads through updatePlayList, which closes the screen if the reload finds
     * no rows.
     */
    private void addToSongPlayList() {
        if (isSongSelectedForDelete) {
            AppDialog.showPlayListBottomDialogMultipartAdd(context, listMutilateSongDelete, databaseHelper, (index, text, playlistList) -> {
                if (index == 0) {
                    AppDialog.createPlaylistMultipleSongUsingSQLLite(context, songsDetailsModel_, playlistList, databaseHelper, listMutilateSongDelete, createSuccess -> {
                        if (createSuccess) {
                            hideToolbar();
                            listMutilateSongDelete.clear();
                            com.obvirix.common.Utils.setBooleanToPref(context, getString(R.string.KeyCreateNewPlaylist), true);
                        }
                    });
                } else {
                    databaseHelper.addMultipleSongsToPlaylist(((Playlist) playlistList.get(index)).getId(), context, listMutilateSongDelete, (addSuccess) -> {
                        if (addSuccess) {
                            AppLog.e(TAG, "All songs added successfully.");
                            AppLog.e(TAG, "add multi pal song successfully ");
                            hideToolbar();
                            listMutilateSongDelete.clear();
                            com.obvirix.common.Utils.setBooleanToPref(context, getString(R.string.KeyCreateNewPlaylist), true);
                            updatePlayList();
                        } else {
                            AppLog.e(TAG, "Some songs failed to add.");
                        }
                    });
                }
            });
        } else {
            com.obvirix.common.Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
        }
    }


    /**
     * From API 33 (TIRAMISU) on it returns true without checking. Below that, both storage
     * permissions must be granted; otherwise it starts a request with
     * Utils.WRITE_EXTERNAL_STORAGE_PERMISSION and returns false at once, before the user answers.
     */
    @Override
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Stops the poll, gives the player this screen's list as the queue starting at the tapped
     * position, plays that row's file, and restarts the poll after 300 ms. The bottom bar is
     * filled right away from the player, so it does not wait for the first poll.
     */
    public void playSongFromList(int position) {
        try {
            binding.recItemALlTrack.removeCallbacks(updateSong);
            MusicPlayer.setCurrentPosition(position);
            MusicPlayer.pause();
            MusicPlayer.setSongsList(songsDetailsModelArrayList, position);
            MusicPlayer.playSong(songsDetailsModelArrayList.get(position).getDataPath());
            MusicPlayer.setCurrentPosition(position);
            binding.recItemALlTrack.postDelayed(updateSong, 300);

            if (MusicPlayer.isPlaying()) {
                binding.playlistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                binding.playlistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
            } else {
                binding.playlistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                binding.playlistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
            }
            long id = MusicPlayer.getAlbumId();
            binding.playlistScreenBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
            com.obvirix.common.Utils.albumArtDisplay(id, binding.playlistScreenBottomLayout.songImage, context);
            binding.playlistScreenBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps only one pending runnable; without it, each resume would add
        // another 500 ms loop.
        binding.recItemALlTrack.removeCallbacks(updateSong);
        binding.recItemALlTrack.postDelayed(updateSong, 250);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // Only the first result, the write permission in the request order, is checked before
            // loading.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (playlistId != -1) {
                    getPlayListSong();
                }
            }
        }
    }

    @Override
    public void favSong(int position, SongsDetailsModel songsDetailsModel, boolean isFavorite) {
        // Builds a fresh model with only the listed fields copied. A favourite inserts a liked
        // row; an unfavourite updates the stored row with like set to false.
        SongsDetailsModel songsDetailsModel_ = new SongsDetailsModel();
        songsDetailsModel_.setArtistName(songsDetailsModel.getArtistName());
        songsDetailsModel_.setDisplayName(songsDetailsModel.getDisplayName());
        songsDetailsModel_.setAlbumName(songsDetailsModel.getAlbumName());
        songsDetailsModel_.setTitle(songsDetailsModel.getTitle());
        songsDetailsModel_.setID(songsDetailsModel.getID());
        songsDetailsModel_.setAlbumID((long) ((Integer) songsDetailsModel.getAlbumID()).intValue());
        songsDetailsModel_.setDataPath(songsDetailsModel.getDataPath());
        songsDetailsModel_.setDuration(songsDetailsModel.getDuration());
        songsDetailsModel_.setSize(songsDetailsModel.getSize());
        if (isFavorite) {
            songsDetailsModel_.setLikeSong(true);
            databaseHelper.insertValuesSongDetails(songsDetailsModel_);
        } else {
            songsDetailsModel_.setLikeSong(false);
            databaseHelper.updateDataSongData(songsDetailsModel_);
        }
    }

    @Override
    public void showMenu(int position, SongsDetailsModel songsDetailsModel) {
        Bundle args = new Bundle();
        args.putParcelable("arg_song_details", songsDetailsModel);
        args.putInt("arg_position", position);
        args.putBoolean("arg_position", true);
        args.putInt("mainViewId", R.id.pLayListSongLayout);
        // A new sheet is created only when none exists or the old one is neither visible nor
        // added, so quick repeated taps do not stack sheets.
        if (bottomMenuDialogFragment == null || (!bottomMenuDialogFragment.isVisible() && !bottomMenuDialogFragment.isAdded())) {
            bottomMenuDialogFragment = BottomDialogFragment.newInstance();
            bottomMenuDialogFragment.setArguments(args);
            bottomMenuDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    @Override
    public void selectSong(int position, SongsDetailsModel songModel, int addSongListSelected, boolean isSongSelect) {
        binding.imgDeleted.setVisibility(View.VISIBLE);
        binding.imgIconUnSelect.setVisibility(View.VISIBLE);
        binding.imgIconPlaylist.setVisibility(View.VISIBLE);
        if (isSongSelect) {
            AppLog.e(TAG, "song select :: " + isSongSelect);
            if (!listMutilateSongDelete.contains(songModel)) {
                listMutilateSongDelete.add(songModel);
                songNameList.add(songModel.getTitle());
            }
        } else {
            AppLog.e(TAG, "song unselect  :: " + isSongSelect);
            listMutilateSongDelete.remove(songModel);
            songNameList.remove(songModel.getTitle());
        }
        positionsToRemove.add(position);
        this.songsDetailsModel_ = songModel;
        isSongSelectedForDelete = true;
        if (listMutilateSongDelete.isEmpty()) {
            binding.imgDeleted.setVisibility(View.INVISIBLE);
            binding.imgIconUnSelect.setVisibility(View.INVISIBLE);
            binding.imgIconPlaylist.setVisibility(View.INVISIBLE);
            binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoItemSelected));
        } else {
            binding.tvSelectSongCount.setText(MessageFormat.format("{0} Selected", addSongListSelected));
        }
    }

    @Override
    public void selectPlaySong(int position, SongsDetailsModel songModel) {
        AppLog.e(TAG, "select song for play -- " + position + " model data -- " + songModel.getTitle() + "get song id : " + songModel.getID());
        playSongFromList(position);
        // Flags the shared player that the song list changed once playback starts from this list.
        MusicPlayer.setSongListChanged(true);
    }

    @Override
    public void unSelected() {
        listMutilateSongDelete.clear();
    }

    @Override
    public void onClickAddTOPlayList(int position, SongsDetailsModel songsDetailsModel) {

        // Single-song version of addToSongPlayList: index 0 creates a new playlist holding the
        // song, and any other index adds it to playlistList.get(index). The add path then reloads
        // this screen's rows.
        AppDialog.showPlayListDialogNew(context, songsDetailsModel, databaseHelper, (index, text, playlistList) -> {
            if (index == 0) {
                hideToolbar();
                listMutilateSongDelete.clear();
                AppDialog.createPlayListUsingSQLite(context, songsDetailsModel, playlistList, databaseHelper);
                com.obvirix.common.Utils.setBooleanToPref(context, getString(R.string.KeyCreateNewPlaylist), true);
            } else {
                AppLog.e(TAG, "update playlist --- on click add to play" + songsDetailsModel.getSize());
                hideToolbar();
                listMutilateSongDelete.clear();
                databaseHelper.addSongToPlaylistNew(((Playlist) playlistList.get(index)).getId(), songsDetailsModel, context);
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strMessSongAddedInPlaylist));
                updatePlayList();
                com.obvirix.common.Utils.setBooleanToPref(context, getString(R.string.KeyCreateNewPlaylist), true);
            }
        });
    }

    @Override
    public void onClickShareSong(int position, SongsDetailsModel songsDetailsModel) {
        com.obvirix.common.Utils.shareTrack(this, songsDetailsModel.getID());
    }

    @Override
    public void onClickSongInfo(int position, SongsDetailsModel songsDetailsModel) {
        AppDialog.showSongDetailsInfoDialog(this, songsDetailsModel);
    }

    @Override
    public void onClickSetRingtone(int position, SongsDetailsModel songsDetailsModel) {
        // When the permission check passes, Utils.requiresDialog decides between this activity's
        // setRingtone flow and the direct Utils.setRingtone call; when it fails, the direct call
        // is made.
        if (isPermissionGranted()) {
            if (com.obvirix.common.Utils.requiresDialog(this)) {
                setRingtone();
            } else {
                com.obvirix.common.Utils.setRingtone(this, songsDetailsModel);
            }
        } else {
            com.obvirix.common.Utils.setRingtone(this, songsDetailsModel);
        }
    }

    @Override
    public void onClickRemovePlaylistSong(int position, SongsDetailsModel songsDetailsModel) {

        // The first callback does nothing. The second refuses to remove the song that is playing,
        // and otherwise goes on only when at least one playlist exists; the loop over all
        // playlists only writes log lines.
        AppDialog.showDeleteDialogNew(this, context.getResources().getString(R.string.strAreYouSureRemoveThisPlayList), () -> {

        }, () -> {
            if (songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId()) {
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
            } else {
                List<Playlist> allPlaylists = databaseHelper.getAllPlaylists();
                if (!allPlaylists.isEmpty()) {
                    for (int i = 0; i < allPlaylists.size(); i++) {
                        AppLog.e(TAG, "remove song in playlist id :: " + allPlaylists.get(i).id);
                        AppLog.e(TAG, "my ---- remove song in playlist id :: " + playlistId);
                    }
                    // The database removes the row by title while the adapter removes it by
                    // display name. A removed cover song moves the cover to the new first row, as
                    // in the multi-delete.
                    databaseHelper.deleteSongFromPlaylist(playlistId, songsDetailsModel.getTitle(), (success, message) -> {
                        try {
                            songAdapter.removeItemNewSong(songsDetailsModel.getDisplayName());
                            binding.tvTotalSong.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
                            if (songsDetailsModelArrayList.isEmpty()) {
                                binding.tvTotalSong.setText("0 song");
                                binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
                                binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                            }
                            MusicPlayer.setSongListChanged(true);
                            if (Objects.equals(songsDetailsModel.getDataPath(), dataPath)) {
                                if (songsDetailsModelArrayList.isEmpty()) {
                                    binding.tvTotalSong.setText("0 song");
                                    binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
                                    binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                                } else {
                                    databaseHelper.updatePlaylistDataPath(playlistId, songsDetailsModelArrayList.get(0).getDataPath());
                                    dataPath = songsDetailsModelArrayList.get(0).getDataPath();
                                    File mFullPath = new File(String.valueOf(dataPath));
                                    Uri imgPathUri = com.obvirix.common.Utils.getArtUriFromMusicFile(context, mFullPath);
                                    if (dataPath != null) {
                                        loadPlayListImage(imgPathUri);
                                    } else {
                                        AppLog.e(TAG, "------------");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onItemClick(int getPosition, SongsDetailsModel songsDetailsModel) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the self-posting runnable would keep running and touching the binding
        // after the activity is gone.
        binding.recItemALlTrack.removeCallbacks(updateSong);
        // AppDialog.dialog is a shared static, so it is dismissed and cleared here to keep it from
        // outliving this window.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same dismissal as onDestroy, done when the screen stops so no open dialog is left while
        // it is hidden.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }
}
