/*
 * Shows the songs marked as liked in the database as a list, with a bottom mini-player bar kept in
 * step with the player by a runnable that reposts itself every 200 ms. getSongsList reads the
 * liked songs on a single-thread executor and, back on the main thread, swaps in a new adapter
 * over the new list. Tapping a row finds the same data path in mainSongList, the device song list
 * from SongLoader, and hands that list to the player as its queue. Deleting a song takes a
 * different path per API level: on 30 and up a system delete request whose result callback cleans
 * favorites and playlists, on 29 a MediaStore delete by path, and below 29 a delete by id. The
 * song awaiting the system result is carried from filesDelete_ to that callback in the fields
 * songsDetailsModel_ and selectedSongDelered.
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
import android.content.res.ColorStateList;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.masoudss.lib.utils.Utils;
import com.obvirix.adapter.FavouritesSongAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.BottomDialogFragment;
import com.obvirix.common.GoogleAds;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivityFavoritesSongBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FavoritesScreenActivity extends BaseActivity implements View.OnClickListener, FavouritesSongAdapter.CallBackSongAdapterNew, BottomDialogFragment.ItemClickListener {
    private ActivityFavoritesSongBinding binding;
    private FavouritesSongAdapter songAdapter;
    /**
     * Queue position the mini bar was last drawn for. mUpdateView redraws title, artist and art
     * only when currentPosition differs from it, and -1 forces the next tick to redraw.
     */
    int prevPosition = -1;
    /**
     * Player queue position. Each mUpdateView tick overwrites it with MusicPlayer's position, and
     * the next and previous buttons step it before passing it to the player. It is -1 until the
     * first tick.
     */
    int currentPosition = -1;
    /**
     * Size of the player queue at the last tick. When the size changes, prevPosition is reset so a
     * new queue redraws the bar even at the same index.
     */
    int songPreviousSize = -1;
    /**
     * Liked songs the adapter shows. getSongsList replaces this reference with a fresh list, while
     * updateUnFavouritesSongs clears and refills it in place.
     */
    private ArrayList<SongsDetailsModel> locallikeSongList = new ArrayList<>();
    /**
     * Every song on the device, used as the player queue when a liked song is played. It stays
     * empty until storage permission allows it to load.
     */
    private ArrayList<SongsDetailsModel> mainSongList = new ArrayList<>();
    /**
     * Kept so showMenu can tell whether a sheet is already on screen before it opens another.
     */
    private BottomDialogFragment bottomMenuDialogFragment;
    public DatabaseHelper databaseHelper;
    private final Context context = this;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init and every colour method write into its
        // views.
        binding = ActivityFavoritesSongBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Created before init because the adapter built there takes this helper.
        databaseHelper = new DatabaseHelper(this);
        // Without permission init leaves songAdapter null, so the list has no adapter until a
        // later getSongsList finds liked songs.
        init();

        // mainSongList is loaded synchronously here and is used as the player queue. Without
        // permission at creation it is loaded once the permission is granted.
        if (isPermissionGranted()) {
            // getSongsList returns at once and loads in the background, while the SongLoader call
            // on the next line blocks the main thread.
            getSongsList();
            mainSongList = SongLoader.getAllSongs(context);
            if (mainSongList != null) {
                AppLog.e(TAG, "currentPLayingSongList :: " + mainSongList.size());
            }
        }

        // Registered in onCreate because an AndroidX result launcher must be registered before the
        // activity is started. Only filesDelete_ launches it, and only on API 30 and up.
        songDeleteIntentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                    AppLog.e(TAG, "files delete  result " + result.toString());
                    // RESULT_OK means the user approved the system delete dialog. Any other result
                    // leaves the list and database unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            // The position travels in the fill-in intent from filesDelete_, and
                            // here it is only logged.
                            int position = result.getData().getIntExtra("key1", 0);
                            AppLog.e(TAG, "files delete  result " + position);
                        }
                        // Marks the song as not liked and reloads the list from the database,
                        // which also sets the song-list-changed flag to false.
                        songUnFavorites(songsDetailsModel_);

                        // Removes favourite rows whose id matches the deleted song. With several
                        // matching rows the delete is issued once per match.
                        List<SongsDetailsModel> likeSongsList = databaseHelper.getALlLikedSongs();
                        if (!likeSongsList.isEmpty()) {
                            for (int i = 0; i < likeSongsList.size(); i++) {
                                SongsDetailsModel model = likeSongsList.get(i);
                                if (model.getID() == selectedSongDelered.getID()) {
                                    AppLog.e(TAG, "song is exit in database ::");
                                    databaseHelper.deleteSongFromFavoritesDatabase(selectedSongDelered.getID());
                                }
                            }
                        }

                        List<Playlist> playListList = databaseHelper.getAllPlaylists();
                        if (!playListList.isEmpty()) {
                            for (int index = 0; index < playListList.size(); index++) {
                                AppLog.e(TAG, "playlist ID and song name :: " + playListList.get(index).getId() + " :: " + selectedSongDelered.getTitle());
                                // Playlist entries are matched by title, so every song sharing
                                // that title is removed from each playlist. The callback resets a
                                // playlist's stored data path to its first remaining song, and a
                                // playlist left empty keeps its old path.
                                databaseHelper.deleteSongFromPlaylist(playListList.get(index).getId(), selectedSongDelered.getTitle(), (b, playListId) -> {
                                    AppLog.e(TAG, "delete song in playlist :: ");
                                    List<SongsDetailsModel> songList = databaseHelper.getSongsForPlaylist(playListId);
                                    if (!songList.isEmpty()) {
                                        databaseHelper.updatePlaylistDataPath(playListId, songList.get(0).getDataPath());
                                    }
                                });
                            }
                        }

                        // Removes the item from the adapter after the database reload above, then
                        // sets the song-list-changed flag back to true.
                        songAdapter.removeItemNew(songsDetailsModel_);
                        lastPosition = -1;
                        MusicPlayer.setSongListChanged(true);
                    }
                });
    }

    /**
     * Builds the adapter over the still-empty liked list, applies the theme colours and toolbar,
     * wires the click listener and sets the play button to the player's state. Without permission
     * songAdapter stays null and the RecyclerView gets a null adapter.
     */
    public void init() {
        // Below API 33 a call without permission also starts a permission request, so onCreate can
        // ask twice: here and in its own check.
        if (isPermissionGranted()) {
            songAdapter = new FavouritesSongAdapter(locallikeSongList, context, this, databaseHelper);
        }
        // Each change method reads its colour from Utils, and the icon, primary and secondary
        // methods also write it back there.
        iconColorChange(com.obvirix.common.Utils.ICON_COLOR);
        textColorChange(com.obvirix.common.Utils.TEXT_COLOR);
        primaryColorChange(com.obvirix.common.Utils.PRIMARY_COLOR);
        secondaryColorChange(com.obvirix.common.Utils.SECONDARY_COLOR);
        setFavoritesToolbar();
        onClickListener();
        // Keeps up to 20 off-screen rows bound, so scrolling back to them needs no rebind.
        binding.recItemFavorites.setHasFixedSize(true);
        binding.recItemFavorites.setItemViewCacheSize(20);
        binding.recItemFavorites.setDrawingCacheEnabled(true);
        binding.recItemFavorites.setAdapter(songAdapter);
        // The playing and paused icons need different padding: 8, 8, 13, 8 dp when playing and 10,
        // 10, 8, 8 dp when paused. mUpdateView repeats the same pairs.
        if (MusicPlayer.isPlaying()) {
            binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
            binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
        } else {
            binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
            binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
        }
    }

    private void onClickListener() {
        binding.favoritesToolbar.imageMenu.setOnClickListener(this);
        binding.favoritesToolbar.imgSearch.setOnClickListener(this);
        binding.favoritesToolbar.imgRefresh.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnNextSong.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnPreviousSong.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnSongPlay.setOnClickListener(this);
        binding.allTrackesBottomLayout.bottomSongLayout.setOnClickListener(this);
    }

    private void setFavoritesToolbar() {
        binding.favoritesToolbar.textViewToolbarName.setText(getString(R.string.Favourites));
        binding.favoritesToolbar.imageMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.draw_back_arrow));
        binding.favoritesToolbar.imgSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search));
        binding.favoritesToolbar.imgSearch.setVisibility(View.VISIBLE);
        binding.favoritesToolbar.imgEqualizer.setVisibility(View.INVISIBLE);
        binding.favoritesToolbar.imgFilter.setVisibility(View.GONE);
        binding.favoritesToolbar.imgRefresh.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_new));
        binding.favoritesToolbar.imgRefresh.setVisibility(View.VISIBLE);
    }

    private void secondaryColorChange(int secondaryColor) {
        com.obvirix.common.Utils.SECONDARY_COLOR = secondaryColor;
        binding.allTrackesBottomLayout.btnPreviousSong.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.imgSongOnOff.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.btnNextSong.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.songBtnBackground.setColorFilter(secondaryColor);
    }

    private void primaryColorChange(int primaryColor) {
        com.obvirix.common.Utils.PRIMARY_COLOR = primaryColor;
        binding.favoritesScreenMainLayout.setBackgroundColor(primaryColor);
        ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
        binding.allTrackesBottomLayout.bottomLayoutSecond.setBackgroundTintList(colorStateList);
        // Reads SECONDARY_COLOR from Utils, so it does not depend on secondaryColorChange having
        // run first.
        ColorStateList colorStateList2 = ColorStateList.valueOf(com.obvirix.common.Utils.SECONDARY_COLOR);
        binding.allTrackesBottomLayout.bottomSongLayout.setBackgroundTintList(colorStateList2);
    }

    private void textColorChange(int textColor) {
        binding.favoritesToolbar.textViewToolbarName.setTextColor(textColor);
        binding.favoritesToolbar.tvSongSelectCont.setTextColor(textColor);
        // The mask keeps the RGB bits and ANDs the alpha with 0x80. Opaque white 0xFFFFFFFF
        // becomes 0x80FFFFFF, about half transparent, but an alpha of 0x7F would drop to 0, fully
        // transparent.
        binding.allTrackesBottomLayout.tvArtistsName.setTextColor(0x80ffffff & textColor);
        binding.allTrackesBottomLayout.tvSongNAme.setTextColor(textColor);
    }

    private void iconColorChange(int iconColor) {
        com.obvirix.common.Utils.ICON_COLOR = iconColor;
        binding.favoritesToolbar.imgSearch.setColorFilter(iconColor);
        binding.favoritesToolbar.imageMenu.setColorFilter(iconColor);
        binding.favoritesToolbar.imgRefresh.setColorFilter(iconColor);
        binding.allTrackesBottomLayout.btnSongPlay.setColorFilter(iconColor);
    }

    /**
     * Below API 33 both read and write storage must be granted. Otherwise it requests both,
     * returns false, and the answer arrives in onRequestPermissionsResult. On 33 and up it returns
     * true without checking anything.
     */
    @Override
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void selectSong(int position, SongsDetailsModel songDetailsModel, int fragmentTAG, boolean isLongPressed) {
    }

    @Override
    public void unSelected() {
    }

    /**
     * isFavorite is ignored, so any toggle from the adapter unlikes the song.
     */
    @Override
    public void favSong(int position, SongsDetailsModel songDetailsModel, boolean isFavorite) {
        songUnFavorites(songDetailsModel);
    }

    /**
     * Builds a fresh model with the same fields and like flag false, so the passed model is never
     * changed. It writes that model through updateDataSongData and then reloads the list in place.
     */
    public void songUnFavorites(SongsDetailsModel songDetailsModels) {
        AppLog.e(TAG, "song unFavorites::::");
        SongsDetailsModel songsDetailsModel = new SongsDetailsModel();
        songsDetailsModel.setArtistName(songDetailsModels.getArtistName());
        songsDetailsModel.setDisplayName(songDetailsModels.getDisplayName());
        songsDetailsModel.setAlbumName(songDetailsModels.getAlbumName());
        songsDetailsModel.setTitle(songDetailsModels.getTitle());
        songsDetailsModel.setID(songDetailsModels.getID());
        songsDetailsModel.setAlbumID(songDetailsModels.getAlbumID());
        songsDetailsModel.setDataPath(songDetailsModels.getDataPath());
        songsDetailsModel.setLikeSong(false);
        songsDetailsModel.setDataPath(songDetailsModels.getDataPath());

        // Each of these two log lines runs its own full liked-songs query.
        AppLog.e(TAG, "song un favourites first :: size ::  name" + songDetailsModels.getTitle() + "<<--->>" + databaseHelper.getALlLikedSongs().size());
        databaseHelper.updateDataSongData(songsDetailsModel);
        AppLog.e(TAG, "song un favourites second :: size ::  " + databaseHelper.getALlLikedSongs().size());
        updateUnFavouritesSongs();
    }

    /**
     * Passes the song, its row position and this screen's root layout id to the bottom sheet as
     * arguments.
     */
    @Override
    public void showMenu(int position, SongsDetailsModel songsDetailsModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_song_details", songsDetailsModel);
        bundle.putInt("arg_position", position);
        bundle.putInt("mainViewId", R.id.favoritesScreenMainLayout);
        // A new sheet is made only when none exists or the last one is neither visible nor added,
        // so quick repeated taps cannot stack two sheets.
        if (bottomMenuDialogFragment == null || (!bottomMenuDialogFragment.isVisible() && !bottomMenuDialogFragment.isAdded())) {
            bottomMenuDialogFragment = BottomDialogFragment.newInstance();
            bottomMenuDialogFragment.setArguments(bundle);
            bottomMenuDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    @Override
    public void selectPlaySong(int position, SongsDetailsModel songsDetailsModel) {
        playSongFromList(position, songsDetailsModel);
        MusicPlayer.setSongListChanged(true);
    }

    /**
     * Toolbar views are matched by reference, the bottom bar views by id.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.favoritesToolbar.imageMenu) {
            onBackPressed();
        } else if (v == binding.favoritesToolbar.imgSearch) {
            redirectActivity(this, NewSearchScreen.class);
        } else if (v == binding.favoritesToolbar.imgRefresh) {
            if (isPermissionGranted()) {
                getSongsList();
            }
        } else if (v.getId() == R.id.btnNextSong) {
            playNextSong();
        } else if (v.getId() == R.id.allTrackesBottomLayout) {
            Intent intent = new Intent(this, NewMainActivity.class);
            // With CLEAR_TOP, an existing NewMainActivity in the task is brought forward and the
            // activities above it, this one included, are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v.getId() == R.id.btnPreviousSong) {
            playPreviousSong();
        } else if (v.getId() == R.id.btnSongPlay) {
            // Toggles playback for currentPosition, then asks the adapter to update the visualiser
            // for the song the player names.
            playAndPauseSong_(binding.allTrackesBottomLayout, currentPosition, context);
            if (songAdapter != null) {
                songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true); // Update animation
            }
        }
    }

    /**
     * Moves to the next queue index and wraps past the end: with 5 songs, index 4 becomes 5 and
     * then 0. Before the first tick -1 becomes 0.
     */
    private void playNextSong() {
        ArrayList<SongsDetailsModel> list = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (list != null && !list.isEmpty()) {
            currentPosition += 1;
            AppLog.e(TAG, "next song ---  " + currentPosition);
            if (currentPosition == list.size()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = 0;
            }
            // Any failure is only printed, and currentPosition stays advanced until the next
            // mUpdateView tick rewrites it from the player.
            try {
                if (MusicPlayer.mService != null) {
                    // In repeat-one or repeat-off mode the shared next flag is set before the
                    // player is moved.
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "next song play 00000---  " + currentPosition);
                    MusicPlayer.nextSong(currentPosition);
                    playAndPauseSongButton_(binding.allTrackesBottomLayout, currentPosition, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps back one index, and -1 wraps to the last index: with 5 songs, 0 becomes -1 and then 4.
     * The test is for exactly -1, so a start value of -1 becomes -2 and is not wrapped.
     */
    private void playPreviousSong() {
        ArrayList<SongsDetailsModel> list = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (list != null && !list.isEmpty()) {
            currentPosition -= 1;
            AppLog.e(TAG, "previous song ----------- ----------- " + currentPosition + " and song list " + list.size());
            if (currentPosition == -1 && !list.isEmpty()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = list.size() - 1;
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }

                    AppLog.e(TAG, "previous  song ----------- 00000 current position " + currentPosition);
                    MusicPlayer.previousSong(currentPosition);
                    playAndPauseSongButton_(binding.allTrackesBottomLayout, currentPosition, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps a single update loop running, even when the activity
        // resumes again while a run is still pending.
        binding.recItemFavorites.removeCallbacks(mUpdateView);
        binding.recItemFavorites.postDelayed(mUpdateView, 10);
        // The shared current-screen value is set 100 ms after resume, to ALL_TRACKS_SCREEN.
        new Handler().postDelayed(() -> com.obvirix.common.Utils.CURRENT_SCREEN = com.obvirix.common.Utils.ALL_TRACKS_SCREEN, 100);
        // Runs on every resume without a permission check, since it reads only the app database.
        getSongsList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which below API 33 is write storage. Once granted,
        // both the liked list and mainSongList load here, because onCreate skipped them.
        if (requestCode == com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getSongsList();
            mainSongList = SongLoader.getAllSongs(context);
        }
    }

    /**
     * Refills the list object the current adapter holds, so notifyDataSetChanged alone shows the
     * change. It needs songAdapter to be set.
     */
    private void updateUnFavouritesSongs() {
        AppLog.e(TAG, "update song :: ");
        locallikeSongList.clear();
        locallikeSongList.addAll(databaseHelper.getALlLikedSongs());
        songAdapter.showFavoriteToggle = true;
        songAdapter.notifyDataSetChanged();
        // Callers on the delete paths set this flag back to true after this returns, while the
        // favourite toggle path leaves it false.
        MusicPlayer.setSongListChanged(false);
        // An empty result shows a toast and hides the mini-player bar.
        if (locallikeSongList.isEmpty()) {
            com.obvirix.common.Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
            binding.allTrackesBottomLayout.bottomSongLayout.setVisibility(View.GONE);
        }
    }

    // The screen's one loader thread: the loads of onCreate and onResume run in turn, as each
    // read closes the shared database, which would fail a read running beside it.
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public void getSongsList() {
        // The database read runs on the screen's loader thread, and all view work is posted back
        // to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> {
            // The cast requires getALlLikedSongs to return an ArrayList, or a ClassCastException
            // is thrown on the worker thread. On the main thread the field then points at a new
            // list object, not the one the old adapter holds.
            ArrayList<SongsDetailsModel> likedSongs = (ArrayList<SongsDetailsModel>) databaseHelper.getALlLikedSongs();
            handler.post(() -> {
                locallikeSongList = likedSongs;
                if (!locallikeSongList.isEmpty()) {
                    // A new adapter is needed on each non-empty load because locallikeSongList now
                    // points at a new list object.
                    songAdapter = new FavouritesSongAdapter(locallikeSongList, context, this, databaseHelper);
                    binding.recItemFavorites.setAdapter(songAdapter);
                    songAdapter.showFavoriteToggle = true;
                    songAdapter.notifyDataSetChanged();
                    binding.adContainerView.setVisibility(View.VISIBLE);
                    // The ad SDK is initialised and a banner loaded on each non-empty load,
                    // including every resume.
                    GoogleAds.init(context);
                    GoogleAds.loadBanner(binding.adContainerView, this, () -> {
                    });
                } else {
                    // On an empty load the banner is hidden, the mini bar is hidden and a no-songs
                    // toast is shown.
                    binding.adContainerView.setVisibility(View.GONE);
                    if (songAdapter != null) {
                        songAdapter.showFavoriteToggle = true;
                        songAdapter.notifyDataSetChanged();
                    }
                    binding.allTrackesBottomLayout.bottomSongLayout.setVisibility(View.GONE);
                    com.obvirix.common.Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }
            });
        });
    }

    /**
     * Plays the liked song at the given index by looking up its data path in mainSongList; the
     * song argument is not read. Any exception, such as an index outside locallikeSongList, is
     * only printed.
     */
    public void playSongFromList(int position, SongsDetailsModel song) {
        try {
            String songPath = locallikeSongList.get(position).getDataPath();
            boolean matchFound = false;
            int songPosition = -1;

            // Find the position of the song in mainSongList by matching the data path
            for (int i = 0; i < mainSongList.size(); i++) {
                // The first path match wins. A liked song at index 2 whose path sits at index 40
                // of mainSongList starts the device queue at 40. When mainSongList is empty or
                // lacks the path, nothing plays.
                if (songPath.equals(mainSongList.get(i).getDataPath())) {
                    matchFound = true;
                    songPosition = i;
                    AppLog.e(TAG, "play song ---- match found, locallikeSongList position: " + position);
                    AppLog.e(TAG, "play song ---- match found, mainSongList position: " + songPosition);
                    break;
                }
            }

            if (matchFound && songPosition != -1) {
                // The update loop is stopped while the queue changes and posted again below, so no
                // tick reads a half-changed player state.
                binding.recItemFavorites.removeCallbacks(mUpdateView);
                AppLog.e(TAG, "GET SONG PATH :: " + songPath);
                AppLog.e(TAG, "GET SONG NAME :: " + locallikeSongList.get(position).getTitle());

                // Pause, set the queue and its index, play the path, then store the position, all
                // in this order.
                MusicPlayer.pause();
                MusicPlayer.setSongsList(mainSongList, songPosition);
                MusicPlayer.playSong(mainSongList.get(songPosition).getDataPath());
                MusicPlayer.setCurrentPosition(songPosition);

                // The play icon is read 10 ms later so it shows the player's state after playSong.
                binding.recItemFavorites.postDelayed(() -> {
                    if (MusicPlayer.isPlaying()) {
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }
                }, 10);

                binding.recItemFavorites.postDelayed(mUpdateView, 10);
                songAdapter.notifyDataSetChanged();
            } else {
                AppLog.e(TAG, "No matching song found in mainSongList for the selected position: " + position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickRemovePlaylistSong(int position, SongsDetailsModel songsDetailsModel) {

    }

    /**
     * The first dialog callback does nothing, and the second performs the delete. The song the
     * player is on, matched by audio id, is refused with a toast.
     */
    @Override
    public void onItemClick(int position, SongsDetailsModel songsDetailsModel) {
        AppDialog.showDeleteDialogNew(this, context.getResources().getString(R.string.strAreYouSureDeleteThisSong), () -> {
        }, () -> {
            if (songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId()) {
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
            } else {
                AppLog.e(TAG, "select delete song model data :- " + songsDetailsModel.getID() + " name :: " + songsDetailsModel.getAlbumName() + " artis name ::" + songsDetailsModel.getArtistName() + " path " + songsDetailsModel.getDataPath());
                AppLog.e(TAG, "select delete song position :- " + position);
                filesDelete_(songsDetailsModel.getDataPath(), position, songsDetailsModel);
            }
        });
    }

    /**
     * The song awaiting the system delete result on API 30 and up. filesDelete_ sets it and the
     * launcher callback reads it.
     */
    SongsDetailsModel selectedSongDelered;

    @Override
    public void onClickAddTOPlayList(int position, SongsDetailsModel deviceSongs) {

        // Choice 0 creates a new playlist for the song. Any other choice is used directly as an
        // index into playlistList, so the dialog's entries and that list must line up position for
        // position.
        AppDialog.showPlayListDialogNew(context, deviceSongs, databaseHelper, (which, playlistNames, playlistList) -> {
            if (which == 0) {
                AppLog.e(TAG, "Create NEE PLAYLIST FOLDER");
                AppDialog.createPlayListUsingSQLite(context, deviceSongs, playlistList, databaseHelper);
            } else {
                AppLog.e(TAG, "ADD SONG PLAYLIST CURRENT FOLDER");
                databaseHelper.addSongToPlaylistNew(((Playlist) playlistList.get(which)).getId(), deviceSongs, context);
            }
        });
    }

    /**
     * Assigned in onCreate, so a delete requested before onCreate finished would find it null.
     */
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;

    /**
     * Deletes the song's file and its media record, then removes it from favourites, playlists and
     * the list, by a route chosen by API level. The parsed uri is only logged.
     */
    public void filesDelete_(String path, int position, SongsDetailsModel deviceSongs) {
        Uri uri = Uri.parse(path);
        AppLog.e(TAG, "files delete uri :- " + uri);
        AppLog.e(TAG, "files delete position :- " + position);
        AppLog.e(TAG, "files delete model data  :-" + deviceSongs);
        // Built from the media id looked up for the path on every API level, but only the API 30
        // request below uses it.
        Uri trashUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), com.obvirix.common.Utils.getFilePathToMediaID(path, this));

        // This block runs only on API 29. API 30 and up use the delete request below, and API 28
        // and below use the direct delete at the end.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ContentResolver contentResolver_ = this.getContentResolver();
            Uri uri_ = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            // Matches MediaStore rows by their stored file path rather than by id.
            String selection = MediaStore.Audio.Media.DATA + "=?";
            String filePath = path;
            String[] selectionArgs = new String[]{filePath};

            try {
                // Delete the file from the MediaStore database
                int rowsDeleted = contentResolver_.delete(uri_, selection, selectionArgs);
                AppLog.e(TAG, "deleted rows :: " + rowsDeleted);

                // Delete the actual file
                File file = new File(filePath);
                // A plain file is deleted directly. If the path is a directory, the loop below
                // deletes its direct plain files, and the final delete removes the directory once
                // it is empty.
                if (file.isFile()) {
                    file.delete();
                }

                File[] subFiles = file.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (subFile.isDirectory()) {
                            deleteFile(subFile.getAbsolutePath());
                        }
                        if (subFile.isFile()) {
                            subFile.delete();
                        }
                    }
                }
                file.delete();

                // Check if the file was deleted
                if (rowsDeleted > 0) {
                    AppLog.e(TAG, "DELETE FAVORITES SONG ::" + deviceSongs);
                    List<SongsDetailsModel> likeSongsList = databaseHelper.getALlLikedSongs();
                    for (int i = 0; i < likeSongsList.size(); i++) {
                        SongsDetailsModel model = likeSongsList.get(i);
                        if (model.getID() == deviceSongs.getID()) {
                            AppLog.e(TAG, "song is exit in database ::");
                            databaseHelper.deleteSongFromFavoritesDatabase(deviceSongs.getID());
                        }
                    }

                    // Remove song from playlist
                    List<Playlist> playListList = databaseHelper.getAllPlaylists();
                    if (!playListList.isEmpty()) {
                        for (int index = 0; index < playListList.size(); index++) {
                            AppLog.e(TAG, "playlist ID and song name :: " + playListList.get(index).getId() + " :: " + deviceSongs.getTitle());
                            // The toast is shown inside each playlist callback, so it can appear
                            // once per playlist.
                            databaseHelper.deleteSongFromPlaylist(playListList.get(index).getId(), deviceSongs.getTitle(), (b, playListId) -> {
                                com.obvirix.common.Utils.showToast(context, "delete song successfully");
                                List<SongsDetailsModel> songList = databaseHelper.getSongsForPlaylist(playListId);
                                if (!songList.isEmpty()) {
                                    databaseHelper.updatePlaylistDataPath(playListId, songList.get(0).getDataPath());
                                }
                            });
                        }
                    } else {
                        AppLog.e(TAG, "play list is empty ");
                    }

                    // Removes the row and then unlikes the song, and that reload refills the list
                    // from the database.
                    songAdapter.removeItemNew(deviceSongs);
                    songUnFavorites(deviceSongs);
                    MusicPlayer.setSongListChanged(true);
                    com.obvirix.common.Utils.showToast(context, context.getResources().getString(R.string.strSongDeleted));
                } else {
                    AppLog.e(TAG, "Failed to delete the file");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e(TAG, "exception :: " + e.getMessage());
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
            }
        }

        // Handle for Android 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppLog.e(TAG, "Call this first ::");
            List<Uri> uriList = new ArrayList<>();
            uriList.add(trashUri);
            // The system shows its own confirmation, and the outcome reaches the launcher callback
            // registered in onCreate.
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            IntentSender sender = pendingIntent.getIntentSender();
            if (sender != null) {
                Intent intent = new Intent();
                // The fill-in intent carries the row position back with the result under the same
                // key the callback reads.
                intent.putExtra("key1", position);
                IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(sender).setFillInIntent(intent).build();
                AppLog.e(TAG, "files delete  ::::: " + intentSenderRequest.getIntentSender());
                songDeleteIntentLauncher.launch(intentSenderRequest);
                // These are set right after launch. The result comes in a later callback, so they
                // are in place by then.
                lastPosition = position;
                songsDetailsModel_ = deviceSongs;
                selectedSongDelered = deviceSongs;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                this.context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=" + deviceSongs.getID(), null);
                File deleteFile = new File(path).getAbsoluteFile();
                boolean check = deleteFile.delete();
                if (check) {
                    songAdapter.removeItemNew(deviceSongs);
                }
            } catch (Exception e) {
                AppLog.e(TAG, "CAll four ");
                e.printStackTrace();
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
            }
        }
    }

    int lastPosition = -1;
    /**
     * The song awaiting the system delete result, passed to songUnFavorites and removeItemNew in
     * the launcher callback.
     */
    SongsDetailsModel songsDetailsModel_ = null;

    @Override
    public void onClickSongInfo(int position, SongsDetailsModel deviceSongs) {
        AppDialog.showSongDetailsInfoDialog(context, deviceSongs);
    }

    @Override
    public void onClickShareSong(int position, SongsDetailsModel deviceSongs) {
        // The track is shared by its media id, not its path.
        com.obvirix.common.Utils.shareTrack(context, deviceSongs.getID());
    }

    @Override
    public void onClickSetRingtone(int position, SongsDetailsModel songsDetailsModel) {
        // When permission is granted and Utils reports a dialog is needed, the user is sent to
        // this app's write-settings page instead of a ringtone being set. When isPermissionGranted
        // returns false, the else branch sets the ringtone directly.
        if (isPermissionGranted() && com.obvirix.common.Utils.requiresDialog(this)) {
            AppDialog.showSettingsDialog(this, () -> runOnUiThread(() -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getApplicationContext().getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.e(TAG, "check write setting permission " + e.getMessage());
                }
            }));
        } else {
            com.obvirix.common.Utils.setRingtone(context, songsDetailsModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops new loads from being queued but lets a running one finish.
        executorService.shutdown();
        // The update loop keeps running while the screen is stopped, and it stops only here.
        binding.recItemFavorites.removeCallbacks(mUpdateView);
        // AppDialog.dialog is one shared static dialog, so it is dismissed and cleared here and in
        // onStop, so it cannot outlive this screen.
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
     * Each run reads the player's queue and position, sets the play icon, and redraws the mini bar
     * when the position or queue size changed, then reposts itself after 200 ms. Any exception
     * skips the repost, so the loop stays stopped until onResume or playSongFromList posts it
     * again.
     */
    public Runnable mUpdateView = new Runnable() {
        @Override
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> currentSongsList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();

                AppLog.d(TAG, "current position :: " + currentPosition + " prev position : " + prevPosition);

                if (currentSongsList != null && !currentSongsList.isEmpty()) {

                    if (MusicPlayer.isPlaying()) {
                        binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {
                        binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }

                    // Catches a new queue at the same index: a 30-song queue at position 5
                    // replaced by a 40-song one at position 5 still redraws. A new queue of the
                    // same size at the same position does not.
                    if (songPreviousSize != currentSongsList.size()) {
                        songPreviousSize = currentSongsList.size();
                        prevPosition = -1;
                    }

                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        // This indexes the player's own queue with the player's position. An
                        // index out of range is caught below and skips the repost.
                        long albumArt = com.obvirix.common.Utils.albumIdConvert(currentSongsList.get(currentPosition).getAlbumID());
                        String artistName = currentSongsList.get(currentPosition).getArtistName();
                        String title = currentSongsList.get(currentPosition).getTitle();

                        AppLog.e(TAG, "current playing song artist :: " + artistName);
                        AppLog.e(TAG, "current playing song name :: " + title);

                        binding.allTrackesBottomLayout.tvSongNAme.setText(title);
                        binding.allTrackesBottomLayout.tvArtistsName.setText(artistName);

                        com.obvirix.common.Utils.albumArtDisplay(albumArt, binding.allTrackesBottomLayout.songImage, context);
                        if (songAdapter != null) {
                            // The whole list is rebound so rows can reflect the newly current
                            // song.
                            songAdapter.notifyDataSetChanged(); // Notify adapter to update view
                        }
                    }
                } else {
                    // With no queue the bar shows a placeholder title and blank art, and the play
                    // icon is left unchanged.
                    binding.allTrackesBottomLayout.tvSongNAme.setText(getString(R.string.strNoSongSelected));
                    Glide.with(context).load(R.drawable.img_song_blank_new).into(binding.allTrackesBottomLayout.songImage);
                }

                binding.recItemFavorites.postDelayed(mUpdateView, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
