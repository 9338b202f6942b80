/*
 * Shows a list of artists in a RecyclerView, one row per artist with its name, an image and a
 * click handler. Each time a row is bound, bind() asks ArtistLoader for a song of that artist,
 * copies that song's album id and file path onto the Artist, and derives an art Uri from the file.
 * Glide then loads that art into the round image, or the row falls back to a fixed drawable. A tap
 * passes the artist to the hosting ArtistScreen, so the Context given to the adapter has to be
 * that screen.
 */
package com.obvirix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.ArtistLoader;
import com.obvirix.main.ArtistScreen;
import com.obvirix.main.R;
import com.obvirix.model.Artist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.util.ArrayList;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<Artist> artistArrayList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * The Context is kept for image lookups, Glide and the click cast to ArtistScreen, so it must
     * be an ArtistScreen; the inflater is created once here and reused for every row.
     */
    public ArtistAdapter(Context mContext, ArrayList<Artist> artistArrayList) {
        this.mContext = mContext;
        this.artistArrayList = artistArrayList;
        mInflater = LayoutInflater.from(mContext);

        imageLoader = ImageLoader.getInstance();

        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = mInflater.inflate(R.layout.item_artist_layout, parent, false);
        return new ArtistViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(ArtistAdapter.ArtistViewHolder holder, int position) {
        // All per-row work lives in the holder's bind(), which reads the Artist at this position.
        holder.bind(artistArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return artistArrayList.size();
    }

    /**
     * Declared as a non-static inner class so bind() can use the adapter's mContext.
     */
    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        private TextView tvArtistName;
        private ShapeableImageView shapeItemArtist;
        private RelativeLayout relSongLayout;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            tvArtistName = itemView.findViewById(R.id.tvItemArtistName);
            shapeItemArtist = itemView.findViewById(R.id.shapeItemArtist);
            relSongLayout = itemView.findViewById(R.id.relSongLayout);
        }

        /**
         * A recycled holder runs bind() again for another artist, so each branch below sets the
         * image and the tint itself rather than relying on what the last artist left behind.
         */
        public void bind(Artist artist) {
            tvArtistName.setText(artist.getName());
            tvArtistName.setTextColor(Utils.TEXT_COLOR);
            File file;

            try {
                // When a song is found, its album id and path are written onto the Artist object
                // in the list, so the values stay on that entry; when null, whatever the Artist
                // already held is used.
                SongsDetailsModel songsDetailsModel = ArtistLoader.getArtistImage(mContext, artist.getId());
                if (songsDetailsModel != null) {
                    AppLog.e("TAG", "get artist's image id :: " + songsDetailsModel.getAlbumID());
                    artist.setAlbumId((Long) songsDetailsModel.getAlbumID());
                    artist.setDataPath(songsDetailsModel.getDataPath());
                }

                // String.valueOf turns a null path into the text "null", so the File is still
                // built and the null case is decided by the Uri lookup below.
                file = new File(String.valueOf(artist.getDataPath()));

                Uri ArtUri = Utils.getArtUriFromMusicFile(mContext, file);

                // Art is requested only when the converted album id is not -1 and a Uri was found;
                // otherwise the else branch shows the fallback.
                if (Utils.albumIdConvert(artist.getAlbumId()) != -1 && ArtUri != null) {
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.img_song_blank_new).error(R.drawable.img_song_blank_new);

                    Glide.with(mContext)
                            .asBitmap()
                            .placeholder(R.drawable.img_song_blank_new)
                            .load(ArtUri)
                            .error(R.drawable.img_song_blank_new)
                            .apply(requestOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on to show the error drawable,
                                    // which this tints with the secondary theme colour.
                                    shapeItemArtist.setColorFilter(Utils.SECONDARY_COLOR);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Clears a tint that a failed load may have left on this
                                    // reused view.
                                    shapeItemArtist.clearColorFilter();
                                    return false;
                                }
                            })
                            .into(shapeItemArtist);
                } else {
                    // Cancelling any request still pending on this view stops an earlier artist's
                    // image from landing here after the fallback is set.
                    Glide.with(mContext).clear(shapeItemArtist);
                    shapeItemArtist.clearColorFilter();
                    shapeItemArtist.setImageResource(R.drawable.music);
                }
            } catch (Exception e) {
                // Any failure while looking up or loading art leaves the image as it was, but the
                // click listener below is still set because it sits outside the try.
                e.printStackTrace();
            }

            relSongLayout.setOnClickListener(view -> ((ArtistScreen) mContext).artistSongList(artist));
        }
    }
}
