/*
 * Binds a list of Playlist records to a RecyclerView using one of two row layouts, chosen once for
 * the whole adapter by the layout type given to the constructor: a compact popup row or a full
 * playlist row. For each bound row it asks DatabaseHelper for that playlist's songs and loads the
 * first song's album art through Glide, falling back to a tinted blank image when there are no
 * songs or the load fails. Popup rows report taps through PlayListCallBack.onItemClick. Full rows
 * carry a toggle whose checked ids, running count and last-action flag live in adapter fields and
 * are reported through selectSong. updatePlayList only swaps the list reference, so the caller has
 * to notify the adapter afterwards for rows to redraw.
 */
package com.obvirix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.PlaylistScreen;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlaylistAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final String playListType;
    public final PlayListCallBack callBack;
    /**
     * Read on every full-row bind: true shows each toggle and restores its checked state from
     * checkedPlaylistIds, false hides it and resets all selection state.
     */
    public boolean isShowRadioButton = false;
    /**
     * Set to true when the latest toggle tap checked a row and false when it unchecked one; passed
     * as the last argument of selectSong.
     */
    public boolean isUnSelected = false;
    /**
     * Running count of checked toggles, raised or lowered by one per tap and reset to 0 whenever a
     * row binds with toggles hidden.
     */
    int selectedPlaylist = 0;
    /**
     * Holds Playlist ids rather than positions, so a recycled holder shows the right checked state
     * for whichever playlist it now displays.
     */
    private final Set<Object> checkedPlaylistIds = new HashSet<>();
    private String TAG = "PlaylistAdapterNew";
    private List<Playlist> playlistItem;

    /**
     * Fixed at construction; it drives both getItemViewType and the branch taken in
     * onBindViewHolder, so the two always agree.
     */
    private final int LayoutType;
    public DatabaseHelper databaseHelper;
    /**
     * Keeps the caller's list reference as is and opens one DatabaseHelper that every later bind
     * queries.
     */
    public PlaylistAdapterNew(List<Playlist> playlistItem, Context context, String playListType, PlayListCallBack callBack, int LayoutType) {
        this.playlistItem = playlistItem;
        this.context = context;
        this.playListType = playListType;
        this.callBack = callBack;
        this.LayoutType = LayoutType;

        databaseHelper = new DatabaseHelper(context);

    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets the same type, 1 for popup rows and 2 otherwise; these numbers must
        // match the cases in onCreateViewHolder.
        if(LayoutType == Utils.PLAYLIST_SHOW_POPUP){
            return 1;
        }else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Since getItemViewType only returns 1 or 2, one case always runs and viewHolder is never
        // returned as null.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_list_popup, parent, false);
                viewHolder = new PopupViewHolder(view);
                break;

            case 2:
                view = inflater.inflate(R.layout.item_playlist_layout_new, parent, false);
                viewHolder = new PlaylistHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        AppLog.e("TAG","*************************************************************");

        // Read before the try block, so an index past the end of the list throws out of this
        // method instead of being caught below.
        Playlist playlist = playlistItem.get(position);

        AppLog.e("TAG","layout type ==== "+ LayoutType);

        // Any exception from the query or the binding is only printed, leaving the row with
        // whatever was set before the failure, possibly content from its previous playlist.
        try {
            // Queried again on every bind; the result is used only for its emptiness and the album
            // id of its first song.
            List<SongsDetailsModel> listSongFilesModel = databaseHelper.getSongsForPlaylist(playlist.getId());

            if(LayoutType == Utils.PLAYLIST_SHOW_POPUP){

                AppLog.e("TAG","layout type first call ---------- "+ LayoutType);
                (((PopupViewHolder) holder).tvTitle).setText(playlist.getName());
                (((PopupViewHolder) holder).tvTitle).setTextColor(Utils.TEXT_COLOR);

                // Divider uses the secondary color at half opacity
                ((PopupViewHolder) holder).viewLine.setBackgroundColor(Utils.SECONDARY_COLOR & 0x80ffffff);

                // Only the final row hides its divider; other rows set VISIBLE explicitly because
                // a recycled holder may still carry GONE.
                if(position == playlistItem.size() - 1){
                    (((PopupViewHolder) holder).viewLine).setVisibility(View.GONE);
                }else {
                    (((PopupViewHolder) holder).viewLine).setVisibility(View.VISIBLE);
                }


                if(position == 0){
                    AppLog.e("TAG","----- "+ Utils.getAlbumArtUri(Utils.albumIdConvert(playlist.getAlbumId())));
                }
                AppLog.e("ADAPTER","call second ");

                // A recycled row may come from the create entry or still await another row's art.
                ((PopupViewHolder) holder).imgAddPlayList.setVisibility(View.GONE);
                ((PopupViewHolder) holder).playListImage.setVisibility(View.VISIBLE);
                ((PopupViewHolder) holder).imageCard.setVisibility(View.VISIBLE);
                // Cancels any pending Glide request on this view, so art still loading for an
                // earlier playlist cannot land on this row.
                Glide.with(context).clear(((PopupViewHolder) holder).playListImage);

                // The stored song count is checked first; a nonzero count with an empty song list
                // falls through to the create-entry test or the blank image.
                if (playlist.getSongCount()==0){
                    ((PopupViewHolder) holder).playListImage.setImageResource(R.drawable.img_song_blank_new);
                    ((PopupViewHolder) holder).playListImage.setColorFilter(Utils.SECONDARY_COLOR);

                }else if(!listSongFilesModel.isEmpty()) {

                    // Loads the first song's album art; the placeholder shows while loading and
                    // the listener below decides what the row looks like on failure.
                    Glide.with(context).load(Utils.getAlbumArtUri(Utils.albumIdConvert(listSongFilesModel.get(0).getAlbumID())))
                            .apply(new RequestOptions().error(null))
                            .placeholder(R.drawable.img_song_blank_new)

                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    // The create entry is recognised only when all three hold:
                                    // album id -1, position 0, and the trimmed name equal to the
                                    // literal text; here it applies only when the load fails.
                                    if (playlist.getAlbumId().equals(-1) && position == 0 && playlist.getName().trim().equals("Create a new Playlist")) {
                                        ((PopupViewHolder) holder).imgAddPlayList.setVisibility(View.VISIBLE);
                                        ((PopupViewHolder) holder).playListImage.setVisibility(View.GONE);
                                        ((PopupViewHolder) holder).imageCard.setVisibility(View.INVISIBLE);
                                        ((PopupViewHolder) holder).imgAddPlayList.setColorFilter(Utils.ICON_COLOR);

                                        // The create entry gets its start margin from the dp_5
                                        // dimension resource, which scales with screen density.
                                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((PopupViewHolder) holder).tvTitle.getLayoutParams();
                                        marginLayoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                                        ((PopupViewHolder) holder).tvTitle.setLayoutParams(marginLayoutParams);

                                        AppLog.e("onLoadFailed", "Load Failed with IN ");
                                    } else {
                                        ((PopupViewHolder) holder).imgAddPlayList.setVisibility(View.GONE);
                                        ((PopupViewHolder) holder).playListImage.setVisibility(View.VISIBLE);
                                        ((PopupViewHolder) holder).imageCard.setVisibility(View.VISIBLE);

                                        ((PopupViewHolder) holder).playListImage.setImageResource(R.drawable.img_song_blank_new);
                                        ((PopupViewHolder) holder).playListImage.setColorFilter(Utils.SECONDARY_COLOR);

                                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((PopupViewHolder) holder).tvTitle.getLayoutParams();
                                        AppLog.e("onLoadFailed", "Load Failed with OUT ");
                                        // Unlike the create entry, this margin is 15 raw pixels,
                                        // so its on-screen size depends on density.
                                        marginLayoutParams.setMarginStart(15);
                                        ((PopupViewHolder) holder).tvTitle.setLayoutParams(marginLayoutParams);

                                    }

                                    // Returning false does not consume the failure, so Glide still
                                    // passes it on to the target after these view changes.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    ((PopupViewHolder) holder).playListImage.clearColorFilter();
                                    // The color filter is removed before Glide shows the art, so a
                                    // tint left from a blank image does not color it; returning
                                    // false lets Glide set the drawable.
                                    return false;
                                }

                            })
                            .into(((PopupViewHolder) holder).playListImage);


                }  else if (playlist.getAlbumId().equals(-1) && position == 0 && playlist.getName().trim().equals("Create a new Playlist")) {
                    ((PopupViewHolder) holder).imgAddPlayList.setVisibility(View.VISIBLE);
                    ((PopupViewHolder) holder).playListImage.setVisibility(View.GONE);
                    ((PopupViewHolder) holder).imageCard.setVisibility(View.INVISIBLE);
                    ((PopupViewHolder) holder).imgAddPlayList.setColorFilter(Utils.ICON_COLOR);

                    // Same create-entry layout as in onLoadFailed, used when the playlist has no
                    // stored songs to load art from.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((PopupViewHolder) holder).tvTitle.getLayoutParams();
                    marginLayoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                    ((PopupViewHolder) holder).tvTitle.setLayoutParams(marginLayoutParams);

                } else {
                    ((PopupViewHolder) holder).playListImage.setImageResource(R.drawable.img_song_blank_new);
                    ((PopupViewHolder) holder).playListImage.setColorFilter(Utils.SECONDARY_COLOR);

                }

                ((PopupViewHolder) holder).popupMainLayout.setOnClickListener(view -> callBack.onItemClick(position));

            } else {

                AppLog.e("TAG","layout type second  call ---------- "+ LayoutType);
                (((PlaylistHolder) holder).playListName).setText(playlist.getName());
                (((PlaylistHolder) holder).playListName).setTextColor(Utils.TEXT_COLOR);
                AppLog.e("TAG","*****  ***** "+playlist.getName());

                // Same cancellation as for popup rows, so a late result for the previous playlist
                // does not overwrite this row.
                Glide.with(context).clear(((PlaylistHolder) holder).playListAlbum);
                if (playlist.getSongCount()==0){
                    ((PlaylistHolder) holder).playListAlbum.setImageResource(R.drawable.img_song_blank_new);
                    ((PlaylistHolder) holder).playListAlbum.setColorFilter(Utils.SECONDARY_COLOR);

                }else if(Utils.getAlbumArtUri(Utils.albumIdConvert(playlist.getAlbumId()))!=null && !listSongFilesModel.isEmpty()) {

                    // String.valueOf turns a null data path into the text "null", so the File is
                    // always built without throwing.
                    File file=new File(String.valueOf(playlist.getDataPath()));
                    Utils.getArtUriFromMusicFile(context,file);

                    // Art comes from the first stored song, which this branch requires to exist.
                    Glide.with(context).load(Utils.getAlbumArtUri(Utils.albumIdConvert(listSongFilesModel.get(0).getAlbumID()))).placeholder(R.drawable.img_song_blank_new)
                            .listener(new RequestListener<Drawable>() {
                                // On failure the row shows the same tinted blank image used for
                                // empty playlists.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    ((PlaylistHolder) holder).playListAlbum.setImageResource(R.drawable.img_song_blank_new);
                                    ((PlaylistHolder) holder).playListAlbum.setColorFilter(Utils.SECONDARY_COLOR);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    ((PlaylistHolder) holder).playListAlbum.clearColorFilter();
                                    return false;
                                }
                            }).into(((PlaylistHolder) holder).playListAlbum);

                }  else {
                    ((PlaylistHolder) holder).playListAlbum.setImageResource(R.drawable.img_song_blank_new);
                    ((PlaylistHolder) holder).playListAlbum.setColorFilter(Utils.SECONDARY_COLOR);

                }

                // Each bind tints the toggle's own background drawable with the icon color and
                // uses it as the button drawable.
                Drawable drawable = ((PlaylistHolder) holder).tobDeleteSong.getBackground();
                ((PlaylistHolder) holder).tobDeleteSong.setButtonDrawable(Utils.setTint(drawable, Utils.ICON_COLOR));

                (((PlaylistHolder) holder).playListAlbum).setOnClickListener(view -> {

                    // The context is cast to PlaylistScreen only after this screen check passes,
                    // so the adapter must be built with that activity as its context when used on
                    // that screen.
                    if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.PLAYLIST_LIST_SCREEN)) {
                        ((PlaylistScreen) context).playListSong(playlist);
                    }
                });

                if(isShowRadioButton){
                    (((PlaylistHolder) holder).tobDeleteSong).setVisibility(View.VISIBLE);
                    (((PlaylistHolder) holder).tobDeleteSong).setChecked(checkedPlaylistIds.contains(playlist.getId()));
                }else {
                    (((PlaylistHolder) holder).tobDeleteSong).setVisibility(View.GONE);
                    (((PlaylistHolder) holder).tobDeleteSong).setChecked(false);
                    // With toggles hidden, every bound row clears the whole selection and calls
                    // selectSong with count 0 and false, once per row bound.
                    checkedPlaylistIds.clear();
                    selectedPlaylist = 0;
                    isUnSelected = false;
                    callBack.selectSong(position,playlist,0,false);
                }

                (((PlaylistHolder) holder).tobDeleteSong).setOnClickListener(view -> {

                    // A ToggleButton flips its checked state before the click listener runs, so
                    // isChecked already reflects the tap that was just made.
                    if((((PlaylistHolder) holder).tobDeleteSong).isChecked()){
                        // Example: checking two rows gives counts 1 then 2 with true; unchecking
                        // one of them gives 1 with false.
                        selectedPlaylist++;
                        isUnSelected = true;
                        checkedPlaylistIds.add(playlist.getId());

                    }else {
                        selectedPlaylist--;
                        checkedPlaylistIds.remove(playlist.getId());
                        isUnSelected = false;
                    }

                    // Position is the value captured at bind time, not looked up again at tap
                    // time.
                    callBack.selectSong(position,playlist,selectedPlaylist,isUnSelected);

                });


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows whatever list updatePlayList last supplied.
        return playlistItem.size();
    }

    /**
     * Only the reference changes; no notify call is made here, so existing rows keep their old
     * content until the caller notifies the adapter.
     */
    public void updatePlayList(List<Playlist> updatedPlayListItem) {
        this.playlistItem = updatedPlayListItem;
    }


    /**
     * Implemented by the host; onItemClick fires from popup rows, selectSong from full-row toggles
     * and from full-row binds while toggles are hidden.
     */
    public interface PlayListCallBack {
        void onItemClick(int position);

        void selectSong(int position, Playlist playlist, int selectedPlayList, boolean isUnSelected);
    }

    /**
     * Holds the views of item_playlist_layout_new, looked up once when the holder is created and
     * reused across binds.
     */
    public static class PlaylistHolder extends RecyclerView.ViewHolder {
        ShapeableImageView playListAlbum;
        AppCompatTextView playListName;
        ConstraintLayout mainLayoutPlayList;
        CardView cardViewPlayList;
        ToggleButton tobDeleteSong;


        public PlaylistHolder(@NonNull View itemView) {
            super(itemView);

            playListAlbum = itemView.findViewById(R.id.imgPlaylistAlbum);
            playListName = itemView.findViewById(R.id.tvPLayListName);
            mainLayoutPlayList = itemView.findViewById(R.id.playlistItemLayout);
            tobDeleteSong = itemView.findViewById(R.id.toggleButton);

        }
    }


    /**
     * Holds the views of item_list_popup, including the add icon and card that are swapped for the
     * create entry.
     */
    public  static class PopupViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvTitle;
        AppCompatImageView playListImage;
        ConstraintLayout popupMainLayout;

        View viewLine;
        AppCompatImageView imgAddPlayList;
        CardView imageCard;

        public PopupViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.popupText);
            playListImage = itemView.findViewById(R.id.imageIcon);
            popupMainLayout = itemView.findViewById(R.id.popupMainLayout);
            viewLine = itemView.findViewById(R.id.viewLine);
            imgAddPlayList = itemView.findViewById(R.id.imgAddPlayList);
            imageCard = itemView.findViewById(R.id.imageCard);
        }
    }
}
