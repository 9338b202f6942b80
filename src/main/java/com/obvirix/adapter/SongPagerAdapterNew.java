/*
 * Shows a horizontal strip of album-art cards, one per SongsDetailsModel in the backing list.
 * onCreateViewHolder sizes each page to a share of the screen width, chosen from the device's
 * physical diagonal. onBindViewHolder loads the song's MediaStore album art through Glide. When
 * there is no album ID, or the artwork URI is not a MediaStore content URI, it shows a tinted
 * blank image instead. A tap on a card reports the bound position to the OnItemClickListener, and
 * setSongsDetailsModelArrayList swaps the list and redraws every page.
 */
package com.obvirix.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class SongPagerAdapterNew extends RecyclerView.Adapter<SongPagerAdapterNew.SongImgHolder> {

    /**
     * Must be an Activity: both binding methods cast it to read display metrics, so any other
     * Context throws ClassCastException.
     */
    private final Context context;
    /**
     * The caller's list is held by reference and is replaced as a whole by
     * setSongsDetailsModelArrayList. A null element binds to the blank image.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList;
    /**
     * May be null, in which case card taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public SongPagerAdapterNew(Context context, ArrayList<SongsDetailsModel> songsDetailsModelArrayList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.songsDetailsModelArrayList = songsDetailsModelArrayList;
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public SongImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_pager_item, parent, false);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x, y;

        // Screen diagonal in inches; devices of 7" and more get narrower pages
        y = dm.heightPixels / dm.ydpi;
        x = dm.widthPixels / dm.xdpi;
        // Example: a 1080 x 1920 px screen at 420 dpi gives x ≈ 2.57 and y ≈ 4.57 inches, a
        // diagonal of about 5.24, so the else branch makes the page 1080 * 0.8 = 864 px wide.
        double screenInches = Math.sqrt(x * x + y * y);
        if (screenInches >= 7.0) {
            double width = context.getResources().getDisplayMetrics().widthPixels * (0.7);
            // Height matches the parent so the card fills the strip vertically, and the int cast
            // drops any fractional pixel of the width.
            view.setLayoutParams(new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            double width = context.getResources().getDisplayMetrics().widthPixels * (0.8);
            view.setLayoutParams(new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        return new SongImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SongImgHolder holder, int position) {

        DisplayMetrics dm = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);


        SongsDetailsModel songsDetailsModel = songsDetailsModelArrayList.get(position);
        // A null item and a null album ID both fall through to the blank-image branch.
        if (songsDetailsModel != null && songsDetailsModel.getAlbumID() != null) {
            // Artwork is requested only when the converted album ID yields a non-null URI that
            // isValidUri accepts.
            if (Utils.getAlbumArtUri(Utils.albumIdConvert(songsDetailsModel.getAlbumID())) != null && isValidUri(Utils.getAlbumArtUri(Utils.albumIdConvert(songsDetailsModel.getAlbumID())))) {
                // Binding to the application context ties the request to the app's lifecycle
                // rather than the Activity's, and the error option makes Glide show
                // img_song_blank_new when loading fails.
                Glide.with(context.getApplicationContext())
                        .load(Utils.getAlbumArtUri(Utils.albumIdConvert(songsDetailsModel.getAlbumID())))
                        .apply(new RequestOptions().error(R.drawable.img_song_blank_new).centerCrop())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                // SRC_ATOP tints the error placeholder with the secondary colour,
                                // and returning false still lets Glide set the error drawable.
                                holder.imageView.setColorFilter(Utils.SECONDARY_COLOR, PorterDuff.Mode.SRC_ATOP);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                // A recycled holder may still carry the tint from an earlier
                                // failed load, so the filter is cleared before the real artwork
                                // appears; false lets Glide set the image itself.
                                holder.imageView.clearColorFilter();
                                return false;
                            }
                        })
                        .into(holder.imageView);
            } else {
                // Cancelling any pending request on this recycled view stops an older load from
                // replacing the placeholder later.
                Glide.with(context.getApplicationContext()).clear(holder.imageView);
                holder.imageView.setImageResource(R.drawable.img_song_blank_new);
                holder.imageView.setColorFilter(Utils.SECONDARY_COLOR);
            }
        } else {
            Glide.with(context.getApplicationContext()).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.img_song_blank_new);
            holder.imageView.setColorFilter(Utils.SECONDARY_COLOR);
        }

        holder.songCardView.setOnClickListener(view ->{
            if(onItemClickListener!=null){
                // Passes the index into songsDetailsModelArrayList that this holder was bound to.
                onItemClickListener.onItemClick(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return songsDetailsModelArrayList.size();
    }

    /**
     * No per-item diff is computed, so every visible page is rebound.
     */
    public void setSongsDetailsModelArrayList(ArrayList<SongsDetailsModel> songsDetailsModelArrayList) {
        this.songsDetailsModelArrayList = songsDetailsModelArrayList;
        notifyDataSetChanged();
    }

    public boolean isValidUri(Uri uri) {
        return uri != null && (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority()));
    }

    public static class SongImgHolder extends RecyclerView.ViewHolder {

        /**
         * Receives either the album art or the tinted blank placeholder.
         */
        private final AppCompatImageView imageView;
        public CardView songCardView;

        public SongImgHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mainScreenImgSongPreview);
            songCardView = itemView.findViewById(R.id.mainScreenImgCard);
        }
    }
}
