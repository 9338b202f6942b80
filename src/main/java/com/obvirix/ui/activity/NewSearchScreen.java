/*
 * Lists the device's audio tracks from SongLoader, filters them by title as the user types, and
 * runs a mini player bar through the static MusicPlayer. Songs load on a single background thread,
 * and the adapter is rebuilt on the main thread; each keystroke rebuilds the adapter over
 * filteredList. The mUpdateView runnable polls MusicPlayer from onResume until onPause to keep the
 * play button, title, artist and album art in step. Row and bottom-menu callbacks handle
 * favourites, playlists, sharing, ringtones and deletion. On Android 11 and above, deletion can
 * fall back to a system consent request whose result arrives in songDeleteIntentLauncher.
 */
package com.obvirix.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.masoudss.lib.utils.Utils;
import com.obvirix.adapter.SongAdapterNew;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.BottomDialogFragment;
import com.obvirix.common.GoogleAds;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivitySearchScreenNewBinding;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the row callback target for SongAdapterNew and the item target for BottomDialogFragment,
 * so the adapter and the menu both call back into this activity.
 */
public class NewSearchScreen extends BaseActivity implements View.OnClickListener, SongAdapterNew.CallBackSongAdapterNew, BottomDialogFragment.ItemClickListener {
    /**
     * Bundle keys under which showMenu passes the tapped song and its row index to
     * BottomDialogFragment.
     */
    public static final String ARG_SONG_DETAILS = "arg_song_details";
    public static final String ARG_POSITION = "arg_position";
    private final String TAG = this.getClass().getSimpleName();
    private ActivitySearchScreenNewBinding binding;
    private DatabaseHelper databaseHelper;
    private SongAdapterNew songAdapter;
    private BottomDialogFragment bottomMenuDialogFragment;
    /**
     * prevPosition and songPreviousSize are the last index and list size that mUpdateView drew, so
     * it only refreshes labels and art when one of them changes. currentPosition is the index that
     * the next and previous buttons step from.
     */
    int prevPosition = -1;
    int currentPosition = -1;
    int songPreviousSize = -1;
    private final Context context = this;
    private ActivityResultLauncher<IntentSenderRequest> songDeleteIntentLauncher;
    /**
     * Holds the row index while a system delete request is pending, and goes back to -1 once the
     * request returns RESULT_OK.
     */
    int lastPosition = -1;
    int pos;
    /**
     * One worker thread, so song loads queued by onCreate and onRequestPermissionsResult run one
     * after another, never at the same time; handler posts their results back to the main thread.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The full library. getSongsList replaces this reference, and the search filter always reads
     * the current one. filteredList holds the matches for the last query, and an empty
     * filteredList means the full list is in use.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();
    private ArrayList<SongsDetailsModel> filteredList = new ArrayList<>();
    /**
     * The song awaiting system delete consent. filesDelete_ sets it before launching the request,
     * and the launcher result removes it from the adapter.
     */
    SongsDetailsModel songsDetailsModel_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchScreenNewBinding.inflate(LayoutInflater.from(NewSearchScreen.this));
        setContentView(binding.getRoot());
        // Records in the shared Utils.CURRENT_SCREEN field that the search screen is in front.
        com.obvirix.common.Utils.CURRENT_SCREEN = com.obvirix.common.Utils.SEARCH_SONG_SCREEN;

        // The banner container is shown and loaded only when a connection is present; offline, it
        // is collapsed so it takes no space.
        if (isOnline(context)) {
            binding.adContainerView.setVisibility(View.VISIBLE);
            GoogleAds.init(context);

            GoogleAds.loadBanner(binding.adContainerView, this, () -> {
            });
        } else {
            binding.adContainerView.setVisibility(View.GONE);
        }

        init();
        initClickListener();
        // Below API 33, isPermissionGranted may start a permission request and return false. In
        // that case the songs load later, from onRequestPermissionsResult.
        if (isPermissionGranted()) {
            getSongsList();
        }
        // Registered during onCreate because the Activity Result API needs registration before the
        // activity is started. On RESULT_OK the song saved in songsDetailsModel_ is dropped from
        // the adapter and MusicPlayer is told its list changed. The "key1" position is only
        // logged.
        songDeleteIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            AppLog.e(TAG, "files delete  result " + result.toString());
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    int position = result.getData().getIntExtra("key1", 0);
                    AppLog.e(TAG, "files delete  result " + position);
                }
                songAdapter.removeItemNew(songsDetailsModel_);
                lastPosition = -1;

                MusicPlayer.setSongListChanged(true);
            }
        });
    }

    /**
     * The next, previous and play buttons, the bottom layout, the clear icon and the back arrow
     * all go to the single onClick dispatcher.
     */
    private void initClickListener() {
        binding.imgEDCancel.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnNextSong.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnPreviousSong.setOnClickListener(this);
        binding.allTrackesBottomLayout.btnSongPlay.setOnClickListener(this);
        binding.allTrackesBottomLayout.bottomSongLayout.setOnClickListener(this);

    }

    /**
     * The adapter starts over the still-empty songsDetailsModelArrayList. getSongsList swaps in a
     * new adapter once loading finishes.
     */
    private void init() {

        databaseHelper = new DatabaseHelper(context);
        // Colours come from shared Utils fields. primaryColorChange reads Utils.SECONDARY_COLOR,
        // and secondaryColorChange writes that same field back.
        iconColorChange(com.obvirix.common.Utils.ICON_COLOR);
        textColorChange(com.obvirix.common.Utils.TEXT_COLOR);
        primaryColorChange(com.obvirix.common.Utils.PRIMARY_COLOR);
        secondaryColorChange(com.obvirix.common.Utils.SECONDARY_COLOR);

        binding.recItemALlTrack.setHasFixedSize(true);
        binding.recItemALlTrack.setItemViewCacheSize(20);
        binding.recItemALlTrack.setDrawingCacheEnabled(true);
        songAdapter = new SongAdapterNew(songsDetailsModelArrayList, context, this, databaseHelper);
        binding.recItemALlTrack.setAdapter(songAdapter);

        // The mini player bar is visible only when something is already playing as the screen
        // opens. selectPlaySong shows it later when a song is started here.
        if (MusicPlayer.isPlaying()) {
            binding.allTrackesBottomLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.allTrackesBottomLayout.getRoot().setVisibility(View.GONE);
        }
        searchSong();
        if (MusicPlayer.isPlaying()) {
            // Padding differs by state: 8,8,13,8 dp with the playing icon, and 10,10,8,8 dp with
            // the paused icon. This same pair recurs everywhere the button is updated.
            binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
            binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
        } else {
            binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
            binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
        }

    }

    /**
     * Stores the colour back into Utils.SECONDARY_COLOR, tints the mini player controls, and gives
     * the search field a rounded outline drawn in that colour.
     */
    private void secondaryColorChange(int secondaryColor) {
        com.obvirix.common.Utils.SECONDARY_COLOR = secondaryColor;
        binding.allTrackesBottomLayout.btnPreviousSong.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.imgSongOnOff.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.btnNextSong.setColorFilter(secondaryColor);
        binding.allTrackesBottomLayout.songBtnBackground.setColorFilter(secondaryColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // Keep rectangle shape
        drawable.setCornerRadius(getResources().getDimension(R.dimen.dp_22)); // Rounded corners
        // The stroke width is taken in whole pixels, while the corner radius keeps the fractional
        // dimension.
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.dp_2), secondaryColor); // Border stroke
        binding.edtSearchSong.setBackground(drawable);
    }

    /**
     * Wires the search field's focus, keyboard action and text change behaviour. Losing focus
     * restores the search icon and hint and hides the clear icon.
     */
    private void searchSong() {
        binding.edtSearchSong.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.imgEDSarch.setVisibility(View.GONE);
                binding.tvHintSearch.setVisibility(View.GONE);

            } else {
                binding.imgEDSarch.setVisibility(View.VISIBLE);
                binding.tvHintSearch.setVisibility(View.VISIBLE);
                binding.imgEDCancel.setVisibility(View.GONE);
            }
        });
        binding.edtSearchSong.setOnEditorActionListener((v, actionId, event) -> {
            AppLog.e(TAG, "action id " + actionId);
            // Only the keyboard's search action is consumed. It leaves the current filter as it is
            // and just hides the keyboard, because filtering already happens on every text change.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppLog.e(TAG, "song search action searching ");
                binding.imgEDSarch.setVisibility(View.GONE);
                binding.tvHintSearch.setVisibility(View.GONE);
                hideKeyboard();
                return true;
            }
            return false;
        });
        binding.edtSearchSong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not required anything in this method
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.imgEDSarch.setVisibility(View.GONE);
                binding.tvHintSearch.setVisibility(View.GONE);
                // Matching is a case-insensitive substring test on the title. An empty query
                // matches every title, so clearing the field makes filteredList a full copy of the
                // library rather than empty.
                String query = s.toString().toLowerCase();
                // Filter the songs whose title contains the query
                AppLog.e(TAG, "query :: " + query);
                // Builds a new list instead of clearing the old one, so the adapter built on the
                // previous keystroke still holds its own list.
                filteredList = new ArrayList<>();
                for (int j = 0; j < songsDetailsModelArrayList.size(); j++) {
                    if (songsDetailsModelArrayList.get(j).getTitle().toLowerCase().contains(query)) {
                        // The clear icon is shown only when at least one title matches. With no
                        // matches it keeps whatever visibility it had.
                        binding.imgEDCancel.setVisibility(View.VISIBLE);
                        filteredList.add(songsDetailsModelArrayList.get(j));

                    } else {
                        AppLog.e(TAG, "no song found on scear ---");
                    }

                }
                // A fresh adapter is installed on each change instead of updating the existing
                // one. Any later use of songAdapter, such as notifyDataSetChanged, therefore works
                // on the filtered list.
                songAdapter = new SongAdapterNew(filteredList, context, NewSearchScreen.this, databaseHelper);
                binding.recItemALlTrack.setAdapter(songAdapter);
                songAdapter.showFavoriteToggle = true;
                songAdapter.notifyDataSetChanged();


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged for the same edit, so an empty filteredList here means
                // the query matched nothing, or the library has not loaded yet. Either way a
                // no-song toast is shown.
                if (filteredList.isEmpty()) {
                    com.obvirix.common.Utils.showToast(context, getString(R.string.strToastMessagesNoSongFound));
                    filteredList.clear();
                }

            }
        });
    }

    private void primaryColorChange(int primaryColor) {
        binding.searchScreenMainLayout.setBackgroundColor(primaryColor);
        ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
        binding.allTrackesBottomLayout.bottomLayoutSecond.setBackgroundTintList(colorStateList);
        ColorStateList colorStateListBg = ColorStateList.valueOf(com.obvirix.common.Utils.SECONDARY_COLOR);
        binding.allTrackesBottomLayout.bottomSongLayout.setBackgroundTintList(colorStateListBg);
    }

    private void textColorChange(int textColor) {
        binding.edtSearchSong.setTextColor(textColor);
        // ANDing with 0x80FFFFFF keeps the RGB bits and only the top bit of alpha. For example,
        // opaque white 0xFFFFFFFF becomes 0x80FFFFFF, about half transparent, while an alpha of
        // 0x7F or less becomes fully transparent.
        binding.tvHintSearch.setTextColor(textColor & 0x80FFFFFF);
        binding.allTrackesBottomLayout.tvArtistsName.setTextColor(textColor & 0x80FFFFFF);
        binding.allTrackesBottomLayout.tvSongNAme.setTextColor(textColor);

    }

    private void iconColorChange(int iconColor) {
        binding.imgBack.setColorFilter(iconColor);
        binding.imgEDCancel.setColorFilter(iconColor);
        binding.imgEDSarch.setColorFilter(iconColor & 0x80FFFFFF);
        binding.allTrackesBottomLayout.btnSongPlay.setColorFilter(iconColor);
    }

    /**
     * Hides the soft keyboard for whichever view holds focus. If no view has focus, nothing
     * happens.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {

        // Clearing the text fires the TextWatcher with an empty query, which refills filteredList
        // with the whole library and rebuilds the adapter.
        if (v == binding.imgEDCancel) {
            hideKeyboard(this);
            binding.imgEDCancel.setVisibility(View.GONE);
            binding.edtSearchSong.setText("");
            binding.imgEDSarch.setVisibility(View.VISIBLE);
            binding.tvHintSearch.setVisibility(View.VISIBLE);
            binding.edtSearchSong.clearFocus();
            if (!Objects.requireNonNull(binding.edtSearchSong.getText()).toString().equalsIgnoreCase(""))
                binding.edtSearchSong.setText("");
        } else if (v == binding.imgBack) {
            onBackPressed();
            // filteredList is emptied after onBackPressed so that any later selectSong or
            // playSongFromList call falls back to the full list.
            filteredList.clear();
        } else if (v.getId() == R.id.allTrackesBottomLayout) {

            Intent intent = new Intent(this, NewMainActivity.class);
            // CLEAR_TOP brings an existing NewMainActivity on the back stack to the front and
            // finishes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v.getId() == R.id.btnNextSong) {
            playNextSong();
        } else if (v.getId() == R.id.btnPreviousSong) {
            playPreviousSong();
        } else if (v.getId() == R.id.btnSongPlay) {
            playAndPauseSong();

            // After toggling, the adapter is asked to refresh its playing indicator for the row
            // whose name matches MusicPlayer's current song.
            songAdapter.updateMusicVisualizerUseName(MusicPlayer.getSongName(), true);
        }
    }

    /**
     * Steps one index forward through MusicPlayer's own list and wraps at the end. With 5 songs
     * and currentPosition 4, it becomes 5, equals the size, and resets to 0. Starting from -1, it
     * gives 0.
     */
    private void playNextSong() {
        ArrayList<SongsDetailsModel> songList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songList != null && songList.size() > 0) {

            currentPosition = currentPosition + 1;
            AppLog.e(TAG, "next song ---  " + currentPosition);
            if (currentPosition == songList.size()) {
                AppLog.e(TAG, "previous song ----------- 000000");
                currentPosition = 0;
            }

            try {
                if (MusicPlayer.mService != null) {
                    // In repeat-one and repeat-off modes, the shared Utils.next flag is set before
                    // the skip. Other repeat modes leave it untouched.
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "next song play 00000---  " + currentPosition);
                    MusicPlayer.nextSong(currentPosition);
                    playAndPauseSongButton(currentPosition);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps one index back and wraps at the start. With 5 songs and currentPosition 0, it becomes
     * -1 and is reset to 4. The inner non-empty check repeats the outer one.
     */
    private void playPreviousSong() {

        ArrayList<SongsDetailsModel> songList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();
        if (songList != null && songList.size() > 0) {
            currentPosition = currentPosition - 1;
            AppLog.e(TAG, "previous song ----------- ----------- " + currentPosition + " and song list " + songList.size());
            if (currentPosition == -1) {
                if (songList != null && !songList.isEmpty()) {
                    AppLog.e(TAG, "previous song ----------- 000000");
                    currentPosition = songList.size() - 1;
                }
            }
            try {
                if (MusicPlayer.mService != null) {
                    if (com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_ONE || com.obvirix.common.Utils.REPEAT_MODE == com.obvirix.common.Utils.REPEAT_MODE_OFF) {
                        com.obvirix.common.Utils.next = true;
                    }
                    AppLog.e(TAG, "previous  song ----------- 00000 current position " + currentPosition);
                    MusicPlayer.previousSong(currentPosition);
                    playAndPauseSongButton(currentPosition);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Acts only when MusicPlayer reports granted audio focus; otherwise the tap is ignored. It
     * flips between pause and start at currentPosition and swaps the button icon and padding to
     * match the new state.
     */
    private void playAndPauseSong() {
        int audioResult = MusicPlayer.getAudioResult();
        AppLog.e(TAG, "audio result " + audioResult);
        if (audioResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (MusicPlayer.isPlaying()) {
                AppLog.e(TAG, "playAndPauseSong :: song playing ");

                MusicPlayer.setCurrentPosition(currentPosition);
                MusicPlayer.pause();

                AppLog.e(TAG, "playAndPauseSong :: song playing ");
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);

            } else {

                MusicPlayer.setCurrentPosition(currentPosition);
                MusicPlayer.start();
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
            }

        }

    }

    /**
     * Called right after next or previous. If playback is running, it restarts at songPosition and
     * shows the playing icon; otherwise it pauses there and shows the paused icon. Both branches
     * require granted audio focus.
     */
    private void playAndPauseSongButton(int songPosition) {
        int audioResult = MusicPlayer.getAudioResult();
        if (audioResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (MusicPlayer.isPlaying()) {
                MusicPlayer.setCurrentPosition(songPosition);
                MusicPlayer.start();
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
            } else {
                MusicPlayer.setCurrentPosition(songPosition);
                MusicPlayer.pause();
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
            }

        }


    }

    /**
     * Copies the song's fields into a new model with likeSong set. A like inserts that row through
     * DatabaseHelper, while an unlike passes it to updateDataSongData with likeSong false.
     */
    @Override
    public void favSong(int position, SongsDetailsModel songsDetailsModel, boolean like) {
        SongsDetailsModel songsDetailsModel1 = new SongsDetailsModel();
        songsDetailsModel1.setArtistName(songsDetailsModel.getArtistName());
        songsDetailsModel1.setDisplayName(songsDetailsModel.getDisplayName());
        songsDetailsModel1.setAlbumName(songsDetailsModel.getAlbumName());
        songsDetailsModel1.setTitle(songsDetailsModel.getTitle());
        songsDetailsModel1.setID(songsDetailsModel.getID());
        songsDetailsModel1.setDataPath(songsDetailsModel.getDataPath());
        songsDetailsModel1.setSize(songsDetailsModel.getSize());
        songsDetailsModel1.setDuration(songsDetailsModel.getDuration());
        songsDetailsModel1.setAlbumID(songsDetailsModel.getAlbumID());

        if (like) {
            songsDetailsModel1.setLikeSong(true);
            databaseHelper.insertValuesSongDetails(songsDetailsModel1);
        } else {
            songsDetailsModel1.setLikeSong(false);
            databaseHelper.updateDataSongData(songsDetailsModel1);
        }
    }

    @Override
    public void showMenu(int position, SongsDetailsModel songsDetailsModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SONG_DETAILS, songsDetailsModel);
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt("mainViewId", R.id.searchScreenMainLayout);
        // Creates and shows a new menu only if none exists, or the old one is neither visible nor
        // added. This stops rapid taps from stacking several copies of the bottom sheet.
        if (bottomMenuDialogFragment == null || (!bottomMenuDialogFragment.isVisible() && !bottomMenuDialogFragment.isAdded())) {
            bottomMenuDialogFragment = BottomDialogFragment.newInstance();
            bottomMenuDialogFragment.setArguments(bundle);
            bottomMenuDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
        }

    }

    @Override
    public void selectSong(int position, SongsDetailsModel songsDetailsModel, int songPosition, boolean isOnplaySongCli) {
        // The position is read against filteredList when a search has results, and against the
        // full library otherwise. This is the same choice playSongFromList(int) makes.
        playSongFromList(position, filteredList.isEmpty() ? songsDetailsModelArrayList : filteredList);
    }

    @Override
    public void unSelected() {

    }

    @Override
    public void onClickRemovePlaylistSong(int position, SongsDetailsModel songsDetailsModel) {

    }

    @Override
    public void selectPlaySong(int position, SongsDetailsModel songsDetailsModel) {
        AppLog.e(TAG, "select play song position  : " + position + " song name : " + songsDetailsModel.getTitle());
        playSongFromList(position);
        MusicPlayer.setSongListChanged(true);
        binding.allTrackesBottomLayout.getRoot().setVisibility(View.VISIBLE);

    }

    /**
     * Stops the polling loop, hands MusicPlayer the list that is on screen (filtered or full) with
     * the start index, and plays that song's file path. It then updates the mini player at once
     * and restarts polling after 300 ms.
     */
    public void playSongFromList(int position) {
        try {
            binding.recItemALlTrack.removeCallbacks(mUpdateView);
            // The position is set before the pause and again after playSong, so MusicPlayer holds
            // the chosen index on both sides of the track switch.
            MusicPlayer.setCurrentPosition(position);

            MusicPlayer.pause();


            String path = "";
            if (filteredList.isEmpty()) {
                MusicPlayer.setSongsList(songsDetailsModelArrayList, position);
                path = songsDetailsModelArrayList.get(position).getDataPath();
                AppLog.e(TAG, "play song in list :: " + path);
            } else {
                MusicPlayer.setSongsList(filteredList, position);
                path = filteredList.get(position).getDataPath();
                AppLog.e(TAG, "play song in search :: " + path);
            }
            AppLog.e(TAG, "GET SONG PATH ::" + path);
            MusicPlayer.playSong(path);
            MusicPlayer.setCurrentPosition(position);
            // Removing the callback at the top and reposting here keeps a single polling chain
            // alive instead of adding a second one.
            binding.recItemALlTrack.postDelayed(mUpdateView, 300);
            if (MusicPlayer.isPlaying()) {
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 8), (int) Utils.dp(context, 8), (int) Utils.dp(context, 13), (int) Utils.dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
            } else {
                binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(context, 10), (int) Utils.dp(context, 10), (int) Utils.dp(context, 8), (int) Utils.dp(context, 8));
                binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
            }

            long albumId = MusicPlayer.getAlbumId();
            binding.allTrackesBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
            com.obvirix.common.Utils.albumArtDisplay(albumId, binding.allTrackesBottomLayout.songImage, context);
            binding.allTrackesBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
            songAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same switch as playSongFromList(int) but against a list passed in. It leaves the mini player
     * labels, art and polling to the next run of mUpdateView.
     */
    public void playSongFromList(int position, ArrayList<SongsDetailsModel> songsList) {
        try {

            MusicPlayer.setCurrentPosition(position);

            MusicPlayer.pause();


            MusicPlayer.setSongsList(songsList, position);
            MusicPlayer.playSong(songsList.get(position).getDataPath());
            MusicPlayer.setCurrentPosition(position);

            songAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads songs on the executor thread, then posts to the main thread, because the adapter and
     * RecyclerView may only be touched there. An empty result keeps the old adapter and shows a
     * toast.
     */
    public void getSongsList() {
        executor.execute(() -> {
            songsDetailsModelArrayList = SongLoader.getAllSongs(context);
            handler.post(() -> {
                if (songsDetailsModelArrayList.size() != 0) {
                    songAdapter = new SongAdapterNew(songsDetailsModelArrayList, context, this, databaseHelper);
                    binding.recItemALlTrack.setAdapter(songAdapter);
                    songAdapter.showFavoriteToggle = true;
                } else {
                    com.obvirix.common.Utils.showToast(context, getString(R.string.strNoSongsFound));
                }

            });
        });
    }

    /**
     * Polls MusicPlayer every 500 ms to sync the play button with playback state. The title,
     * artist and art are redrawn only when the index or the list size changes. For example, if the
     * list shrinks from 10 to 3 while the index stays at 2, prevPosition resets to -1, which
     * forces a redraw.
     */
    public Runnable mUpdateView = new Runnable() {
        @Override
        public void run() {
            try {

                // currentPosition is refreshed from MusicPlayer on each run, so the next and
                // previous buttons step from whatever track is actually current.
                currentPosition = MusicPlayer.getSongListPosition();
                ArrayList<SongsDetailsModel> songList = (ArrayList<SongsDetailsModel>) MusicPlayer.getSongsList();

                if (songList != null && songList.size() != 0) {
                    if (MusicPlayer.isPlaying()) {

                        binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(NewSearchScreen.this.context, 8), (int) Utils.dp(NewSearchScreen.this.context, 8), (int) Utils.dp(NewSearchScreen.this.context, 13), (int) Utils.dp(NewSearchScreen.this.context, 8));
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
                    } else {

                        binding.allTrackesBottomLayout.btnSongPlay.setPadding((int) Utils.dp(NewSearchScreen.this.context, 10), (int) Utils.dp(NewSearchScreen.this.context, 10), (int) Utils.dp(NewSearchScreen.this.context, 8), (int) Utils.dp(NewSearchScreen.this.context, 8));
                        binding.allTrackesBottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
                    }
                    if (songPreviousSize != songList.size()) {
                        songPreviousSize = songList.size();
                        prevPosition = -1;
                    }
                    if (prevPosition != currentPosition) {
                        prevPosition = currentPosition;

                        long albumId = MusicPlayer.getAlbumId();
                        binding.allTrackesBottomLayout.tvSongNAme.setText(MusicPlayer.getSongName());
                        com.obvirix.common.Utils.albumArtDisplay(albumId, binding.allTrackesBottomLayout.songImage, context);
                        binding.allTrackesBottomLayout.tvArtistsName.setText(MusicPlayer.getSingerName());
                        songAdapter.notifyDataSetChanged();

                    }
                } else {
                    binding.allTrackesBottomLayout.tvSongNAme.setText(getString(R.string.strNoSongSelected));
                    Glide.with(context).load(R.drawable.img_song_blank_new).into(binding.allTrackesBottomLayout.songImage);

                }
                // The repost sits inside the try, so if an earlier step throws, the chain stops
                // until onResume or playSongFromList(int) posts it again.
                binding.recItemALlTrack.postDelayed(mUpdateView, 500);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean isPermissionGranted() {
        // Below API 33, both storage permissions must be held. If either is missing, both are
        // requested and false is returned at once, and the answer arrives in
        // onRequestPermissionsResult. From API 33 on, true is returned with no check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }
            return true;
        } else {
            return true;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the polling chain 250 ms after resume. onPause removes it, so it does not run
        // while the screen is hidden.
        binding.recItemALlTrack.postDelayed(mUpdateView, 250);

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.recItemALlTrack.removeCallbacks(mUpdateView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == com.obvirix.common.Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // Only the first grant result is checked, which is the write permission in the order
            // requested, before the songs are loaded.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getSongsList();
            }
        }
    }


    /**
     * On API 30 and above, the direct deletion runs first and the system delete request follows
     * only when the direct deletion removed no row.
     * On API 29, the direct deletion runs and then the _ID-based branch. Below 29, only the
     * _ID-based branch runs.
     */
    public void filesDelete_(String path, int position, SongsDetailsModel songsDetailsModel) {
        // IMPLEMENTATION 1 ON ANDROID 10+
        Uri currentUri = Uri.parse(path);
        // currentUri is only logged. The deletion uses the MediaStore content URI built from the
        // media ID that Utils resolves for the path.
        AppLog.e(TAG, "files delete uri :-" + currentUri);

        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                com.obvirix.common.Utils.getFilePathToMediaID(path, this));
        boolean deletedDirectly = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            try {
                String selection = MediaStore.Audio.Media.DATA + "=?";
                // Deletes MediaStore rows whose DATA column equals the path. The returned count
                // decides whether the system consent request is still needed on API 30 and above.
                int deletedRows = getContentResolver().delete(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), selection, new String[]{path});

                // After the row delete, the path is also removed on disk as a file. If the path is
                // a directory, its file children are removed, and its subdirectories are passed to
                // deleteFile.
                File file = new File(path);
                if (file.isFile()) {
                    file.delete();
                }
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (child.isDirectory()) {
                            deleteFile(child.getAbsolutePath());
                        }
                        if (child.isFile()) {
                            child.delete();
                        }
                    }
                }
                file.delete();


                // Only a positive row count updates the adapter and marks MusicPlayer's list as
                // changed. A count of zero leaves deletedDirectly false.
                if (deletedRows > 0) {
                    deletedDirectly = true;
                    songAdapter.removeItemNew(songsDetailsModel);
                    MusicPlayer.setSongListChanged(true);
                } else {
                    AppLog.e(TAG, "Failed to delete the file");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Below Android 11 nothing asks the user, so the failure is shown here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    com.obvirix.common.Utils.showToast(context, context.getString(R.string.strUnableDelete));
                }
            }
        }
        // IMPLEMENTATION 2 ON ANDROID 11+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !deletedDirectly) {
            AppLog.e(TAG, "Call this first ::");
            List<Uri> uris = new ArrayList<>();
            uris.add(uri);

            // Builds the system delete request for the single song URI. The position rides in the
            // fill-in intent, and the song is kept in songsDetailsModel_ so the launcher result
            // can remove it.
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(getContentResolver(), uris);
            IntentSender intentSender = deleteRequest.getIntentSender();
            if (intentSender != null) {
                Intent intent = new Intent();
                intent.putExtra("key1", position);
                IntentSenderRequest intentSenderLauncher = new IntentSenderRequest.Builder(intentSender).setFillInIntent(intent).build();
                AppLog.e(TAG, "files delete  ::::: " + intentSenderLauncher.getIntentSender());
                songDeleteIntentLauncher.launch(intentSenderLauncher);
                lastPosition = position;

                this.songsDetailsModel_ = songsDetailsModel;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // IMPLEMENTATION 3 LESS THAN ANDROID 11
            try {
                // On API 29 and below, the row is deleted by media _ID. The adapter drops the song
                // only if File.delete also reports success.
                context.getContentResolver().delete(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Audio.Media._ID + "=" + songsDetailsModel.getID(),
                        null);
                File file = new File(path).getAbsoluteFile();
                if (file.delete()) {
                    songAdapter.removeItemNew(songsDetailsModel);
                }
            } catch (Exception e) {
                AppLog.e(TAG, "CAll four ");
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onItemClick(int position, SongsDetailsModel songsDetailsModel) {
        // Asks for confirmation first. The second callback refuses to delete the track whose ID
        // matches MusicPlayer's current audio ID, and sends any other track to filesDelete_.
        AppDialog.showDeleteDialogNew(this, context.getResources().getString(R.string.strAreYouSureDeleteThisSong), () -> {
        }, () -> {
            if (songsDetailsModel.getID() == MusicPlayer.getCurrentAudioId()) {
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.songNotAbleDelete));
            } else {
                filesDelete_(songsDetailsModel.getDataPath(), position, songsDetailsModel);
            }

        });
    }


    @Override
    public void onClickAddTOPlayList(int position, SongsDetailsModel songsDetailsModel) {
        AppDialog.showPlayListDialogNew(context, songsDetailsModel, databaseHelper, (isCreateNew, names, playlistsOut) -> {
            // A zero selector means the dialog chose to create a new playlist. Any other value is
            // used as an index into playlistsOut to pick an existing playlist, and the song is
            // added to it.
            if (isCreateNew == 0) {
                AppLog.e(TAG, "Create NEE PLAYLIST FOLDER");
                AppDialog.createPlayListUsingSQLite(context, songsDetailsModel, playlistsOut, databaseHelper);
            } else {
                AppLog.e(TAG, "ADD SONG PLAYLIST CURRENT FOLDER");
                com.obvirix.common.Utils.showToast(context, context.getString(R.string.strMessSongAddedInPlaylist));
                databaseHelper.addSongToPlaylistNew(((Playlist) playlistsOut.get(isCreateNew)).getId(), songsDetailsModel, context);
            }
        });
    }

    @Override
    public void onClickShareSong(int position, SongsDetailsModel songsDetailsModel) {
        com.obvirix.common.Utils.shareTrack(context, songsDetailsModel.getID());
    }

    @Override
    public void onClickSongInfo(int position, SongsDetailsModel songsDetailsModel) {
        AppDialog.showSongDetailsInfoDialog(context, songsDetailsModel);
    }


    @Override
    public void onClickSetRingtone(int position, SongsDetailsModel songsDetailsModel) {
        // When permission is present and Utils says a dialog is required, the user is sent to the
        // system write-settings screen for this package. Otherwise setRingtone runs directly,
        // including when isPermissionGranted has just started a request and returned false.
        if (isPermissionGranted() && com.obvirix.common.Utils.requiresDialog(NewSearchScreen.this)) {
            AppDialog.showSettingsDialog(this, () -> runOnUiThread(() -> {

                try {
                    Intent intentSet = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intentSet.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                    intentSet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentSet);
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
        // shutdown accepts no new loads but lets a load already queued finish.
        executor.shutdown();
        // AppDialog.dialog is a shared static, so it is dismissed and nulled here and in onStop,
        // which keeps a closed screen from leaving the dialog showing.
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
}
