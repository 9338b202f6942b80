/*
 * Displays every song by one artist, whose name and ID arrive as intent extras. It loads them off
 * the main thread through ArtistLoader into a SongAdapterNew list, and runs a mini-player bar that
 * the updateSong runnable keeps in step with MusicPlayer by re-posting itself. Songs can be
 * deleted one at a time from the bottom menu or several at once in selection mode. On API 30 and
 * up this goes through a MediaStore delete request and one of two result launchers; older versions
 * delete directly through ContentResolver and File. After a delete succeeds, matching favourites
 * and playlist entries are purged in DatabaseHelper and the list is reloaded. The activity shares
 * songsDetailsModelArrayList, listMutilateSongDelete and currentPosition across these paths, and
 * both launchers must be registered in onCreate before any delete can start.
 */
package com.obvirix.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.masoudss.lib.utils.Utils;
import com.obvirix.adapter.SongAdapterNew;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.BottomDialogFragment;
import com.obvirix.common.GoogleAds;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.ArtistLoader;
import com.obvirix.main.ArtistScreen;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivityArtistsSongsBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives the row callbacks from SongAdapterNew and the bottom-menu callbacks from
 * BottomDialogFragment, and routes every view click through a single onClick.
 */
public class ArtistsSongsActivity extends BaseActivity implements
        View.OnClickListener, SongAdapterNew.CallBackSongAdapterNew, BottomDialogFragment.ItemClickListener {

    String artistName;
    /**
     * Read with getSerializableExtra in onCreate and only logged after that.
     */
    Object albumId;
    /**
     * Index that updateSong last drew into the bottom bar; -1 forces the next tick to redraw the
     * title, artist and art.
     */
    int prevPosition = -1;
    /**
     * Copied from MusicPlayer on every updateSong tick, and stepped locally by the next and
     * previous buttons before being handed back to MusicPlayer.
     */
    int currentPosition = -1;
    /**
     * Size of the player queue at the last tick; a change in size resets prevPosition so the bar
     * redraws even when the index is unchanged.
     */
    int songPreviousSize = -1;
    private final String TAG = getClass().getSimpleName();
    private final Context context = this;
    /**
     * Stays -1 when no artist ID extra arrives; loadSongs and onRequestPermissionsResult then skip
     * loading entirely.
     */
    long artistId = -1;
    private SongAdapterNew songAdapter;
    /**
     * Replaced as a whole, not edited in place, by getArtistList and updatePlayList, and each
     * replacement comes with a new adapter built around it.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();

    String dataPath;
    public DatabaseHelper databaseHelper;
    private ActivityArtistsSongsBinding binding;
    /**
     * Launches the system confirmation for a single-song delete on API 30 and up; the result is
     * handled by the lambda registered in onCreate.
     */
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;
    /**
     * Launches the system confirmation for deleting every song in listMutilateSongDelete at once
     * on API 30 and up.
     */
    private ActivityResultLauncher<IntentSenderRequest> multipartSongDeleteIntentLauncher;
    /**
     * Song waiting on songDeleteIntentLauncher; its result handler reads this field to purge
     * favourites by ID and playlists by title.
     */
    SongsDetailsModel selectedSongDelered;
    /**
     * Written by filesDelete_ just before a single delete launches, and also by selectSong; the
     * single-delete result removes this model from the adapter.
     */
    SongsDetailsModel songsDetailsModel_;
    /**
     * Songs ticked in selection mode; selectSong checks contains before adding, so each model
     * appears at most once.
     */
    private final ArrayList<SongsDetailsModel> listMutilateSongDelete = new ArrayList<>();
    List<Integer> positionsToRemove = new ArrayList<>();
    /**
     * Titles of the songs being deleted; playlist rows are removed by title through
     * deleteMultipleSongsFromPlaylist rather than by ID.
     */
    ArrayList<String> songNameList = new ArrayList<>();
    boolean isSongSelectedForDelete = false;
    int lastPosition = -1;
    /**
     * Set when the selection includes the song now playing, which blocks the delete; each blocked
     * attempt resets it to false so the next one starts clear.
     */
    private boolean isSongPlaying = false;
    /**
     * Kept so that showMenu can tell whether a bottom menu is already showing before it creates
     * another one.
     */
    private BottomDialogFragment bottomMenuDialogFragment;


    /**
     * Polling loop: each run re-posts itself on the RecyclerView 500 ms later. It stops only when
     * removeCallbacks is called in onDestroy, onResume or playSongFromList. Because the re-post
     * sits inside the try, an exception ends the loop until onResume or playSongFromList posts it
     * again.
     */
    public Runnable updateSong = new Runnable() {
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> songsList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
                if (songsList != null && songsList.size() != 0) {

                    // The play/pause icon and its padding are reset on every tick, so playback
                    // changes made outside this screen still show here; the playing icon takes
                    // padding 8, 8, 13, 8 and the paused icon 10, 10, 8, 8.
                    if (MusicPlayer.isPlaying()) {
                        binding.artistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                        binding.artistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {
                        binding.artistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                        binding.artistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }
                    // Example: the queue grows from 10 to 12 songs while the index stays 3;
                    // prevPosition drops to -1, so the check below still reloads the title and art
                    // for the new queue.
                    if (songPreviousSize != songsList.size()) {
                        songPreviousSize = songsList.size();
                        prevPosition = -1;
                    }
                    // The title, artist, album art and adapter are refreshed only when the index
                    // moves, so art is not reloaded twice a second while the same song plays.
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        long albumId = MusicPlayer.getAlbumId();
                        binding.artistScreenBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
                        com.obvirix.common.Utils.albumArtDisplay(albumId, binding.artistScreenBottomLayout.songImage, context);
                        binding.artistScreenBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
                        // The adapter is still null until getArtistList's background load posts
                        // its result, so the first ticks can arrive before it exists.
                        if (songAdapter != null) {
                            songAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // An empty or missing player queue shows the no-song text and the blank
                    // placeholder image instead of a song.
                    binding.artistScreenBottomLayout.tvSongNAme.setText(getString(R.string.strNoSongSelected));
                    Glide.with(context).load(R.drawable.img_song_blank_new).into(binding.artistScreenBottomLayout.songImage);
                }

                // Posting on the RecyclerView runs the loop on the main thread, and
                // removeCallbacks on the same view can cancel it.
                binding.recItemALlTrack.postDelayed(updateSong, 500);
            } catch (Exception e) {
                AppLog.e(TAG, "Update Song " + e.getMessage());
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later step reads views through binding, so it must be inflated and set before
        // init, clickListener or any loading runs.
        binding = ActivityArtistsSongsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        databaseHelper = new DatabaseHelper(this);

        GoogleAds.init(context);
        GoogleAds.loadBanner(binding.adContainerView,this,()->{});

        // Applies the theme colours and the initial play-button state before listeners are
        // attached and before songs load.
        init();
        clickListener();

        try {
            // Extra keys are string resources, so the sending screen must use the same resource
            // strings; artistName must be set before loadSongs reads it.
            artistName = getIntent().getStringExtra(getString(R.string.artistName));
            albumId = getIntent().getSerializableExtra(getString(R.string.strArtistsImageID));
            dataPath = getIntent().getStringExtra(getString(R.string.strArtistsDataPath));
            // Starts the background load when artistName and the artist ID extra are present and
            // storage permission is held; otherwise it waits for the permission result.
            loadSongs();
            AppLog.e(TAG, "get id :: - " + albumId);
            File file = new File(String.valueOf(dataPath));

            // The header image is the album art of the artist's first song; getCurrentUri runs its
            // own synchronous ArtistLoader query to find it.
            Uri artworkUri = getCurrentUri();

            loadArtistsImage(artworkUri);
        } catch (Exception e) {
            // A failure here is only logged; the result launchers below are still registered
            // because they sit outside this try.
            AppLog.e(TAG, "Exception onCreate " + e.getMessage());
        }

        // Handles the single-song delete. Only RESULT_OK, meaning the user confirmed in the system
        // dialog, triggers the header refresh, the adapter removal, the list reload, the purge
        // from favourites and playlists, and the player notification.
        songDeleteIntentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    AppLog.e(TAG, "files delete  result " + result.toString());

                    if (result.getResultCode() == Activity.RESULT_OK) {

                        // The deleted song may have supplied the header art as the first song, so
                        // the image is looked up again.
                        loadArtistsImage(getCurrentUri());

                        Intent data = result.getData();
                        if (data != null) {
                            // "key1" is the fill-in extra that filesDelete_ set to the row
                            // position; here it is only logged.
                            int key1Value = result.getData().getIntExtra("key1", 0);
                            AppLog.e(TAG, "files delete  result " + key1Value);
                        }

                        songAdapter.removeItemNew(songsDetailsModel_);
                        // Reloads the artist's songs and rebuilds the adapter; if none remain, the
                        // activity finishes with RESULT_OK.
                        updatePlayList();
                        lastPosition = -1;
                        List<SongsDetailsModel> aLlLikedSongs = databaseHelper.getALlLikedSongs();

                        // Every liked row whose ID matches is deleted, because the loop keeps
                        // going after a match.
                        if (!aLlLikedSongs.isEmpty()) {
                            for (int j = 0; j < aLlLikedSongs.size(); j++) {
                                if (aLlLikedSongs.get(j).getID() == selectedSongDelered.getID()) {
                                    AppLog.e(TAG, "song is exit in database ::");
                                    databaseHelper.deleteSongFromFavoritesDatabase(selectedSongDelered.getID());
                                }
                            }
                        }
                        List<Playlist> allPlaylists = databaseHelper.getAllPlaylists();
                        if (!allPlaylists.isEmpty()) {
                            for (int j = 0; j < allPlaylists.size(); j++) {
                                AppLog.e(TAG, "playlist ID and song name :: " + allPlaylists.get(j).getId() + " :: " + selectedSongDelered.getTitle());
                                // The callback runs once per playlist and points that playlist's
                                // stored data path at its first remaining song; a playlist left
                                // empty keeps its old path.
                                databaseHelper.deleteSongFromPlaylist(allPlaylists.get(j).getId(), selectedSongDelered.getTitle(), (success, playlistId) -> {
                                    AppLog.e(TAG, "delete song in playlist :: ");
                                    List<SongsDetailsModel> songsForPlaylist = databaseHelper.getSongsForPlaylist(playlistId);
                                    if (!songsForPlaylist.isEmpty()) {
                                        databaseHelper.updatePlaylistDataPath(playlistId, songsForPlaylist.get(0).getDataPath());
                                    }
                                });
                            }
                        }
                        // Flags MusicPlayer that the song set changed after a delete.
                        MusicPlayer.setSongListChanged(true);

                    }
                });


        // Handles the multi-song delete: on RESULT_OK it reloads the list, removes liked IDs in
        // one batch, strips the titles from every playlist, then drops the items from the adapter
        // and empties the selection. Any other result only hides the radio buttons.
        multipartSongDeleteIntentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        AppLog.e(TAG, "Muttalip song delete result launcher --- " + result.getData());

                        // updatePlayList builds a new adapter, so the removeItems call further
                        // down acts on that new adapter.
                        updatePlayList();

                        List<Integer> songsToDelete = new ArrayList<>();
                        List<SongsDetailsModel> aLlLikedSongs = databaseHelper.getALlLikedSongs();
                        // Example: of three selected songs, two are liked, so songsToDelete ends
                        // with those two IDs; the break adds each selected ID at most once.
                        for (SongsDetailsModel model : listMutilateSongDelete) {


                            for (SongsDetailsModel modelItem : aLlLikedSongs) {
                                if (model.getID() == modelItem.getID()) {
                                    songsToDelete.add(model.getID());
                                    break; // No need to check further if a match is found
                                }
                            }
                        }
                        AppLog.e(TAG, "Deleted first " + songsToDelete.size() + " songs from the database.");
                        // The list is cleared only after a successful batch delete, so the next
                        // log line reports 0.
                        if (databaseHelper.deleteMultiPlaSongFromFavoritesDatabase(songsToDelete)) {
                            songsToDelete.clear();
                            AppLog.e(TAG, "Deleted " + songsToDelete.size() + " songs from the database.");
                        } else {
                            AppLog.e(TAG, "Failed to delete songs from the database.");
                        }

                        List<Playlist> allPlaylists = databaseHelper.getAllPlaylists();
                        if (!allPlaylists.isEmpty()) {
                            for (int j = 0; j < allPlaylists.size(); j++) {
                                AppLog.e(TAG, "playlist get id :: " + allPlaylists.get(j).getId());

                                int finalJ = j;
                                // songNameList was filled by multipartSongDelete before the
                                // launch, so every playlist is stripped of the same set of titles.
                                databaseHelper.deleteMultipleSongsFromPlaylist(allPlaylists.get(j).getId(), songNameList, (success, playlistId) -> {

                                    if (allPlaylists.size() == finalJ) {
                                        songNameList.clear();
                                        AppLog.e(TAG, "delete playlist song successfully :: ------");
                                    }

                                    List<SongsDetailsModel> songsForPlaylist = databaseHelper.getSongsForPlaylist(playlistId);
                                    if (!songsForPlaylist.isEmpty()) {
                                        databaseHelper.updatePlaylistDataPath(playlistId, songsForPlaylist.get(0).getDataPath());
                                    }
                                });

                            }
                        }
                        MusicPlayer.setSongListChanged(true);
                        songAdapter.removeItems(listMutilateSongDelete);

                        // Emptied last, because the favourites loop and removeItems above both
                        // read the selection.
                        listMutilateSongDelete.clear();

                    } else {
                        // When the user cancels or the delete fails, selection mode is left
                        // visually by hiding the radio button on every row.
                        for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                            songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                        }
                        songAdapter.notifyDataSetChanged();
                    }

                });


    }

    /**
     * Sets the header artist image. A null URI shows the default drawable tinted with the
     * secondary colour; otherwise Glide loads the URI with a placeholder and an error drawable.
     */
    private void loadArtistsImage(Uri artworkUri) {
        try {
            if (artworkUri != null) {
                RequestOptions options = new RequestOptions().error(R.drawable.song_defult_reg);
                Glide.with(context).load(artworkUri)
                        .placeholder(R.drawable.img_song_blank_new).apply(options).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the image gets the same tint and default drawable as
                                // the null-URI case; returning false lets Glide carry on with its
                                // own error handling.
                                binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                                binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Clears a tint that an earlier failed load may have left, so real
                                // artwork shows in its own colours.
                                binding.imgArtist.clearColorFilter();
                                return false;
                            }
                        }).into(binding.imgArtist);
            } else {
                binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                binding.imgArtist.setImageResource(R.drawable.song_defult_reg);
            }
        } catch (Exception e) {
            AppLog.d(TAG, "Exception : " + e);

        }

    }


    /**
     * Applies the theme colours held in the shared Utils statics, sets the play button to match
     * MusicPlayer's current state as updateSong does, and tunes the RecyclerView.
     */
    private void init() {

        textColorChange(com.obvirix.common.Utils.TEXT_COLOR);
        primaryColorChange(com.obvirix.common.Utils.PRIMARY_COLOR);
        iconColorChange(com.obvirix.common.Utils.ICON_COLOR);
        secondaryColorChange(com.obvirix.common.Utils.SECONDARY_COLOR);


        if (MusicPlayer.isPlaying()) {
            binding.artistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
            binding.artistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
        } else {
            binding.artistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
            binding.artistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
        }
        binding.recItemALlTrack.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows built, so scrolling back does not rebind them.
        binding.recItemALlTrack.setItemViewCacheSize(20);
        binding.recItemALlTrack.setDrawingCacheEnabled(true);

    }

    private void secondaryColorChange(int secondaryColor) {

        binding.artistScreenBottomLayout.btnNextSong.setColorFilter(secondaryColor);
        binding.artistScreenBottomLayout.btnPreviousSong.setColorFilter(secondaryColor);
        binding.artistScreenBottomLayout.imgSongOnOff.setColorFilter(secondaryColor);
        binding.artistScreenBottomLayout.songBtnBackground.setColorFilter(secondaryColor);
    }

    private void iconColorChange(int iconColor) {

        binding.imgBack.setColorFilter(iconColor);
        binding.imgIconEdit.setColorFilter(iconColor);
        binding.imgCancel.setColorFilter(iconColor);
        binding.imgIconDelete.setColorFilter(iconColor);
        binding.artistScreenBottomLayout.btnSongPlay.setColorFilter(iconColor);
    }

    /**
     * Paints the screen background and the bar's inner layout with the primary colour; the bar's
     * outer layout is tinted with the shared secondary colour instead.
     */
    private void primaryColorChange(int primaryColor) {
        binding.mainLayoutArtistsSongs.setBackgroundColor(primaryColor);

        ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
        binding.artistScreenBottomLayout.bottomLayoutSecond.setBackgroundTintList(colorStateList);

        ColorStateList colorStateListss = ColorStateList.valueOf(com.obvirix.common.Utils.SECONDARY_COLOR);
        binding.artistScreenBottomLayout.bottomSongLayout.setBackgroundTintList(colorStateListss);
    }

    /**
     * Sets the title and bar text colours; the artist line and the total-song count use half-alpha
     * versions of the colour.
     */
    private void textColorChange(int textColor) {

        binding.tvArtistName.setTextColor(textColor);
        binding.tvTitlePopularSong.setTextColor(textColor);
        // ANDing with 0x80FFFFFF keeps the RGB bits and caps alpha at 0x80; for example,
        // 0xFF202020 becomes 0x80202020.
        int alphaColor_ = com.obvirix.common.Utils.TEXT_COLOR & 0x80FFFFFF;
        binding.tvTitleTotalSong.setTextColor(alphaColor_);
        binding.tvSelectSongCount.setTextColor(textColor);
        int alphaColor = textColor & 0x80FFFFFF;
        binding.artistScreenBottomLayout.tvArtistsName.setTextColor(alphaColor);
        binding.artistScreenBottomLayout.tvSongNAme.setTextColor(textColor);
    }

    /**
     * Sends every toolbar and bottom-bar click to onClick, which tells the views apart.
     */
    private void clickListener() {

        binding.imgBack.setOnClickListener(this);
        binding.imgIconEdit.setOnClickListener(this);
        binding.imgIconDelete.setOnClickListener(this);
        binding.imgCancel.setOnClickListener(this);
        binding.artistScreenBottomLayout.btnPreviousSong.setOnClickListener(this);
        binding.artistScreenBottomLayout.btnNextSong.setOnClickListener(this);
        binding.artistScreenBottomLayout.bottomSongLayout.setOnClickListener(this);
        binding.artistScreenBottomLayout.btnSongPlay.setOnClickListener(this);
    }

    /**
     * Branches on view identity; the last branch compares IDs so it also catches the bottom-bar
     * container by its resource ID.
     */
    @Override
    public void onClick(View v) {

        if (v == binding.imgBack) {
            onBackPressed();

        } else if (v == binding.imgIconDelete) {
            // Deleting requires at least one ticked song; otherwise only a toast is shown.
            if (!listMutilateSongDelete.isEmpty()) {
                multipartSongDelete();
            } else {
                com.obvirix.common.Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (v == binding.imgIconEdit) {
            // Enters selection mode: it empties any earlier selection, swaps edit and back for
            // delete and cancel, shows the count label, and turns on the radio button of every
            // row.
            if (!songsDetailsModelArrayList.isEmpty()) {
                listMutilateSongDelete.clear();
                binding.tvSelectSongCount.setVisibility(View.VISIBLE);
                binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoSongSelected));
                binding.imgIconEdit.setVisibility(View.GONE);
                binding.imgIconDelete.setVisibility(View.VISIBLE);
                binding.imgCancel.setVisibility(View.VISIBLE);
                binding.imgBack.setVisibility(View.GONE);
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(true);
                }
                songAdapter.notifyDataSetChanged();

            } else {
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strNoSongsFound));
            }

        }  else if (v == binding.imgCancel) {
            // Leaves selection mode by undoing each change the edit branch made, including
            // discarding the selection.
            listMutilateSongDelete.clear();
            binding.tvSelectSongCount.setVisibility(View.GONE);
            binding.imgIconEdit.setVisibility(View.VISIBLE);
            binding.imgIconDelete.setVisibility(View.GONE);
            binding.imgCancel.setVisibility(View.GONE);
            binding.imgBack.setVisibility(View.VISIBLE);
            for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                songsDetailsModelArrayList.get(i).setShowRadioButton(false);
            }
            songAdapter.notifyDataSetChanged();

        } else if (v == binding.artistScreenBottomLayout.btnNextSong) {
            playNextSong();

        } else if (v == binding.artistScreenBottomLayout.btnPreviousSong) {
            playPreviousSong();

        } else if (v == binding.artistScreenBottomLayout.btnSongPlay) {
            // Toggles playback through the base-class helper, then tells the adapter which song
            // name to mark in its visualizer.
            playAndPauseSong_(binding.artistScreenBottomLayout, currentPosition, context);
            if (songAdapter != null) {
                songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
            }

        } else if (v.getId() == R.id.artistScreenBottomLayout) {
            // CLEAR_TOP brings an existing NewMainActivity forward and finishes the activities
            // above it instead of stacking a new copy.
            Intent intent_ = new Intent(this, NewMainActivity.class);
            intent_.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent_);
        }

    }

    /**
     * Moves to the next queue index, wrapping to 0. Example: queue of 5 at index 4 gives 5, which
     * equals the size, so it becomes 0. Playback changes only when MusicPlayer's service exists;
     * the next updateSong tick overwrites currentPosition from MusicPlayer in either case.
     */
    private void playNextSong() {
        ArrayList<SongsDetailsModel> songsList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songsList != null && songsList.size() > 0) {
            currentPosition = currentPosition + 1;
            AppLog.e(TAG, "next song ---  " + currentPosition);
            if (currentPosition == songsList.size()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = 0;
            }
            try {
                if (MusicPlayer.mService != null) {
                    // Under repeat-one or repeat-off, the shared Utils.next flag is raised before
                    // the skip.
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "next song play 00000---  " + currentPosition);

                    MusicPlayer.nextSong(currentPosition);

                    playAndPauseSongButton_(binding.artistScreenBottomLayout,currentPosition, context);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves to the previous index, wrapping to the end. Example: queue of 5 at index 0 gives -1,
     * which becomes 4.
     */
    private void playPreviousSong() {
        ArrayList<SongsDetailsModel> songsList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songsList != null && songsList.size() > 0) {
            currentPosition = currentPosition - 1;
            AppLog.e(TAG, "previous song ----------- ----------- " + currentPosition + " and song list " + songsList.size());
            if (currentPosition == -1 && !songsList.isEmpty()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = songsList.size() - 1;
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "previous  song ----------- 00000 current position " + currentPosition);
                    MusicPlayer.previousSong(currentPosition);
                    playAndPauseSongButton_(binding.artistScreenBottomLayout,currentPosition, context);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads only when artistName is non-empty and an artist ID extra is present; if permission is
     * missing, isPermissionGranted asks for it and onRequestPermissionsResult resumes the load.
     */
    public void loadSongs() {
        if (artistName != null) {
            if (!artistName.equalsIgnoreCase("")) {
                artistId = getIntent().getLongExtra(getString(R.string.artistId), -1);

                if (artistId != -1) {
                    if (isPermissionGranted()) {
                        getArtistList();
                    }
                }
            }
        }
    }

    /**
     * Queries synchronously on the calling thread and replaces both the list and the adapter. When
     * the artist has no songs left, it asks ArtistScreen to refresh, returns RESULT_OK with an
     * "onBackPressed" extra of 0, and finishes.
     */
    public void updatePlayList() {
        songsDetailsModelArrayList = ArtistLoader.getSongsForArtist(this, artistId);
        if (songsDetailsModelArrayList.size() != 0) {
            songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
            binding.recItemALlTrack.setAdapter(songAdapter);
            binding.tvTitleTotalSong.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
            AppLog.e(TAG, "update ::  song list size   :: - " + songsDetailsModelArrayList.size());

        } else {
            ArtistScreen.refreshData();
            AppLog.e(TAG, "update song :: list is empty: ----------------");
            Intent intent = new Intent();
            intent.putExtra("onBackPressed", 0);
            setResult(Activity.RESULT_OK, intent);
            finish();
            onBackPressed();
        }
    }

    /**
     * Runs the ArtistLoader query on a one-off single-thread executor and posts the UI update to
     * the main looper. shutdown right after execute still lets the queued task finish, but accepts
     * no further work.
     */
    public void getArtistList() {

        ExecutorService service = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        service.execute(() -> {
            songsDetailsModelArrayList = ArtistLoader.getSongsForArtist(this, artistId);
            if (songsDetailsModelArrayList.isEmpty()) {
                AppLog.e(TAG, "get artist list is  empty ::");
            }

            handler.post(() -> {

                // Runs on the main thread, reading the list that the background task assigned; an
                // empty result shows a toast and leaves no adapter attached.
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
                    binding.recItemALlTrack.setAdapter(songAdapter);
                    binding.tvArtistName.setText(artistName);
                    binding.tvTitleTotalSong.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
                    AppLog.e(TAG, "load song list size   :: - " + songsDetailsModelArrayList.size());


                } else {
                    com.obvirix.common.Utils.showToastColorChanged(this, getString(R.string.strNoSongsFound));
                }

            });

        });
        service.shutdown();
    }

    @Override
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    /**
     * Starts playback of a list row. Polling is stopped first so a tick cannot read a half-updated
     * queue; the whole artist list is handed to MusicPlayer before playSong so indexes match;
     * polling restarts 300 ms later, and the bar is filled in directly rather than waiting for
     * that tick.
     */
    public void playSongFromList(int position) {
        try {
            binding.recItemALlTrack.removeCallbacks(updateSong);
            MusicPlayer.setCurrentPosition(position);
            MusicPlayer.pause();
            MusicPlayer.setSongsList(songsDetailsModelArrayList, position);
            String getSongPath = songsDetailsModelArrayList.get(position).getDataPath();
            AppLog.e(TAG, "GET SONG PATH ::" + getSongPath);

            MusicPlayer.playSong(getSongPath);
            MusicPlayer.setCurrentPosition(position);
            binding.recItemALlTrack.postDelayed(updateSong, 300);

            if (MusicPlayer.isPlaying()) {
                binding.artistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                binding.artistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
            } else {
                binding.artistScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                binding.artistScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
            }


            long albumId = MusicPlayer.getAlbumId();
            binding.artistScreenBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
            com.obvirix.common.Utils.albumArtDisplay(albumId, binding.artistScreenBottomLayout.songImage, context);
            binding.artistScreenBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
            songAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        if (requestCode == com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                if (artistId != -1) {
                    getArtistList();
                }
            }
        }
    }


    @Override
    public void favSong(int position, SongsDetailsModel songsDetailsModel, boolean isLike) {
        SongsDetailsModel songsDetailsModel_ = new SongsDetailsModel();

        // set song details
        songsDetailsModel_.setArtistName(songsDetailsModel.getArtistName());
        songsDetailsModel_.setDisplayName(songsDetailsModel.getDisplayName());
        songsDetailsModel_.setAlbumName(songsDetailsModel.getAlbumName());
        songsDetailsModel_.setTitle(songsDetailsModel.getTitle());
        songsDetailsModel_.setID(songsDetailsModel.getID());
        songsDetailsModel_.setAlbumID(songsDetailsModel.getAlbumID());
        songsDetailsModel_.setDataPath(songsDetailsModel.getDataPath());
        songsDetailsModel_.setDuration(songsDetailsModel.getDuration());
        songsDetailsModel_.setSize(songsDetailsModel.getSize());

        if (isLike) {
            songsDetailsModel_.setLikeSong(true);
            databaseHelper.insertValuesSongDetails(songsDetailsModel_);

        } else {
            songsDetailsModel_.setLikeSong(false);
            databaseHelper.updateDataSongData(songsDetailsModel_);

        }
    }

    @Override
    public void showMenu(int position, SongsDetailsModel songsDetailsModel) {

        int mainViewId = binding.mainLayoutArtistsSongs.getId();

        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_song_details", songsDetailsModel);
        bundle.putInt("arg_position", position);
        bundle.putInt("mainViewId", mainViewId);

        if (bottomMenuDialogFragment == null || (!bottomMenuDialogFragment.isVisible() && !bottomMenuDialogFragment.isAdded())) {
            bottomMenuDialogFragment = BottomDialogFragment.newInstance();
            bottomMenuDialogFragment.setArguments(bundle);

            bottomMenuDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");

        }
    }


    @Override
    public void selectSong(int position, SongsDetailsModel songsDetailsModelArray, int selectSongSize, boolean isSelect) {
        if (isSelect) {
            if (!listMutilateSongDelete.contains(songsDetailsModelArray)) {
                listMutilateSongDelete.add(songsDetailsModelArray);
            }

        } else {
            listMutilateSongDelete.remove(songsDetailsModelArray);
        }
        songsDetailsModel_ = songsDetailsModelArray;
        isSongSelectedForDelete = true;
        if (listMutilateSongDelete.isEmpty()) {
            binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoSongSelected));
        } else {
            binding.tvSelectSongCount.setText(MessageFormat.format("{0} Selected", selectSongSize));
        }


    }

    @Override
    public void selectPlaySong(int position, SongsDetailsModel songsDetailsModel) {
        AppLog.e(TAG, "select song for play -- " + position);
        playSongFromList(position);
        MusicPlayer.setSongListChanged(true);

    }

    @Override
    public void unSelected() {

    }


    @Override
    public void onClickRemovePlaylistSong(int position, SongsDetailsModel songsDetailsModel) {

    }

    /**
     * Deletes every selected song. On API 30 and up it builds MediaStore URIs and hands them to
     * one system delete request. Older versions ask for confirmation in an app dialog and delete
     * each song directly. Both paths stop if a selected song is the one playing.
     */
    private void multipartSongDelete() {
        songNameList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> listOfArtWorkUri = new ArrayList<>();
            for (SongsDetailsModel model : listMutilateSongDelete) {
                // The URI is built from a media ID looked up by the song's data path, not from the
                // model's own ID.
                Uri sourceUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), com.obvirix.common.Utils.getFilePathToMediaID(model.getDataPath(), ArtistsSongsActivity.this));
                listOfArtWorkUri.add(sourceUri);
                songNameList.add(model.getTitle());
                // Example: selection [A, B, C] with B playing; A and B are added, the loop breaks
                // at B, a toast is shown, and no request is launched.
                if ((model.getID() == MusicPlayer.getCurrentAudioId())) {
                    com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                    isSongPlaying = true;
                    break;
                }

            }

            if (!isSongPlaying) {
                PendingIntent intentSender = MediaStore.createDeleteRequest(getContentResolver(), listOfArtWorkUri);
                IntentSenderRequest intendRequest = new IntentSenderRequest.Builder(intentSender.getIntentSender()).build();
                // The UI returns to normal mode right after launch, before the user answers; the
                // launcher's result handler does the list and database cleanup.
                multipartSongDeleteIntentLauncher.launch(intendRequest);

                AppLog.e(TAG, "delete multi pal song :: " + positionsToRemove.size());

                binding.imgIconEdit.setVisibility(View.VISIBLE);
                binding.imgIconDelete.setVisibility(View.GONE);
                binding.imgCancel.setVisibility(View.GONE);
                binding.imgBack.setVisibility(View.VISIBLE);
                binding.tvSelectSongCount.setVisibility(View.GONE);
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                isSongSelectedForDelete = false;
                songAdapter.notifyDataSetChanged();


                AppLog.e(TAG, "song delete after list size :: - " + songsDetailsModelArrayList.size());

            } else {
                isSongPlaying = false;

            }

        } else {

            String alertMessage;

            // Example: three selected songs produce "<delete prompt> 3 <songs label>"; a single
            // song uses its own one-song message.
            if (listMutilateSongDelete.size() > 1) {
                AppLog.e(TAG, "one song ");
                alertMessage = this.context.getResources().getString(R.string.strAreYouSureYouWantToDeleteSong) + " " + listMutilateSongDelete.size() + " " + this.context.getResources().getString(R.string.strSongs_);

            } else {
                AppLog.e(TAG, "5  song ");
                alertMessage = this.context.getResources().getString(R.string.strAreYouSureDeleteThisSong);
            }
            AppDialog.showDeleteDialogNew(this, alertMessage, () -> {
                        //cancel
                    },
                    () -> {
                        List<SongsDetailsModel> songsDetailsModelsMain = new ArrayList<>();
                        for (SongsDetailsModel model : listMutilateSongDelete) {

                            songsDetailsModelsMain.add(model);
                            if ((model.getID() == MusicPlayer.getCurrentAudioId())) {
                                com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                                isSongPlaying = true;
                                break;
                            } else {
                                AppLog.e(TAG, "list mutilate song d" + model.getDisplayName());
                            }
                        }
                        if (!isSongPlaying) {
                            for (SongsDetailsModel model : songsDetailsModelsMain) {
                                ContentResolver contentResolver = getContentResolver();
                                Uri deleteUri = MediaStore.Audio.Media.getContentUri("external");
                                String where = MediaStore.Audio.Media.DATA + "=?";
                                String[] whereVal = {model.getDataPath()};
                                // Created fresh for each song, so each favourites batch delete
                                // below covers at most this one song's ID.
                                List<Integer> songsToDelete = new ArrayList<>();
                                songNameList.add(model.getTitle());
                                try {
                                    // Removes MediaStore rows whose DATA column equals the path,
                                    // then the file on disk; listFiles returns null for a plain
                                    // file, so the directory loop is skipped for audio files.
                                    int deleted = contentResolver.delete(deleteUri, where, whereVal);
                                    File fdelete = new File(model.getDataPath());
                                    if (fdelete.isFile()) {
                                        fdelete.delete();
                                    }
                                    File[] contents = fdelete.listFiles();
                                    if (contents != null) {
                                        for (File f : contents) {
                                            if (f.isDirectory()) {
                                                deleteFile(f.getAbsolutePath());
                                            }
                                            if (f.isFile())
                                                f.delete();
                                        }
                                    }
                                    fdelete.delete();
                                    // The favourites and playlist cleanup runs only when
                                    // MediaStore reported at least one deleted row.
                                    if (deleted > 0) {
                                        List<SongsDetailsModel> aLlLikedSongs = databaseHelper.getALlLikedSongs();
                                        for (int j = 0; j < aLlLikedSongs.size(); j++) {
                                            if (aLlLikedSongs.get(j).getID() == model.getID()) {
                                                AppLog.e(TAG, "song is exit in database ::");
                                                songsToDelete.add(model.getID());
                                            }

                                        }


                                        List<Playlist> allPlaylists = databaseHelper.getAllPlaylists();
                                        if (!allPlaylists.isEmpty()) {
                                            for (int j = 0; j < allPlaylists.size(); j++) {
                                                AppLog.e(TAG, "playlist get id :: " + allPlaylists.get(j).getId());

                                                int finalJ = j;
                                                // songNameList grows with every song processed, so
                                                // later songs re-send the titles of earlier ones;
                                                // each callback reloads the list through
                                                // updatePlayList.
                                                databaseHelper.deleteMultipleSongsFromPlaylist(allPlaylists.get(j).getId(), songNameList, (success, playlistId) -> {

                                                    if (allPlaylists.size() == finalJ) {
                                                        songNameList.clear();
                                                        AppLog.e(TAG, "delete playlist song successfully :: ------");
                                                    }

                                                    updatePlayList();

                                                });

                                            }
                                        }

                                        if (databaseHelper.deleteMultiPlaSongFromFavoritesDatabase(songsToDelete)) {
                                            songsToDelete.clear();
                                            AppLog.e(TAG, "favorites song after delete database list size :: " + songsToDelete.size());
                                        }
                                        com.obvirix.common.Utils.showToast(context, context.getResources().getString(R.string.strSongDeleted));
                                        updatePlayList();
                                        MusicPlayer.setSongListChanged(true);
                                        binding.tvSelectSongCount.setVisibility(View.GONE);
                                        AppLog.e(TAG, "delete song is os version 10 :: ");
                                    } else {
                                        AppLog.e(TAG, "Failed to delete the file");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
                                }
                            }

                            // The selection is emptied 100 ms later on the main looper rather than
                            // at once.
                            new Handler(Looper.getMainLooper()).postDelayed(listMutilateSongDelete::clear, 100);

                            binding.imgIconEdit.setVisibility(View.VISIBLE);
                            binding.imgIconDelete.setVisibility(View.GONE);
                            binding.imgCancel.setVisibility(View.GONE);
                            binding.imgBack.setVisibility(View.VISIBLE);
                            binding.tvSelectSongCount.setVisibility(View.GONE);
                            for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                                songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                            }

                            isSongSelectedForDelete = false;
                            songAdapter.notifyDataSetChanged();
                        } else {
                            isSongPlaying = false;
                        }


                    });
        }

    }


    /**
     * Deletes one song, branching by API level. API 29 deletes directly and cleans up at once; API
     * 30 and up asks the system and defers cleanup to songDeleteIntentLauncher's result; below 29
     * it deletes by _ID and path. All branches end with an ArtistScreen refresh and a header
     * reload.
     */
    public void filesDelete_(String dataPath, int lastPosition, SongsDetailsModel songsDetailsModel) {

        // Built for every API level, but only the API 30 and up branch uses this URI.
        Uri sourceUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), com.obvirix.common.Utils.getFilePathToMediaID(dataPath, ArtistsSongsActivity.this));
        // API 29 only: deletes by data path through ContentResolver, removes the file, then purges
        // favourites by ID and playlists by title.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Uri deleteUri = MediaStore.Audio.Media.getContentUri("external");
            String where = MediaStore.Audio.Media.DATA + "=?";
            String[] whereVal = {dataPath};
            try {
                int deleted = getContentResolver().delete(deleteUri, where, whereVal);
                File fdelete = new File(dataPath);
                if (fdelete.isFile()) {
                    fdelete.delete();
                }
                File[] contents = fdelete.listFiles();
                if (contents != null) {
                    for (File f : contents) {
                        if (f.isDirectory()) {
                            deleteFile(f.getAbsolutePath());
                        }
                        if (f.isFile())
                            f.delete();
                    }
                }
                fdelete.delete();
                if (deleted > 0) {
                    List<SongsDetailsModel> aLlLikedSongs = databaseHelper.getALlLikedSongs();
                    for (int j = 0; j < aLlLikedSongs.size(); j++) {
                        if (aLlLikedSongs.get(j).getID() == songsDetailsModel.getID()) {
                            AppLog.e(TAG, "song is exit in database ::");
                            databaseHelper.deleteSongFromFavoritesDatabase(songsDetailsModel.getID());
                        }
                    }
                    List<Playlist> allPlaylists = databaseHelper.getAllPlaylists();
                    if (!allPlaylists.isEmpty()) {
                        for (int j = 0; j < allPlaylists.size(); j++) {
                            AppLog.e(TAG, "playlist ID and song name :: " + allPlaylists.get(j).getId() + " :: " + songsDetailsModel.getTitle());
                            // Runs once per playlist: after a toast, it reloads the header and
                            // points the playlist's data path at its first remaining song.
                            databaseHelper.deleteSongFromPlaylist(allPlaylists.get(j).getId(), songsDetailsModel.getTitle(), new DatabaseHelper.DeleteSongFromPlaylistCallback() {
                                @Override
                                public void onSongDeleted(boolean success, long playlistId) {
                                    com.obvirix.common.Utils.showToast(ArtistsSongsActivity.this.context, "delete song successfully");
                                    List<SongsDetailsModel> songsForPlaylist = databaseHelper.getSongsForPlaylist(playlistId);
                                    loadArtistsImage(getCurrentUri());

                                    if (!songsForPlaylist.isEmpty()) {
                                        databaseHelper.updatePlaylistDataPath(playlistId, songsForPlaylist.get(0).getDataPath());
                                    }
                                }
                            });

                        }
                    } else {
                        AppLog.e(TAG, "play list is empty ");
                    }
                    // The item is removed from the current adapter and then the list is reloaded,
                    // which finishes the activity if no songs remain.
                    songAdapter.removeItemNew(songsDetailsModel);
                    MusicPlayer.setSongListChanged(true);
                    updatePlayList();
                } else {
                    AppLog.e(TAG, "Failed to delete the file");
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
            }


        }

        // The song, its position and the pending model are stored in fields before launch, because
        // the result lambda registered in onCreate reads them back from those fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> listOfArtWorkUri = new ArrayList<>();
            listOfArtWorkUri.add(sourceUri);
            PendingIntent intentSender = MediaStore.createDeleteRequest(getContentResolver(), listOfArtWorkUri);

            IntentSender intentSenderRequest = intentSender.getIntentSender();
            if (intentSenderRequest != null) {

                Intent intent = new Intent();
                // The fill-in intent carries the row position as "key1", which comes back in the
                // result data.
                intent.putExtra("key1", lastPosition);

                IntentSenderRequest.Builder intentBuilder = new IntentSenderRequest.Builder(intentSenderRequest);
                intentBuilder.setFillInIntent(intent);

                IntentSenderRequest intendRequest = intentBuilder.build();
                this.lastPosition = lastPosition;
                this.songsDetailsModel_ = songsDetailsModel;
                this.selectedSongDelered = songsDetailsModel;
                songDeleteIntentLauncher.launch(intendRequest);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media._ID + "=" + songsDetailsModel.getID(), null);
                File file_del = new File(dataPath);

                boolean isDelete = file_del.getAbsoluteFile().delete();
                if (isDelete) {
                    songAdapter.removeItemNew(songsDetailsModel);
                    loadArtistsImage(getCurrentUri());
                }
            } catch (Exception e) {
                AppLog.e(TAG, "CAll four ");
                e.printStackTrace();
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
            }
        }

        // Runs after every branch, including the API 30 and up branch, before the user has
        // answered the system dialog.
        ArtistScreen.refreshData();
        loadArtistsImage(getCurrentUri());
    }

    /**
     * Queries the artist's songs again and builds an album-art URI from the first song's album ID;
     * with no songs it returns null, which loadArtistsImage turns into the default image.
     */
    private Uri getCurrentUri() {
        ArrayList<SongsDetailsModel> songsForArtist = ArtistLoader.getSongsForArtist(context,artistId);
        if (!songsForArtist.isEmpty()) {
            return com.obvirix.common.Utils.getAlbumArtUri(com.obvirix.common.Utils.albumIdConvert(songsForArtist.get(0).getAlbumID()));

        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps repeated resumes from running two copies of the polling
        // loop.
        binding.recItemALlTrack.removeCallbacks(updateSong);
        binding.recItemALlTrack.postDelayed(updateSong, 250);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so the runnable no longer touches this activity's views after destruction.
        binding.recItemALlTrack.removeCallbacks(updateSong);
        // AppDialog.dialog is a shared static field, so it is dismissed and nulled here as well as
        // in onStop.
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

    @Override
    public void onItemClick(int position, SongsDetailsModel songsDetailsModel) {

        AppDialog.showDeleteDialogNew(this, context.getResources().getString(R.string.strAreYouSureDeleteThisSong), () -> {

        }, () -> {

            if ((songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId())) {
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
            } else {
                filesDelete_(songsDetailsModel.getDataPath(), position, songsDetailsModel);
            }

        });


    }

    @Override
    public void onClickAddTOPlayList(int position, SongsDetailsModel songsDetailsModel) {

        AppDialog.showPlayListDialogNew(context, songsDetailsModel, databaseHelper, (position1, playlistNames1, playlists1) -> {
            // Index 0 of the dialog's list means creating a new playlist with this song; any other
            // index adds the song to the playlist at that index.
            if (position1 == 0) {
                AppLog.e(TAG, "Create NEE PLAYLIST FOLDER");

                AppDialog.createPlayListUsingSQLite(context, songsDetailsModel, playlists1, databaseHelper);
            } else {
                AppLog.e(TAG, "ADD SONG PLAYLIST CURRENT FOLDER");
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strMessSongAddedInPlaylist));
                databaseHelper.addSongToPlaylistNew(((Playlist) playlists1.get(position1)).getId(), songsDetailsModel, context);
            }
        });

    }

    @Override
    public void onClickShareSong(int position, SongsDetailsModel songsDetailsModel) {

        // Shares the track by its media ID.
        com.obvirix.common.Utils.shareTrack(context, songsDetailsModel.getID());
    }

    @Override
    public void onClickSongInfo(int position, SongsDetailsModel songsDetailsModel) {
        AppDialog.showSongDetailsInfoDialog(context,songsDetailsModel);
    }

    @Override
    public void onClickSetRingtone(int position, SongsDetailsModel songsDetailsModel) {
        // isPermissionGranted may open a permission request as a side effect. When it returns true
        // and Utils.requiresDialog holds, the base-class setRingtone runs without the song;
        // otherwise Utils.setRingtone receives the song directly.
        if (isPermissionGranted() && com.obvirix.common.Utils.requiresDialog(this)) {
            setRingtone();
        } else {
            com.obvirix.common.Utils.setRingtone(context, songsDetailsModel);
        }

    }


}
