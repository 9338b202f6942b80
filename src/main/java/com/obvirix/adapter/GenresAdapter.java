/*
 * Binds a list of Genres to RecyclerView rows, each showing the genre name and album art that
 * Glide loads from the URI Utils.getAlbumArtUri builds from the genre's album id. GenresViewHolder
 * looks up a row's views once when it is inflated from item_genres_layout, and onBindViewHolder
 * then fills that holder for whatever position it is reused at. During binding the context is cast
 * to Activity and to GenresScreen, so it must be a GenresScreen. Tapping a row hands that row's
 * Genres to GenresScreen.genresSongList.
 */
package com.obvirix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.Utils;
import com.obvirix.main.GenresScreen;
import com.obvirix.main.R;
import com.obvirix.model.Genres;

import java.util.ArrayList;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenresViewHolder> {

    /**
     * Holds the caller's list as passed, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    private final ArrayList<Genres> genresArrayList;
    private final Context mContext;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    /**
     * Stores the list and context. It then empties the memory and disk caches of the process-wide
     * ImageLoader singleton every time an adapter is constructed, and builds options that cache in
     * memory and on disk and honour EXIF orientation.
     */
    public GenresAdapter(Context context, ArrayList<Genres> arrayList) {
        genresArrayList = arrayList;
        mContext = context;

        // PROCESS IMAGE LOADER
        imageLoader = ImageLoader.getInstance();
        // CLEAR IMAGE CACHE
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @NonNull
    @Override
    public GenresViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genres_layout, parent, false);
        return new GenresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenresViewHolder holder, int position) {

        // RecyclerView passes positions in 0..getItemCount()-1, so the lookup stays within the
        // list.
        Genres genres = genresArrayList.get(position);
        holder.tvGenresName.setText(genres.getGenresName());
        holder.tvGenresName.setTextColor(Utils.TEXT_COLOR);

        // The placeholder shows while the bitmap loads and stays when no art can be loaded for the
        // album id.
        Glide.with(mContext).asBitmap().load(Utils.getAlbumArtUri(genres.getAlbumId())).
                        placeholder(R.drawable.img_song_blank_new).
                        listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // A failed load leaves the placeholder tinted with
                                // SECONDARY_COLOR. Returning false lets Glide still run its normal
                                // failure handling on the target.
                                holder.imgGenres.setColorFilter(Utils.SECONDARY_COLOR);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Holders are reused, so a holder tinted by an earlier failed load
                                // would keep that tint over real art unless it is cleared here.
                                holder.imgGenres.clearColorFilter();
                                return false;
                            }
                        }).
                        into(holder.imgGenres);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The lambda captures this row's Genres. The cast throws ClassCastException on tap if the
        // context is not a GenresScreen.
        holder.relSongLayout.setOnClickListener(v -> ((GenresScreen) mContext).genresSongList(genres));

    }

    @Override
    public int getItemCount() {
        return genresArrayList.size();
    }

    public static class GenresViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView imgGenres;
        AppCompatTextView tvGenresName;
        ConstraintLayout relSongLayout;

        /**
         * Looks up the row's views once per holder. Any exception is printed, and fields not yet
         * assigned stay null.
         */
        public GenresViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                tvGenresName = itemView.findViewById(R.id.tvItemArtistName);
                imgGenres = itemView.findViewById(R.id.shapeItemGenres);
                relSongLayout = itemView.findViewById(R.id.relSongLayout);

                // Renders the image view in a hardware layer.
                imgGenres.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
