/*
 * Binds a list of song models to rows that show title, artist, album art, a playing visualizer, an
 * optional favourite heart and an optional selection toggle, and reports taps to the owning screen
 * through CallBackSongAdapterNew. Text, colours and click listeners are set in onBindViewHolder,
 * while album art and the heart are set in onViewAttachedToWindow, so they refresh each time a row
 * comes on screen. Favourite state is read from an in-memory set of liked IDs that is filled from
 * DatabaseHelper when empty. The selection count lives in adapter fields shared by every row and
 * is passed to the callback on each toggle. The removal methods edit the backing list and, in some
 * cases, the static lists in RoarService, then refresh every row.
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

public class FavouritesSongAdapter extends RecyclerView.Adapter<FavouritesSongAdapter.SongViewHolder> {
    String TAG = getClass().getSimpleName();
    Context context;
    private ArrayList<SongsDetailsModel> songList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    public CallBackSongAdapterNew callBackSongAdapterNew;
    private DatabaseHelper databaseHelper;
    /**
     * Running count of checked toggles across all rows. Taps add or subtract one, and binding any
     * row whose toggle is hidden resets it to zero.
     */
    public int totalSelectedSongs = 0;
    /**
     * True when the most recent tap checked a toggle and false when it unchecked one; it is passed
     * to selectSong as is.
     */
    public boolean isUnSelected = false;
    /**
     * Defaults to false, so the heart is neither shown nor wired unless a caller sets this before
     * rows attach.
     */
    public boolean showFavoriteToggle = false;
    public boolean isMusicVis = false;
    private String songName;

    /**
     * Cache of favourite IDs taken from getFavSongId of the liked-songs rows; each row's getID is
     * looked up in it.
     */
    private HashSet<Integer> likedSongIds = new HashSet<>();

    private int previousVisiblePosition = -1;

    private int currentVisiblePosition = -1;

    /**
     * The list is kept by reference, so the removal methods below also change the caller's list.
     * Any exception during setup is swallowed and leaves the fields unset.
     */
    public FavouritesSongAdapter(ArrayList<SongsDetailsModel> songList, Context context, CallBackSongAdapterNew callBackSongAdapterNew, DatabaseHelper databaseHelper) {
        try {
            this.databaseHelper = databaseHelper;
            this.context = context;
            this.songList = songList;
            imageLoader = ImageLoader.getInstance();
            this.callBackSongAdapterNew = callBackSongAdapterNew;
            options = new DisplayImageOptions.Builder().cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).build();
        } catch (Exception ignore) {
        }
    }

    /**
     * The database is read only when the set is empty. With no favourites at all, every call reads
     * the database again, because the set stays empty.
     */
    public boolean isFavSong(int id) {
        if (likedSongIds.isEmpty()) {
            populateLikedSongIds();
        }
        return likedSongIds.contains(id);
    }

    /**
     * Rebuilds the set from scratch. With a null databaseHelper the set keeps its previous
     * contents.
     */
    private void populateLikedSongIds() {
        if (databaseHelper != null) {
            likedSongIds.clear();
            for (SongsDetailsModel s : databaseHelper.getALlLikedSongs()) {
                likedSongIds.add(s.getFavSongId());
            }
        }
    }


    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alltrack, parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
        try {
            SongsDetailsModel songsDetailsModel = songList.get(position);


            String title = songsDetailsModel.getTitle();
            String artist = songsDetailsModel.getArtistName();

            holder.tvSongName.setText(title);
            holder.tvSingerName.setText(artist);

            // The listeners wired here capture this bind's position and model. They stay in step
            // because every removal method calls notifyDataSetChanged, which rebinds all rows.
            handleDotClick(holder, position, songsDetailsModel);

            // Handle visualizer visibility
            handleVisualizerVisibility(holder, songsDetailsModel);

            // Set Item color
            setItemColor(holder, songsDetailsModel);



            // handle mail layout click action
            handleMailLayoutClick(holder, position, songsDetailsModel);


            // handle radio button show hide
            handleRadioButtonVisibility(holder, songsDetailsModel);


            handleDeleteClick(holder, position, songsDetailsModel);

            // This runs for each bound row, so on the all-tracks screen the activity ends up with
            // the ID of the most recently bound row.
            setAudioID(songsDetailsModel.getID());

            // While the model keeps this flag, each bind unchecks the toggle and calls unSelected
            // again.
            if (songsDetailsModel.getRadioButtonUnSelected()) {
                holder.tobDeleteSong.setChecked(false);
                callBackSongAdapterNew.unSelected();
            }
        } catch (Exception e) {
            AppLog.e(TAG, "SONG ADAPTER NEW " + e.getMessage());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SongViewHolder holder) {
        super.onViewAttachedToWindow(holder);


        // Attach follows bind, so the layout position here points at the same model that was just
        // bound.
        SongsDetailsModel songsDetailsModel = songList.get(holder.getLayoutPosition());

        // Glide Image Load Image
        setGlideImage(holder, songsDetailsModel);


        // The heart is refreshed only on attach, so a favourite changed elsewhere shows once the
        // row scrolls off and back on.
        if (showFavoriteToggle) {
            holder.imgFavorite.setVisibility(View.VISIBLE);
            setFavouriteIcon(holder, songsDetailsModel);
            handleFavClick(holder, holder.getLayoutPosition(), songsDetailsModel);

        }
    }

    /**
     * A toggle's click listener runs after its state has flipped, so isChecked is the new state.
     * For example, checking a row while 2 are selected sends 3 with isUnSelected true.
     */
    private void handleDeleteClick(SongViewHolder holder, int position, SongsDetailsModel songsDetailsModel) {
        holder.tobDeleteSong.setOnClickListener(view -> {
            if (holder.tobDeleteSong.isChecked()) {
                totalSelectedSongs += 1;
                isUnSelected = true;
            } else {
                totalSelectedSongs -= 1;
                isUnSelected = false;
            }
            callBackSongAdapterNew.selectSong( position, songsDetailsModel, totalSelectedSongs, isUnSelected);
        });
    }

    /**
     * The model's main-layout flag set here decides whether a row tap selects or plays.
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
            // The count is shared, so binding any single hidden row clears the count for the whole
            // list.
            totalSelectedSongs = 0;
            holder.tobDeleteSong.setChecked(false);
        }
    }

    /**
     * When the row is in selection mode, a tap anywhere on it acts like tapping the toggle;
     * otherwise it asks the screen to play the song.
     */
    private void handleMailLayoutClick(SongViewHolder holder, int position, SongsDetailsModel songsDetailsModel) {
        holder.secondMainLayout.setOnClickListener(view -> {
            AppLog.e(TAG, "song radio button :: " + position);
            AppLog.e(TAG, "song radio button  second :: " + songsDetailsModel.getTitle());
            ArrayList<SongsDetailsModel> allLikedSongs = (ArrayList<SongsDetailsModel>) databaseHelper.getALlLikedSongs();
            if (songsDetailsModel.getShowRadioButtonMainLayout()) {
                // The state is read before it is flipped, so the arithmetic is the reverse of
                // handleDeleteClick: an unchecked row with 2 selected becomes checked with 3.
                if (holder.tobDeleteSong.isChecked()) {
                    totalSelectedSongs -= 1;
                    isUnSelected = false;
                } else {
                    totalSelectedSongs += 1;
                    isUnSelected = true;
                }

                // setChecked does not fire the toggle's click listener, so the count is not
                // changed a second time.
                holder.tobDeleteSong.setChecked(!holder.tobDeleteSong.isChecked());
               callBackSongAdapterNew.selectSong( position, songsDetailsModel, totalSelectedSongs, isUnSelected);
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
     * Masking with 0x80ffffff keeps the RGB and lowers alpha to at most 0x80, about half: opaque
     * 0xffffffff becomes 0x80ffffff. 0x1affffff caps alpha at 0x1a, about 10 percent, for the
     * divider lines.
     */
    private void setItemColor(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        holder.tvSongName.setTextColor(Utils.TEXT_COLOR);
        holder.tvSingerName.setTextColor(Utils.TEXT_COLOR & 0x80ffffff);
        holder.imgDotsMenu.setColorFilter(Utils.ICON_COLOR);
        holder.viewLine.setBackgroundColor(Utils.TEXT_COLOR & 0x1affffff);
        holder.viewLineSecond.setBackgroundColor(Utils.TEXT_COLOR & 0x1affffff);
        // The toggle's background is tinted and used as its button drawable, so the check mark
        // follows the theme icon colour.
        Drawable defaultRadButtonDrawable = holder.tobDeleteSong.getBackground();
        Drawable updatedRadBtnDrawable = Utils.setTint(defaultRadButtonDrawable, Utils.ICON_COLOR);
        holder.tobDeleteSong.setButtonDrawable(updatedRadBtnDrawable);
    }

    private void handleVisualizerVisibility(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        // Both checks are needed: a paused song, or a playing song with another ID, hides the
        // visualizer.
        if (MusicPlayer.isPlaying() && MusicPlayer.getCurrentAudioId() == songsDetailsModel.getID()) {
            holder.visualizer.setVisibility(View.VISIBLE);
        } else {
            holder.visualizer.setVisibility(View.GONE);
        }
    }

    private void handleDotClick(SongViewHolder holder, int currentPosition,
                                SongsDetailsModel songsDetailsModel) {


        // An anonymous class is used so that lastClickTime belongs to this listener. Each bind
        // sets a new listener, which starts the debounce over at zero.
        holder.dotsFrame.setOnClickListener(new View.OnClickListener() {

            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                // Get the current time in milliseconds
                long currentTime = System.currentTimeMillis();

                // Check if the click is outside the debounce period (300 milliseconds)
                if (currentTime - lastClickTime > 300) {
                    // Update the last click time
                    lastClickTime = currentTime;

                    callBackSongAdapterNew.showMenu(currentPosition, songsDetailsModel);
                }
            }
        });
    }

    private void handleFavClick(SongViewHolder holder, int currentPosition, SongsDetailsModel songsDetailsModel) {
        holder.imgFavorite.setOnClickListener(view -> {

            // Reads the cached set, not the database. The cache is updated at once for this tap
            // and reloaded from the database 500 ms after the callback.
            if (isFavSong(songsDetailsModel.getID())) {

                holder.imgFavorite.setImageResource(R.drawable.ic_unfavorite);
                holder.imgFavorite.setColorFilter(Utils.TEXT_COLOR);

                callBackSongAdapterNew.favSong(currentPosition, songsDetailsModel, false);
                likedSongIds.remove(songsDetailsModel.getID());

                Utils.showToast(context, "Removed from Favourite");
            } else {
                holder.imgFavorite.clearColorFilter();
                holder.imgFavorite.setImageResource(R.drawable.ic_heart);
                callBackSongAdapterNew.favSong(currentPosition, songsDetailsModel, true);
                likedSongIds.add(songsDetailsModel.getID());

                Utils.showToast(context, "Added to Favourite");
            }

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    populateLikedSongIds();
                }
            }, 500); // 500 milliseconds

        });
    }

    /**
     * Art is loaded from an album-art URI built from the album ID. On failure the placeholder is
     * tinted with SECONDARY_COLOR; on success the tint is cleared so a recycled view does not keep
     * it. Returning false lets Glide set the image or placeholder itself.
     */
    private void setGlideImage(SongViewHolder holder, SongsDetailsModel songsDetailsModel) {
        String albumLoader = Utils.getAlbumArtUri(Utils.albumIdConvert(songsDetailsModel.getAlbumID())).toString();
        Glide.with(context).load(albumLoader).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_song_blank_new).listener(new RequestListener<Drawable>() {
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
        }).into(holder.imgSongImage);
    }

    /**
     * Uses the same icon and tint pairs as handleFavClick, so attach and tap show a favourite the
     * same way.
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

    @Override
    public long getItemId(int position) {
        // The song's ID doubles as the RecyclerView item ID.
        return songList.get(position).getID();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position,
        // and onCreateViewHolder's second argument receives that position.
        return position;
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    /**
     * Implemented by the owning screen; every row action is delegated here and this adapter
     * performs none of it.
     */
    public interface CallBackSongAdapterNew {

        void favSong(int currentPosition, SongsDetailsModel localSong, boolean isFav);

        void showMenu(int currentPosition, SongsDetailsModel dataModel);

        void selectSong(int currentPosition, SongsDetailsModel dataModel, int totalSelectedSongs, boolean isUnSelected);

        void unSelected();

        void selectPlaySong(int clickedPosition, SongsDetailsModel songsDetailsModel);
    }

    /**
     * notifyDataSetChanged rebinds every row, and each bind reads the visualizer state again from
     * MusicPlayer.
     */
    public void updateMusicVisualizerUseName(String songName, boolean isMusicVis) {
        this.songName = songName;
        this.isMusicVis = isMusicVis;
        notifyDataSetChanged();
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imgSongImage,  imgDotsMenu;
        public AppCompatImageView imgFavorite;
        public AppCompatTextView tvSongName, tvSingerName;
        public ConstraintLayout mainLayout, secondMainLayout;
        public View viewLine,viewLineSecond;
        public ToggleButton tobDeleteSong;
        public FrameLayout dotsFrame;
        public MusicVisualizer visualizer;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);

            dotsFrame = itemView.findViewById(R.id.dotsFrame);
            imgSongImage = itemView.findViewById(R.id.songImage);
            imgDotsMenu = itemView.findViewById(R.id.imgDotsMenu);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            visualizer = itemView.findViewById(R.id.visualizer);

            // The heart starts with the tag "0".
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
     * Changes only the visualizer of a row currently laid out. Off-screen positions give a null
     * holder and are skipped; they pick up the right state from MusicPlayer on their next bind.
     */
    public void updateView(int position, boolean visible, RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() != null) {
            if (position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    MusicVisualizer visualizer = itemView.findViewById(R.id.visualizer);
                    if (visualizer != null) {
                        if (visible) {
                            visualizer.setVisibility(View.VISIBLE);
                        } else {
                            visualizer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }


    private void setAudioID(int id) {
        // The screen name is compared without regard to case. Only the all-tracks activity is told
        // the ID.
        if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALL_NEW_TRACKS_SCREEN)) {
            if (context instanceof NewAllTrackActivity) {
                ((NewAllTrackActivity) context).setMusicIdFromAdapter(id);
            }
        } else if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.FAVORITES_SCREEN)) {
            if (context instanceof FavoritesScreenActivity) {
            }
        }
    }


    /**
     * For each requested song, removes the first row with the same ID. The break matters: it stops
     * the for-each right after songList changed, before iterating the modified list. Under shuffle
     * the model is also removed from the two RoarService lists.
     */
    public void removeItems(List<SongsDetailsModel> songListNew) {
        try {
            for (int i = 0; i < songListNew.size(); i++) {
                long selectedItemId = songListNew.get(i).getID();
                List<SongsDetailsModel> songsToRemove = new ArrayList<>();
                for (SongsDetailsModel dataModel : songList) {
                    if (selectedItemId == dataModel.getID()) {

                        MusicPlayer.removeSong((int) selectedItemId);
                        MusicPlayer.setSongListChanged(true);
                        songsToRemove.add(dataModel);
                        songList.remove(dataModel);

                        if (Utils.shuffle) {
                            RoarService.songList.remove(dataModel);
                            RoarService.tempList.remove(dataModel);
                        }
                        break;
                    }
                }

            }
            // The argument list is emptied after use, so the caller's selection list is cleared as
            // well.
            songListNew.clear();
            notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Scans a copy so that every row with a matching ID can be collected without changing the list
     * being iterated, then removes them in one removeAll.
     */
    public void removeItemNew(SongsDetailsModel songsDetailsModel) {
        try {

            List<SongsDetailsModel> songsToRemove = new ArrayList<>();

            List<SongsDetailsModel> listCopy = new ArrayList<>(songList); // Create a copy of the original list
            for (SongsDetailsModel dataModel : listCopy) {
                if (dataModel.getID() == songsDetailsModel.getID()) {
                    songsToRemove.add(dataModel);
                    MusicPlayer.removeSong(dataModel.getID());
                    MusicPlayer.setSongListChanged(true);
                }
            }


            songList.removeAll(songsToRemove);
            if (Utils.shuffle) {
                for (SongsDetailsModel song : songsToRemove) {
                    RoarService.songList.remove(song);
                    RoarService.tempList.remove(song);
                }
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            AppLog.e(TAG , "Exception remove item new :: " + ex.getMessage() + "-- :: local mess " + ex.getLocalizedMessage());
        }
    }

    /**
     * Matches by display name and removes only the first match. Under shuffle the same index is
     * removed from both RoarService lists and the changed flags are set.
     */
    public void removeItemNewSong(String playingSongPath) {
        for (int i = 0; i < songList.size(); i++) {
            SongsDetailsModel dataModel = songList.get(i);
            String dataModelSongPath = dataModel.getDisplayName();
            if (dataModelSongPath.equals(playingSongPath)) {
                // Remove the song from all the lists
                songList.remove(i);

                if (Utils.shuffle) {
                    RoarService.songList.remove(i);
                    RoarService.tempList.remove(i);
                    Utils.isShuffleListChanged = true;
                    MusicPlayer.setSongListChanged(true);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The iterator's own remove lets rows be removed while scanning, and the break limits each
     * requested song to one removal. The service lists are updated here without a shuffle check.
     * An exception stops the loop silently, but the refresh after it still runs.
     */
    public void removeItemsNew(List<SongsDetailsModel> listSongsBeingPlayed) {
        try {
            for (SongsDetailsModel playSong : listSongsBeingPlayed) {
                String songName = playSong.getDisplayName();
                Iterator<SongsDetailsModel> iterator = songList.iterator();
                while (iterator.hasNext()) {
                    SongsDetailsModel dataModel = iterator.next();
                    String dataModelSongPath = dataModel.getDisplayName();
                    if (songName.equals(dataModelSongPath)) {
                        iterator.remove();
                        RoarService.songList.remove(dataModel);
                        RoarService.tempList.remove(dataModel);
                        Utils.isShuffleListChanged = true;
                        MusicPlayer.setSongListChanged(true);
                        break; // Removed the item, exit the loop
                    }
                }
            }
        } catch (Exception ignored) {
        }
        notifyDataSetChanged();
    }


}
