/*
 * Binds a list of song models into ListView rows that show title, artist, duration and album art,
 * plus a visualizer on the row of the song the player reports as current and playing. Row taps
 * cast the adapter's context to whichever screen activity Utils.CURRENT_SCREEN names and pass it
 * the position. The menu icon hands off to the CallBackSongAdapter. The adapter also carries song
 * actions called from elsewhere: setting a ringtone, a details dialog, sharing, removing rows, and
 * adding to or creating playlists through PlaylistLoader. The songList given to the constructor is
 * stored as is and changed in place by the removal methods.
 */
package com.obvirix.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obvirix.common.AppLog;
import com.obvirix.common.CircleImageView;
import com.obvirix.common.MusicVisualizer;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.PlaylistLoader;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.main.AlbumSongScreen;
import com.obvirix.main.AllTracksScreen;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.SearchScreen;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SongAdapter extends BaseAdapter {

    private final String TAG = this.getClass().getSimpleName();
    private final Context context;
    private final ArrayList<SongsDetailsModel> songList;
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    /**
     * Flip animator inflated once in the constructor and retargeted to each bound row's image in
     * getView, so it only ever points at the most recently bound row.
     */
    private final AnimatorSet set;
    /**
     * Filled by getSongList on the executor thread; each call replaces it with a freshly loaded
     * list.
     */
    public List<SongsDetailsModel> tempSongList = new ArrayList<>();
    /**
     * A single worker thread, so getSongList loads run one at a time in the order they were
     * submitted.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so work posted here runs on the UI thread after a background load.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Defaults to false and -1; they change only through setPlaylistScreen.
     */
    public Boolean playlistScreen = false;
    public long playListId = -1;
    private final ListView songListView;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    public CallBackSongAdapter callBackSongAdapter;

    /**
     * The inflater and animator come from the given context, and later casts assume that context
     * is an Activity of the current screen's class.
     */
    public SongAdapter(Context context, ArrayList<SongsDetailsModel> songList, ListView songListView, CallBackSongAdapter callBackSongAdapter) {
        this.context = context;
        this.songList = songList;
        this.songListView = songListView;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callBackSongAdapter = callBackSongAdapter;
        // image loader object
        imageLoader = ImageLoader.getInstance();
        // The loader is a process-wide singleton, so every new adapter clears its memory and disk
        // caches, and album art is fetched again afterwards.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        // Art is cached in memory and on disk and rotated according to its EXIF orientation.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true).build();
        // setting animation
        set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_animation);
    }

    @Override
    public int getCount() {
        return songList.size();
    }

    @Override
    public Object getItem(int position) {
        return songList.get(position);
    }

    /**
     * The id is just the position, so ids shift whenever rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewholder;

        if (convertView == null) {

            // Passing parent with false gives the row the parent's layout params without attaching
            // it; the ListView attaches it itself.
            convertView = inflater.inflate(R.layout.item_song_layout, parent, false);

            viewholder = new ViewHolder();

            try {

                viewholder.imgSong = convertView.findViewById(R.id.imgSong);
                viewholder.tvSingerName = convertView.findViewById(R.id.tvItemSingerName);
                viewholder.tvSongName = convertView.findViewById(R.id.tvItemSongName);
                viewholder.tvSongTime = convertView.findViewById(R.id.tvItemSongTime);
                viewholder.relSongLayout = convertView.findViewById(R.id.relSongLayout);
                viewholder.imgSongMenu = convertView.findViewById(R.id.imgSongMenu);
                viewholder.visualizer = convertView.findViewById(R.id.visualizer);
                // Draws the round album image through a hardware layer.
                viewholder.imgSong.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // Setting all values in listview
        SongsDetailsModel songsDetailsModel = songList.get(position);
        String elapsedTimeHoursMinutesSecondsString = Utils.getElapsedTimeHoursMinutesSecondsString(songsDetailsModel.getDuration());
        String songName = songsDetailsModel.getTitle();
        String singerName = songsDetailsModel.getArtistName();

        viewholder.tvSongName.setText(songName);
        viewholder.tvSingerName.setText(singerName);
        viewholder.tvSongTime.setText(elapsedTimeHoursMinutesSecondsString);

        // Colours and texts are set on every bind, because a recycled row still holds the previous
        // song's values and the theme colours live in shared Utils fields.
        viewholder.relSongLayout.setBackgroundColor(Utils.SECONDARY_COLOR);
        viewholder.tvSongName.setTextColor(Utils.TEXT_COLOR);
        viewholder.tvSingerName.setTextColor(Utils.TEXT_COLOR);
        viewholder.tvSongTime.setTextColor(Utils.TEXT_COLOR);
        viewholder.imgSongMenu.setColorFilter(Utils.ICON_COLOR);

        try {
            set.setTarget(viewholder.imgSong);

            // Only the row whose ID matches the player's current audio id, while it is playing,
            // shows the visualizer. Every other case sets it to GONE, which clears a visualizer
            // left on a recycled row. The matching row also reports its id to the screen.
            if (MusicPlayer.getCurrentAudioId() == songsDetailsModel.getID()) {

                if (MusicPlayer.isPlaying()) {
                    viewholder.visualizer.setVisibility(View.VISIBLE);
                    setAudioID(songsDetailsModel.getID());
                } else {
                    viewholder.visualizer.setVisibility(View.GONE);
                }
            } else {
                viewholder.visualizer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long albumId = Utils.albumIdConvert(songsDetailsModel.getAlbumID());
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Art is requested only when Utils returns a uri for the converted album id. If loading
        // fails, the tinted blank song drawable is shown instead.
        if (Utils.getAlbumArtUri(albumId) != null) {
            imageLoader.displayImage(Utils.getAlbumArtUri(albumId).toString(), viewholder.imgSong, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    viewholder.imgSong.setImageDrawable(Utils.setTint(ContextCompat.getDrawable(context, R.drawable.img_song_blank_new), Utils.ICON_COLOR));
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }
            }, (imageUri, view, current, total) -> {
            });
        }


        // The menu hands the callback the model, its position and the full backing list, so the
        // callback can act on the list directly.
        viewholder.imgSongMenu.setOnClickListener(view
                -> callBackSongAdapter.showMenuDialog(songsDetailsModel, position, songList));

        // Tapping the song that is already current does nothing. Any other song is handed to the
        // screen named in Utils.CURRENT_SCREEN. Both album screens map to AlbumSongScreen, and
        // only the search screen also receives the list.
        viewholder.relSongLayout.setOnClickListener(view -> {
            try {
                if (songsDetailsModel.getID() != MusicPlayer.getCurrentAudioId()) {
                    if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALBUM_SONG_SCREEN) || Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALBUM_SCREEN)) {
                        ((AlbumSongScreen) context).playSongFromList(position);
                    } else if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALL_TRACKS_SCREEN)) {
                        ((AllTracksScreen) context).playSongFromList(position);
                    } else if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.SEARCH_SONG_SCREEN)) {
                        ((SearchScreen) context).playSongFromList(position, songList);
                    }

                    // Set after any tap on a non-current song, even when CURRENT_SCREEN matches
                    // none of the screens above.
                    MusicPlayer.setSongListChanged(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        setAnimation(viewholder.relSongLayout, position);

        return convertView;
    }

    /**
     * Plays the scale animation only for positions beyond any already animated, so scrolling back
     * up does not replay it. For example, if rows 0 to 7 showed first, scrolling to 8 animates it,
     * and returning to 3 does not. lastPosition is never lowered in this class.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_animation);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Only the album screens and the all-tracks screen receive the id; on any other screen the
     * call does nothing.
     */
    private void setAudioID(int audioId) {
        if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALBUM_SONG_SCREEN) || Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALBUM_SCREEN)) {
            ((AlbumSongScreen) context).setMusicIdFromAdapter(audioId);
        } else if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALL_TRACKS_SCREEN)) {
            ((AllTracksScreen) context).setMusicIdFromAdapter(audioId);
        }
    }

    /**
     * Toggles the visualizer of one row without rebinding the list. The adapter position is turned
     * into a child index by subtracting the first visible position: position 12 with row 9 at the
     * top gives child 3. Off-screen positions yield no child and are ignored, and exceptions are
     * only logged.
     */
    public void updateView(int position, Boolean view) {

        try {
            if (position >= 0) {
                View currentPositionView = songListView.getChildAt(position - songListView.getFirstVisiblePosition());
                if (currentPositionView != null) {
                    MusicVisualizer mRectBarLayout = currentPositionView.findViewById(R.id.visualizer);
                    if (mRectBarLayout != null) {
                        if (view) {
                            mRectBarLayout.setVisibility(View.VISIBLE);
                        } else {
                            mRectBarLayout.setVisibility(View.GONE);
                        }

                    }

                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Looks up the MIME type from the extension MimeTypeMap finds in the url, and returns null
     * when no type is known.
     */
    public static String getMIMEType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension);
        }

        return type;
    }

    /**
     * Holds the row views found once at inflation time; getView reads them back from the row's
     * tag.
     */
    public static class ViewHolder {
        CircleImageView imgSong;
        AppCompatTextView tvSingerName, tvSongName, tvSongTime;
        RelativeLayout relSongLayout;
        AppCompatImageView imgSongMenu;
        private MusicVisualizer visualizer;

    }


    // SETTING RINGTONE USING MEDIASTORE API

    public void setAsRingtone(SongsDetailsModel songsDetailsModel, Context context) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, songsDetailsModel.getDataPath());
        values.put(MediaStore.MediaColumns.TITLE, songsDetailsModel.getTitle());
        values.put(MediaStore.MediaColumns.SIZE, songsDetailsModel.getSize());
        values.put(MediaStore.Audio.Media.ARTIST, songsDetailsModel.getArtistName());
        values.put(MediaStore.Audio.Media.DURATION, songsDetailsModel.getDuration());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // The row is marked as a ringtone only, and the existing-row lookup and insert below both
        // target the external audio table. The context parameter is used here instead of the
        // adapter's field.
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        try {

            // An existing MediaStore row with the same DATA path is updated in place, so the
            // insert does not add a second row for the file.
            Uri newUri = findAudioUri(context, uri, songsDetailsModel.getDataPath());
            if (newUri != null) {
                context.getContentResolver().update(newUri, values, null, null);
            } else {
                newUri = context.getContentResolver().insert(uri, values);
            }
            // A non-null uri, whether found or inserted, becomes the default ringtone. Writing
            // that system setting without permission raises a SecurityException, which the catch
            // below turns into the failure toast.
            if (newUri != null) {
                Utils.showToast(context, context.getString(R.string.strRingtoneSuccess));
                RingtoneManager.setActualDefaultRingtoneUri(
                        context,
                        RingtoneManager.TYPE_RINGTONE,
                        newUri);
            } else {
                Utils.showToast(context, context.getString(R.string.strRingtoneFailed));
            }

        } catch (SecurityException sd) {
            sd.printStackTrace();
            Utils.showToast(context, context.getString(R.string.strRingtoneFailed));
        }
    }

    /** The uri of the row in uri's table whose DATA is path, or null when there is none. */
    public static Uri findAudioUri(Context context, Uri uri, String path) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (cursor == null)
            return null;
        try {
            // Only the first matching row is used. Its _ID is appended to the table uri to give
            // the row's content uri, and the cursor is closed in every case.
            return cursor.moveToFirst() ? ContentUris.withAppendedId(uri, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Queries the rows in uri's table whose DATA equals path. If the first row's DATA can be read,
     * every row with that path is deleted. A null cursor returns early, and the cursor is closed
     * in the finally block.
     */
    public void checkRingtone(Uri uri, String path) {

        String where = MediaStore.MediaColumns.DATA + "=?";
        String[] paths = {path};
        String[] projection = {MediaStore.MediaColumns.DATA};

        Cursor cursor = context.getContentResolver().query(
                uri,
                projection,
                where,
                paths,
                null);
        if (cursor == null)
            return;

        String file = null;
        // A failure to read the column is logged and leaves file null, which skips the delete.
        if (cursor.moveToFirst()) {
            try {
                file = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e("song  adapter ", "check ringtone ------ " + e.getMessage());
            }
        }

        try {
            /* If a valid file is present, delete it from media store */
            if (file != null)
                if ((0 != cursor.getCount()) && (0 < cursor.getCount()))
                    context.getContentResolver().delete(
                            uri,
                            where,
                            paths);
        } finally {
            if (!cursor.isClosed())
                cursor.close();
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setPlaylistScreen(boolean screen, long listId) {
        playlistScreen = screen;
        playListId = listId;
    }

    // SHOW CUSTOM DIALOG MENU DETAILS

    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "InflateParams"})
    public void showDetailsDialog(SongsDetailsModel songsDetailsModel) {

        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.custom_details_layout, null, false);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        LinearLayout customMainLayout = dialog.findViewById(R.id.detailsCustomMainLayout);
        TextView tvTitle = dialog.findViewById(R.id.detailsCustomTitle);
        TextView tvSongName = dialog.findViewById(R.id.detailsSongName);
        TextView tvSingerName = dialog.findViewById(R.id.detailsSingerName);
        TextView tvPath = dialog.findViewById(R.id.detailsPath);
        TextView tvDuration = dialog.findViewById(R.id.detailsDuration);
        TextView tvSongSize = dialog.findViewById(R.id.detailsSongSize);
        TextView tvSongNameText = dialog.findViewById(R.id.detailsTvSongName);
        TextView tvSingerNameText = dialog.findViewById(R.id.detailsTvSingerName);
        TextView tvPathText = dialog.findViewById(R.id.detailsTvSongPath);
        TextView tvDurationText = dialog.findViewById(R.id.detailsTvSongDuration);
        TextView tvSongSizeText = dialog.findViewById(R.id.detailsTvSongSize);
        Button customOkbtn = dialog.findViewById(R.id.customOkbtn);
        customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        tvTitle.setTextColor(Utils.TEXT_COLOR);
        customOkbtn.setTextColor(Utils.TEXT_COLOR);
        tvSongName.setTextColor(Utils.TEXT_COLOR);
        tvSingerName.setTextColor(Utils.TEXT_COLOR);
        tvPath.setTextColor(Utils.TEXT_COLOR);
        tvDuration.setTextColor(Utils.TEXT_COLOR);
        tvSongSize.setTextColor(Utils.TEXT_COLOR);

        tvSongNameText.setTextColor(Utils.TEXT_COLOR);
        tvSingerNameText.setTextColor(Utils.TEXT_COLOR);
        tvPathText.setTextColor(Utils.TEXT_COLOR);
        tvDurationText.setTextColor(Utils.TEXT_COLOR);
        tvSongSizeText.setTextColor(Utils.TEXT_COLOR);

        String elapsedTimeHoursMinutesSecondsString = Utils.getElapsedTimeHoursMinutesSecondsString(songsDetailsModel.getDuration());
        // The model's size is a string, and Long.parseLong throws NumberFormatException here if it
        // is not a whole number.
        String s = getFileSize(Long.parseLong(songsDetailsModel.getSize()));


        tvSongNameText.setText(songsDetailsModel.getTitle());
        tvSingerNameText.setText(songsDetailsModel.getArtistName());
        tvPathText.setText(songsDetailsModel.getDataPath());
        tvDurationText.setText(elapsedTimeHoursMinutesSecondsString);
        tvSongSizeText.setText(s);

        customOkbtn.setOnClickListener(view1 -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The power-of-1024 unit comes from the ratio of log10 values, and the scaled value is printed
     * with one decimal at most. For example, 1536 gives log ratio 1.06, so 1 group, and 1536/1024
     * prints "1.5 KB"; 500 gives group 0 and "500 B". Sizes of zero or less return "0". The unit
     * table ends at TB, so sizes must stay below 1024^5 bytes.
     */
    public String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    /**
     * Sets the default ringtone straight to a file uri built from the path, without any MediaStore
     * row. It then asks the media scanner to scan the same path twice, once without a listener and
     * once with a listener that logs the result.
     */
    public void setAsRingtone(SongsDetailsModel songsDetailsModel) {
        File file = new File(songsDetailsModel.getDataPath());
        Uri uri = Uri.fromFile(file);
        if (uri != null) {
            Utils.showToast(context, context.getString(R.string.strRingtoneSuccess));
            RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    uri);
            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()}, null, null);

            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            AppLog.e(TAG, "SCAN COMPLETED PATH " + path);
                            AppLog.e(TAG, "SCAN COMPLETED URI " + uri);
                            File file1 = new File(path);
                            AppLog.e(TAG, "SCAN COMPLETED FILES NAME " + file1.getName());
                        }
                    });
        } else {
            Utils.showToast(context, context.getString(R.string.strRingtoneFailed));
        }
    }

    /**
     * Walks the whole list with an explicit iterator, so removing during the loop is allowed.
     * Every entry whose ID matches is removed from the player and from the list, with a refresh
     * after each removal. The position argument is only logged.
     */
    public void removeItemNew(int position, SongsDetailsModel songsDetailsModel) {
        AppLog.e(TAG, "Remove Item for ::  " + position);
        AppLog.e(TAG, "Remove song list size for ::  " + songList.size());
        for (Iterator<SongsDetailsModel> iterator = songList.iterator(); iterator.hasNext(); ) {
            SongsDetailsModel value = iterator.next();
            if (value.getID() == songsDetailsModel.getID()) {
                MusicPlayer.removeSong((value.getID()));
                int pos = songList.indexOf(value);
                AppLog.e(TAG, "remove song position index of " + pos);
                if (pos >= 0) {
                    try {
                        iterator.remove();
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLog.e("song  adapter ", "remove item new ------ " + e.getMessage());
                    }
                }

            } else {
                AppLog.e(TAG, "remove song id not equal :: ");
            }
        }
    }

    /**
     * The position must be within the list, since its song ID is read before the size check. After
     * the row is removed and the list refreshed, the all-tracks screen is also told to update.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(int position) {
        AppLog.e(TAG, "Remove Item for ::  " + position);
        AppLog.e(TAG, "Remove song list size for ::  " + songList.size());
        MusicPlayer.removeSong((songList.get(position).getID()));
        if (position < songList.size()) {
            songList.remove(position);
        }

        notifyDataSetChanged();
        AppLog.e(TAG, "song notify data set changed::");
        if (Utils.CURRENT_SCREEN.equalsIgnoreCase(Utils.ALL_TRACKS_SCREEN)) {
            ((AllTracksScreen) context).removeSong();
            AppLog.e(TAG, "song Current Screen ALl tracks screen ::");
        }
    }

    /**
     * Sharing works by the song's ID alone.
     */
    public void share(SongsDetailsModel songsDetailsModel) {
        Utils.shareTrack(context, songsDetailsModel.getID());
    }

    // Playlist players

    public void showPlayListDialog(SongsDetailsModel songsDetailsModel) {
        try {
            List<Playlist> playlistArrayList = PlaylistLoader.getPlaylists(context, false);
            playlistArrayList.add(0, new Playlist(-1, "Create new Playlist", -1));
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.custom_menu_layout, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            TextView tvTitle = dialog.findViewById(R.id.customTitle);
            tvTitle.setText(context.getString(R.string.strAddToPlayList));
            tvTitle.setTextColor(Utils.TEXT_COLOR);
            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            PlaylistAdapter playlistAdapter = new PlaylistAdapter(playlistArrayList, context, Utils.PLAYLIST_POPUP);
            ListView playListView = dialog.findViewById(R.id.menuList);
            playListView.setAdapter(playlistAdapter);
            // PlaylistLoader takes an array of song ids; here it holds just this one song.
            long[] list = {songsDetailsModel.getID()};
            playListView.setOnItemClickListener((parent, view12, position, id) -> {
                dialog.dismiss();
                if (position == 0) {
                    AppLog.e(TAG, "Create NEE PLAYLIST FOLDER");
                    createPlayListTitleDialog(list, playlistArrayList);
                } else {
                    AppLog.e(TAG, "ADD SONG PLAYLIST CURRENT FOLDER");
                    PlaylistLoader.addToPlaylist(context, list, playlistArrayList.get(position).getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  CREATE PLAYLIST TITLE DIALOG
    @SuppressLint({"InflateParams", "NonConstantResourceId"})
    public void createPlayListTitleDialog(long[] list, List<Playlist> playlistArrayList) {

        try {
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.create_playlist_layout, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            TextView tvTitle = dialog.findViewById(R.id.playListCustomTitle);
            tvTitle.setText(context.getString(R.string.strCreatePlaylist));
            EditText edtRingtoneFile = dialog.findViewById(R.id.edtCreatePlayListTitle);
            edtRingtoneFile.setTextColor(Utils.TEXT_COLOR);
            Button customOkbtn = dialog.findViewById(R.id.playListCustomOkbtn);
            customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
            tvTitle.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setText(context.getString(R.string.strYes));

            customOkbtn.setOnClickListener(view1 -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                String playListTitle = edtRingtoneFile.getText().toString().trim();
                boolean exist = false;
                for (int i = 0; i < playlistArrayList.size(); i++) {
                    if (playListTitle.equalsIgnoreCase(playlistArrayList.get(i).getName())) {
                        exist = true;
                        break;
                    }
                }
                if (exist) {
                    // a playlist with the same name already exists
                    AppLog.e(TAG, "already Exist " + true);
                    Utils.showToast(context, context.getString(R.string.strPlaylistExist));
                } else {
                    AppLog.e(TAG, "already Exist ---> " + false);
                    PlaylistLoader.createPlaylist(context, playListTitle, list);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row is removed only when PlaylistLoader reports success, and the context is then cast to
     * AllTracksScreen. Whatever the outcome, an emptied list triggers getSongList.
     */
    public void removeFromPlayList(SongsDetailsModel songsDetails, long playListID, int position) {
        if (PlaylistLoader.removeFromPlaylist(context, songsDetails.getID(), playListID)) {
            songList.remove(position);
            notifyDataSetChanged();
            ((AllTracksScreen) context).removeSong();


        }
        if (songList.size() == 0) {
            getSongList();
        }

    }

    /**
     * Loads every song on the worker thread into tempSongList. On the UI thread it then appends
     * the adapter's current songList, but only while MusicPlayer.mService is set. Neither songList
     * nor the ListView changes here.
     */
    public void getSongList() {

        executor.execute(() -> {

            tempSongList = SongLoader.getAllSongs(context);
            handler.post(() -> {
                try {
                    if (MusicPlayer.mService != null) {
                        tempSongList.addAll(songList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.e("song adapter ", "get song list ------ "+e.getMessage());
                }
            });

        });

    }

    /**
     * Implemented by the hosting screen. showMenuDialog is called from each row's menu icon;
     * playSong is not called in this class.
     */
    public interface CallBackSongAdapter {
        void showMenuDialog(SongsDetailsModel songsDetailsModel, int position, ArrayList<SongsDetailsModel> songList);

        void playSong();
    }

}
