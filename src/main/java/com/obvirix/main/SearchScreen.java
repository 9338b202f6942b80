/*
 * Shows a song search screen. It applies the shared theme colors from Utils to its views and wires
 * the back, clear and search-field listeners. Once storage permission is available, it loads every
 * song on a background thread. onCreate checks permission first; if it is missing, the request
 * goes out and loading resumes from onRequestPermissionsResult with request code 200. Each
 * keystroke rebuilds filteredList from the loaded songs by a case-insensitive title match, and
 * onDestroy stops the executor and drops pending main-thread posts.
 */
package com.obvirix.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obvirix.adapter.SongAdapter;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.databinding.ActivitySearchScreenNewBinding;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements SongAdapter.CallBackSongAdapter with empty playSong and showMenuDialog bodies, and
 * its own click handler reacts only to the back button; the clear button has its own lambda.
 */
public class SearchScreen extends AppCompatActivity implements View.OnClickListener, SongAdapter.CallBackSongAdapter {

    private final Context context = SearchScreen.this;
    /**
     * Single background thread used for song loading. It is shut down in onDestroy, after which it
     * accepts no new tasks.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so work finished on the executor can show toasts on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private ActivitySearchScreenNewBinding binding;
    /**
     * Replaced wholesale by getSongsList on the background thread. Until that finishes, searches
     * run over this initial empty list and match nothing.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList = new ArrayList<>();
    /**
     * Rebuilt as a fresh list on every text change rather than cleared in place.
     */
    private ArrayList<SongsDetailsModel> filteredList = new ArrayList<>();
    private SongAdapter songAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchScreenNewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Records this screen as the current one in a shared static field before the views are set
        // up.
        Utils.CURRENT_SCREEN = Utils.SEARCH_SONG_SCREEN;
        initialize();
        listerners();
        // If permission is missing, isPermissionGranted has already started the request, so
        // loading waits for onRequestPermissionsResult.
        if (isPermissionGranted()) {
            getSongsList();
        }
    }

    private void initialize() {
        // Colors come from static Utils fields, so this screen follows whatever theme was last
        // applied elsewhere.
        textColorChange(Utils.TEXT_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);

    }

    private void textColorChange(int color) {
        binding.edtSearchSong.setTextColor(color);
        binding.tvHintSearch.setTextColor(color);

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.edtSearchSong.getWindowToken(), 0);
        }
    }

    private void listerners() {

        binding.imgBack.setOnClickListener(this);
        // Only clears when there is text, so tapping cancel on an already empty field does
        // nothing.
        binding.imgEDCancel.setOnClickListener(view -> {
            if (!binding.edtSearchSong.getText().toString().equalsIgnoreCase("")) {
                binding.edtSearchSong.setText("");
            }
        });

        binding.edtSearchSong.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action after hiding the keyboard; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        binding.edtSearchSong.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Matching is a lowercase substring test on the title: typing "Lo" becomes "lo"
                // and keeps a song titled "Hello". An empty query keeps every loaded song, since
                // contains("") is true.
                String text = s.toString().toLowerCase();
                filteredList = new ArrayList<>();
                for (int i = 0; i < songsDetailsModelArrayList.size(); i++) {
                    if (songsDetailsModelArrayList.get(i).getTitle().toLowerCase().contains(text)) {
                        filteredList.add(songsDetailsModelArrayList.get(i));
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.imgBack) {
            onBackPressed();

        }
    }

    public void getSongsList() {
        // SongLoader runs on the executor thread and the result replaces the list field there.
        // Only the empty-result check is posted back to the main thread through handler.
        executor.execute(() -> {
            songsDetailsModelArrayList = SongLoader.getAllSongs(context);
            handler.post(() -> {
                // Zero songs shows a toast; a non-empty result is kept only in the field, for
                // later filtering.
                if (songsDetailsModelArrayList.size() == 0) {
                    Utils.showToast(context, getString(R.string.strNoSongsFound));
                }
            });
        });

    }

    @Override
    public void playSong() {

    }

    @Override
    public void showMenuDialog(SongsDetailsModel songsDetailsModel, int position, ArrayList<SongsDetailsModel> songsDetailsModelArrayList) {

    }

    private void primaryColorChange(int color) {
        binding.searchScreenMainLayout.setBackgroundColor(color);
        binding.searchScreenTop.setBackgroundColor(color);
    }

    private void iconColorChange(int color) {
        binding.imgBack.setColorFilter(color);
        binding.imgEDCancel.setColorFilter(color);
        binding.imgEDSarch.setColorFilter(color);
    }

    /**
     * Sets the player position both before and after the pause and play calls. Any exception, such
     * as an index outside _songList, is printed and the method returns without playing.
     */
    public void playSongFromList(int _position, ArrayList<SongsDetailsModel> _songList) {
        try {

            MusicPlayer.setCurrentPosition(_position);

            MusicPlayer.pause();
            MusicPlayer.playSong(_songList.get(_position).getDataPath());
            MusicPlayer.setCurrentPosition(_position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true without any check on API 33 and up. On API 30 to 32 only read access is
     * required; below that, both write and read must be granted. When the check fails, it requests
     * the needed permissions with code 200 and returns false, so the caller must wait for
     * onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;

        } else {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                        : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                return false;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a running load finish but accepts no new tasks. Removing all callbacks
        // drops a pending toast post so it does not run after the activity is gone.
        executor.shutdown();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 matches the request made in isPermissionGranted.
        if (requestCode == 200) {
            // grantResults is empty when the permission request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getSongsList();

            }
        }

    }
}
