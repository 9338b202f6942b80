/*
 * Lists the device's music genres in a three-column grid and opens a track list for a tapped
 * genre. The view, adapter, list, context, executor and handler are static, so getGenresList can
 * be called with any Context and still rebind the grid of whichever instance last ran initialize.
 * Loading runs on the shared worker thread, and its result is applied through the main-looper
 * handler. onDestroy clears the static references only when the activity stored in them is the one
 * being destroyed.
 */
package com.obvirix.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.adapter.GenresAdapter;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.GenresLoader;
import com.obvirix.model.Genres;
import com.obvirix.ui.activity.NewAllTrackActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GenresScreen extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Set to the most recent instance in initialize and used to build the adapter after a load;
     * the toast instead uses the Context passed to getGenresList.
     */
    private static Context context;
    private AppCompatTextView tvScreenTitle;
    private AppCompatImageView imgBack;
    private RelativeLayout albumScreenMainLayout, albumScreenRelLayTop;

    private static RecyclerView genresLvGenresList;
    private static GenresAdapter genresAdapter;
    /**
     * Shared by every instance, so loads started from several screens run one at a time, in call
     * order.
     */
    static ExecutorService executor = Executors.newSingleThreadExecutor();
    static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reassigned to each loader result rather than refilled, which is why a new adapter is bound
     * when loading ends.
     */
    private static ArrayList<Genres> genresArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genres_screen);
        initialize();
        onClickListener();
        // Marks this screen as current; getGenresList shows its empty-result toast only while this
        // value is set, and onResume sets it again after the user returns from another screen.
        Utils.CURRENT_SCREEN = Utils.GENERIC_SONG_SCREEN;
    }

    private void initialize() {
        albumScreenMainLayout = findViewById(R.id.genresScreenMainLayout);
        albumScreenRelLayTop = findViewById(R.id.genresScreenRelLayTop);
        tvScreenTitle = findViewById(R.id.genresScreenTvTitle);
        imgBack = findViewById(R.id.genresScreenImgBack);

        context = this;

        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);

        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);

        genresLvGenresList = findViewById(R.id.genresLvGenresList);
        genresLvGenresList.setLayoutManager(new GridLayoutManager(this, 3));
        genresLvGenresList.setItemAnimator(new DefaultItemAnimator());
        genresAdapter = new GenresAdapter(context, genresArrayList);
        genresLvGenresList.setAdapter(genresAdapter);

        // If permission has to be requested, loading starts from onRequestPermissionsResult
        // instead.
        if (isPermissionGranted()) {
            GenresScreen.getGenresList(this);
        }
    }

    private void onClickListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.genresScreenImgBack) {
                onBackPressed();
            }

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * The try covers only handing the task to the executor; errors raised later, inside the worker
     * or the posted runnable, are not caught here.
     */
    public static void getGenresList(Context context) {
        try {
            executor.execute(() -> {
                genresArrayList = GenresLoader.getAllGenres(context);
                handler.post(() -> {
                    if (!genresArrayList.isEmpty()) {

                        // The static view may be unset if this is called before any instance has
                        // run initialize, or after that instance is destroyed.
                        if (genresLvGenresList != null) {
                            genresAdapter = new GenresAdapter(GenresScreen.context, genresArrayList);
                            genresLvGenresList.setAdapter(genresAdapter);
                        }
                        AppLog.e("TAG", "get genres list :: - " + genresArrayList.size());
                    } else {
                        // The toast appears only while CURRENT_SCREEN still equals
                        // GENERIC_SONG_SCREEN, so a load that ends after another screen has
                        // changed that value stays silent.
                        if (Objects.equals(Utils.CURRENT_SCREEN, Utils.GENERIC_SONG_SCREEN)) {
                            Utils.showToastColorChanged(context, context.getString(R.string.strNoGenresFound));
                        }
                    }
                });
            });
        } catch (Exception e) {
            AppLog.e("GENRES_SCREEN", "ERROR in GenresScreen " + e);
        }
    }

    private void textColorChange(int color) {
        tvScreenTitle.setTextColor(color);
    }

    private void primaryColorChange(int color) {
        albumScreenMainLayout.setBackgroundColor(color);
        albumScreenRelLayTop.setBackgroundColor(color);
    }

    private void iconColorChange(int color) {
        imgBack.setColorFilter(color);
    }

    /**
     * Opens NewAllTrackActivity with the genre's id as a long extra plus its name, both keyed by
     * string resources.
     */
    public void genresSongList(Genres genres) {
        long id = genres.getGenresID();
        String name = genres.getGenresName();
        Intent in = new Intent(context, NewAllTrackActivity.class);
        in.putExtra(getString(R.string.genresId), id);
        in.putExtra(getString(R.string.strGenres), name);
        startActivity(in);
    }

    /*CHECK STORAGE PERMISSION*/
    public boolean isPermissionGranted() {
        // On Android 13 (TIRAMISU) and above this returns true without checking. Below that, a
        // missing read or write permission triggers a request for both, and the method returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Utils.WRITE_EXTERNAL_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Utils.WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // Only the first result, for the write permission, decides whether loading starts.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GenresScreen.getGenresList(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.CURRENT_SCREEN = Utils.GENERIC_SONG_SCREEN;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may have replaced the statics since this one was created; clearing only
        // when context is still this instance keeps that newer screen's view and adapter.
        if (context == this) {
            context = null;
            genresLvGenresList = null;
            genresAdapter = null;
        }
    }
}
