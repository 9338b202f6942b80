/*
 * Shows the device's artists in a three-column grid, and artistSongList opens one artist's songs.
 * loadArtistList and the static refreshData both run ArtistLoader on a short-lived single-thread
 * executor and post the result to the main thread, where a new ArtistAdapter replaces the old one.
 * Because the binding, context, list and adapter are static, refreshData reloads whichever screen
 * is current, and each posted block checks the binding first since onDestroy may have cleared it.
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
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvirix.adapter.ArtistAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.ArtistLoader;
import com.obvirix.main.databinding.ActivityArtistScreenBinding;
import com.obvirix.model.Artist;
import com.obvirix.ui.activity.ArtistsSongsActivity;
import com.obvirix.ui.activity.NewSearchScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArtistScreen extends BaseActivity implements View.OnClickListener {

    /**
     * These are static so refreshData can run without an instance. They point at whichever
     * ArtistScreen last ran onCreate, until that screen is destroyed.
     */
    private static ActivityArtistScreenBinding binding;
    private static Context context;
    private static ArrayList<Artist> artistArrayList = new ArrayList<>();
    private static ArtistAdapter artistAdapter;
    private final String TAG = this.getClass().getSimpleName();
    private int prevPosition = -1;
    private int currentPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static fields are overwritten here, so a newer ArtistScreen takes them over from
        // any older one still alive.
        binding = ActivityArtistScreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        context = this;

        initialize();
        setListeners();

        if (isPermissionGranted()) {
            loadArtistList();
        }

    }

    private void initialize() {

        // The grid layout is set once here; each load only swaps the adapter.
        binding.artistsLvArtistList.setLayoutManager(new GridLayoutManager(ArtistScreen.this, 3));
        binding.artistsLvArtistList.setItemAnimator(new DefaultItemAnimator());


        // Colours come from shared Utils values and are applied to binding views, which exist once
        // inflate has run.
        textColorChange(Utils.TEXT_COLOR);
        primaryColorChange(Utils.PRIMARY_COLOR);
        iconColorChange(Utils.ICON_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);

    }

    private void setListeners() {
        binding.artistsScreenImgBack.setOnClickListener(this);
        binding.artistScreenImgRefresh.setOnClickListener(this);
        binding.artistScreenImgSearch.setOnClickListener(this);
    }

    private void loadArtistList() {

        // A new executor per call; shutdown right after submitting still lets the queued load
        // finish, and the thread ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Captures the context current at call time, so the background query keeps it even if the
        // static is cleared meanwhile.
        Context loadContext = context;

        executor.execute(() -> {

            artistArrayList = ArtistLoader.getAllArtists(loadContext);

            handler.post(() -> {

                // onDestroy may have cleared the binding while the query ran; the result is then
                // dropped.
                if (binding == null) {
                    return;
                }

                // An empty result shows a toast and keeps any adapter already set.
                if (!artistArrayList.isEmpty()) {

                    artistAdapter = new ArtistAdapter(context, artistArrayList);
                    binding.artistsLvArtistList.setAdapter(artistAdapter);

                } else {
                    Utils.showToastColorChanged(context, getString(R.string.strNoArtistFound));
                }
            });
        });
        executor.shutdown();
    }


    public static void refreshData() {

        Context loadContext = context;
        // Returns at once when no ArtistScreen is alive, since the static context is then null.
        if (loadContext == null) {
            return;
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {

            artistArrayList = ArtistLoader.getAllArtists(loadContext);

            handler.post(() -> {

                if (binding == null) {
                    return;
                }

                if (!artistArrayList.isEmpty()) {

                    artistAdapter = new ArtistAdapter(context, artistArrayList);
                    binding.artistsLvArtistList.setAdapter(artistAdapter);

                } else {
                    Utils.showToastColorChanged(context, context.getString(R.string.strNoArtistFound));
                }
            });
        });
        executor.shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that owns the statics clears them, so destroying an older screen
        // leaves a newer one's state intact.
        if (context == this) {
            binding = null;
            context = null;
            artistAdapter = null;
        }
    }


    @Override
    public void onClick(View view) {
        try {

            int id = view.getId();

            if (id == R.id.artistsScreenImgBack) {
                onBackPressed();

            } else if (id == R.id.artistScreenImgRefresh) {
                // On older versions a missing grant starts a request, and the list loads later
                // from onRequestPermissionsResult.
                if (isPermissionGranted()) {
                    loadArtistList();
                }

            } else if (id == R.id.artistScreenImgSearch) {
                redirectActivity(ArtistScreen.this, NewSearchScreen.class);

            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }


    private void textColorChange(int textColor) {
        binding.artistsScreenTvTitle.setTextColor(textColor);
    }

    private void primaryColorChange(int primaryColor) {
        binding.artistScreenMainLayout.setBackgroundColor(primaryColor);
        binding.artistsScreenRelLayTop.setBackgroundColor(primaryColor);
    }

    private void iconColorChange(int iconColor) {
        binding.artistsScreenImgBack.setColorFilter(iconColor);
        binding.artistScreenImgRefresh.setColorFilter(iconColor);
        binding.artistScreenImgSearch.setColorFilter(iconColor);

    }


    public void artistSongList(Artist artist) {
        long artistId = artist.getId();
        String artistName = artist.getName();
        // The album id is held as a plain Object and cast to Serializable to pick the Serializable
        // putExtra overload.
        Object data = artist.getAlbumId();

        // Extras use keys read from string resources, so the receiving screen has to look them up
        // by the same resources.
        Intent intent = new Intent(context, ArtistsSongsActivity.class);
        intent.putExtra(getString(R.string.artistId), artistId);
        intent.putExtra(getString(R.string.artistName), artistName);
        intent.putExtra(getString(R.string.strArtistsDataPath), artist.getDataPath());
        intent.putExtra(getString(R.string.strArtistsImageID), (Serializable) data);
        startActivityForResult(intent, 0);
        AppLog.e(TAG, "send album id :: --" + data);
    }


    @Override
    public boolean isPermissionGranted() {

        // From Android 13 no runtime check is made; below it both storage permissions are checked
        // and, if either is missing, requested together while false is returned.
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
            // Only the first result, the write permission in the requested order, triggers the
            // load; an empty result array is ignored.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadArtistList();
                }
            }
        }
    }

}
