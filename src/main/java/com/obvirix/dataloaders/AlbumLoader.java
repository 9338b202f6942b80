package com.obvirix.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obvirix.model.Album;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class AlbumLoader {

    /**
     * Every album of the media store in its default order. A null cursor gives an empty list.
     */
    public static ArrayList<Album> getAllAlbums(Context context) {
        ArrayList<Album> albumList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Albums._ID,
                        MediaStore.Audio.Albums.ALBUM,
                }, null, null, MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                albumList.add(new Album(cursor.getLong(0), cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return albumList;
    }

    /**
     * The songs of one album in title order, read by SongLoader.getSongsForCursor: a row whose
     * read throws is skipped, and .opus files are left out.
     */
    public static ArrayList<SongsDetailsModel> getSongsForAlbum(Context context, long albumId) {
        return SongLoader.getSongsForCursor(context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.AudioColumns.ALBUM_ID + "=?", new String[]{String.valueOf(albumId)}, MediaStore.Audio.Media.TITLE + " ASC"));
    }
}
