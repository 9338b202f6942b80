/*
 * Binds a list of song models into RecyclerView rows and turns row taps into callbacks for
 * playing, selecting, favoriting and opening a menu. Binding sets text, colors, selection-mode
 * visibility and the visualizer, while the album art and favorite icon are set later, when the row
 * is attached to the window. All rows share one selection counter and mode flag. A cached set of
 * liked ids backs the favorite icon and is reloaded from the database. The removal methods edit
 * the same list object the adapter shows, update MusicPlayer and in several cases the RoarService
 * lists, then rebind every row.
 */
package com.obvirix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.AppLog;
import com.obvirix.common.MusicVisualizer;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.FavoritesScreenActivity;
import com.obvirix.ui.activity.NewAllTrackActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SongAdapterNew extends RecyclerView.Adapter<SongAdapterNew.SongViewHolder> {

    private String songName;
    String TAG = this.getClass().getSimpleName();
    /**
     * Count of rows checked in selection mode, raised and lowered by box and row taps and reset to
     * 0 whenever a row is bound outside selection mode; it is passed to selectSong as
     * selectedItems.
     */
    public int totalSelectedSongs = 0;
    /**
     * True after the last tap added a selection and false after it removed one; it is sent to
     * selectSong as isShowingSelections.
     */
    public boolean isUnSelected = false;
    /**
     * When true, attaching a row shows the favorite icon and wires its click; otherwise the icon's
     * visibility is left as the layout sets it.
     */
    public boolean showFavoriteToggle = false;
    public boolean isMusicVis = false;
    /**
     * Cache of liked song ids loaded from the database; isFavSong fills it on demand and favorite
     * clicks edit it directly.
     */
    private HashSet<Integer> likedSongIds = new HashSet<>();
    private int previousVisiblePosition = -1;
    private int currentVisiblePosition = -1;
    private DatabaseHelper databaseHelper;
    /**
     * Receives every row action and is called without a null check, so it must be set before rows
     * are bound or tapped.
     */
    public CallBackSongAdapterNew callBackSongAdapterNew;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    Context context;
    /**
     * The list shown by the adapter; removals edit this object in place, so a caller holding the
     * same list sees them too.
     */
    private ArrayList<SongsDetailsModel> songList;

    /**
     * Hooks the host screen implements; each receives the bind-time position and the model of the
     * row involved.
     */
    public interface CallBackSongAdapterNew {
        /**
         * adding is true when the song was not in the liked cache at the moment of the click.
         */
        void favSong(int position, SongsDetailsModel songsDetailsModel, boolean adding);

        void selectSong(int position, SongsDetailsModel songsDetailsModel, int selectedItems, boolean isShowingSelections);

        void selectPlaySong(int position, SongsDetailsModel songsDetailsModel);

        void unSelected();

        void showMenu(int position, SongsDetailsModel songsDetailsModel);
    }

    public SongAdapterNew(ArrayList<SongsDetailsModel> songLists, Context context, CallBackSongAdapterNew callBackSongAdapterNew, DatabaseHelper databaseHelper) {
        try {
            this.databaseHelper = databaseHelper;
            this.context = context;
            this.songList = songLists;
            this.imageLoader = ImageLoader.getInstance();
            this.callBackSongAdapterNew = callBackSongAdapterNew;
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        } catch (Exception e) {
        }
    }


    /**
     * Answers from the cached set and loads it from the database only while it is empty; if the
     * database has no liked songs the set stays empty, so every call queries again.
     */
    public boolean isFavSong(int musicIndex) {
        if (likedSongIds.isEmpty()) {
            populateLikedSongIds();
        }

        return likedSongIds.contains(musicIndex);
    }

    /**
     * Rebuilds the cache from getALlLikedSongs, storing each row's getFavSongId; these values are
     * later compared with song getID values. With no database helper the set is left as it was.
     */
    private void populateLikedSongIds() {
        if (databaseHelper != null) {
            likedSongIds.clear();
            List<SongsDetailsModel> likedSongs = databaseHelper.getALlLikedSongs();
            for (SongsDetailsModel song : likedSongs) {
                likedSongIds.add(song.getFavSongId());
            }
        }
    }


    /**
     * Every row uses the same layout; the viewType argument is not read, although getItemViewType
     * gives each position its own type.
     */
    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alltrack, parent, false);

        return new SongViewHolder(view);
    }

    /**
     * Listeners set here capture the bind-time position and model; the removal methods call
     * notifyDataSetChanged so every row is rebound with its new position.
     */
    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
        try {
            SongsDetailsModel songsDetailsModel = songList.get(position);
            String songName = songsDetailsModel.getTitle();
            String artistName = songsDetailsModel.getArtistName();

            holder.tvSongName.setText(songName);
            holder.tvSingerName.setText(artistName);
            handleDotClick(holder, position, songsDetailsModel);
            handleVisualizerVisibility(holder, songsDetailsModel);

            setItemColor(holder, songsDetailsModel);
            handleMailLayoutClick(holder, position, songsDetailsModel);

            // Runs after the color and click setup; outside selection mode it also resets the
            // shared counter and unchecks the box.
            handleRadioButtonVisibility(holder, songsDetailsModel);
            handleDeleteClick(holder, position, songsDetailsModel);

            setAudioID(songsDetailsModel.getID());
            // A model flagged as unselected forces its box off and notifies the host, on every
            // bind while the flag stays set.
            if (songsDetailsModel.getRadioButtonUnSelected()) {
                holder.tobDeleteSong.setChecked(false);
                callBackSongAdapterNew.unSelected();
            }
        } catch (Exception e) {
            AppLog.e(TAG, "SONG ADAPTER NEW " + e.getMessage());
        }
    }

    /**
     * Album art and the favorite icon are applied when the row enters the window rather than at
     * bind time, using the holder's current layout position to fetch the model.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull SongViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SongsDetailsModel songsDetailsModel = songList.get(holder.getLayoutPosition());
        setGlideImage(holder, songsDetailsModel);

        if (showFavoriteToggle) {

            holder.imgFavorite.setVisibility(View.VISIBLE);
            setFavouriteIcon(holder, songsDetailsModel);
            // The favorite listener gets the layout position at attach time, not the bind
            // position.
            handleFavClick(holder, holder.getLayoutPosition(), songsDetailsModel);

        }
    }

    /**
     * The ToggleButton has already flipped its checked state when this listener runs, so isChecked
     * reports the new state and checked means one more selected song. Example: with 2 selected,
     * checking a box sends selectSong with 3 and true.
     */
    private void handleDeleteClick(SongViewHolder holder, int position, SongsDetailsModel songsDetailsModel) {
        holder.tobDeleteSong.setOnClickListener(view -> {

            if (holder.tobDeleteSong.isChecked()) {
                totalSelectedSongs = totalSelectedSongs + 1;
                isUnSelected = true;
            } else {
                totalSelectedSongs = totalSelectedSongs - 1;
                isUnSelected = false;
            }

            callBackSongAdapterNew.selectSong(position, songsDetailsModel, totalSelectedSongs, isUnSelected);
        });
    }

    /**
     * Selection mode follows the model's getShowRadioButton flag; the result is copied into the
     * model's main-layout flag, which the row tap reads to choose between selecting and playing.
     */
    private void handleRadioButtonVisibility(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {

        if (songsDetailsModel.getShowRadioButton()) {
            songsDetailsModel.setShowRadioButtonMainLayout(true);
            holder.tobDeleteSong.setVisibility(View.VISIBLE);
            holder.viewLineSecond.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            songsDetailsModel.setShowRadioButtonMainLayout(false);
            holder.viewLineSecond.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.GONE);
            isUnSelected = false;
            holder.tobDeleteSong.setVisibility(View.GONE);
            // Any row bound outside selection mode zeroes the counter that all rows share.
            totalSelectedSongs = 0;
            holder.tobDeleteSong.setChecked(false);
        }
    }

    /**
     * In selection mode the box state is read before it is toggled, so an unchecked box means the
     * tap adds a selection; the counter changes first, then the box flips. Outside selection mode
     * the tap asks the host to play the song.
     */
    private void handleMailLayoutClick(SongViewHolder holder, int position, SongsDetailsModel songsDetailsModel) {
        holder.secondMainLayout.setOnClickListener(view -> {
            if (songsDetailsModel.getShowRadioButtonMainLayout()) {
                if (!holder.tobDeleteSong.isChecked()) {
                    totalSelectedSongs = totalSelectedSongs + 1;
                    isUnSelected = true;

                } else {
                    totalSelectedSongs = totalSelectedSongs - 1;
                    isUnSelected = false;
                }
                holder.tobDeleteSong.setChecked(!holder.tobDeleteSong.isChecked());        // Toggle the checked state
                callBackSongAdapterNew.selectSong(position, songsDetailsModel, totalSelectedSongs, isUnSelected); // Report the new selection to the callback
            } else {
                try {
                    callBackSongAdapterNew.selectPlaySong(position, songsDetailsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Text, divider and icon colors come from the global Utils colors on every bind, so color
     * changes show on the next rebind.
     */
    private void setItemColor(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        holder.tvSongName.setTextColor(Utils.TEXT_COLOR);
        // Masking with 0x80FFFFFF keeps the RGB bits and caps the alpha at 0x80; for an opaque
        // 0xFF336699 the artist text gets 0x80336699, about half opacity.
        int halfAlphaTextColor = Utils.TEXT_COLOR & 0x80FFFFFF;
        holder.tvSingerName.setTextColor(halfAlphaTextColor);
        holder.imgDotsMenu.setColorFilter(Utils.ICON_COLOR);
        // The same masking with 0x1A leaves about 10% opacity (26 of 255) for both divider lines.
        int textColorSe = Utils.TEXT_COLOR & 0x1AFFFFFF;
        holder.viewLine.setBackgroundColor(textColorSe);
        holder.viewLineSecond.setBackgroundColor(textColorSe);

        // The toggle's background drawable is tinted with the icon color and reused as its button
        // drawable.
        Drawable icon = holder.tobDeleteSong.getBackground();
        holder.tobDeleteSong.setButtonDrawable(Utils.setTint(icon, Utils.ICON_COLOR));

    }

    /**
     * Shown only for the row whose id matches MusicPlayer's current audio id while playback runs;
     * every other row hides it, which also clears it from reused holders.
     */
    private void handleVisualizerVisibility(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        if (MusicPlayer.isPlaying() && MusicPlayer.getCurrentAudioId() == songsDetailsModel.getID()) {
            holder.visualizer.setVisibility(View.VISIBLE);
        } else {
            holder.visualizer.setVisibility(View.GONE);
        }
    }

    /**
     * Taps within 300 ms of the last accepted one are ignored: a tap at 1000 ms is accepted, one
     * at 1200 ms dropped, and one at 1400 ms accepted because 400 exceeds 300. The timestamp lives
     * in this listener, so each rebind starts with a fresh one.
     */
    private void handleDotClick(SongViewHolder holder, int position, SongsDetailsModel songsDetailsModel) {
        holder.dotsFrame.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long clickTime = System.currentTimeMillis();
                if (clickTime - lastClickTime > 300) {
                    lastClickTime = clickTime;
                    callBackSongAdapterNew.showMenu(position, songsDetailsModel);
                }
            }
        });

    }

    private void handleFavClick(SongViewHolder holder, int finalPosition, SongsDetailsModel songsDetailsModel) {
        holder.imgFavorite.setOnClickListener(view -> {

            // The icon and the callback come from the cached set, which is updated at once for
            // this click and reloaded from the database later.
            if (isFavSong(songsDetailsModel.getID())) {
                holder.imgFavorite.setImageResource(R.drawable.ic_unfavorite);
                holder.imgFavorite.setColorFilter(Utils.TEXT_COLOR);
                callBackSongAdapterNew.favSong(finalPosition, songsDetailsModel, false);
                // The cache is edited inside the click, so a second quick tap already sees the new
                // state before the delayed reload.
                likedSongIds.remove(songsDetailsModel.getID());
                Utils.showToast(context, "Removed from Favourite");
            } else {
                holder.imgFavorite.clearColorFilter();
                holder.imgFavorite.setImageResource(R.drawable.ic_heart);
                callBackSongAdapterNew.favSong(finalPosition, songsDetailsModel, true);
                likedSongIds.add(songsDetailsModel.getID());
                Utils.showToast(context, "Added to Favourite");
            }
            // The reload from the database happens 500 ms later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the database has not changed by then, this reload brings the earlier
                    // state back into the cache.
                    populateLikedSongIds();
                }
            }, 500);
        });
    }

    /**
     * Loads album art through Glide from the Utils-converted album id, showing the blank
     * placeholder meanwhile. A failed load tints the image with SECONDARY_COLOR and a successful
     * one clears the tint, which matters because holders are reused. Both listener methods return
     * false so Glide still applies the result to the view itself.
     */
    private void setGlideImage(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        Glide.with(context)
                .load(Utils.getAlbumArtUri(Utils.albumIdConvert(songsDetailsModel.getAlbumID())).toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_song_blank_new)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.imgSongImage.setColorFilter(Utils.SECONDARY_COLOR);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.imgSongImage.clearColorFilter();
                        return false;
                    }
                })
                .into(holder.imgSongImage);
    }

    /**
     * Liked songs show the untinted heart, others the unfavorite icon tinted with TEXT_COLOR, the
     * same two states the click handler switches between.
     */
    private void setFavouriteIcon(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        if (isFavSong(songsDetailsModel.getID())) {
            holder.imgFavorite.clearColorFilter();
            holder.imgFavorite.setImageResource(R.drawable.ic_heart);
        } else {
            holder.imgFavorite.setImageResource(R.drawable.ic_unfavorite);
            holder.imgFavorite.setColorFilter(Utils.TEXT_COLOR);
        }
    }

    /**
     * Returning the position gives each row a view type of its own, so RecyclerView reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Uses the song's id as the item id.
     */
    @Override
    public long getItemId(int i) {
        return songList.get(i).getID();
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    /**
     * Looks up every row view once at creation; the favorite image starts with the tag "0".
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView imgSongImage, imgDotsMenu, imgFavorite;
        public MusicVisualizer visualizer;
        public AppCompatTextView tvSongName, tvSingerName;
        public ConstraintLayout mainLayout, secondMainLayout;
        public FrameLayout dotsFrame;
        public ToggleButton tobDeleteSong;
        public View viewLine, viewLineSecond;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);
            dotsFrame = itemView.findViewById(R.id.dotsFrame);
            imgSongImage = itemView.findViewById(R.id.songImage);
            imgDotsMenu = itemView.findViewById(R.id.imgDotsMenu);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            visualizer = itemView.findViewById(R.id.visualizer);
            imgFavorite.setTag("0");
            tvSongName = itemView.findViewById(R.id.tvSongName);
            tvSingerName = itemView.findViewById(R.id.tvArtistsName);
            viewLine = itemView.findViewById(R.id.viewLine);
            viewLineSecond = itemView.findViewById(R.id.viewLineSecond);
            mainLayout = itemView.findViewById(R.id.songLayout);
            secondMainLayout = itemView.findViewById(R.id.mainLayoutSongList);
            tobDeleteSong = itemView.findViewById(R.id.tobDeleteSong);
        }
    }

    /**
     * Stores the name and flag, then rebinds every row; the visualizer shown at bind time is
     * decided by MusicPlayer's state in handleVisualizerVisibility, not by these fields.
     */
    public void updateMusicVisualizerUseName(String songName, boolean isMusicVis) {
        this.songName = songName;
        this.isMusicVis = isMusicVis;
        notifyDataSetChanged();
    }

    /**
     * Changes one row's visualizer in place without rebinding. With no layout manager, a position
     * outside the list, or a row not currently laid out, nothing changes, and that row gets its
     * state from handleVisualizerVisibility at its next bind.
     */
    public void updateView(int position, boolean shouldShow, @NonNull RecyclerView recyclerView) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        if (position < 0 || position >= recyclerView.getAdapter().getItemCount()) {
            return;
        }

        // Get ViewHolder for the given position
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);

        // Check if ViewHolder is found
        if (viewHolder == null) {
            return;
        }

        // Get the visualizer view from the ViewHolder
        MusicVisualizer visualizerView = viewHolder.itemView.findViewById(R.id.visualizer);

        // Check if the visualizerView is not null before trying to set its visibility
        if (visualizerView == null) {
            return;
        }

        // Update visibility of the visualizer
        if (shouldShow) {
            visualizerView.setVisibility(View.VISIBLE);
        } else {
            visualizerView.setVisibility(View.GONE);
        }
    }


    /**
     * On the all-tracks screen with a NewAllTrackActivity context, the id of every bound row is
     * handed to the activity, so it ends up holding the id of the most recently bound row.
     */
    private void setAudioID(int id) {
        if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALL_NEW_TRACKS_SCREEN)) {
            if (context instanceof NewAllTrackActivity) {
                ((NewAllTrackActivity) context).setMusicIdFromAdapter(id);
            }
        } else if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.FAVORITES_SCREEN)) {
            boolean isFavoritesScreen = context instanceof FavoritesScreenActivity;
        }

    }

    /**
     * For each requested song, the first row with the same id is removed from the adapter list and
     * from MusicPlayer, and in shuffle mode from both RoarService lists. Example: requesting ids 7
     * and 9 when the list holds 7, 8, 9 leaves 8. The given list is emptied afterwards and all
     * rows are rebound once at the end.
     */
    public void removeItems(List<SongsDetailsModel> listOfSong) {
        try {
            for (int i = 0; i < listOfSong.size(); i++) {
                long deleteSongs = listOfSong.get(i).getID();
                List<SongsDetailsModel> songsDetailsModels = new ArrayList<>();
                for (SongsDetailsModel song : songList) {
                    if (deleteSongs == song.getID()) {
                        MusicPlayer.removeSong((int) deleteSongs);
                        MusicPlayer.setSongListChanged(true);
                        songsDetailsModels.add(song);
                        songList.remove(song);
                        if (Utils.shuffle) {
                            RoarService.songList.remove(song);
                            RoarService.tempList.remove(song);
                        }
                        // Stop iterating songList right after it was modified
                        break;
                    }
                }
            }
            listOfSong.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row whose id equals the given song's id, collecting matches from a copy so the
     * adapter list is not changed while it is walked; MusicPlayer is told of each match, and the
     * RoarService lists lose them only in shuffle mode.
     */
    public void removeItemNew(SongsDetailsModel listOfSong) {
        try {
            // Temporary list to hold items to remove
            List<SongsDetailsModel> listToRemove = new ArrayList<>();

            // Use a copy of the songList to iterate over
            List<SongsDetailsModel> songListCopy = new ArrayList<>(songList);

            // Iterate over the copy and check for matches
            for (SongsDetailsModel song : songListCopy) {
                if (song.getID() == listOfSong.getID()) {
                    listToRemove.add(song);
                    MusicPlayer.removeSong(song.getID());
                    MusicPlayer.setSongListChanged(true);
                }
            }

            // Perform removal on the original songList
            songList.removeAll(listToRemove);

            if (Utils.shuffle) {
                // Remove the same songs from the service lists
                for (SongsDetailsModel songsDetailsModel : listToRemove) {
                    RoarService.songList.remove(songsDetailsModel);
                    RoarService.tempList.remove(songsDetailsModel);
                }
            }

            // Notify adapter of the data change
            notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.e(TAG, "Exception remove item new :: " + e.getMessage() + "-- :: local mess " + e.getLocalizedMessage());
        }
    }

    /**
     * Matches by display name and removes only the first row found, then rebinds and returns; if
     * no name matches, nothing changes.
     */
    public void removeItemNewSong(String listOfSong) {
        for (int i = 0; i < songList.size(); i++) {
            if (songList.get(i).getDisplayName().equals(listOfSong)) {
                SongsDetailsModel song = songList.get(i);
                // When this list is the player's queue, removeSong keeps the current song current.
                if (songList == MusicPlayer.getSongsList()) {
                    MusicPlayer.removeSong(song.getID());
                } else {
                    songList.remove(i);
                }
                if (Utils.shuffle) {
                    // The service lists lose the song itself, as in removeItems.
                    RoarService.songList.remove(song);
                    RoarService.tempList.remove(song);
                    // The change flags are set only in shuffle mode.
                    Utils.isShuffleListChanged = true;
                    MusicPlayer.setSongListChanged(true);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * Matches each requested song by display name and removes the first such row through the
     * iterator. Unlike removeItems, it updates the RoarService lists whatever the shuffle setting
     * and leaves the given list intact.
     */
    public void removeItemsNew(List<SongsDetailsModel> listOfSong) {
        try {
            for (SongsDetailsModel song : listOfSong) {
                String songName = song.getDisplayName();
                Iterator<SongsDetailsModel> iterator = songList.iterator();

                while (iterator.hasNext()) {
                    SongsDetailsModel currentSong = iterator.next();
                    if (songName.equals(currentSong.getDisplayName())) {
                        iterator.remove(); // Safely remove using iterator
                        RoarService.songList.remove(currentSong);
                        RoarService.tempList.remove(currentSong);
                        Utils.isShuffleListChanged = true;
                        MusicPlayer.setSongListChanged(true);
                        break;
                    }
                }
            }

        } catch (Exception e) {
        }
        // Rebinding happens even when the loop stops on an exception, so rows removed before it
        // are reflected.
        notifyDataSetChanged();
    }

}
