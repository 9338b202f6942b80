/*
 * Builds media store queries for genres. getAlbumsFromGenre returns a cursor over one genre's
 * member songs, which GenresLoader reads into song models. getGenreId walks the genre table.
 */
package com.obvirix.dataloaders;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GenreHelper {

    public static Cursor getAlbumsFromGenre(Context context, long genreId) {

        ContentResolver resolver = context.getContentResolver();
        // The array named cursor is the projection: the song columns that
        // GenresLoader.getSongsForGenres reads by name.
        final String[] cursor = {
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

        };
        // A genre's members are queried through a per-genre URI on the external volume.
        Uri genreUri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);

        // skip files inside hidden folders
        String selection = MediaStore.Audio.AudioColumns.DATA + " NOT LIKE '%/.%'";
        // No sort order is given, so rows come in provider order, and the caller owns and closes
        // the cursor. The LIKE pattern drops any path with a segment that starts with a dot:
        // /music/.cache/a.mp3 is dropped, but /music/a.mp3 stays because its dot does not follow a
        // slash.
        return resolver
                .query(genreUri,
                        cursor, selection, null, null);
    }

    private static long getGenreId(Context context, String genreName) {
        ContentResolver resolver = context.getContentResolver();
        String[] cursor = {
                MediaStore.Audio.Genres._ID,
                MediaStore.Audio.GenresColumns.NAME
        };
        Uri genreUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        Cursor genreCursor = resolver.query(genreUri, cursor, null, null, null);
        // Stays -1 when the query returns null or no rows. Otherwise each row overwrites it, so
        // the last row's ID is returned.
        long genreId = -1;
        if (genreCursor != null) {
            while (genreCursor.moveToNext()) {
                genreId = genreCursor.getLong(genreCursor.getColumnIndex(MediaStore.Audio.Genres._ID));
                String genreNames = genreCursor.getString(genreCursor.getColumnIndex(MediaStore.Audio.Genres.NAME));
            }
            genreCursor.close();
        }
        return genreId;
    }
}
