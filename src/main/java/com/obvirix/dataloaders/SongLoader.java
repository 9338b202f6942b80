/*
 * Turns MediaStore audio rows into SongsDetailsModel objects, either for the whole library sorted
 * by title key or for rows whose file path matches exactly. getSongsForCursor builds a list and
 * closes the cursor it is given. getFirstSongForCursor builds one model from the first row and
 * closes the cursor only when it returns null. On success the caller must close it, as
 * getSingleSongFromPath does.
 */
package com.obvirix.dataloaders;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class SongLoader {
    /**
     * @param context The {@link Context} to use
     *
     * @return A list containing every {@link SongsDetailsModel} on a user's device
     */
    public static ArrayList<SongsDetailsModel> getAllSongs(final Context context) {
        // getSongsForCursor closes the cursor that this query opens.
        return getSongsForCursor(getSongCursor(context));
    }

    private static Cursor getSongCursor(final Context context) {
        // A null projection returns all columns, which covers every name getSongsForCursor reads.
        return context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.TITLE_KEY);
    }

    //Builds the SongsDetailsModel list from the cursor, skipping .opus files
    public static ArrayList<SongsDetailsModel> getSongsForCursor(Cursor cursor) {
        ArrayList<SongsDetailsModel> arrayList = new ArrayList<>();
        // A null or empty cursor gives an empty list.
        if (cursor != null && cursor.moveToFirst())
            do {
                // A row whose column lookup or read throws, including one with a missing column,
                // is skipped and the loop moves to the next row.
                try {
                    int audioID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    long albumID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                    String albumName = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                    int artistID = cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID));
                    String artistName = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    String strDataPath = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    String composer = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.COMPOSER));
                    String strDisplayName = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    int strDuration = cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    String strTitle = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                    String strTrack = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK));
                    String strSize = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                    SongsDetailsModel songsDetailsModel = new SongsDetailsModel();
                    songsDetailsModel.setID(audioID);
                    songsDetailsModel.setAlbumArt("");
                    songsDetailsModel.setAlbumID(albumID);
                    songsDetailsModel.setAlbumKey("");
                    songsDetailsModel.setAlbumName(albumName);
                    songsDetailsModel.setArtistID(artistID);
                    songsDetailsModel.setArtistName(artistName);
                    songsDetailsModel.setArtistKey("");
                    songsDetailsModel.setDataPath(strDataPath);
                    songsDetailsModel.setComposer(composer);
                    songsDetailsModel.setDisplayName(strDisplayName);
                    songsDetailsModel.setDuration(strDuration);
                    songsDetailsModel.setTitle(strTitle);
                    songsDetailsModel.setTitleKey("");
                    songsDetailsModel.setTrack(strTrack);
                    songsDetailsModel.setSize(strSize);

                    // A null DATA path throws here and lands in the catch, so such rows are
                    // dropped as well.
                    if(!strDataPath.endsWith(".opus")){
                        arrayList.add(songsDetailsModel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        // Runs for every non-null cursor, including an empty one.
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Matches DATA exactly against songPath. Returns null only when the query cursor is null;
     * otherwise it returns a list that may be empty.
     */
    public static ArrayList<SongsDetailsModel> getSongFromPath(String songPath, Context context) {
        ContentResolver musicResolver = context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor musicCursor = musicResolver.query(musicUri, null,
                MediaStore.Audio.Media.DATA + "=?",new String[]{songPath},
                MediaStore.Audio.Media.TITLE + " ASC");
        if (musicCursor != null) {
            return getSongsForCursor(musicCursor);
        }
        return null;
    }

    /**
     * Returns the first row matching songPath, or a new empty SongsDetailsModel when nothing
     * matches or the cursor is null. It returns null when reading the matched row throws.
     */
    public static SongsDetailsModel getSingleSongFromPath(String songPath, Context context) {
        ContentResolver musicResolver = context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor musicCursor = musicResolver.query(musicUri, null,
                MediaStore.Audio.Media.DATA + "=?",new String[]{songPath},
                MediaStore.Audio.Media.TITLE + " ASC");
        if (musicCursor != null && musicCursor.getCount()>0) {
           SongsDetailsModel songsDetailsModel = getFirstSongForCursor(musicCursor);
            // getFirstSongForCursor leaves the cursor open on success, so it is closed here.
            musicCursor.close();
            return songsDetailsModel;
        }
        if (musicCursor != null) {
            musicCursor.close();
        }
        return new SongsDetailsModel();
    }

    //Builds a single SongsDetailsModel from the first row of the cursor
    public static SongsDetailsModel getFirstSongForCursor(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int audioID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                long albumID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                String albumName = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                int artistID = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID));
                String artistName = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                String strDataPath = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                String composer = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.COMPOSER));
                String strDisplayName = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                int strDuration = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                String strTitle = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                String strTrack = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK));
                String strSize = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                SongsDetailsModel songsDetailsModel = new SongsDetailsModel();
                songsDetailsModel.setID(audioID);
                songsDetailsModel.setAlbumArt("");
                songsDetailsModel.setAlbumID(albumID);
                songsDetailsModel.setAlbumKey("");
                songsDetailsModel.setAlbumName(albumName);
                songsDetailsModel.setArtistID(artistID);
                songsDetailsModel.setArtistName(artistName);
                songsDetailsModel.setArtistKey("");
                songsDetailsModel.setDataPath(strDataPath);
                songsDetailsModel.setComposer(composer);
                songsDetailsModel.setDisplayName(strDisplayName);
                songsDetailsModel.setDuration(strDuration);
                songsDetailsModel.setTitle(strTitle);
                songsDetailsModel.setTitleKey("");
                songsDetailsModel.setTrack(strTrack);
                songsDetailsModel.setSize(strSize);

                return songsDetailsModel;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only for a null or empty cursor or a read failure, since success returns above
        // without closing.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }
}
