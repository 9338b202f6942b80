/*
 * Lists the genres that have songs and loads the songs of one genre from the media store.
 * getAllGenres queries all genres sorted by name and passes the cursor to getGenresForCursor. For
 * each genre, that method counts the members with getSongCountForGenre and, when there are any,
 * queries them again to fill in the count and the first member's album ID. getSongsForGenres reads
 * the cursor from GenreHelper.getAlbumsFromGenre into song models. Both readers close their
 * cursors.
 */
package com.obvirix.dataloaders;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obvirix.common.AppLog;
import com.obvirix.model.Genres;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class GenresLoader {

    public static ArrayList<Genres> getAllGenres(Context context) {
        Cursor cursor = makeGenresCursor(context, null, null);
        return getGenresForCursor(cursor, context);
    }

    /**
     * Runs two member queries for each genre that has songs and one for each empty genre, which is
     * then left out of the list.
     */
    public static ArrayList<Genres> getGenresForCursor(Cursor cursor, Context context) {
        ArrayList<Genres> arrayList = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long genresId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Genres._ID));
                    int count = getSongCountForGenre(context, genresId);
                    if (count > 0) {
                        Genres genres = new Genres();
                        genres.setGenresName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME)));
                        genres.setGenresID(genresId);
                        Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external", genres.getGenresID());
                        Cursor songCursor = context.getContentResolver().query(uri, null, null, null, null);
                        if (songCursor != null) {
                            // This count covers every member row, including the hidden-folder and
                            // .opus entries that getSongsForGenres leaves out, so the two numbers
                            // can differ.
                            genres.setCount(songCursor.getCount());
                            if (songCursor.moveToFirst()) {
                                // Takes the album ID of the first member row in provider order; it
                                // stays unset when the member cursor is empty.
                                genres.setAlbumId(songCursor.getLong(songCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                            }
                            songCursor.close();
                        }
                        arrayList.add(genres);
                    }
                }
            } catch (Throwable throwable) {
                // On any failure the genre cursor is closed before the rethrow. An error from
                // close is attached as suppressed, so the caller sees the original error.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeThrowable) {
                        throwable.addSuppressed(closeThrowable);
                    }
                }
                throw throwable;
            }
            // On the normal path the cursor is closed once the loop finishes.
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Returns the number of member rows, or 0 when the query gives a null cursor, and closes the
     * cursor before returning.
     */
    private static int getSongCountForGenre(Context context, long genreId) {
        Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        }
        return 0;
    }

    /**
     * Projects only name and ID, which getGenresForCursor reads by name, and sorts by genre name.
     * The caller closes the cursor.
     */
    public static Cursor makeGenresCursor(Context context, String selection, String[] selectionValues) {
        final String genreSortOrder = MediaStore.Audio.Genres.NAME;
        return context.getContentResolver().query(
                MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Genres.NAME,
                        MediaStore.Audio.Genres._ID
                }, selection, selectionValues, genreSortOrder);
    }


    /**
     * Rows come from GenreHelper, so hidden-folder paths are already gone and the order is the
     * provider's. Rows that fail to read or end in .opus are skipped.
     */
    public static ArrayList<SongsDetailsModel> getSongsForGenres(Context context, long genresId) {
        Cursor cursor = GenreHelper.getAlbumsFromGenre(context, genresId);
        ArrayList<SongsDetailsModel> genreSongs = new ArrayList<>();

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    // extract the info.
                    try {
                        int id = (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                        long albumId = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                        AppLog.e("Genres loader", "get song album ID ::: " + albumId);
                        String albumName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));
                        // The artist ID is read from the row, since the GenreHelper projection
                        // includes it.
                        int artistID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST_ID));
                        String artistName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
                        String dataPath = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));
                        String composer = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.COMPOSER)));
                        String disaplayName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)));
                        int duration = (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)));
                        String title = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
                        String track = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK)));
                        String size = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)));

                        SongsDetailsModel song = new SongsDetailsModel();
                        song.setID(id);
                        song.setAlbumArt("");//albumArt
                        song.setAlbumID(albumId);
                        song.setAlbumKey("");
                        song.setAlbumName(albumName);
                        song.setArtistName(artistName);
                        song.setArtistKey("");
                        song.setDataPath(dataPath);
                        song.setComposer(composer);
                        song.setDisplayName(disaplayName);
                        song.setDuration(duration);
                        song.setTitle(title);
                        song.setTitleKey("");
                        song.setTrack(track);
                        song.setSize(size);
                        song.setArtistID(artistID);
                        if (!dataPath.endsWith(".opus")) {
                            genreSongs.add(song);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }

        }
        if (cursor != null)
            cursor.close();
        return genreSongs;
    }


    /**
     * Returns every column of the genre's members, sorted by the media default order and without
     * the hidden-folder filter. The caller must close the cursor.
     */
    public static Cursor makeGenresSongCursor(Context context, long genresId) {

        AppLog.e("genres loader ", "genres ID :: " + genresId);

        Uri uri = MediaStore.Audio.Genres.Members.getContentUri("external", genresId);

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                uri,
                null,
                null,
                null,
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER);

        return cursor;

    }


}
