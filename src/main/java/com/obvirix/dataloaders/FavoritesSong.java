/*
 * Loads every audio row in the external media store and turns each into a SongsDetailsModel.
 * getAllSongs opens the cursor with getSongCursor and passes it to getSongsForCursor. That method
 * reads columns by name, drops .opus files and rows that fail to read, and closes the cursor.
 */
package com.obvirix.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obvirix.common.AppLog;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class FavoritesSong {


    public static ArrayList<SongsDetailsModel> getAllSongs(Context context) {
        Cursor cursor = getSongCursor(context);
        return getSongsForCursor(cursor);
    }


    /**
     * A null projection returns all columns, so each getColumnIndexOrThrow below finds its column.
     * With no selection there is no filter on music type or title, and rows are sorted by the
     * media default order.
     */
    private static Cursor getSongCursor(Context context) {
        return context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }


    /**
     * Accepts any cursor holding the columns read below and closes it. A null or empty cursor
     * gives an empty list.
     */
    public static ArrayList<SongsDetailsModel> getSongsForCursor(Cursor cursor) {
        ArrayList<SongsDetailsModel> mSongList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    SongsDetailsModel song;
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));
                    long albumID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));
                    String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM));
                    // The artist ID is taken from the row itself, not passed in.
                    int artistID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST_ID));
                    String artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                    String dataPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                    String composer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.COMPOSER));
                    String disPlayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                    String track = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK));
                    String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));

                    song = new SongsDetailsModel();
                    song.setID(id);
                    song.setAlbumArt("");//albumArt
                    song.setAlbumID(albumID);
                    song.setAlbumKey("");
                    song.setAlbumName(albumName);
                    song.setArtistID(artistID);
                    song.setArtistName(artistName);
                    song.setArtistKey("");
                    song.setDataPath(dataPath);
                    song.setComposer(composer);
                    song.setDisplayName(disPlayName);
                    song.setDuration(duration);
                    song.setTitle(title);
                    song.setTitleKey("");
                    song.setTrack(track);
                    song.setSize(size);
                    // Paths ending in .opus are excluded. A null path throws here, and the catch
                    // skips that row.
                    if (!dataPath.endsWith(".opus")) {
                        mSongList.add(song);
                    }
                } catch (Exception e) {
                    // A failing row is logged and skipped, and the loop goes on to the next one.
                    e.printStackTrace();
                    AppLog.e("circle image   adapter ", " getSongsForCursor ===------ " + e.getMessage());
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return mSongList;
    }

}
