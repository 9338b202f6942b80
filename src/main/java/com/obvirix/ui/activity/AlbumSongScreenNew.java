/*
 * Shows the songs of one album, chosen by an album ID in the launching intent, in a RecyclerView,
 * and drives a bottom mini-player bar (play/pause, next, previous) through the static MusicPlayer.
 * Songs are queried on a single background executor and handed to the main thread, where a new
 * SongAdapterNew is built; the adapter calls back into this activity for play, favourite, menu and
 * selection events. A repeating updateSong runnable posted on the RecyclerView polls MusicPlayer
 * to keep the bar current. On Android 11 and later, deletes go through a MediaStore delete request
 * and one of two activity-result launchers; on older versions they go through a confirm dialog and
 * direct ContentResolver and file deletion. After a delete, favourites and playlists in
 * DatabaseHelper are cleaned by song ID or title.
 */
package com.obvirix.ui.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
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
import androidx.annotation.NonNull;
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
import com.obvirix.dataloaders.AlbumLoader;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivityAlbumScreenNewBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the adapter's callback and as the bottom menu's item listener, so single-song actions
 * from both land here. The two launchers registered in onCreate must exist before any delete path
 * starts.
 */
public class AlbumSongScreenNew extends BaseActivity implements View.OnClickListener, SongAdapterNew.CallBackSongAdapterNew, BottomDialogFragment.ItemClickListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Holds this activity so that lambdas and the anonymous Runnable below can use a Context
     * without qualifying AlbumSongScreenNew.this.
     */
    private final Context context = this;
    private ActivityAlbumScreenNewBinding binding;
    private BottomDialogFragment bottomMenuDialogFragment;
    /**
     * lastPosition keeps the adapter position given to filesDelete_ and is reset to -1 after a
     * single delete succeeds. prevPosition is the queue index the bar last drew; updateSong
     * redraws title and art only when it differs from currentPosition, and -1 forces a redraw.
     */
    int lastPosition = -1, prevPosition = -1;
    String albumTitle;
    /**
     * Receives the system confirmation for a single-song delete on Android 11 and later; it is
     * launched by filesDelete_.
     */
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;
    /**
     * Receives the system confirmation for a multi-song delete on Android 11 and later; it is
     * launched by multipartSongDelete.
     */
    private ActivityResultLauncher<IntentSenderRequest> multipartSongDeleteIntentLauncher;
    /**
     * Songs ticked in selection mode. selectSong adds them without duplicates. multipartSongDelete
     * and the multi-delete result read the list. It is cleared on cancel, on back, after a
     * successful delete, or when the confirm dialog is dismissed.
     */
    private final ArrayList<SongsDetailsModel> listMutilateSongDelete = new ArrayList<>();
    private SongAdapterNew songAdapter;
    /**
     * filesDelete_ sets both fields to the same song before it launches the system request,
     * because the result callback only receives an Intent and reads the song from these fields.
     * selectSong also overwrites songsDetailsModel_.
     */
    SongsDetailsModel songsDetailsModel_, selectedSongDelered;
    public DatabaseHelper databaseHelper;
    /**
     * Titles of the songs being deleted in bulk. Playlist rows are removed by title, not by ID, so
     * this list is passed to deleteMultipleSongsFromPlaylist. It is cleared at the start of every
     * multipartSongDelete.
     */
    ArrayList<String> songNameList = new ArrayList<>();
    /**
     * isSongPlaying marks that the currently playing track is among the selection, which aborts a
     * bulk delete. The branch that reports it resets it to false so the next attempt starts clean.
     */
    boolean isSongSelectedForDelete = false, isSongPlaying = false;
    /**
     * Index into MusicPlayer's queue. updateSong copies it from getSongListPosition, and
     * playNextSong and playPreviousSong step it with wraparound.
     */
    int currentPosition = -1;
    /**
     * Queue size seen on the last updateSong tick. A change resets prevPosition, so the bar
     * redraws even when the index happens to match.
     */
    int songPreviousSize = -1;
    /**
     * -1 means no album ID arrived in the intent, and list loading is then skipped.
     */
    long albumID = -1L;
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();
    /**
     * A single thread, so album queries run one after another and never overlap.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts loader results back to the main thread, since views may only be touched there.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before init, because every helper below
        // reaches views through it.
        binding = ActivityAlbumScreenNewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        databaseHelper = new DatabaseHelper(this);
        // Sets a global marker of the visible screen; onResume sets it again 100 ms after
        // resuming.
        com.obvirix.common.Utils.CURRENT_SCREEN = com.obvirix.common.Utils.ALBUM_SONG_SCREEN;
        GoogleAds.init(context);
        // The banner is loaded with an empty completion callback, so nothing here reacts to the
        // load outcome.
        GoogleAds.loadBanner(binding.adContainerView, this, () -> {
        });
        init();
        onClickInit();


        // Registered during onCreate, because activity-result launchers must be registered before
        // the activity reaches STARTED. Only RESULT_OK triggers cleanup, so a refused or cancelled
        // system dialog leaves the list untouched.
        songDeleteIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            AppLog.e(TAG, "files delete  result " + result.toString());
            if (result.getResultCode() == RESULT_OK) {
                Intent resultData = result.getData();
                if (resultData != null) {
                    // "key1" is the position filesDelete_ put into the fill-in intent. It defaults
                    // to 0 if absent and is used here only for logging.
                    int position = result.getData().getIntExtra("key1", 0);
                    AppLog.e(TAG, "files delete  result " + position);
                }
                // songsDetailsModel_ and selectedSongDelered were set to the same item in
                // filesDelete_, so this call and the later removeItemNew act on the deleted song.
                songAdapter.removeItemNew(songsDetailsModel_);
                lastPosition = -1;
                // Looks up the deleted song by ID among the liked songs and removes its favourites
                // row when there is a match.
                List<SongsDetailsModel> songsDetailsModels = databaseHelper.getALlLikedSongs();
                if (!songsDetailsModels.isEmpty()) {
                    for (int i = 0; i < songsDetailsModels.size(); i++) {
                        if (songsDetailsModels.get(i).getID() == selectedSongDelered.getID()) {
                            AppLog.e(TAG, "song is exit in database ::");
                            databaseHelper.deleteSongFromFavoritesDatabase(selectedSongDelered.getID());
                        }
                    }
                }

                List<Playlist> playlist = databaseHelper.getAllPlaylists();
                if (!playlist.isEmpty()) {
                    for (int i = 0; i < playlist.size(); i++) {
                        AppLog.e(TAG, "playlist ID and song name :: " + playlist.get(i).getId() + " :: " + selectedSongDelered.getTitle());
                        // Each playlist is asked to drop the song by title. The callback re-reads
                        // that playlist and, if songs remain, stores the first remaining song's
                        // data path as the playlist's data path.
                        databaseHelper.deleteSongFromPlaylist(playlist.get(i).getId(), selectedSongDelered.getTitle(), (success, playlistId) -> {
                            AppLog.e(TAG, "delete song in playlist :: ");
                            List<SongsDetailsModel> songsForPlaylist = databaseHelper.getSongsForPlaylist(playlistId);
                            if (!songsForPlaylist.isEmpty()) {
                                databaseHelper.updatePlaylistDataPath(playlistId, songsForPlaylist.get(0).getDataPath());
                            }
                        });
                    }
                }
                binding.tvSelectSongCount.setVisibility(View.GONE);
                // Flags MusicPlayer that the song list changed after the removal.
                MusicPlayer.setSongListChanged(true);
                songAdapter.removeItemNew(selectedSongDelered);
                // Re-queries the album and rebuilds the adapter. If the album is now empty, this
                // finishes the activity with RESULT_OK.
                updatePlayList();
            }
        });


        // Handles the system confirmation for a bulk delete. On success it reloads the album and
        // then cleans favourites and playlists for every entry still held in
        // listMutilateSongDelete. On any other result code it only hides the selection radio
        // buttons.
        multipartSongDeleteIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                AppLog.e(TAG, "Muttalip song delete result launcher --- " + result.getData());
                // Reloading first rebuilds songAdapter from MediaStore, so files already removed
                // by the system no longer appear.
                updateAlbumSongList();
                List<Integer> deletedSongIds = new ArrayList<>();
                List<SongsDetailsModel> songsDetailsModels = databaseHelper.getALlLikedSongs();
                // Collects the IDs of selected songs that are also favourites. The inner break
                // stops at the first match, so each selected song adds at most one ID.
                for (SongsDetailsModel song : listMutilateSongDelete) {
                    for (SongsDetailsModel model : songsDetailsModels) {
                        if (song.getID() == model.getID()) {
                            deletedSongIds.add(song.getID());
                            break;
                        }
                    }
                }

                AppLog.e(TAG, "Deleted first " + deletedSongIds.size() + " songs from the database.");
                // Removes all collected favourite IDs in one database call.
                if (databaseHelper.deleteMultiPlaSongFromFavoritesDatabase(deletedSongIds)) {
                    deletedSongIds.clear();
                    AppLog.e(TAG, "Deleted " + deletedSongIds.size() + " songs from the database.");
                } else {
                    AppLog.e(TAG, "Failed to delete songs from the database.");
                }

                List<Playlist> playlist = databaseHelper.getAllPlaylists();
                if (!playlist.isEmpty()) {
                    for (int i = 0; i < playlist.size(); i++) {
                        AppLog.e(TAG, "playlist get id :: " + playlist.get(i).getId());
                        final int position = i;
                        // songNameList was filled with the titles of the selection in
                        // multipartSongDelete. The callback rewrites each playlist's data path to
                        // its first remaining song, the same as in the single-delete path.
                        databaseHelper.deleteMultipleSongsFromPlaylist(playlist.get(i).getId(), songNameList, (success, playlistId) -> {
                            if (playlist.size() == position) {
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
                binding.tvSelectSongCount.setVisibility(View.GONE);
                MusicPlayer.setSongListChanged(true);
                // Clearing the selection only after removeItems keeps the list intact for the
                // whole cleanup above.
                songAdapter.removeItems(listMutilateSongDelete);
                listMutilateSongDelete.clear();
            } else {
                // A cancelled or failed request leaves every file in place; only selection mode is
                // turned off on the models.
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                songAdapter.notifyDataSetChanged();
            }
        });
    }

    private void init() {
        // Both extras are keyed by string resources. A missing album ID leaves -1, which skips
        // list loading, art loading and the title below.
        albumID = getIntent().getLongExtra(getString(R.string.albumId), -1);
        albumTitle = getIntent().getStringExtra(getString(R.string.strAlbum));
        // The four setters apply the theme colours held in static Utils fields to the header, the
        // text and the bottom bar.
        setIconColor(com.obvirix.common.Utils.ICON_COLOR);
        setTextColor(com.obvirix.common.Utils.TEXT_COLOR);
        setSecondaryColor(com.obvirix.common.Utils.SECONDARY_COLOR);
        setPrimaryColor(com.obvirix.common.Utils.PRIMARY_COLOR);
        if (albumID != -1L) {
            getAlbumSongList(albumID);
            AppLog.e(TAG, "display album art id " + albumID);
            loadAlbumImage();
            binding.tvAlbumName.setText(albumTitle);
        }
        // The play icon and its padding follow the current playback state. The same two padding
        // sets are used again in playSongFromList and updateSong.
        if (MusicPlayer.isPlaying()) {
            binding.albumScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
            binding.albumScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
        } else {
            binding.albumScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
            binding.albumScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
        }
        binding.recItemALlTrack.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views cached so they are not rebound while scrolling.
        binding.recItemALlTrack.setItemViewCacheSize(20);
        binding.recItemALlTrack.setDrawingCacheEnabled(true);
    }

    /**
     * Fills the page background with the primary colour and tints the outer bottom bar with it.
     * The inner song bar is always tinted with the static secondary colour, whatever argument is
     * passed.
     */
    private void setPrimaryColor(int i_primary) {
        binding.albumSongMainLayout.setBackgroundColor(i_primary);
        ColorStateList colorStateList = ColorStateList.valueOf(i_primary);
        binding.albumScreenBottomLayout.bottomLayoutSecond.setBackgroundTintList(colorStateList);
        ColorStateList colorStateList1 = ColorStateList.valueOf(com.obvirix.common.Utils.SECONDARY_COLOR);
        binding.albumScreenBottomLayout.bottomSongLayout.setBackgroundTintList(colorStateList1);

    }

    /**
     * Tints the previous, next and on/off icons and the play button background with the given
     * colour.
     */
    private void setSecondaryColor(int i_textSecondary) {
        binding.albumScreenBottomLayout.btnNextSong.setColorFilter(i_textSecondary);
        binding.albumScreenBottomLayout.btnPreviousSong.setColorFilter(i_textSecondary);
        binding.albumScreenBottomLayout.imgSongOnOff.setColorFilter(i_textSecondary);
        binding.albumScreenBottomLayout.songBtnBackground.setColorFilter(i_textSecondary);
    }

    /**
     * Loads the album art for albumID as a bitmap into the header image, with a default drawable
     * on error. The listener tints the image with the secondary colour on failure and clears the
     * tint on success, so real artwork is shown unmodified.
     */
    private void loadAlbumImage() {
        Glide.with(this)
                .asBitmap()
                .load(com.obvirix.common.Utils.getAlbumArtUri(albumID))
                .apply(new RequestOptions().error(R.drawable.song_defult_reg))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target,boolean isFirstResource) {
                        binding.imgArtist.setColorFilter(com.obvirix.common.Utils.SECONDARY_COLOR);
                        // Returning false lets Glide continue its normal handling, here placing
                        // the error drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        binding.imgArtist.clearColorFilter();
                        // Returning false lets Glide place the loaded bitmap into the target
                        // itself.
                        return false;
                    }

                }).into(binding.imgArtist);
    }

    private void setTextColor(int i_title) {
        binding.tvAlbumName.setTextColor(i_title);
        binding.tvSelectSongCount.setTextColor(i_title);
        // Masking with 0x80ffffff keeps only the top bit of the alpha byte. An opaque colour such
        // as 0xFFFFFFFF becomes 0x80FFFFFF, about half transparent, so the artist line appears
        // dimmer than the song title.
        binding.albumScreenBottomLayout.tvArtistsName.setTextColor(i_title & 0x80ffffff);
        binding.albumScreenBottomLayout.tvSongNAme.setTextColor(i_title);
    }

    /**
     * Applies the given colour to the header icons and the play button.
     */
    private void setIconColor(int i_title) {
        binding.albumScreenImgBack.setColorFilter(i_title);
        binding.albumScreenImgEdit.setColorFilter(i_title);
        binding.albumScreenImgCancel.setColorFilter(i_title);
        binding.albumScreenImgDelete.setColorFilter(i_title);
        binding.albumScreenBottomLayout.btnSongPlay.setColorFilter(i_title);
    }

    /**
     * Every clickable view routes to this activity's onClick, which dispatches by view identity or
     * view ID.
     */
    private void onClickInit() {
        binding.albumScreenImgBack.setOnClickListener(this);
        binding.albumScreenImgEdit.setOnClickListener(this);
        binding.albumScreenImgDelete.setOnClickListener(this);
        binding.albumScreenImgCancel.setOnClickListener(this);
        binding.albumScreenBottomLayout.btnPreviousSong.setOnClickListener(this);
        binding.albumScreenBottomLayout.btnNextSong.setOnClickListener(this);
        binding.albumScreenBottomLayout.bottomSongLayout.setOnClickListener(this);
        binding.albumScreenBottomLayout.btnSongPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Most branches compare against binding views by reference. The two ID-based branches open
        // NewMainActivity with FLAG_ACTIVITY_CLEAR_TOP, which, if that activity is already in the
        // task, closes the activities above it and brings it forward.
        if (v == binding.albumScreenBottomLayout.btnPreviousSong) {
            playPreviousSong();
        } else if (v == binding.albumScreenBottomLayout.btnSongPlay) {
            // Toggles playback through the base-class helper at the current queue index, then asks
            // the adapter to refresh its visualizer for the song MusicPlayer reports.
            playAndPauseSong_(binding.albumScreenBottomLayout, currentPosition, context);
            if (songAdapter != null) {
                songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
            }
        } else if (v.getId() == R.id.artistScreenBottomLayout) {
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v == binding.albumScreenBottomLayout.btnNextSong) {
            playNextSong();
        } else if (v == binding.albumScreenImgBack) {
            onBackPressed();
            listMutilateSongDelete.clear();
            finish();
        } else if (v.getId() == R.id.albumScreenBottomLayout) {
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v == binding.albumScreenImgEdit) {
            // Enters selection mode. It drops any earlier selection, shows the selection label,
            // swaps edit and back for delete and cancel, and marks every model to show its radio
            // button before refreshing the adapter. An empty album only shows a toast.
            if (!songsDetailsModelArrayList.isEmpty()) {
                listMutilateSongDelete.clear();
                binding.tvSelectSongCount.setVisibility(View.VISIBLE);
                binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoSongSelected));
                binding.albumScreenImgEdit.setVisibility(View.INVISIBLE);
                binding.albumScreenImgDelete.setVisibility(View.VISIBLE);
                binding.albumScreenImgCancel.setVisibility(View.VISIBLE);
                binding.albumScreenImgBack.setVisibility(View.INVISIBLE);
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(true);
                }
                songAdapter.notifyDataSetChanged();
            } else {
                com.obvirix.common.Utils.showToast(context, getString(R.string.strNoSongsFound));
            }
        } else if (v == binding.albumScreenImgDelete) {
            // A delete needs at least one ticked song.
            if (!listMutilateSongDelete.isEmpty()) {
                multipartSongDelete();
            } else {
                com.obvirix.common.Utils.showToast(context, getString(R.string.strPleaseSelectedSong));
            }
        } else if (v == binding.albumScreenImgCancel) {
            // Leaves selection mode without deleting: the selection is emptied, the header is
            // restored, and the radio buttons are hidden again.
            listMutilateSongDelete.clear();
            binding.tvSelectSongCount.setVisibility(View.GONE);
            binding.albumScreenImgEdit.setVisibility(View.VISIBLE);
            binding.albumScreenImgDelete.setVisibility(View.INVISIBLE);
            binding.albumScreenImgCancel.setVisibility(View.INVISIBLE);
            binding.albumScreenImgBack.setVisibility(View.VISIBLE);
            for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                songsDetailsModelArrayList.get(i).setShowRadioButton(false);
            }
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Advances currentPosition with wraparound. With a queue of 5 at index 4, the index becomes 5,
     * equals the size, and is reset to 0. Nothing plays unless the service is bound. Exceptions
     * are only printed.
     */
    private void playNextSong() {
        ArrayList<SongsDetailsModel> songsList = (ArrayList) MusicPlayer.getSongsList();
        if (songsList != null && songsList.size() > 0) {
            currentPosition = currentPosition + 1;
            AppLog.e(TAG, "next song --- " + " " + currentPosition);
            if (currentPosition == songsList.size()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = 0;
            }
            try {
                if (MusicPlayer.mService != null) {
                    // In repeat-one or repeat-off mode, sets the static Utils.next flag before
                    // skipping.
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "next song play 00000---  " + currentPosition);
                    MusicPlayer.nextSong(currentPosition);
                    // Refreshes the play button for the new index through the base-class helper.
                    playAndPauseSongButton_(binding.albumScreenBottomLayout, currentPosition, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Steps currentPosition back with wraparound. With 5 songs at index 0, the index becomes -1
     * and is reset to 4. Playback only changes when the service is bound.
     */
    private void playPreviousSong() {
        ArrayList<SongsDetailsModel> songsList = (ArrayList) MusicPlayer.getSongsList();
        if (songsList != null && songsList.size() > 0) {
            currentPosition = currentPosition - 1;
            AppLog.e(TAG, "previous song ----------- ----------- " + currentPosition + " and song list " + songsList.size());
            if (currentPosition == -1) {
                if (!songsList.isEmpty()) {
                    AppLog.e(TAG, "previous song ----------- 000000");
                    currentPosition = songsList.size() - 1;
                }
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "previous  song ----------- 00000 current position " + currentPosition);
                    MusicPlayer.previousSong(currentPosition);
                    playAndPauseSongButton_(binding.albumScreenBottomLayout, currentPosition, context);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every ticked song. On Android 11 and later it builds one MediaStore delete request
     * for the whole selection. On earlier versions it asks for confirmation and then removes each
     * MediaStore row and file itself. In both paths, if the currently playing song is among the
     * selection, a toast is shown and nothing is deleted.
     */
    private void multipartSongDelete() {
        songNameList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the user has to confirm the deletion through a MediaStore request
            List<Uri> contentUriList = new ArrayList<>();
            for (SongsDetailsModel model : listMutilateSongDelete) {
                // Each content URI is built from the media ID that Utils looks up for the song's
                // file path. The title is kept for the later playlist cleanup.
                contentUriList.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), com.obvirix.common.Utils.getFilePathToMediaID(model.getDataPath(), this)));
                songNameList.add(model.getTitle());
                // Stops at the first selected song that is currently playing. Because
                // isSongPlaying is then true, no request is sent at all.
                if (model.getID() == MusicPlayer.getCurrentAudioId()) {
                    com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                    isSongPlaying = true;
                    break;
                }
            }
            if (!isSongPlaying) {
                // The system shows its own confirmation, and the outcome arrives in
                // multipartSongDeleteIntentLauncher. The UI leaves selection mode right away, but
                // listMutilateSongDelete is deliberately kept so that callback can still read it.
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), contentUriList);
                IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(pendingIntent.getIntentSender());
                IntentSenderRequest request = builder.build();
                multipartSongDeleteIntentLauncher.launch(request);
                binding.albumScreenImgEdit.setVisibility(View.VISIBLE);
                binding.albumScreenImgDelete.setVisibility(View.GONE);
                binding.albumScreenImgCancel.setVisibility(View.GONE);
                binding.albumScreenImgBack.setVisibility(View.VISIBLE);
                binding.tvSelectSongCount.setVisibility(View.GONE);
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    songsDetailsModelArrayList.get(i).setShowRadioButton(false);
                }
                isSongSelectedForDelete = false;
                songAdapter.notifyDataSetChanged();
            } else {
                isSongPlaying = false;
            }
        } else {
            AppLog.e(TAG, "delete ------------- list size  " + listMutilateSongDelete.size());
            String deleteMessage;
            // Picks the prompt by selection size: 1 uses the single-song text; more than 1 uses
            // the plural text with the count (for 3 it reads the delete text, " 3 ", then the
            // songs text); 0 falls back to the single-song text.
            deleteMessage = listMutilateSongDelete.size() == 1 ? context.getResources().getString(R.string.strAreYouSureDeleteThisSong) : listMutilateSongDelete.size() > 1 ? context.getResources().getString(R.string.strAreYouSureDelete) + " " + listMutilateSongDelete.size() + " " + context.getResources().getString(R.string.strSongs_) : context.getResources().getString(R.string.strAreYouSureDeleteThisSong);
            // The first callback runs on dismissal and clears the selection. The second runs on
            // confirmation and performs the deletion.
            AppDialog.showDeleteDialogNew(this, deleteMessage, () -> listMutilateSongDelete.clear(), () -> {
                // Copies the selection into removeItem, stopping at the currently playing song. In
                // that case isSongPlaying blocks the whole batch.
                List<SongsDetailsModel> removeItem = new ArrayList<>();
                for (SongsDetailsModel s : listMutilateSongDelete) {
                    removeItem.add(s);
                    if (s.getID() == MusicPlayer.getCurrentAudioId()) {
                        com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
                        isSongPlaying = true;
                        break;
                    }
                    AppLog.e(TAG, "list mutilate song d" + s.getDisplayName());
                }
                if (!isSongPlaying) {
                    for (SongsDetailsModel model : removeItem) {
                        // Removes the MediaStore audio row whose DATA column equals the song's
                        // file path, then deletes the file on disk.
                        Uri deleteUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                        String selection = MediaStore.Files.FileColumns.DATA + "=?";
                        String[] selectionArgs = new String[]{model.getDataPath()};
                        List<Integer> playlistName = new ArrayList<>();
                        songNameList.add(model.getTitle());
                        try {
                            int rowsDeleted = getContentResolver().delete(deleteUri, selection, selectionArgs);
                            File file = new File(model.getDataPath());
                            if (file.isFile()) {
                                file.delete();
                            }
                            // listFiles returns null for a regular file, so the loop runs only
                            // when the path names a directory.
                            File[] files = file.listFiles();
                            if (files != null) {
                                for (File value : files) {
                                    if (value.isDirectory()) {
                                        deleteFile(value.getAbsolutePath());
                                    }
                                    if (value.isFile()) {
                                        value.delete();
                                    }
                                }
                            }
                            file.delete();
                            // Favourites, playlists and the adapter are updated only when
                            // MediaStore reported at least one removed row for this song.
                            if (rowsDeleted > 0) {
                                // playlistName collects the IDs of liked songs matching this model
                                // for the batch favourites delete below.
                                List<SongsDetailsModel> songsDetailsModels = databaseHelper.getALlLikedSongs();
                                for (int i = 0; i < songsDetailsModels.size(); i++) {
                                    if (songsDetailsModels.get(i).getID() == model.getID()) {
                                        AppLog.e(TAG, "song is exit in database ::");
                                        playlistName.add(model.getID());
                                    }
                                }
                                List<Playlist> playlist = databaseHelper.getAllPlaylists();
                                if (!playlist.isEmpty()) {
                                    for (int i = 0; i < playlist.size(); i++) {
                                        AppLog.e(TAG, "playlist get id :: " + playlist.get(i).getId());
                                        final int position = i;
                                        // songNameList grows by one title per processed model, so
                                        // each call receives every title handled so far in this
                                        // batch.
                                        databaseHelper.deleteMultipleSongsFromPlaylist(playlist.get(i).getId(), songNameList,
                                                (success, playlistId) -> {
                                                    if (playlist.size() == position) {
                                                        songNameList.clear();
                                                        AppLog.e(TAG, "delete playlist song successfully :: ------");
                                                    }
                                                });
                                    }
                                }
                                // On success the collected IDs are cleared, so the next model
                                // starts with an empty list.
                                if (databaseHelper.deleteMultiPlaSongFromFavoritesDatabase(playlistName)) {
                                    playlistName.clear();
                                    AppLog.e(TAG, "favorites song after delete database list size :: " + playlistName.size());
                                }
                                com.obvirix.common.Utils.showToast(context, context.getResources().getString(R.string.strSongDeleted));
                                songAdapter.removeItems(removeItem);
                                MusicPlayer.setSongListChanged(true);
                                AppLog.e(TAG, "delete song is os version 10 :: ");
                            } else {
                                AppLog.e(TAG, "Failed to delete the file");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
                        }
                    }
                    // Empties the selection 100 ms later on the main looper and returns the header
                    // to normal mode.
                    new Handler(Looper.getMainLooper()).postDelayed(() ->
                            listMutilateSongDelete.clear(), 100);
                    binding.albumScreenImgEdit.setVisibility(View.VISIBLE);
                    binding.albumScreenImgDelete.setVisibility(View.GONE);
                    binding.albumScreenImgCancel.setVisibility(View.GONE);
                    binding.albumScreenImgBack.setVisibility(View.VISIBLE);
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
     * Below Android 13, returns true only when both read and write storage permissions are held.
     * Otherwise it requests both under WRITE_EXTERNAL_STORAGE_PERMISSION and returns false, and
     * the answer arrives in onRequestPermissionsResult. From Android 13 on it returns true without
     * checking.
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
     * Replaces MusicPlayer's queue with this album's list and plays the song at position. Polling
     * is stopped first so updateSong cannot read the queue mid-change, then restarted 300 ms
     * later. Any exception, such as an out-of-range position, is printed and leaves the bar as it
     * was.
     */
    public void playSongFromList(int position) {
        try {
            binding.recItemALlTrack.removeCallbacks(updateSong);
            MusicPlayer.setCurrentPosition(position);
            MusicPlayer.pause();
            // The pause comes before the queue swap, so the old track stops before the new list
            // and index take effect.
            MusicPlayer.setSongsList(songsDetailsModelArrayList, position);
            final String songURI = songsDetailsModelArrayList.get(position).getDataPath();
            AppLog.e(TAG, "GET SONG PATH ::" + songURI);
            MusicPlayer.playSong(songURI);
            MusicPlayer.setCurrentPosition(position);
            binding.recItemALlTrack.postDelayed(updateSong, 300);
            if (MusicPlayer.isPlaying()) {
                binding.albumScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                binding.albumScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
            } else {
                binding.albumScreenBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                binding.albumScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
            }
            // Fills the bar directly from MusicPlayer, without waiting for the next updateSong
            // tick.
            long getAlbumId = MusicPlayer.getAlbumId();
            binding.albumScreenBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
            com.obvirix.common.Utils.albumArtDisplay(getAlbumId, binding.albumScreenBottomLayout.songImage, context);
            binding.albumScreenBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
            songAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh copy of the tapped song's fields. When isclick is true it inserts the copy as
     * liked; when false it updates the stored row with liked set to false. The local variable
     * shadows the field of the same name, so the field is left unchanged.
     */
    @Override
    public void favSong(int position, SongsDetailsModel item, boolean isclick) {
        SongsDetailsModel songsDetailsModel_ = new SongsDetailsModel();
        songsDetailsModel_.setArtistName(item.getArtistName());
        songsDetailsModel_.setDisplayName(item.getDisplayName());
        songsDetailsModel_.setAlbumName(item.getAlbumName());
        songsDetailsModel_.setTitle(item.getTitle());
        songsDetailsModel_.setID(item.getID());
        songsDetailsModel_.setAlbumID(item.getAlbumID());
        songsDetailsModel_.setDataPath(item.getDataPath());
        songsDetailsModel_.setDuration(item.getDuration());
        songsDetailsModel_.setSize(item.getSize());
        if (isclick) {
            songsDetailsModel_.setLikeSong(true);
            databaseHelper.insertValuesSongDetails(songsDetailsModel_);
        } else {
            songsDetailsModel_.setLikeSong(false);
            databaseHelper.updateDataSongData(songsDetailsModel_);
        }
    }

    @Override
    public void showMenu(int position, SongsDetailsModel item) {
        // The bottom sheet receives the song, its position and the root layout ID through its
        // arguments bundle.
        Bundle args = new Bundle();
        args.putParcelable("arg_song_details", item);
        args.putInt("arg_position", position);
        args.putInt("mainViewId", R.id.albumSongMainLayout_);

        // Because && binds tighter than ||, the condition reads "null, or neither visible nor
        // added", so a second sheet is never stacked on one already shown.
        if (bottomMenuDialogFragment == null || !bottomMenuDialogFragment.isVisible() && !bottomMenuDialogFragment.isAdded()) {
            bottomMenuDialogFragment = BottomDialogFragment.newInstance();
            bottomMenuDialogFragment.setArguments(args);
            bottomMenuDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    @Override
    public void selectSong(int adapterPosition, SongsDetailsModel mSelectedSong, int selectedPosition, boolean isSellect) {
        if (isSellect) {
            if (!listMutilateSongDelete.contains(mSelectedSong)) {
                listMutilateSongDelete.add(mSelectedSong);
            }
        } else {
            listMutilateSongDelete.remove(mSelectedSong);
        }

        songsDetailsModel_ = mSelectedSong;
        // Marks that a selection has started; the delete paths reset this flag when they leave
        // selection mode.
        isSongSelectedForDelete = true;
        if (listMutilateSongDelete.isEmpty()) {
            binding.tvSelectSongCount.setText(getResources().getString(R.string.strNoSongSelected));
        } else {
            binding.tvSelectSongCount.setText(MessageFormat.format("{0} Selected", selectedPosition));
        }
    }

    @Override
    public void selectPlaySong(int position, SongsDetailsModel item) {
        AppLog.e(TAG, "select song for play -- " + position);
        playSongFromList(position);
        MusicPlayer.setSongListChanged(true);
    }

    @Override
    public void onItemClick(int position, SongsDetailsModel song_selected) {
        if (song_selected.getID() == MusicPlayer.getCurrentAudioId()) {
            com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
        } else {
            filesDelete_(song_selected.getDataPath(), position, song_selected);
        }
    }

    @Override
    public void onClickAddTOPlayList(int position, SongsDetailsModel song_to_playlist) {
        // In the playlist dialog, position 0 creates a new playlist containing the song. Any other
        // position adds the song to the playlist at that index of the list the dialog passes back.
        AppDialog.showPlayListDialogNew(context, song_to_playlist, databaseHelper, (pos, songs, playlist) -> {
            if (pos == 0) {
                AppLog.e(TAG, "Create NEE PLAYLIST FOLDER");
                AppDialog.createPlayListUsingSQLite(AlbumSongScreenNew.this.context, song_to_playlist, playlist, databaseHelper);
            } else {
                AppLog.e(TAG, "ADD SONG PLAYLIST CURRENT FOLDER");
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strMessSongAddedInPlaylist));
                databaseHelper.addSongToPlaylistNew(((Playlist) playlist.get(pos)).getId(), song_to_playlist, context);
            }
        });
    }

    @Override
    public void onClickShareSong(int position, SongsDetailsModel songs_to_share) {
        // Shares the track by its media ID.
        com.obvirix.common.Utils.shareTrack(context, songs_to_share.getID());
    }

    @Override
    public void onClickRemovePlaylistSong(int position, SongsDetailsModel remove_song) {

    }

    @Override
    public void unSelected() {

    }

    @Override
    public void onClickSongInfo(int position, SongsDetailsModel song_info) {
        AppDialog.showSongDetailsInfoDialog(context, song_info);
    }

    @Override
    public void onClickSetRingtone(int position, SongsDetailsModel ringtone_song) {
        if (isPermissionGranted() && com.obvirix.common.Utils.requiresDialog(this)) {
            setRingtone();
        } else {
            com.obvirix.common.Utils.setRingtone(context, ringtone_song);
        }
    }

    /**
     * Deletes one song. On Android 11 and later it raises a MediaStore delete request and handles
     * the outcome in songDeleteIntentLauncher. On earlier versions it confirms with a dialog and
     * then removes the MediaStore row, the file, the favourites entry and the playlist entries
     * itself.
     */
    public void filesDelete_(String dataPath, int lastPosition, SongsDetailsModel item_) {
        // The content URI is built from the media ID that Utils looks up for dataPath.
        Uri localUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), com.obvirix.common.Utils.getFilePathToMediaID(dataPath, this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> contentUriList = new ArrayList<>();
            contentUriList.add(localUri);
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), contentUriList);
            IntentSender sender = pendingIntent.getIntentSender();
            if (sender != null) {
                Intent intentR = new Intent();
                // The position travels in a fill-in intent under "key1", which the result callback
                // reads back.
                intentR.putExtra("key1", lastPosition);
                IntentSenderRequest.Builder builder = new IntentSenderRequest.Builder(sender);
                builder.setFillInIntent(intentR);
                IntentSenderRequest requestSender = builder.build();
                // The song and position are stored in fields before launching, because the result
                // callback receives only the result Intent.
                this.lastPosition = lastPosition;
                songsDetailsModel_ = item_;
                selectedSongDelered = songsDetailsModel_;
                songDeleteIntentLauncher.launch(requestSender);
            }
        } else {
            // Dismissing the dialog does nothing. Confirming deletes the MediaStore row matching
            // the file path, then the file.
            AppDialog.showDeleteDialogNew(AlbumSongScreenNew.this, context.getResources().getString(R.string.strAreYouSureDeleteThisSong), () -> {
            }, () -> {
                Uri deleteUrl = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                String selection = MediaStore.Files.FileColumns.DATA + "=?";
                String[] selectionArgs = new String[]{dataPath};
                try {
                    int rowsDeleted = getContentResolver().delete(deleteUrl, selection, selectionArgs);
                    File file = new File(dataPath);
                    if (file.isFile()) {
                        file.delete();
                    }
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File value : files) {
                            if (value.isDirectory()) {
                                deleteFile(value.getAbsolutePath());
                            }
                            if (value.isFile()) {
                                value.delete();
                            }
                        }
                    }
                    file.delete();
                    // Cleanup runs only when MediaStore removed at least one row. Favourites are
                    // matched by ID, playlists by title.
                    if (rowsDeleted > 0) {
                        List<SongsDetailsModel> songsDetailsModels = databaseHelper.getALlLikedSongs();
                        for (int i = 0; i < songsDetailsModels.size(); i++) {
                            if (songsDetailsModels.get(i).getID() == item_.getID()) {
                                AppLog.e(TAG, "song is exit in database ::");
                                databaseHelper.deleteSongFromFavoritesDatabase(item_.getID());
                            }
                        }
                        List<Playlist> playlist = databaseHelper.getAllPlaylists();
                        if (!playlist.isEmpty()) {
                            for (int i = 0; i < playlist.size(); i++) {
                                AppLog.e(TAG, "playlist ID and song name :: " + playlist.get(i).getId() + " :: " + item_.getTitle());
                                // The callback shows a toast each time it runs, once per playlist
                                // call that reports back.
                                databaseHelper.deleteSongFromPlaylist(playlist.get(i).getId(), item_.getTitle(), (success, playlistId) -> {
                                    com.obvirix.common.Utils.showToast(AlbumSongScreenNew.this.context, "delete song successfully");
                                });
                            }
                        } else {
                            AppLog.e(TAG, "play list is empty ");
                        }
                        // Removes the item from the adapter, then updatePlayList re-queries the
                        // album. The activity finishes if the album became empty.
                        songAdapter.removeItemNew(item_);
                        MusicPlayer.setSongListChanged(true);
                        binding.tvSelectSongCount.setVisibility(View.GONE);
                        updatePlayList();
                    } else {
                        AppLog.e(TAG, "Failed to delete the file");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
                }
            });
        }
    }

    /**
     * Polls MusicPlayer and reposts itself on the RecyclerView every 500 ms. The play icon is
     * refreshed on every tick; title, artist and art only when the index or queue size changes. An
     * exception skips the repost, so polling stops until onResume or playSongFromList posts the
     * runnable again.
     */
    public Runnable updateSong = new Runnable() {
        @Override
        public void run() {
            try {
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> songs = (ArrayList) MusicPlayer.getSongsList();
                if (songs != null && songs.size() != 0) {
                    if (MusicPlayer.isPlaying()) {
                        binding.albumScreenBottomLayout.btnSongPlay.setPadding(
                                (int) Utils.dp(context, 8),
                                (int) Utils.dp(context, 8),
                                (int) Utils.dp(context, 13),
                                (int) Utils.dp(context, 8)
                        );
                        binding.albumScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {
                        binding.albumScreenBottomLayout.btnSongPlay.setPadding(
                                (int) Utils.dp(context, 10),
                                (int) Utils.dp(context, 10),
                                (int) Utils.dp(context, 8),
                                (int) Utils.dp(context, 8)
                        );
                        binding.albumScreenBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }

                    // If the queue grows from 10 to 12 songs while the index stays at 3, resetting
                    // prevPosition to -1 still forces a redraw for index 3.
                    if (songPreviousSize != songs.size()) {
                        songPreviousSize = songs.size();
                        prevPosition = -1;
                    }
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;
                        long albumId = MusicPlayer.getAlbumId();
                        binding.albumScreenBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
                        com.obvirix.common.Utils.albumArtDisplay(albumId, binding.albumScreenBottomLayout.songImage, context);
                        binding.albumScreenBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
                        if (songAdapter != null) {
                            songAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null or empty queue shows the no-song text and a blank placeholder image.
                    binding.albumScreenBottomLayout.tvSongNAme.setText(getString(R.string.strNoSongSelected));
                    Glide.with(context).load(R.drawable.img_song_blank_new).into(binding.albumScreenBottomLayout.songImage);
                }
                binding.recItemALlTrack.postDelayed(updateSong, 500);
            } catch (Exception e) {
                AppLog.e(TAG, "Update Song " + e.getMessage());
            }
        }
    };

    /**
     * Re-queries the album on the calling thread, rebuilds the adapter and shows "N Songs", for
     * example "12 Songs". With no songs left it sets RESULT_OK with an "onBackPressed" extra of 0
     * and finishes.
     */
    public void updatePlayList() {
        songsDetailsModelArrayList = AlbumLoader.getSongsForAlbum(this, albumID);
        if (songsDetailsModelArrayList.size() != 0) {
            songAdapter = new SongAdapterNew(songsDetailsModelArrayList, AlbumSongScreenNew.this, this, databaseHelper);
            binding.recItemALlTrack.setAdapter(songAdapter);
            binding.tvSelectSongCount.setText(MessageFormat.format("{0} Songs", songsDetailsModelArrayList.size()));
            AppLog.e(TAG, "update :: " + " song list size   :: " + "- " + songsDetailsModelArrayList.size());
        } else {
            AppLog.e(TAG, "update song :: list is empty: ----------------");
            Intent intent = new Intent();
            intent.putExtra("onBackPressed", 0);
            setResult(RESULT_OK, intent);
            finish();
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps only one copy of the polling loop queued, even after
        // repeated resumes.
        binding.recItemALlTrack.removeCallbacks(updateSong);
        binding.recItemALlTrack.postDelayed(updateSong, 250);
        // Re-marks this screen as current 100 ms after resuming.
        new Handler().postDelayed(() -> com.obvirix.common.Utils.CURRENT_SCREEN = com.obvirix.common.Utils.ALBUM_SONG_SCREEN, 100);
    }

    /**
     * Runs only when an album title is present. The ID is read under the artistId key, and the
     * list loads only when that ID is set and storage permission is granted.
     */
    public void loadSongs() {
        if (albumTitle != null && !albumTitle.equalsIgnoreCase("")) {
            albumID = getIntent().getLongExtra(getString(R.string.artistId), -1);
            if (albumID != -1L && isPermissionGranted()) {
                getAlbumSongList(albumID);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads the album once the storage request is granted; only the first grant result is
        // checked.
        if (requestCode == com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (albumID != -1L) {
                getAlbumSongList(albumID);
            }
        }
    }

    /**
     * Same reload as updatePlayList, but it leaves the count label alone and finishes without
     * calling onBackPressed when the album is empty.
     */
    public void updateAlbumSongList() {
        songsDetailsModelArrayList = AlbumLoader.getSongsForAlbum(context, albumID);
        if (songsDetailsModelArrayList.size() != 0) {
            songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
            binding.recItemALlTrack.setAdapter(songAdapter);
            AppLog.e(TAG, "update :: " + " song list size   :: " + "- " + songsDetailsModelArrayList.size());
        } else {
            AppLog.e(TAG, "update song :: list is empty: ----------------");
            Intent intent = new Intent();
            intent.putExtra("onBackPressed", 0);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getAlbumSongList(long albumID) {
        // The MediaStore query runs on the executor thread. The adapter is built and attached on
        // the main thread through handler. An empty result only shows a toast.
        executor.execute(() -> {
            songsDetailsModelArrayList = AlbumLoader.getSongsForAlbum(context, albumID);
            handler.post(() -> {
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapterNew(songsDetailsModelArrayList, this, this, databaseHelper);
                    binding.recItemALlTrack.setAdapter(songAdapter);
                } else {
                    com.obvirix.common.Utils.showToastColorChanged(context, getString(R.string.strNoSongsFound));
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued album query finish but accepts no new tasks.
        executor.shutdown();
        // Stops the polling loop so updateSong does not touch views after destruction.
        binding.recItemALlTrack.removeCallbacks(updateSong);
        // AppDialog.dialog is a shared static reference, so it is dismissed and nulled to stop it
        // outliving this activity.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any open AppDialog when the screen stops, and nulls the shared reference as
        // onDestroy does.
        if (AppDialog.dialog != null && AppDialog.dialog.isShowing()) {
            AppDialog.dialog.dismiss();
            AppDialog.dialog = null;
        }
    }
}
