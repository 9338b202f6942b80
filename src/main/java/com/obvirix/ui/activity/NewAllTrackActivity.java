/*
 * Lists the device's songs (all of them, one genre or one folder, as the intent extras choose)
 * above a mini player bar, and handles playback, multi-select, delete, playlist, favorite and
 * ringtone actions. loadSongs picks the source. Each loader posts to the main thread, replaces
 * songsDetailsModelArrayList, filters it with removeUnWantedSongs and binds a new SongAdapterNew.
 * Between onResume and onPause, mUpdateView polls MusicPlayer every 200 ms to keep the bar and
 * rows in step. Selected songs gather in listMutilateSongDelete. On Android 11 and later, deletes
 * go through a system confirmation whose result launchers then prune favorites, playlists and the
 * adapter.
 */
package com.obvirix.ui.activity;

import static com.masoudss.lib.utils.Utils.dp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvirix.adapter.SongAdapter;
import com.obvirix.adapter.SongAdapterNew;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.BottomDialogFragment;
import com.obvirix.common.GoogleAds;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.FolderLoader;
import com.obvirix.dataloaders.GenresLoader;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.GenresScreen;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.main.databinding.ActivityAllTracksScreenNewBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Serves as the adapter's callback and the bottom menu's item listener, so row taps, selection
 * changes and menu choices from the list all arrive in the override methods further down.
 */
public class NewAllTrackActivity extends BaseActivity implements View.OnClickListener, SongAdapterNew.CallBackSongAdapterNew, BottomDialogFragment.ItemClickListener {

    /**
     * The action string that getHeadphoneFiler registers and the receiver switches on. The
     * broadcast is delivered only while the receiver is registered, that is, from onResume until
     * onPause.
     */
    public static final String PAUSE = "pause";
    public static final String REMOVE_PLAYLIST = "arg_position";
    /**
     * Bundle keys that showMenu uses to hand the tapped song and its adapter position to
     * BottomDialogFragment.
     */
    public static final String ARG_POSITION = "arg_position";
    public static final String ARG_SONG_DETAILS = "arg_song_details";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Titles of the songs in the current multi-delete. deleteMultipartSong clears it and then
     * fills it, and the playlist cleanup passes it to deleteMultipleSongsFromPlaylist, which
     * matches playlist entries by title rather than by ID.
     */
    ArrayList<String> songNameList = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * selectSong appends the adapter position on every selection change whose count is not -1,
     * whether the row was checked or unchecked.
     */
    List<Integer> positionsToRemove = new ArrayList<>();
    /**
     * Set by selectSong. multipleSongAddInPlaylist refuses to open its dialog while this is false.
     * Cancel, unselect and delete reset it.
     */
    boolean isSongSelectedForDelete = false;
    /**
     * The song passed to the single-song delete request on Android 11 and later.
     * songDeleteIntentLauncher reads it back when the result arrives, to clean favorites,
     * playlists and the adapter.
     */
    SongsDetailsModel deleteSongModel;
    String genresName, folderName;
    /**
     * The last song reported by selectSong. It is passed as the seed song when a new playlist is
     * created for a multi-selection.
     */
    SongsDetailsModel songsDetailsModel_;
    boolean playlistDelete;
    /**
     * An empty string means no folder. onRequestPermissionsResult uses this to choose between
     * reloading the folder and reloading all tracks.
     */
    String folderPath = "";
    /**
     * -1 means no genre was given. loadSongs stores the extra here so that
     * onRequestPermissionsResult can repeat the genre query after permission is granted.
     */
    long genresId = -1;
    /**
     * musId and updatePosition are written only by setMusicIdFromAdapter. updatePosition stays -1
     * until the song is found in this list, and the PAUSE receiver skips the refresh while it is
     * -1.
     */
    int musId = 0;
    int updatePosition = -1;
    int lastPosition = -1;
    /**
     * Set to true by setMusicIdFromAdapter when the ID is found. Nothing in this class sets it
     * back to false, so once set it also keeps mUpdateView updating the visualizer.
     */
    boolean songPresentInList = false;
    /**
     * A temporary flag for the multi-delete loops. It marks that the selection included the
     * current song. Each path resets it to false in its else branch, so the next attempt starts
     * clean.
     */
    boolean isSongPlaying = false;
    private ActivityAllTracksScreenNewBinding binding;
    private SongAdapterNew songAdapter;
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;
    private ActivityResultLauncher<IntentSenderRequest> MuttalipSongDeleteResultLauncher;
    private DatabaseHelper databaseHelper;
    private BottomDialogFragment bottomMenuDialogFragment;
    /**
     * Captured at construction. It is used inside lambdas and listeners, where a bare "this" would
     * refer to the anonymous class.
     */
    private final Context context = this;
    /**
     * Final, so it is cleared rather than replaced, and every lambda that holds it sees later
     * changes. For example, the delayed clear posted after a playlist add empties the same list
     * that selectSong fills.
     */
    private final ArrayList<SongsDetailsModel> listMutilateSongDelete = new ArrayList<>();
    /**
     * Each loader replaces this reference, and the adapter is built on the same list object.
     * Calling setShowRadioButton on its elements and then notifyDataSetChanged is enough to switch
     * every row in or out of selection mode.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();

    /**
     * Listens only for the PAUSE action and refreshes the row at updatePosition. The refresh
     * happens only once setMusicIdFromAdapter has found the playing song in this list, while that
     * song still plays.
     */
    @SuppressLint("NotifyDataSetChanged")
    BroadcastReceiver headphoneReceiver = new BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case PAUSE:
                        // Refreshes only when the song located by setMusicIdFromAdapter is still
                        // the current audio. A pause of some song that was never found in this
                        // list leaves the rows alone.
                        if (songPresentInList && musId == MusicPlayer.getCurrentAudioId()) {
                            if (songAdapter != null) {
                                if (updatePosition != -1) {
                                    songAdapter.updateView(updatePosition, MusicPlayer.isPlaying(), binding.recItemALlTrack);
                                }
                            }
                        } else {
                            AppLog.e(TAG, "song present list is " + songPresentInList);
                        }
                        break;
                }
            }
        }
    };

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllTracksScreenNewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        databaseHelper = new DatabaseHelper(this);
        // A process-wide marker of which screen is in front. Other code can read it through Utils.
        Utils.CURRENT_SCREEN = Utils.ALL_NEW_TRACKS_SCREEN;

        // The banner loads only when online. Offline, the container is set to GONE so it takes no
        // layout space.
        if (isOnline(context)) {
            {
                binding.adContainerView.setVisibility(View.VISIBLE);
                GoogleAds.init(context);
                GoogleAds.loadBanner(binding.adContainerView, this, () -> {
                });
            }

        } else {
            binding.adContainerView.setVisibility(View.GONE);
        }
        // init runs before loadSongs because init applies the default toolbar through setToolBar,
        // and loadSongs then hides or relabels items for a genre or folder. The reverse order
        // would undo the genre or folder layout.
        init();
        initClick();

        try {
            // Missing extras give null. loadSongs treats null or empty names as the all-tracks
            // case.
            genresName = getIntent().getStringExtra(getString(R.string.strGenres));
            folderName = getIntent().getStringExtra(getString(R.string.strFolder));
            loadSongs();
        } catch (Exception e) {
            AppLog.e(TAG, "--- < " + e.getMessage());
        }
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // both launchers are created in onCreate. This one receives the result of the single-song
        // delete request built in filesDelete_.
        songDeleteIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            AppLog.e(TAG, "files delete  result " + result.toString());
            // Only RESULT_OK means the user confirmed the system delete dialog. On cancel, only
            // the song-list-changed flag and the lastPosition reset below run.
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    // This local shadows the field of the same name and is only logged. The
                    // fill-in extras come from the request built in filesDelete_.
                    int lastPosition = result.getData().getIntExtra("key1", 0);
                    String songName = result.getData().getStringExtra("songName");
                    AppLog.e(TAG, "files delete  result " + lastPosition + " song name:: " + songName);
                }
                playlistDelete = true;
                // Favorites are matched by media ID. Each liked entry with the deleted song's ID
                // triggers a favorites delete for that ID.
                List<SongsDetailsModel> likedSongs = databaseHelper.getALlLikedSongs();
                if (!likedSongs.isEmpty()) {
                    for (int i = 0; i < likedSongs.size(); i++) {
                        if (likedSongs.get(i).getID() == deleteSongModel.getID()) {
                            AppLog.e(TAG, "song is exit in database ::");
                            databaseHelper.deleteSongFromFavoritesDatabase(deleteSongModel.getID());
                        }
                    }
                }
                // Playlist entries are removed by title. After each removal, the callback re-reads
                // the playlist and stores the first remaining song's data path as the playlist's
                // path. An emptied playlist keeps its old path.
                List<Playlist> playlistList = databaseHelper.getAllPlaylists();
                if (!playlistList.isEmpty()) {
                    for (int i = 0; i < playlistList.size(); i++) {
                        AppLog.e(TAG, "playlist ID and song name :: " + playlistList.get(i).getId() + " :: " + deleteSongModel.getTitle());
                        databaseHelper.deleteSongFromPlaylist(playlistList.get(i).getId(), deleteSongModel.getTitle(), (isDeleted, playlistId) -> {
                            AppLog.e(TAG, "delete song in playlist :: ");
                            Utils.showToast(context, "delete song successfully");
                            List<SongsDetailsModel> songDetails = databaseHelper.getSongsForPlaylist(playlistId);
                            if (!songDetails.isEmpty()) {
                                databaseHelper.updatePlaylistDataPath(playlistId, songDetails.get(0).getDataPath());
                            }
                        });

                    }
                }
                // Removes the row by model, so the position the request was launched with does not
                // need to match the current adapter order.
                songAdapter.removeItemNew(deleteSongModel);
            }

            // Runs on both confirm and cancel, so MusicPlayer reloads its song list either way.
            MusicPlayer.setSongListChanged(true);
            AppLog.e(TAG, "");
            lastPosition = -1;
        });
        // Receives the multi-delete confirmation launched by deleteMultipartSong. The order
        // matters on success: the favorites cleanup reads listMutilateSongDelete and the playlist
        // cleanup reads songNameList, so the selection can only be cleared after both have run.
        MuttalipSongDeleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                GenresScreen.getGenresList(context);
                deleteMultipartFavoritesSong();
                deleteMultipartPlayListSong();
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                songAdapter.removeItems(listMutilateSongDelete);
                listMutilateSongDelete.clear();
                MusicPlayer.setSongListChanged(true);
            } else {
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                songAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Removes every title in songNameList from every playlist, one database call per playlist.
     * After each call, the playlist's stored path is refreshed from its first remaining song. i is
     * copied to finalI because a lambda may only capture effectively final locals.
     */
    private void deleteMultipartPlayListSong() {
        List<Playlist> playlists = databaseHelper.getAllPlaylists();
        if (playlists != null && !playlists.isEmpty()) {
            AppLog.e(TAG, " get all play list ::" + playlists.size());
            for (int i = 0; i < playlists.size(); i++) {
                AppLog.e(TAG, "get playlist ID :" + playlists.get(i).getId());
                int finalI = i;
                databaseHelper.deleteMultipleSongsFromPlaylist(playlists.get(i).getId(), songNameList, (isDeleted, playlistId) -> {
                    if (playlists.size() == finalI) {
                        songNameList.clear();
                    }
                    List<SongsDetailsModel> songDetails = databaseHelper.getSongsForPlaylist(playlistId);
                    if (!songDetails.isEmpty()) {
                        databaseHelper.updatePlaylistDataPath(playlistId, songDetails.get(0).getDataPath());
                    }
                    AppLog.e(TAG, "song delete in playlist successfully ::");
                });
            }
        }
    }

    /**
     * Intersects the selected songs with the liked songs by ID. The break stops the scan at the
     * first match, so each selected song adds its ID once. For example, selected IDs 5 and 9
     * against liked IDs 9 and 12 give [9]. With no liked songs, nothing is called. With no match,
     * the delete is called with an empty list.
     */
    private void deleteMultipartFavoritesSong() {
        List<Integer> songIdsToDelete = new ArrayList<>();
        List<SongsDetailsModel> songsList = databaseHelper.getALlLikedSongs();
        if (songsList != null && !songsList.isEmpty()) {
            for (SongsDetailsModel song : listMutilateSongDelete) {
                for (SongsDetailsModel fav : songsList) {
                    if (song.getID() == fav.getID()) {
                        songIdsToDelete.add(song.getID());
                        break;
                    }
                }
            }
            boolean allDeleted = databaseHelper.deleteMultiPlaSongFromFavoritesDatabase(songIdsToDelete);
            if (allDeleted) {
                songIdsToDelete.clear();
            } else {
                AppLog.e(TAG, "Failed to delete songs from the database.");
            }
        }
    }


    /**
     * Every toolbar and bottom-bar control shares the single onClick dispatcher below, which
     * switches on the view ID.
     */
    private void initClick() {
        binding.trackToolbar.imageMenu.setOnClickListener(this);
        binding.trackToolbar.imgCancel.setOnClickListener(this);
        binding.trackToolbar.imgFilter.setOnClickListener(this);
        binding.trackToolbar.imgEqualizer.setOnClickListener(this);
        binding.trackToolbar.imgSearch.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnNextSong.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnPreviousSong.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnSongPlay.setOnClickListener(this);
        binding.allTrackesBottomLayout.bottomSongLayout.setOnClickListener(this);
        binding.trackToolbar.imgRefresh.setOnClickListener(this);
        binding.trackToolbar.imgDelete.setOnClickListener(this);
        binding.trackToolbar.imgPlayList.setOnClickListener(this);
        binding.trackToolbar.imgUnSelete.setOnClickListener(this);
        binding.trackToolbar.imgDeleteNew.setOnClickListener(this);

    }

    /**
     * The play button's icon and padding follow the current playback state, so the bar is correct
     * before the first mUpdateView tick. The theme colours come from the shared Utils values.
     */
    private void init() {
        setToolBar();
        iconColorChange(Utils.ICON_COLOR);
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        secondaryColorChange(Utils.SECONDARY_COLOR);
        if (MusicPlayer.isPlaying()) {
            // The playing icon uses padding 8, 8, 13, 8 dp and the paused icon 10, 10, 8, 8 dp.
            // The same pairs appear in playAndPauseSongButton and mUpdateView, and all three must
            // change together to keep the button from shifting.
            binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) dp(context, 8), (int) dp(context, 8), (int) dp(context, 13), (int) dp(context, 8));
            binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
        } else {
            binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) dp(context, 10), (int) dp(context, 10), (int) dp(context, 8), (int) dp(context, 8));
            binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
        }

        // Keeps up to 20 off-screen row views for reuse. setHasFixedSize assumes row changes never
        // resize the RecyclerView itself.
        binding.recItemALlTrack.setHasFixedSize(true);
        binding.recItemALlTrack.setItemViewCacheSize(20);
        binding.recItemALlTrack.setDrawingCacheEnabled(true);
    }

    /**
     * Restores the all-tracks toolbar: back arrow, title, refresh, edit and search shown; cancel,
     * delete, unselect and the count hidden. It is also how selection mode is exited on the
     * all-tracks list.
     */
    private void setToolBar() {
        binding.trackToolbar.imageMenu.setVisibility(View.VISIBLE);
        binding.trackToolbar.textViewToolbarName.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgCancel.setVisibility(View.GONE);
        binding.trackToolbar.tvSongSelectCont.setVisibility(View.GONE);
        binding.trackToolbar.tvSongSelectCont.setText("");
        binding.trackToolbar.textViewToolbarName.setText(getString(R.string.strAllTracks));
        binding.trackToolbar.imgRefresh.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgDelete.setVisibility(View.GONE);

        binding.trackToolbar.imgRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_new));
        binding.trackToolbar.imageMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.draw_back_arrow));
        binding.trackToolbar.imgFilter.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_edit_new));
        binding.trackToolbar.imgSearch.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search));
        binding.trackToolbar.imgEqualizer.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgPlayList.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgUnSelete.setVisibility(View.GONE);
    }

    /**
     * Each colour method writes its value back to the shared Utils field before tinting, so other
     * screens that read Utils pick up the same colour.
     */
    private void secondaryColorChange(int secondaryColor) {
        Utils.SECONDARY_COLOR = secondaryColor;
        binding.allTrackesBottomLayout.btnPreviousSong.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.imgSongOnOff.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.btnNextSong.setColorFilter(secondaryColor);
        ColorStateList colorStateList = ColorStateList.valueOf(secondaryColor);
        binding.allTrackesBottomLayout.bottomSongLayout.setBackgroundTintList(colorStateList);
        binding.allTrackesBottomLayout.songBtnBackground.setColorFilter(secondaryColor);

    }

    private void primaryColorChange(int primaryColor) {
        Utils.PRIMARY_COLOR = primaryColor;
        binding.newAllTracksScreenMainLayout.setBackgroundColor(primaryColor);
        ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
        binding.allTrackesBottomLayout.bottomLayoutSecond.setBackgroundTintList(colorStateList);
    }

    private void textColorChange(int textColor) {
        Utils.TEXT_COLOR = textColor;
        binding.trackToolbar.textViewToolbarName.setTextColor(textColor);
        binding.trackToolbar.tvSongSelectCont.setTextColor(textColor);
        // The mask keeps the RGB bits and only the top bit of alpha. An opaque 0xFF112233 becomes
        // 0x80112233, about half transparent. Any alpha below 0x80 ends up at 0, fully
        // transparent.
        binding.allTrackesBottomLayout.tvArtistsName.setTextColor(0x80FFFFFF & textColor);
        binding.allTrackesBottomLayout.tvSongNAme.setTextColor(textColor);
    }

    private void iconColorChange(int iconColor) {
        Utils.ICON_COLOR = iconColor;
        binding.trackToolbar.imgSearch.setColorFilter(iconColor);
        binding.trackToolbar.imageMenu.setColorFilter(iconColor);
        binding.trackToolbar.imgFilter.setColorFilter(iconColor);
        binding.trackToolbar.imgRefresh.setColorFilter(iconColor);
        binding.trackToolbar.imgCancel.setColorFilter(iconColor);
        binding.trackToolbar.imgDelete.setColorFilter(iconColor);
        binding.trackToolbar.imgDeleteNew.setColorFilter(iconColor);
        binding.trackToolbar.imgPlayList.setColorFilter(iconColor);
        binding.trackToolbar.imgUnSelete.setColorFilter(iconColor);
        binding.allTrackesBottomLayout.btnSongPlay.setColorFilter(iconColor);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageMenu) {
            // Clears the selection after the back press so that a later instance does not start
            // with stale picks.
            onBackPressed();
            listMutilateSongDelete.clear();
        } else if (v.getId() == R.id.imgFilter) {
            // Enters selection mode. The toolbar switches to select icons, and every row shows its
            // radio button through the shared model objects. Genre and folder lists then get a
            // reduced toolbar that offers imgDeleteNew instead of imgDelete.
            if (songsDetailsModelArrayList != null && !songsDetailsModelArrayList.isEmpty()) {
                listMutilateSongDelete.clear();
                changesToolbar();
                if (genresName != null && !genresName.equalsIgnoreCase("")) {
                    hideToolbar();
                    binding.trackToolbar.imgDeleteNew.setVisibility(View.VISIBLE);
                    binding.trackToolbar.imgDelete.setVisibility(View.GONE);
                    binding.trackToolbar.imgFilter.setVisibility(View.INVISIBLE);
                    binding.trackToolbar.tvSongSelectCont.setVisibility(View.VISIBLE);
                    binding.trackToolbar.tvSongSelectCont.setText("");
                } else if (folderName != null && !folderName.equalsIgnoreCase("")) {
                    hideToolbar();
                    binding.trackToolbar.imgDeleteNew.setVisibility(View.VISIBLE);
                    binding.trackToolbar.imgDelete.setVisibility(View.GONE);
                    binding.trackToolbar.imgFilter.setVisibility(View.INVISIBLE);
                    binding.trackToolbar.tvSongSelectCont.setVisibility(View.VISIBLE);
                    binding.trackToolbar.tvSongSelectCont.setText("");

                }
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(true);
                }
                songAdapter.notifyDataSetChanged();
            }


        } else if (v.getId() == R.id.imgCancel) {
            // Leaves selection mode. For a genre or folder, the toolbar is reset and its title is
            // restored to that name instead of the all-tracks label.
            if (songsDetailsModelArrayList != null && !songsDetailsModelArrayList.isEmpty()) {
                listMutilateSongDelete.clear();
                setToolBar();
                if (genresName != null && !genresName.equalsIgnoreCase("")) {
                    hideToolbar();
                    binding.trackToolbar.imgDeleteNew.setVisibility(View.GONE);
                    binding.trackToolbar.textViewToolbarName.setText(genresName);
                } else if (folderName != null && !folderName.equalsIgnoreCase("")) {
                    hideToolbar();
                    binding.trackToolbar.imgDeleteNew.setVisibility(View.GONE);
                    binding.trackToolbar.textViewToolbarName.setText(folderName);
                }
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                songAdapter.notifyDataSetChanged();
                isSongSelectedForDelete = false;
            }
        } else if (v.getId() == R.id.imgSearch) {
            redirectActivity(NewAllTrackActivity.this, NewSearchScreen.class);
            listMutilateSongDelete.clear();
        } else if (v.getId() == R.id.btnNextSong) {
            playNextSong();
        } else if (v.getId() == R.id.allTrackesBottomLayout) {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NewMainActivity in the task and closes
            // whatever sits above it, rather than stacking a new copy.
            Intent intentNewScreen = new Intent(this, NewMainActivity.class);
            intentNewScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentNewScreen);
        } else if (v.getId() == R.id.btnPreviousSong) {
            playPreviousSong();

        } else if (v.getId() == R.id.btnSongPlay) {
            AppLog.e(TAG, "MY VISUALIZER  play song -----------------");
            // currentPosition here is the one mUpdateView last read from MusicPlayer.
            playAndPauseSong_(binding.allTrackesBottomLayout, currentPosition, context);
            songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);

        } else if (v.getId() == R.id.imgRefresh) {
            // Re-runs the same source choice as at start-up: genre, then folder, then all tracks.
            loadSongs();
        } else if (v.getId() == R.id.imgDelete) {
            // Both delete buttons share this path. An empty selection only shows a toast.
            if (!listMutilateSongDelete.isEmpty()) {
                deleteMultipartSong();
            } else {
                Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (v.getId() == R.id.imgDeleteNew) {
            if (!listMutilateSongDelete.isEmpty()) {
                deleteMultipartSong();
            } else {
                Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (v.getId() == R.id.imgPlayList) {
            if (!listMutilateSongDelete.isEmpty()) {
                multipleSongAddInPlaylist();
            } else {
                Utils.showToast(context, getString(R.string.strPleaseSelectedSong));

            }
        } else if (v.getId() == R.id.imgUnSelete) {
            // Clears the selection like cancel, but always restores the all-tracks toolbar, with
            // no genre or folder relabelling.
            if (songsDetailsModelArrayList != null && !songsDetailsModelArrayList.isEmpty()) {
                setToolBar();
                listMutilateSongDelete.clear();
                isSongSelectedForDelete = false;
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                songAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Advances with wrap-around. With 5 songs and currentPosition 4, the increment gives 5, which
     * equals the size and becomes 0. Utils.next is raised for repeat-one and repeat-off before the
     * call. Nothing happens when the service is not bound.
     */
    private void playNextSong() {
        ArrayList<SongsDetailsModel> songsList_ = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songsList_ != null && !songsList_.isEmpty()) {
            currentPosition++;
            AppLog.e(TAG, "next song ---  " + currentPosition);
            if (currentPosition == songsList_.size()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = 0;
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE || Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
                        Utils.next = true;
                    }
                    AppLog.e(TAG, "next song play 00000---  " + currentPosition);
                    MusicPlayer.nextSong(currentPosition);
                    playAndPauseSongButton(currentPosition);
                    songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
                }
            } catch (Exception e) {
                AppLog.e(TAG, "Exception :: play next song :- " + e.getMessage());
            }
        }
    }

    /**
     * Steps back with wrap-around. From 0 the decrement gives -1, which becomes size - 1. For
     * example, with 5 songs it becomes 4. The repeat handling and the service check match
     * playNextSong.
     */
    private void playPreviousSong() {
        ArrayList<SongsDetailsModel> songsList_ = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songsList_ != null && !songsList_.isEmpty()) {
            currentPosition--;
            AppLog.e(TAG, "previous song ----------- ----------- " + currentPosition + " and song list " + songsList_.size());

            if (currentPosition == -1 && !songsList_.isEmpty()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = songsList_.size() - 1;
            }

            try {
                if (MusicPlayer.mService != null) {
                    if (Utils.REPEAT_MODE == Utils.REPEAT_MODE_ONE || Utils.REPEAT_MODE == Utils.REPEAT_MODE_OFF) {
                        Utils.next = true;
                    }
                    AppLog.e(TAG, "previous  song ----------- 00000 current position " + currentPosition);

                    MusicPlayer.previousSong(currentPosition);
                    playAndPauseSongButton(currentPosition);
                    songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
                }
            } catch (Exception e) {
                AppLog.e(TAG, "Exception :: play previous song : - " + e.getMessage());
            }
        }
    }

    /**
     * Opens the add-to-playlist sheet for the selected songs. Item 0 creates a new playlist, and
     * any other item indexes listPlaylist directly. On success the toolbar and radio buttons are
     * reset right away, and the selection is cleared 150 ms later on the main-thread handler.
     */
    private void multipleSongAddInPlaylist() {
        if (isSongSelectedForDelete) {
            AppDialog.showPlayListBottomDialogMultipartAdd(context, listMutilateSongDelete, databaseHelper, (item, data, listPlaylist) -> {
                if (item == 0) {
                    AppDialog.createPlaylistMultipleSongUsingSQLLite(context, songsDetailsModel_, listPlaylist, databaseHelper, listMutilateSongDelete, isDeleted -> {
                        if (isDeleted) {
                            setToolBar();
                            for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                                songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                            }
                            songAdapter.notifyDataSetChanged();
                            handler.postDelayed(listMutilateSongDelete::clear, 150);
                        }
                    });
                } else {
                    databaseHelper.addMultipleSongsToPlaylist(listPlaylist.get(item).getId(), context, listMutilateSongDelete, isDeleted -> {
                        if (isDeleted) {
                            setToolBar();
                            for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                                songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                            }
                            songAdapter.notifyDataSetChanged();
                            handler.postDelayed(listMutilateSongDelete::clear, 150);
                        }
                    });
                }

            });
        } else {
            Utils.showToast(context, getString(R.string.strPleaseSelectedSong));

        }
    }

    /**
     * Acts only when MusicPlayer reports AUDIOFOCUS_GAIN. It sets the new position and then keeps
     * the current play state: start and the playing icon if it was playing, otherwise pause and
     * the paused icon.
     */
    private void playAndPauseSongButton(int song_current_position) {
        if (MusicPlayer.getAudioResult() == AudioManager.AUDIOFOCUS_GAIN) {
            if (MusicPlayer.isPlaying()) {
                MusicPlayer.setCurrentPosition(song_current_position);
                MusicPlayer.start();
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) dp(context, 8), (int) dp(context, 8), (int) dp(context, 13), (int) dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);

            } else {
                MusicPlayer.setCurrentPosition(song_current_position);
                MusicPlayer.pause();
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) dp(context, 10), (int) dp(context, 10), (int) dp(context, 8), (int) dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
            }
        }
    }

    /**
     * The selection-mode toolbar: title, refresh, back, edit, equalizer and search are hidden;
     * count, delete, cancel, playlist and unselect are shown.
     */
    private void changesToolbar() {
        binding.trackToolbar.textViewToolbarName.setVisibility(View.INVISIBLE);
        binding.trackToolbar.tvSongSelectCont.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgRefresh.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgDelete.setVisibility(View.VISIBLE);
        binding.trackToolbar.imageMenu.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgCancel.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgPlayList.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgFilter.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgUnSelete.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgEqualizer.setVisibility(View.INVISIBLE);
        binding.trackToolbar.imgSearch.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isPermissionGranted() {
        // Below Android 13, both storage permissions must be held. Otherwise they are requested
        // and false is returned, and the reload happens later in onRequestPermissionsResult. From
        // Android 13 on, this returns true without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }
        } else {
            return true;
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void getSongsList() {
        // Posting to the main looper defers the query until the current message finishes, but the
        // query still runs on the main thread. An empty result hides the bottom bar and leaves any
        // previous adapter in place.
        new Handler(Looper.getMainLooper()).post(() -> {
            songsDetailsModelArrayList = SongLoader.getAllSongs(context);
            if (!songsDetailsModelArrayList.isEmpty()) {
                removeUnWantedSongs();
                songAdapter = new SongAdapterNew(songsDetailsModelArrayList, context, NewAllTrackActivity.this, databaseHelper);
                binding.recItemALlTrack.setAdapter(songAdapter);
            } else {
                binding.allTrackesBottomLayout.bottomSongLayout.setVisibility(View.GONE);
                Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
            }
        });
    }

    /**
     * The reduced toolbar for genre and folder lists. It leaves the edit icon visible and hides
     * search, refresh, unselect, playlist, the second delete and the count.
     */
    private void hideToolbar() {
        binding.trackToolbar.imgFilter.setVisibility(View.VISIBLE);
        binding.trackToolbar.imgSearch.setVisibility(View.GONE);
        binding.trackToolbar.imgSearch.setVisibility(View.GONE);
        binding.trackToolbar.imgRefresh.setVisibility(View.GONE);
        binding.trackToolbar.imgUnSelete.setVisibility(View.GONE);
        binding.trackToolbar.imgPlayList.setVisibility(View.GONE);
        binding.trackToolbar.imgDeleteNew.setVisibility(View.GONE);
        binding.trackToolbar.tvSongSelectCont.setVisibility(View.GONE);
    }


    public void loadSongs() {
        // Genre takes priority over folder, and folder over all tracks. The genre branch also
        // needs a genresId extra other than -1. If permission is missing, nothing loads until
        // onRequestPermissionsResult.
        if (genresName != null && !genresName.equalsIgnoreCase("")) {
            AppLog.e(TAG, "load song genres :: " + genresName);
            binding.trackToolbar.textViewToolbarName.setText(genresName);
            genresId = getIntent().getLongExtra(getString(R.string.genresId), -1);
            binding.trackToolbar.tvSongSelectCont.setVisibility(View.VISIBLE);
            hideToolbar();
            AppLog.e(TAG, "LOG 00000 id " + genresId);
            if (genresId != -1 && isPermissionGranted()) {
                AppLog.e(TAG, "LOG 1111 ");
                getGenresList(genresId);
            }
        } else if (folderName != null && !folderName.equalsIgnoreCase("")) {
            binding.trackToolbar.textViewToolbarName.setText(folderName);
            folderPath = getIntent().getStringExtra(getString(R.string.folderPath));
            // A folder list hides the edit icon before the permission check, so selection mode
            // cannot be entered for folders from here.
            binding.trackToolbar.imgFilter.setVisibility(View.GONE);
            if (!folderPath.equalsIgnoreCase("") && isPermissionGranted()) {
                hideToolbar();
                getFolderSongList(folderPath);
            }
        } else if (isPermissionGranted()) {
            getSongsList();
            AppLog.e(TAG, "get song list first :: ----------------");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getGenresList(long genresId) {
        new Handler(Looper.getMainLooper()).post(() -> {

            // Same flow as getSongsList, but the query is limited to one genre ID.
            songsDetailsModelArrayList = GenresLoader.getSongsForGenres(context, genresId);
            if (!songsDetailsModelArrayList.isEmpty()) {
                removeUnWantedSongs();
                songAdapter = new SongAdapterNew(songsDetailsModelArrayList, context, NewAllTrackActivity.this, databaseHelper);
                binding.recItemALlTrack.setAdapter(songAdapter);
            } else {
                binding.allTrackesBottomLayout.bottomSongLayout.setVisibility(View.GONE);
                Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getFolderSongList(String folderPath) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The list loaded by path is only kept when the folder holds no media files. Otherwise
            // getSongsForFiles empties it and rebuilds it one file at a time.
            songsDetailsModelArrayList = SongLoader.getSongFromPath(folderPath, context);
            List<File> filesList = FolderLoader.getMediaFiles(new File(folderPath), false);
            if (!filesList.isEmpty()) {
                getSongsForFiles(filesList);
            }

            if (songsDetailsModelArrayList != null && !songsDetailsModelArrayList.isEmpty()) {
                removeUnWantedSongs();
                songAdapter = new SongAdapterNew(songsDetailsModelArrayList, context, NewAllTrackActivity.this, databaseHelper);
                binding.recItemALlTrack.setAdapter(songAdapter);
            } else {
                binding.allTrackesBottomLayout.bottomSongLayout.setVisibility(View.GONE);
                Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
            }
        });
    }

    /**
     * Filters the freshly loaded list in place. Rows with an empty display name, ID -1 or zero
     * duration are dropped, as are exact repeats. The Iterator's remove is used because removing
     * through the list during a for-each would throw ConcurrentModificationException.
     */
    private void removeUnWantedSongs() {
        Set<String> uniqueKeys = new HashSet<>();
        Set<Integer> shuffleSongIds = new HashSet<>();

        // Collecting the shuffle IDs into a set first makes the membership test below
        // constant-time per song.
        for (SongsDetailsModel model : RoarService.getShuffleList()) {
            shuffleSongIds.add(model.getID());
        }

        Iterator<SongsDetailsModel> iterator = songsDetailsModelArrayList.iterator();

        while (iterator.hasNext()) {
            SongsDetailsModel model = iterator.next();
            AppLog.e(TAG, "LOG Song ID : " + model);

            String name = model.getDisplayName() != null ? model.getDisplayName() : "";
            String path = model.getDataPath() != null ? model.getDataPath() : "";
            // The duplicate key joins name, ID and path. Two rows of "a.mp3", ID 12 and "/m/a.mp3"
            // both give "a.mp3-12-/m/a.mp3", and the second one fails to enter the set and is
            // removed.
            String key = name + "-" + model.getID() + "-" + path;

            // Remove invalid or duplicate songs
            if (name.isEmpty() || model.getID() == -1 || model.getDuration() == 0) {
                iterator.remove();
                continue;
            } else if (!uniqueKeys.add(key)) {
                iterator.remove();
                continue;
            }

            // Add missing songs to shuffle list
            if (Utils.shuffle && shuffleSongIds.add(model.getID())) {
                AppLog.e(TAG, "LOG Song ID : " + model);
                RoarService.addSong(model);
                Utils.isShuffleListChanged = true;
                MusicPlayer.setSongListChanged(true);
            }
        }
    }


    /**
     * Rebuilds the shared list from the given files, skipping any file for which
     * getSingleSongFromPath returns null. After the rebuild, the first entry is removed. Any
     * exception is logged and leaves whatever was added so far.
     */
    private void getSongsForFiles(List<File> filesList) {
        try {
            if (songsDetailsModelArrayList != null) {
                songsDetailsModelArrayList.clear();
            }
            SongsDetailsModel songsDetailsModel;
            for (File file : filesList) {
                songsDetailsModel = SongLoader.getSingleSongFromPath(file.getAbsolutePath(), context);
                if (songsDetailsModel != null) {
                    songsDetailsModelArrayList.add(songsDetailsModel);
                }
            }
            if (songsDetailsModelArrayList != null && !songsDetailsModelArrayList.isEmpty()) {
                songsDetailsModelArrayList.remove(0);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Exception :: get Songs For Files :- " + e.getMessage());
        }
    }

    /**
     * prevPosition and songPreviousSize are the last state mUpdateView applied. They let it
     * refresh the bottom bar and notify the adapter only when the song index or list size changes.
     */
    int prevPosition = -1;
    int currentPosition = -1;
    int songPreviousSize = -1;
    @SuppressLint("NotifyDataSetChanged")
    public Runnable mUpdateView = new Runnable() {
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> list = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();

                if (list != null && !list.isEmpty()) {

                    if (MusicPlayer.isPlaying()) {
                        binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) dp(context, 8), (int) dp(context, 8), (int) dp(context, 13), (int) dp(context, 8));
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {
                        binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) dp(context, 10), (int) dp(context, 10), (int) dp(context, 8), (int) dp(context, 8));
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }

                    if (songPresentInList) {
                        songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);

                    }

                    // A size change forces a refresh even at the same index. If the list grows
                    // from 10 to 11 at position 3, prevPosition becomes -1, which differs from 3,
                    // so the text and art reload.
                    if (songPreviousSize != list.size()) {
                        songPreviousSize = list.size();
                        prevPosition = -1;
                    }
                    // Song name, artist and album art reload only when the index changes, instead
                    // of on every 200 ms tick.
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        long albumId = MusicPlayer.getAlbumId();
                        binding.allTrackesBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
                        com.obvirix.common.Utils.albumArtDisplay(albumId, binding.allTrackesBottomLayout.songImage, context);
                        binding.allTrackesBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
                        if (songAdapter != null)
                            songAdapter.notifyDataSetChanged();
                    }
                }
                binding.recItemALlTrack.postDelayed(mUpdateView, 200);
            } catch (Exception e) {
                AppLog.e(TAG, "Exception :: mUpdateView :- " + e.getMessage());
            }
        }
    };

    @Override
    protected void onResume() {

        super.onResume();
        // Restarts the polling loop that onPause removed.
        binding.recItemALlTrack.postDelayed(mUpdateView, 10);
        // Android 13 and later require runtime receivers to declare an export flag. This one
        // passes RECEIVER_EXPORTED, and older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headphoneReceiver, getHeadphoneFiler(), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(headphoneReceiver, getHeadphoneFiler());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling and unregisters the receiver, pairing with onResume. Unregistering a
        // receiver that is not registered throws IllegalArgumentException, so these two calls must
        // stay in step.
        binding.recItemALlTrack.removeCallbacks(mUpdateView);
        unregisterReceiver(headphoneReceiver);
    }

    public IntentFilter getHeadphoneFiler() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PAUSE);
        return filter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 6 with RESULT_OK. The returned URI's path is treated as a file
        // path and written into MediaStore as a ringtone, notification and alarm entry that is not
        // music.
        if (resultCode == RESULT_OK && requestCode == 6) {
            AppLog.e(TAG, "setRingtone call back  ");
            Uri uri = data != null ? data.getData() : null;
            String path = uri != null ? uri.getPath() : null;
            File newFile = path != null ? new File(path) : null;

            if (path != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, "ring");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.SIZE, newFile.length());
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                Uri uriNew = MediaStore.Audio.Media.getContentUriForPath(newFile.getAbsolutePath());

                // An existing entry for the same file is updated in place; deleting it would delete
                // the file.
                Uri newUri = uriNew != null ? SongAdapter.findAudioUri(this, uriNew, newFile.getAbsolutePath()) : null;
                if (newUri != null) {
                    this.getContentResolver().update(newUri, values, null, null);
                } else {
                    newUri = this.getContentResolver().insert(uriNew, values);
                }
                try {
                    // setActualDefaultRingtoneUri needs the system write-settings permission and
                    // throws without it. Catching Throwable keeps that from closing the screen.
                    RingtoneManager.setActualDefaultRingtoneUri(NewAllTrackActivity.this, RingtoneManager.TYPE_RINGTONE, newUri);
                } catch (Throwable t) {
                    AppLog.e(TAG, "Exception :: onActivityResult :- " + t.getMessage());
                }
            }
        }
    }

    /**
     * Scans the whole list without stopping, so if the ID appears twice, updatePosition ends at
     * the last match. When nothing matches, the earlier flag and position are kept.
     */
    public void setMusicIdFromAdapter(int musicId) {
        this.musId = musicId;
        for (int j = 0; j < songsDetailsModelArrayList.size(); j++) {
            if (musId == songsDetailsModelArrayList.get(j).getID()) {
                songPresentInList = true;
                updatePosition = j;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. The reload repeats loadSongs' choice from saved
        // state: genre when genresId is set, otherwise folder when folderPath is non-empty,
        // otherwise all tracks.
        if (requestCode == Utils.WRITE_EXTERNAL_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (genresId != -1) {
                getGenresList(genresId);
            } else {
                if (folderPath.equalsIgnoreCase("")) {
                    AppLog.e(TAG, "get song list second :: ----------------");
                    getSongsList();
                } else {
                    getFolderSongList(folderPath);
                }
            }
        }
    }

    @Override
    public void favSong(int position, SongsDetailsModel songsDetailsModel_, boolean isFavorite) {

        // A fresh model is built from the tapped song's fields. Liking inserts it with the like
        // flag true. Unliking updates the stored row with the like flag false rather than deleting
        // it.
        SongsDetailsModel songsDetailsModel = new SongsDetailsModel();

        songsDetailsModel.setArtistName(songsDetailsModel_.getArtistName());
        songsDetailsModel.setDisplayName(songsDetailsModel_.getDisplayName());
        songsDetailsModel.setAlbumName(songsDetailsModel_.getAlbumName());
        songsDetailsModel.setTitle(songsDetailsModel_.getTitle());
        songsDetailsModel.setID(songsDetailsModel_.getID());
        songsDetailsModel.setAlbumID(songsDetailsModel_.getAlbumID());
        songsDetailsModel.setDataPath(songsDetailsModel_.getDataPath());
        songsDetailsModel.setDuration(songsDetailsModel_.getDuration());
        songsDetailsModel.setSize(songsDetailsModel_.getSize());
        if (isFavorite) {
            songsDetailsModel.setLikeSong(true);
            databaseHelper.insertValuesSongDetails(songsDetailsModel);
        } else {
            songsDetailsModel.setLikeSong(false);
            databaseHelper.updateDataSongData(songsDetailsModel);
        }
    }

    @Override
    public void showMenu(int position, SongsDetailsModel songsDetailsModel_) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SONG_DETAILS, songsDetailsModel_);
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt("mainViewId", R.id.newAllTracksScreenMainLayout);
        // && binds tighter than ||, so a new sheet opens when none exists yet or when the old one
        // is neither visible nor added. This stops a double tap from stacking two sheets.
        if (bottomMenuDialogFragment == null || !bottomMenuDialogFragment.isVisible() && !bottomMenuDialogFragment.isAdded()) {
            bottomMenuDialogFragment = BottomDialogFragment.newInstance();
            bottomMenuDialogFragment.setArguments(bundle);
            bottomMenuDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    @Override
    public void unSelected() {
    }

    @Override
    public void selectSong(int position, SongsDetailsModel songsDetailsModel_, int count, boolean isSelected) {
        // The adapter reports -1 to hide the counter, 0 to blank it, and any other count as "3
        // Selected", for example. The contains check keeps a song from being listed twice.
        // Unchecking removes it through the model's equals.
        if (count == -1) {
            AppLog.e(TAG, "-----------------------------------");
            binding.trackToolbar.tvSongSelectCont.setText("");
            binding.trackToolbar.tvSongSelectCont.setVisibility(View.GONE);
        } else {
            if (count == 0) {
                binding.trackToolbar.tvSongSelectCont.setText("");
            } else {
                binding.trackToolbar.tvSongSelectCont.setText(MessageFormat.format("{0} Selected", count));
            }
            positionsToRemove.add(position);
            this.songsDetailsModel_ = songsDetailsModel_;
            isSongSelectedForDelete = true;
            if (isSelected) {
                if (!listMutilateSongDelete.contains(songsDetailsModel_)) {
                    listMutilateSongDelete.add(songsDetailsModel_);
                }
            } else {
                listMutilateSongDelete.remove(songsDetailsModel_);
            }
            AppLog.e(TAG, "gat data add in list :: + " + songsDetailsModel_);
        }
    }

    @Override
    public void selectPlaySong(int currentSongPosition, SongsDetailsModel songsDetailsModel_) {
        AppLog.e(TAG, "select song for play -- " + currentSongPosition + " song id " + songsDetailsModel_.getID() + " music current id " + MusicPlayer.getCurrentAudioId() + "song name :: " + songsDetailsModel_.getDisplayName() + "arrr " + songsDetailsModel_.getArtistName());
        // Stores the tapped row as currentPosition before playing, so the next or previous buttons
        // step from this row until mUpdateView reads MusicPlayer again.
        currentPosition = currentSongPosition;
        playSongFromListNew(currentPosition);
        songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
    }

    @Override
    public void onItemClick(int position, SongsDetailsModel songsDetailsModel_) {
        // The first lambda, the cancel action, does nothing. On confirm, the song now playing is
        // refused with a toast, and any other song goes to filesDelete_.
        AppDialog.showDeleteDialogNew(this, context.getResources().getString(R.string.strAreYouSureDeleteThisSong), () -> {
        }, () -> {
            if (songsDetailsModel_.getID() == MusicPlayer.getCurrentAudioId()) {
                Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
            } else {
                filesDelete_(songsDetailsModel_.getDataPath(), position, songsDetailsModel_);
            }
        });
    }


    @Override
    public void onClickAddTOPlayList(int position, SongsDetailsModel songsDetailsModel_) {
        AppDialog.showPlayListDialogNew(context, songsDetailsModel_, databaseHelper, (item, data, listPlaylist) -> {
            // Item 0 of the playlist sheet is the create-new entry. Other items index listPlaylist
            // directly, and the success toast is shown before the add is called.
            if (item == 0) {
                AppLog.e(TAG, "Create NEE PLAYLIST FOLDER");
                AppDialog.createPlayListUsingSQLite(context, songsDetailsModel_, listPlaylist, databaseHelper);
            } else {
                AppLog.e(TAG, "ADD SONG PLAYLIST CURRENT FOLDER");
                Utils.showToast(context, context.getString(R.string.strMessSongAddedInPlaylist));
                databaseHelper.addSongToPlaylistNew(listPlaylist.get(item).getId(), songsDetailsModel_, context);
            }
        });
    }

    @Override
    public void onClickShareSong(int position, SongsDetailsModel songsDetailsModel_) {
        com.obvirix.common.Utils.shareTrack(context, songsDetailsModel_.getID());
    }

    @Override
    public void onClickSongInfo(int position, SongsDetailsModel songsDetailsModel_) {
        AppDialog.showSongDetailsInfoDialog(context, songsDetailsModel_);
    }

    @Override
    public void onClickSetRingtone(int position, SongsDetailsModel songsDetailsModel_) {
        // The && short-circuits, so requiresDialog is consulted only once storage permission is
        // held. When it asks for a dialog, the system write-settings screen for this package opens
        // instead of setting the ringtone.
        if (isPermissionGranted() && Utils.requiresDialog(this)) {
            AppDialog.showSettingsDialog(this, () -> runOnUiThread(() -> {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    AppLog.e(TAG, "check write setting permission " + e.getMessage());
                }
            }));
        } else {
            com.obvirix.common.Utils.setRingtone(context, songsDetailsModel_);
        }
    }

    @Override
    public void onClickRemovePlaylistSong(int position, SongsDetailsModel songsDetailsModel_) {
        //Not use
    }


    /**
     * Polling stops while the player switches tracks and restarts after it. In shuffle mode, the
     * tapped row is found in the shuffle list by data path. If the row's path is "/x.mp3" and it
     * sits at shuffle index 7, index 7 plays. If there is no match, the row index itself is used
     * as the shuffle index.
     */
    public void playSongFromListNew(int position) {
        try {
            if (Utils.shuffle) {
                binding.recItemALlTrack.removeCallbacks(mUpdateView);
                MusicPlayer.pause();
                ArrayList<SongsDetailsModel> songsList = RoarService.getShuffleList();
                String currentPath = songsDetailsModelArrayList.get(position).getDataPath();

                for (int i = 0; i < songsList.size(); i++) {
                    if (songsList.get(i).getDataPath().equals(currentPath)) {
                        position = i;
                        break;
                    }
                }
                MusicPlayer.setCurrentPosition(position);
                String path = songsList.get(position).getDataPath();
                AppLog.e(TAG, "play song path ---- " + path);
                AppLog.e(TAG, "current Position  ---- " + position);
                MusicPlayer.playSong(path);
                binding.recItemALlTrack.postDelayed(mUpdateView, 500);
                songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
                songAdapter.notifyDataSetChanged();
                MusicPlayer.setSongListChanged(true);

                // The notification and media session are pushed both at once and again 200 ms
                // later.
                MusicPlayer.updateNotificationData();
                MusicPlayer.updateMediaSession();
                handler.postDelayed(() -> {
                    MusicPlayer.updateNotificationData();
                    MusicPlayer.updateMediaSession();

                }, 200);

            } else {
                binding.recItemALlTrack.removeCallbacks(mUpdateView);
                // Outside shuffle, the whole visible list becomes MusicPlayer's queue, so next and
                // previous follow this screen's order and filter. The notification update waits
                // 1000 ms after playback starts.
                MusicPlayer.setSongsList(songsDetailsModelArrayList, position);
                String path = songsDetailsModelArrayList.get(position).getDataPath();
                AppLog.e(TAG, "GET SONG PATH ::" + path);
                AppLog.e(TAG, "play song from list -- " + position);
                MusicPlayer.playSong(path);

                MusicPlayer.setCurrentPosition(position);
                binding.recItemALlTrack.postDelayed(mUpdateView, 10);
                MusicPlayer.setSongListChanged(true);
                songAdapter.notifyDataSetChanged();
                handler.postDelayed(() -> {
                    MusicPlayer.updateNotificationData();
                    MusicPlayer.updateMediaSession();

                }, 1000);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "play song from list new : Error :" + e);
        }
    }


    /**
     * Deletes every selected song. From Android 11, the songs' media URIs go to one system
     * confirmation, whose result arrives in MuttalipSongDeleteResultLauncher. Below Android 11, a
     * confirm dialog is shown and then each MediaStore row and file is removed directly. In both
     * paths, a selection that includes the current song deletes nothing.
     */
    private void deleteMultipartSong() {
        songNameList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> uriList = new ArrayList<>();

            for (SongsDetailsModel songsDetailsModel : listMutilateSongDelete) {
                Uri uri = ContentUris.withAppendedId(Media.getContentUri("external"), com.obvirix.common.Utils.getFilePathToMediaID(songsDetailsModel.getDataPath(), this));
                uriList.add(uri);
                songNameList.add(songsDetailsModel.getTitle());
                // The loop stops at the song now playing, leaving songNameList with the titles up
                // to and including it. The clear at the start of the next call discards them.
                if (songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId()) {
                    Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                    isSongPlaying = true;
                    break;
                }
            }
            if (!isSongPlaying) {
                PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uriList);
                IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(pi.getIntentSender()).build();
                MuttalipSongDeleteResultLauncher.launch(intentSenderRequest);
                // The selection flag and toolbar are reset as soon as the request launches, before
                // the user answers. A cancel then only hides the radio buttons.
                isSongSelectedForDelete = false;
                hideGenresAndFolderToolbar();

            } else {
                isSongPlaying = false;
            }

        } else {
            String msglength = String.valueOf(listMutilateSongDelete.size());
            String msg;
            // More than one song gives a message with the count, such as the prefix, "3", and the
            // suffix string. A single song uses the fixed one-song message.
            if (listMutilateSongDelete.size() > 1) {
                AppLog.e(TAG, "one song ");
                msg = this.context.getResources().getString(R.string.strAreYouSureYouWantToDeleteSong) + " " + msglength + " " + this.context.getResources().getString(R.string.strSongs_);
            } else {
                AppLog.e(TAG, "5  song ");
                msg = this.context.getResources().getString(R.string.strAreYouSureDeleteThisSong);
            }

            AppDialog.showDeleteDialogNew(this, msg, () -> {
            }, () -> {
                List<SongsDetailsModel> songsName = new ArrayList<>();
                for (SongsDetailsModel song : listMutilateSongDelete) {
                    songsName.add(song);
                    if (song.getID() == MusicPlayer.getCurrentAudioId()) {
                        Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                        isSongPlaying = true;
                        break;
                    } else {
                        AppLog.e(TAG, "list mutilate song d" + song.getDisplayName());
                    }

                }

                if (!isSongPlaying) {
                    for (SongsDetailsModel myObject : songsName) {
                        Uri uri = Media.getContentUri("external");
                        String selection = Media.DATA + "=?";
                        String[] selectionArgs = new String[]{myObject.getDataPath()};
                        // A new ID list is made for each song, so each favorites delete call
                        // carries only the IDs that match that one song.
                        List<Integer> songIdsToDelete = new ArrayList<>();
                        // songNameList keeps growing across the loop, so the playlist cleanup for
                        // the third song passes the titles of the first three songs.
                        songNameList.add(myObject.getTitle());
                        try {

                            AppLog.e(TAG, "delete song : media uri :: " + uri + "   :selection:  " + selection + "   :selectionArgs : " + selectionArgs);
                            // Now perform the deletion using the selection and selectionArgs
                            int deletedRows = this.getContentResolver().delete(uri, selection, selectionArgs);
                            File file = new File(myObject.getDataPath());
                            if (file.isFile()) {
                                file.delete();
                            }

                            // If it is a directory delete all of its indexed files
                            File[] containedSongs = file.listFiles();
                            if (containedSongs != null && containedSongs.length > 0) {
                                for (File containedFile : containedSongs) {
                                    if (containedFile.isDirectory()) {
                                        deleteFile(containedFile.getAbsolutePath());
                                    }

                                    if (containedFile.isFile()) {
                                        containedFile.delete();
                                    }
                                }
                            }

                            // Delete the file
                            file.delete();
                            // Favorites and playlists are cleaned only when MediaStore reports a
                            // removed row. The file steps above run either way.
                            if (deletedRows > 0) {
                                GenresScreen.getGenresList(context);
                                AppLog.e(TAG, "song delete successfully");
                                List<SongsDetailsModel> likedSongs = databaseHelper.getALlLikedSongs();
                                for (int i = 0; i < likedSongs.size(); i++) {
                                    if (likedSongs.get(i).getID() == myObject.getID()) {
                                        songIdsToDelete.add(myObject.getID());
                                    }
                                }
                                List<Playlist> playlistList = databaseHelper.getAllPlaylists();
                                if (!playlistList.isEmpty()) {
                                    for (int j = 0; j < playlistList.size(); j++) {
                                        int finalJ = j;
                                        databaseHelper.deleteMultipleSongsFromPlaylist(playlistList.get(finalJ).getId(), songNameList, (isDeleted, playlistId) -> {
                                            if (playlistList.size() == finalJ) {
                                                songNameList.clear();
                                                AppLog.e(TAG, "delete playlist song successfully :: ------");
                                            }
                                        });
                                    }
                                }
                                boolean allDeleted = databaseHelper.deleteMultiPlaSongFromFavoritesDatabase(songIdsToDelete);
                                if (allDeleted) {
                                    songIdsToDelete.clear();
                                }
                                hideGenresAndFolderToolbar();
                                Utils.showToast(context, context.getResources().getString(R.string.strSongDeleted));
                            } else {
                                AppLog.e(TAG, "Failed to delete the file");
                            }
                        } catch (Exception e) {
                            AppLog.e(TAG, "Exception :: delete Multipart Song :- " + e.getMessage());
                        }


                    }
                    // After the loop, the selection UI is reset and every confirmed song is
                    // removed from the adapter by model.
                    for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                        songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                    }
                    isSongSelectedForDelete = false;
                    listMutilateSongDelete.clear();
                    songAdapter.removeItems(songsName);
                    // Only the all-tracks list needs setToolBar here. For a genre or folder,
                    // hideGenresAndFolderToolbar already restored the toolbar inside the loop.
                    if (genresName == null && folderName == null) {
                        setToolBar();
                    }
                    MusicPlayer.setSongListChanged(true);

                } else {
                    isSongPlaying = false;
                }
            });
        }
    }

    /**
     * Restores the normal toolbar for the current source after a delete: the genre or folder title
     * with the back arrow and no cancel, or the all-tracks toolbar when neither name is set.
     */
    private void hideGenresAndFolderToolbar() {
        AppLog.e(TAG, "genresName :: " + genresName + "-------  folderName ::" + folderName);
        if (genresName != null && !genresName.equalsIgnoreCase("")) {
            hideToolbar();
            binding.trackToolbar.textViewToolbarName.setVisibility(View.VISIBLE);
            binding.trackToolbar.imgDeleteNew.setVisibility(View.GONE);
            binding.trackToolbar.textViewToolbarName.setText(genresName);
            binding.trackToolbar.imageMenu.setVisibility(View.VISIBLE);
            binding.trackToolbar.imageMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.draw_back_arrow));
            binding.trackToolbar.imgCancel.setVisibility(View.GONE);
        } else if (folderName != null && !folderName.equalsIgnoreCase("")) {
            hideToolbar();
            binding.trackToolbar.textViewToolbarName.setVisibility(View.VISIBLE);
            binding.trackToolbar.imgDeleteNew.setVisibility(View.GONE);
            binding.trackToolbar.textViewToolbarName.setText(folderName);
            binding.trackToolbar.imageMenu.setVisibility(View.VISIBLE);
            binding.trackToolbar.imgCancel.setVisibility(View.GONE);
            binding.trackToolbar.imageMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.draw_back_arrow));
        } else {
            setToolBar();
        }
    }

    public void filesDelete_(String path, int position, SongsDetailsModel songsDetailsModel_) {
        Uri uri = Uri.parse(path);
        AppLog.e(TAG, "files delete uri :-" + uri);
        // The media ID is looked up from the file path, and the resulting content URI is what the
        // Android 11+ delete request needs. The parsed path URI above is only logged.
        Uri dataToMediaID = ContentUris.withAppendedId(Media.getContentUri("external"), com.obvirix.common.Utils.getFilePathToMediaID(path, this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppLog.e(TAG, "Call this first ::");
            List<Uri> uriList = new ArrayList<>();
            uriList.add(dataToMediaID);
            PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            IntentSender intentSender = pi.getIntentSender();
            if (intentSender != null) {
                Intent fillInIntent = new Intent();
                // The fill-in extras ride on the result Intent, where the launcher reads "key1"
                // and "songName" back.
                fillInIntent.putExtra("key1", position);
                fillInIntent.putExtra("songName", songsDetailsModel_.getTitle());
                IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(intentSender);
                builder.setFillInIntent(fillInIntent);
                IntentSenderRequest request = builder.build();
                AppLog.e(TAG, "files delete  ::::: " + request.getIntentSender());
                // launch returns at once and the result comes later on the main thread, so setting
                // lastPosition and deleteSongModel just after the launch still comes before the
                // result callback reads them.
                songDeleteIntentLauncher.launch(request);
                lastPosition = position;
                deleteSongModel = songsDetailsModel_;
            }
        } else {
            // Before Android 11, the MediaStore row is deleted by matching its DATA column to the
            // path, and then the file itself is removed.
            Uri uriNew = Media.getContentUri("external");
            String selection = Media.DATA + "=?";
            String[] selectionArgs = {path};

            try {
                int deletedRows = this.getContentResolver().delete(uriNew, selection, selectionArgs);
                File file = new File(path);
                if (file.isFile()) {
                    file.delete();
                }

                // If it is a directory delete all of its indexed files
                File[] containedSongs = file.listFiles();
                if (containedSongs != null && containedSongs.length > 0) {
                    for (File containedFile : containedSongs) {
                        if (containedFile.isDirectory()) {
                            deleteFile(containedFile.getAbsolutePath());
                        }

                        if (containedFile.isFile()) {
                            containedFile.delete();
                        }
                    }
                }

                // Delete the file
                file.delete();
                if (deletedRows > 0) {
                    // Update the adapter
                    songAdapter.removeItemNew(songsDetailsModel_);
                    Utils.showToast(context, context.getResources().getString(R.string.strSongDeleted));
                    // loadSongs reloads the whole source and binds a new adapter, so the row
                    // removal just above is quickly replaced by the fresh list.
                    loadSongs();
                    GenresScreen.getGenresList(context);
                    MusicPlayer.setSongListChanged(true);
                    List<SongsDetailsModel> likedSongs = databaseHelper.getALlLikedSongs();
                    List<Playlist> playlistList = databaseHelper.getAllPlaylists();
                    if (!playlistList.isEmpty()) {
                        for (int i = 0; i < playlistList.size(); i++) {
                            AppLog.e(TAG, "playlist ID and song name :: " + playlistList.get(i).getId() + " :: " + songsDetailsModel_.getTitle());
                            databaseHelper.deleteSongFromPlaylist(playlistList.get(i).getId(), songsDetailsModel_.getTitle(), (isDeleted, playlistId) -> {
                                Utils.showToast(context, "delete song successfully");
                                List<SongsDetailsModel> songDetails = databaseHelper.getSongsForPlaylist(playlistId);
                                if (!songDetails.isEmpty()) {
                                    databaseHelper.updatePlaylistDataPath(playlistId, songDetails.get(0).getDataPath());
                                }
                            });

                        }
                    } else {
                        AppLog.e(TAG, "play list is empty ");
                    }

                    for (int i = 0; i < likedSongs.size(); i++) {
                        if (likedSongs.get(i).getID() == songsDetailsModel_.getID()) {
                            AppLog.e(TAG, "song is exit in database ::");
                            databaseHelper.deleteSongFromFavoritesDatabase(songsDetailsModel_.getID());
                        }
                    }
                } else {
                    AppLog.e(TAG, "Failed to delete the file");
                }
            } catch (Exception e) {
                AppLog.e(TAG, "Exception :: filesDelete_ :- " + e.getMessage());
            }
            // Runs whatever the outcome, so after a successful delete the genres are refreshed
            // twice.
            GenresScreen.getGenresList(context);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AppDialog.dialog is a shared static. Dismissing it and clearing the reference stops it
        // from outliving this activity's window. onStop does the same, and the null check makes
        // the second pass a no-op.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any open shared dialog as soon as the screen is hidden, not only when it is
        // destroyed.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }
}
