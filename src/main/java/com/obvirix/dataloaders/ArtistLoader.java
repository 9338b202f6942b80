/*
 * Reads artists and their songs from the device media store through the content resolver and turns
 * cursor rows into model objects. getAllArtists runs makeArtistCursor over every artist and hands
 * the cursor to getArtistsForCursor, which reads columns by position. getSongsForArtist and
 * getArtistImage both use the private makeArtistSongCursor_, which selects one artist's songs
 * ordered by title. getSongsForArtist builds a list of every readable song except .opus files,
 * while getArtistImage returns only the first row. Each method that reads a cursor closes it
 * before returning.
 */
package com.obvirix.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obvirix.model.Artist;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class ArtistLoader {

    /**
     * A null selection and null arguments select every artist.
     */
    public static ArrayList<Artist> getAllArtists(Context context) {
        Cursor cursor = makeArtistCursor(context, null, null);
        return getArtistsForCursor(cursor);
    }

    /**
     * Takes ownership of the cursor and closes it. A null or empty cursor yields an empty list.
     */
    public static ArrayList<Artist> getArtistsForCursor(Cursor cursor) {
        ArrayList<Artist> artistList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Columns are read by position, so indexes 0 to 3 must follow the projection order
                // in makeArtistCursor: ID, name, album count, track count.
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                int albumCount = cursor.getInt(2);
                int songCount = cursor.getInt(3);

                artistList.add(new Artist(id, name, albumCount, songCount));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return artistList;
    }


    /**
     * The caller owns the returned cursor and must close it. The resolver may return null instead
     * of a cursor.
     */
    public static Cursor makeArtistCursor(Context context, String selection, String[] selectionValues) {
        final String artistOrder = MediaStore.Audio.Artists.DEFAULT_SORT_ORDER;

        String[] projection = new String[]{
                MediaStore.Audio.Artists._ID,
                MediaStore.Audio.Artists.ARTIST,
                MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
                MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
        };
        return context.getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                projection, selection, selectionValues, artistOrder);
    }

    /**
     * If a column cannot be read, or the path is null so endsWith throws, the row is logged and
     * skipped without ending the loop. The remaining rows come back in title order.
     */
    public static ArrayList<SongsDetailsModel> getSongsForArtist(Context context, long artistId) {
        Cursor cursor = makeArtistSongCursor_(context, artistId);
        ArrayList<SongsDetailsModel> artistSongs = new ArrayList<>();

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    // extract the info.
                    try {
                        int id = (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                        long albumId = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                        String albumName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));
                        // The artist ID comes from the argument, because the projection does not
                        // include that column.
                        long artistID = artistId;
                        String artistName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
                        String dataPath = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));
                        String composer = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.COMPOSER)));
                        String disaplayName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)));
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                        String title = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
                        String track = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK)));
                        String size = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)));

                        SongsDetailsModel song = new SongsDetailsModel();
                        song.setID(id);
                        // Album art and the key fields are not in the projection, so they are set
                        // to empty strings.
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
                        // Songs whose file path ends in .opus are left out of the result.
                        if (!dataPath.endsWith(".opus")) {
                            artistSongs.add(song);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }

        }
        if (cursor != null)
            cursor.close();
        return artistSongs;
    }


    /**
     * Unlike makeArtistSongCursor_, this selects only rows flagged as music with a non-empty
     * title. It returns every column, sorts by the media default order and puts the numeric ID
     * directly into the where clause. The caller must close the cursor.
     */
    public static Cursor makeArtistSongCursor(Context context, long artistID) {

        final String artistSongOrder = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;

        String whereClause = MediaStore.Audio.Media.IS_MUSIC + "=1"
                + " AND " + MediaStore.Audio.Media.TITLE + " != ''"
                + " AND " + MediaStore.Audio.Media.ARTIST_ID + "=" + artistID;

        return context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                whereClause,
                null,
                artistSongOrder);
    }


    /**
     * Returns details of the artist's first song in title order. It returns null when the cursor
     * is null or empty, or when a column read fails. The finally block closes the cursor on both
     * the success and the failure path.
     */
    public static SongsDetailsModel getArtistImage(Context context, long artistId) {
        Cursor cursor = makeArtistSongCursor_(context, artistId);
        if (cursor != null && cursor.moveToFirst()) {

            // extract the info of the first song.
            try {
                int id = (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                long albumId = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                String albumName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)));
                long artistID = artistId;
                String artistName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
                String dataPath = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));
                String composer = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.COMPOSER)));
                String disaplayName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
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
                return song;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                cursor.close();
            }
        }
        // Reached only when the cursor is non-null but empty, since the branch above always
        // returns.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Binds the artist ID as a selection argument and requests exactly the columns that the two
     * readers above fetch by name, sorted by title ascending.
     */
    private static Cursor makeArtistSongCursor_(Context context, long artistID) {

        final String artistSongOrder = MediaStore.Audio.Media.TITLE + " ASC";
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.COMPOSER,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.TRACK,
                MediaStore.Audio.AudioColumns.SIZE,
        }, "artist_id=?", new String[]{String.valueOf(artistID)}, artistSongOrder);
    }


}
