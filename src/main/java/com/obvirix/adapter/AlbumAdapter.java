package com.obvirix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.main.AlbumScreen;
import com.obvirix.main.R;
import com.obvirix.model.Album;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * This class is use to show albums in a list
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    private final String TAG = getClass().getSimpleName();
    private final ArrayList<Album> albumArrayList;
    private final Context mContext;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    /**
     * Starts at -1 so that position 0 passes the "position > lastPosition" test in setAnimation.
     */
    private int lastPosition = -1;
    public final AlbumAdapterCallBack callBack;
    public boolean isShowRadioButton = false;
    public boolean isUnSelected = false;
    /**
     * Running count of checked toggles. It changes only by +1 or -1 per click and is reset to 0
     * whenever a row is bound with the toggles hidden.
     */
    int selectedPlaylist = 0;
    /**
     * Albums whose toggle is checked, so a recycled row shows the state of the album it is bound to.
     */
    private final HashSet<Album> checkedAlbums = new HashSet<>();

    /**
     * This constructor to get List of albums, Context and selection callback
     *
     * @param mContext        is Context
     * @param alubmlist       is List of album
     * @param adapterCallBack is notified when an album is selected or unselected
     */
    public AlbumAdapter(Context mContext, ArrayList<Album> alubmlist, AlbumAdapterCallBack adapterCallBack) {
        this.albumArrayList = alubmlist;
        this.mContext = mContext;
        callBack = adapterCallBack;
        imageLoader = ImageLoader.getInstance();
        // Every new adapter clears the memory and disk caches of the shared ImageLoader singleton,
        // which also affects any other user of that instance.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
    }

    /**
     * This method is used to inflate item layout of recyclerview
     *
     * @param parent   is View Group
     * @param viewType is integer given by recyclerview
     */
    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_layout, parent, false);
        return new AlbumViewHolder(view);

    }

    /**
     * Sets the value of every single item
     *
     * @param holder   as View Holder
     * @param position as Position of item
     */
    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final Album album = albumArrayList.get(position);

        holder.tvAlbumName.setText(album.getTitle());
        holder.tvAlbumName.setTextColor(Utils.TEXT_COLOR);

        // The click handler casts mContext to AlbumScreen. The adapter must be built with an
        // AlbumScreen context, or the cast throws a ClassCastException on click.
        holder.imgAlbum.setOnClickListener(v -> ((AlbumScreen) mContext).albumSongList(album));

        // Both listener methods return false, so Glide still delivers the placeholder or bitmap
        // into imgAlbum. The tint is set on failure and cleared on success, so a recycled view
        // does not keep a tint over real art.
        Glide.with(holder.itemView.getContext()).asBitmap().load(Utils.getAlbumArtUri(album.getId())).placeholder(R.drawable.img_song_blank_new).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                holder.imgAlbum.setImageResource(R.drawable.img_song_blank_new);
                holder.imgAlbum.setColorFilter(Utils.SECONDARY_COLOR, PorterDuff.Mode.SRC_ATOP);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                holder.imgAlbum.clearColorFilter();
                return false;
            }
        }).into(holder.imgAlbum);

        Drawable buttonDrawable = holder.tobDeleteSong.getBackground();
        buttonDrawable = Utils.setTint(buttonDrawable, Utils.ICON_COLOR);
        holder.tobDeleteSong.setButtonDrawable(buttonDrawable);

        // While the toggles are hidden, every bind unchecks the row, zeroes the shared count and
        // flag, and reports a count of 0 through the callback. The callback therefore fires once
        // per bound row.
        if (isShowRadioButton) {
            holder.tobDeleteSong.setVisibility(View.VISIBLE);
            holder.tobDeleteSong.setChecked(checkedAlbums.contains(album));
        } else {
            holder.tobDeleteSong.setVisibility(View.GONE);
            holder.tobDeleteSong.setChecked(false);
            checkedAlbums.clear();
            selectedPlaylist = 0;
            isUnSelected = false;
            callBack.selectSong(position, album, 0, false);
        }

        // The count depends on click order, not on the data. Checking two rows and then unchecking
        // one leaves it at 1. isUnSelected is true when the toggle has just become checked.
        holder.tobDeleteSong.setOnClickListener(v -> {
            if (holder.tobDeleteSong.isChecked()) {
                selectedPlaylist = selectedPlaylist + 1;
                isUnSelected = true;
                checkedAlbums.add(album);
            } else {
                selectedPlaylist = selectedPlaylist - 1;
                isUnSelected = false;
                checkedAlbums.remove(album);
            }
            // The position is captured at bind time. After removeItem, the range-changed
            // notification rebinds the later rows so their listeners get the shifted positions.
            callBack.selectSong(position, album, selectedPlaylist, isUnSelected);
        });
    }

    /**
     * This method is use to get size of List
     */
    @Override
    public int getItemCount() {
        return albumArrayList.size();
    }

    /**
     * This is a ViewHolder class use to store the views of one album item
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvAlbumName;
        public ShapeableImageView imgAlbum;
        public CardView albumCard;
        public ToggleButton tobDeleteSong;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            try {
                tvAlbumName = itemView.findViewById(R.id.albumName);
                imgAlbum = itemView.findViewById(R.id.albumImage);
                tobDeleteSong = itemView.findViewById(R.id.tobDeleteSong);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Animation is use to get animation of RecyclerView inform of scale animation.
     *
     * @param viewToAnimate is an item of recyclerview
     * @param position      is position of item
     */
    private void setAnimation(View viewToAnimate, int position) {
        // Only rows past the furthest position animated so far are animated, so scrolling back up
        // does not replay the scale animation.
        try {
            if (viewToAnimate != null && position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.scale_animation);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
            AppLog.e(TAG, " set animation ------ " + e.getMessage());
        }
    }

    /**
     * Out-of-range positions are ignored. The range-changed call rebinds the rows after the
     * removed one, because click listeners hold their bind-time position.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < albumArrayList.size()) {
            albumArrayList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, albumArrayList.size());
        }
    }

    public interface AlbumAdapterCallBack {
        /**
         * selectedCount is the running toggle count. isUnselected is true when the row was just
         * checked, and false when it was unchecked or the toggles are hidden.
         */
        void selectSong(int position, Album album, int selectedCount, boolean isUnselected);
    }
}
