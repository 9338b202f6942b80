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
     * The songs of one album in title order, read like ArtistLoader.getSongsForArtist: a row whose
     * read throws is skipped, and .opus files are left out.
     */
    public static ArrayList<SongsDetailsModel> getSongsForAlbum(Context context, long albumId) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.ARTIST_ID,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.COMPOSER,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.TRACK,
                MediaStore.Audio.AudioColumns.SIZE,
        }, MediaStore.Audio.AudioColumns.ALBUM_ID + "=?", new String[]{String.valueOf(albumId)}, MediaStore.Audio.Media.TITLE + " ASC");
        ArrayList<SongsDetailsModel> albumSongList = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    String dataPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));

                    SongsDetailsModel song = new SongsDetailsModel();
                    song.setID(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                    song.setAlbumArt("");
                    song.setAlbumID(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                    song.setAlbumKey("");
                    song.setAlbumName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));
                    song.setArtistName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
                    song.setArtistKey("");
                    song.setDataPath(dataPath);
                    song.setComposer(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.COMPOSER)));
                    song.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)));
                    song.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)));
                    song.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
                    song.setTitleKey("");
                    song.setTrack(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK)));
                    song.setSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)));
                    song.setArtistID(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST_ID)));
                    if (!dataPath.endsWith(".opus")) {
                        albumSongList.add(song);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return albumSongList;
    }
}
