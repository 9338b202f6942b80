/*
 * Reads and edits MediaStore audio playlists through the ContentResolver, and hands some creation
 * work to DatabaseHelper. getPlaylists walks the playlist table and fills a shared static list,
 * optionally headed by three fixed entries from PlaylistType. For each row it asks
 * getSongCountForPlaylist for a count and getSongsInPlaylist for songs. getSongsInPlaylist looks
 * for a count mismatch or a repeated play order, has cleanupPlaylist rewrite the members when it
 * finds one, and then reads them again. MediaStore creation runs createPlaylist, then
 * createPlaylistName, then addToPlaylist, which inserts in batches through makeInsertItems and a
 * static ContentValues array reused between batches.
 */
package com.obvirix.dataloaders;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaylistLoader {

    /**
     * Member counts and song cursors both use this filter, so they cover the same rows. A member
     * whose audio is not flagged as music, or whose title is empty, is left out of every count and
     * list here.
     */
    public final static String MUSIC_ONLY_SELECTION = "is_music=1 AND title != ''";

    /**
     * Filled by makeInsertItems and read right after by addToPlaylist's bulkInsert. Its length
     * always equals the size of the last batch it was filled for, so it is rebuilt whenever that
     * size changes.
     */
    private static ContentValues[] mContentValuesCache = null;
    /**
     * getPlaylists assigns a fresh list before makeDefaultPlaylists appends to this field, so that
     * order of steps must be kept.
     */
    static ArrayList<Playlist> mPlaylistList;
    static long lastID;

    /**
     * Returns device playlists in the provider's default sort order, preceded by the three fixed
     * entries when listeners is true. Each non-empty playlist carries its first song's album ID,
     * and empty ones use the three-argument constructor. Any exception drops every result and
     * yields a new empty list. This includes a failed query, or an empty song list for a playlist
     * whose count was non-zero.
     */
    public static List<Playlist> getPlaylists(final Context context, final boolean listeners) {
        Cursor cursor = null;
        try {
            // Must be assigned before makeDefaultPlaylists runs, because that method appends to
            // this static field.
            mPlaylistList = new ArrayList<>();
            if (listeners) {
                makeDefaultPlaylists(context);
            }
            cursor = makePlaylistCursor(context);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Positions 0 and 1 match the _ID and NAME order of the projection in
                    // makePlaylistCursor.
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    // Only a non-zero count leads to loading the playlist's songs; empty playlists
                    // skip that query.
                    int mSongNumber = getSongCountForPlaylist(context, id);
                    if (mSongNumber != 0) {
                        ArrayList<SongsDetailsModel> mList = getSongsInPlaylist(context, id);
                        // The whole member list is loaded only to read the album ID of the first
                        // row in play order. As a side effect, getSongsInPlaylist may rewrite the
                        // playlist here if it finds it corrupt.
                        int mSongID = (Integer) mList.get(0).getAlbumID();
                        mPlaylistList.add(new Playlist(id, name, mSongNumber, mSongID));
                    } else {
                        mPlaylistList.add(new Playlist(id, name, mSongNumber));
                    }
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            AppLog.e("ContentValues", e.toString());
            if (cursor != null) {
                cursor.close();
            }
            // The caller gets an empty list, but mPlaylistList still holds the partly filled one.
            return new ArrayList<>();
        }
        return mPlaylistList;
    }

    /**
     * Returns null or a cursor that the caller must close; column 0 is _ID and column 1 is NAME.
     */
    public static Cursor makePlaylistCursor(final Context context) {
        return context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[] {
                        MediaStore.Audio.Playlists._ID,
                        MediaStore.Audio.Playlists.NAME,
                }, null, null, MediaStore.Audio.Playlists.DEFAULT_SORT_ORDER);
    }

    /**
     * Appends Last added, Recently played and Top tracks in that order, so they lead the list.
     * Their IDs are -1, -2 and -3 from PlaylistType, and each has a song count of -1.
     */
    private static void makeDefaultPlaylists(Context context) {
        Resources resources = context.getResources();
        Playlist lastAdded =
                new Playlist(PlaylistType.LastAdded.mId, resources.getString(PlaylistType.LastAdded.mTitleId), -1);
        mPlaylistList.add(lastAdded);

        Playlist recentlyPlayed =
                new Playlist(PlaylistType.RecentlyPlayed.mId, resources.getString(PlaylistType.RecentlyPlayed.mTitleId),
                        -1);
        mPlaylistList.add(recentlyPlayed);

        Playlist topTracks =
                new Playlist(PlaylistType.TopTracks.mId, resources.getString(PlaylistType.TopTracks.mTitleId), -1);
        mPlaylistList.add(topTracks);

    }

    /**
     * Counts members that pass MUSIC_ONLY_SELECTION, fetching only _ID. A null or empty cursor
     * yields 0.
     */
    public static int getSongCountForPlaylist(final Context context, final long playlistId) {
        Cursor c = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[] {
                        MediaStore.Audio.Playlists.Members._ID
                }, MUSIC_ONLY_SELECTION, null, null);

        int count = 0;
        if (c != null) {
            if (c.moveToFirst()) {
                count = c.getCount();
            }
            c.close();
        }
        return count;
    }

    /**
     * Appends the ids after the highest current play order, in batches of at most 1000 rows, then
     * toasts the total the provider reports as inserted. Example: with a max play_order of 4 and
     * 2500 ids, base is 5. The three batches then get orders 5..1004, 1005..2004 and 2005..2504.
     */
    public static void addToPlaylist(final Context context, final long[] ids, final long playlistId) {
        int size = ids.length;
        ContentResolver resolver = context.getContentResolver();
        // Asks the provider for max(play_order) over this playlist's members.
        String[] projection = new String[] {
                "max(" + "play_order" + ")"
        };
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        AppLog.e("ContentValues", "IIIIIIIIII :: ADD TO PLAYLIST SIZE :: " + size);
        AppLog.e("ContentValues", "IIIIIIIIII :: ADD TO PLAYLIST PROJECTION ::" + projection);
        AppLog.e("ContentValues", "IIIIIIIIII :: ADD TO PLAYLIST URI :: " + uri);
        Cursor cursor = null;
        int base = 0;

        try {
            cursor = resolver.query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // This is the next free position after the highest play order; it stays 0 when the
                // cursor is null or has no row.
                base = cursor.getInt(0) + 1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        AppLog.e("ContentValues", "IIIIIIIIII :: ADD TO PLAYLIST BASE :: " + base);
        AppLog.e("ContentValues", "IIIIIIIIII :: ADD TO PLAYLIST IDS :: " + Arrays.toString(ids));
        AppLog.e("ContentValues", "--------------------------------- IIIIIIIIII :: ADD TO PLAYLIST---------------------------------");
        int numinserted = 0;
        for (int offset = 0; offset < size; offset += 1000) {
            // Refills mContentValuesCache for this slice, so bulkInsert must read it before the
            // next pass overwrites it.
            makeInsertItems(ids, offset, 1000, base);
            numinserted += resolver.bulkInsert(uri, mContentValuesCache);
        }

        // The plural form is chosen by numinserted, the provider's reported count, not by
        // ids.length.
        Utils.showToast(context, context.getResources().
                getQuantityString(R.plurals.NNNtrackstoplaylist, numinserted, numinserted));
    }

    /**
     * Fills mContentValuesCache with len pairs of play order and audio id, starting at
     * ids[offset]. Play orders are base + offset + i, so each batch continues the sequence of the
     * one before. Example: 2500 ids with len 1000 give a last pass at offset 2000 with len cut to
     * 500, which forces a new 500-slot array.
     */
    public static void makeInsertItems(final long[] ids, int offset, int len, final int base) {
        // adjust 'len' if would extend beyond the end of the source array
        if (offset + len > ids.length) {
            len = ids.length - offset;
        }
        // allocate the ContentValues array, or reallocate if it is the wrong size
        if (mContentValuesCache == null || mContentValuesCache.length != len) {
            mContentValuesCache = new ContentValues[len];
        }
        // fill in the ContentValues array with the right values for this pass
        for (int i = 0; i < len; i++) {
            // Entries kept from an earlier pass of the same size are reused; both keys are
            // overwritten below, so no old value survives.
            if (mContentValuesCache[i] == null) {
                mContentValuesCache[i] = new ContentValues();
            }

            mContentValuesCache[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + offset + i);
            mContentValuesCache[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, ids[offset + i]);
        }
    }

    /**
     * Stores the playlist through DatabaseHelper rather than MediaStore. An id of -1 from
     * addPlaylist counts as failure, and only on success is the model added with
     * addSongToPlaylist.
     */
    public static void createPlaylistNew(final Context context, final String name, SongsDetailsModel model,DatabaseHelper dbHelper) {
        long id = dbHelper.addPlaylist(name, model);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST ID " + id);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME " + name);
        if (id != -1){
            AppLog.e("ContentValues", "ADD TO PLAYLIST CREATE NEW FOLDER");
            Utils.showToast(context, "Create playlist successfully");
            dbHelper.addSongToPlaylist(id,model);
        }
        else {
            Utils.showToast(context, context.getString(R.string.strUnableCreatePlayList));
        }
    }

    /**
     * Same flow as createPlaylistNew, but for a list of songs, with the callback passed on to
     * addMultipleSongToPlaylist. songlist must be non-null, since its size is logged before
     * anything else.
     */
    public static void createMultiplePlaylistNew(final Context context, final String name, SongsDetailsModel model, ArrayList<SongsDetailsModel> songlist, DatabaseHelper dbHelper, DatabaseHelper.AddDataInPlayListCallBack addDataInPlayListCallBack) {
        AppLog.e("LOADER PLAYLIST SQLITE DATA :: ", "songs size :: "+songlist.size());
        long id = dbHelper.addPlaylistNewList(name, songlist);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST ID " + id);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME " + name);
        if (id != -1){
            AppLog.e("ContentValues", "ADD TO PLAYLIST CREATE NEW FOLDER");
            AppLog.e("PLAYLIST SQLITE DATA ", "create multiple playlist song size : "+songlist.size());
            Utils.showToast(context, "Create playlist successfully");
            dbHelper.addMultipleSongToPlaylist(id,songlist, addDataInPlayListCallBack);
        }
        else {
            Utils.showToast(context, context.getString(R.string.strUnableCreatePlayList));
        }
    }

    /**
     * A -1 from createPlaylistName gives the failure toast; that covers an empty name, a name
     * already taken and a null cursor. With no ids, only the "created" toast shows. Otherwise
     * addToPlaylist's count toast stands for both steps.
     */
    public static void createPlaylist(final Context context, final String name, long[] ids) {
        long id = createPlaylistName(context, name);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST ID " + id);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME " + name);
        AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST SONGS " + ids);
        if (id != -1) {
            if (ids == null || ids.length == 0) {
                Utils.showToast(context,
                        context.getString(R.string.strCreatedPlayList));
            } else {
                AppLog.e("ContentValues", "ADD TO PLAYLIST CREATE NEW FOLDER");
                addToPlaylist(context, ids, id);
            }
        } else {
            Utils.showToast(context,context.getString(R.string.strUnableCreatePlayList));
        }

    }

    /**
     * Inserts a playlist only when no existing row has exactly this name, and returns the new
     * row's ID parsed from the last segment of the inserted URI. Example: creating "Road" when
     * "Road" already exists returns -1. A null or empty name also returns -1, without any query.
     */
    public static long createPlaylistName(final Context context, final String name) {
        if (name != null && name.length() > 0) {
            ContentResolver resolver = context.getContentResolver();
            String[] projection = new String[] {
                    MediaStore.Audio.Playlists.NAME
            };
            String selection = MediaStore.Audio.Playlists.NAME + " = ?";
            Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, selection,
                    new String[] {name}, null);
            AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME SELECTION ::" + selection);
            AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME CURSOR ::" + cursor);
            AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME PROJECTION ::" + Arrays.toString(projection));
            // An empty match set is the only path to an insert, and the cursor is closed first
            // because the check no longer needs it.
            if (cursor != null && cursor.getCount() <= 0) {
                cursor.close();
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Audio.Playlists.NAME, name);
                Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
                AppLog.e("ContentValues", "IIIIIIIIII :: CREATE PLAY LIST NAME Uri  ::" + uri);
                return Long.parseLong(uri.getLastPathSegment());
            } else if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }
    /**
     * Renames by matching _ID against the string playlistId; the outcome is only logged, not
     * returned.
     */
    public void renamePlaylist(Context context, String playlistId, String newName) {
        // Resolver to access content provider
        ContentResolver resolver = context.getContentResolver();

        // Values to update
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, newName);

        // Construct the selection clause
        String selection = MediaStore.Audio.Playlists._ID + "=?";
        String[] selectionArgs = {playlistId};

        // Update the playlist
        int rowsUpdated = resolver.update(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                values,
                selection,
                selectionArgs
        );

        // Check if the update was successful
        if (rowsUpdated > 0) {
            AppLog.e("TAG", "Renamed playlist with ID " + playlistId + " to " + newName);
        } else {
            AppLog.e("TAG", "Failed to rename playlist with ID " + playlistId);
        }
    }

    /**
     * Same update as renamePlaylist, but the row is addressed through a URI with the ID appended
     * instead of through a selection.
     */
    private void renamePlaylist_(Context context, long playlistId, String newName) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, newName);

        Uri playlistUri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistId);

        int rowsUpdated = contentResolver.update(playlistUri, values, null, null);
        if (rowsUpdated > 0) {
            // Playlist renamed successfully
            AppLog.e("ContentValues","Playlist renamed successfully");
        } else {
            // Failed to rename playlist
            AppLog.e("ContentValues","Failed to rename playlist");
        }
    }

    /**
     * Returns true and shows the success toast only when exactly one row changed. Zero or several
     * rows give the failure toast and false, and an exception is printed and yields false with no
     * toast.
     */
    public static boolean renamePlayListName(final Context context, String name, long id) {
        try {
            AppLog.e("ContentValues", "rename playlist name :: " + name);
            ContentResolver resolver = context.getContentResolver();

            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.NAME, name);

            String strFilter = "_id=?";
            String[] selectionArgs = {String.valueOf(id)};
            int rowsUpdated = resolver.update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values, strFilter, selectionArgs);

            AppLog.e("ContentValues", "RE NAME PLAY LIST ::" + rowsUpdated);

            if (rowsUpdated == 1) {
                Utils.showToast(context, context.getString(R.string.strPlayListRename));
                return true;
            } else {
                Utils.showToast(context, context.getString(R.string.strPlayListUnRename));
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the music members of a playlist in play order. First it compares the cursor's row
     * count with countPlaylist and scans for a repeated play order. Either finding makes
     * cleanupPlaylist renumber the members, after which the cursor is queried again. A row that
     * throws while being read is skipped and the list continues.
     */
    public static ArrayList<SongsDetailsModel> getSongsInPlaylist(Context context, long playlistId) {
        ArrayList<SongsDetailsModel> songList = new ArrayList<>();
        int artIndex = 0;
        boolean ishavecount = true;
        boolean isPlayListCorrupt = false;
        // countPlaylist applies the same MUSIC_ONLY_SELECTION as the song cursor, so members that
        // are not music, or that have an empty title, do not make the counts differ.
        int duplicateSongsCount = countPlaylist(context, playlistId);
        Cursor cursor = makePlaylistSongCursor(context, playlistId);

        if (cursor != null) {
            // A row count that differs from countPlaylist marks the playlist corrupt and skips the
            // play-order scan.
            if((cursor.getCount() != duplicateSongsCount)){
                ishavecount = false;
                isPlayListCorrupt = true;
            }
            if (ishavecount) {
                if (cursor.moveToFirst()) {
                    artIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.PLAY_ORDER);

                    // a repeated play order means the playlist needs rebuilding
                    int prevId = -1;
                    // The cursor is sorted by play order, so any repeat shows up as two adjacent
                    // equal values. Example: orders 0,1,1,2 stop at the third row with the flag
                    // set, while orders 0,1,2 reach the end and clear it.
                    while (true) {
                        int nextId = cursor.getInt(artIndex);
                        if (nextId == prevId) {
                            isPlayListCorrupt = true;
                            break;
                        }
                        prevId = nextId;
                        if (!cursor.moveToNext()) {
                            isPlayListCorrupt = false;
                            break;
                        }
                    }
                }
            }
            if (isPlayListCorrupt) {
                // cleanupPlaylist moves this cursor, so it is closed and a fresh query reads the
                // rewritten members.
                cleanupPlaylist(context, playlistId, cursor);

                cursor.close();
                cursor = makePlaylistSongCursor(context, playlistId);
            }
        }

        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    long audioId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM_ID));
                    long artistIdForAlbum = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID));
                    String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                    SongsDetailsModel song = new SongsDetailsModel();
                    song.setDuration((int) duration);
                    song.setAlbumName(albumName);
                    song.setArtistID(artistIdForAlbum);
                    // Album and audio IDs are narrowed to int, which keeps only the low 32 bits of
                    // larger values.
                    song.setAlbumID(( int) albumId);
                    song.setArtistName(artist);
                    song.setTitle(title);
                    song.setID((int) audioId);
                    song.setDataPath(path);
                    song.setSize(size);

                    songList.add(song);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return songList;
    }

    /**
     * Counts members passing MUSIC_ONLY_SELECTION. Returns 0 on a null cursor.
     * Try-with-resources closes the cursor.
     */
    private static int countPlaylist(Context context, long playlistId) {
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID},
                MUSIC_ONLY_SELECTION,
                null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER
        )) {
            if (cursor != null) {
                return cursor.getCount();
            }
        }
        return 0;
    }


    /**
     * The projection supplies every column that getSongsInPlaylist reads by name, plus PLAY_ORDER
     * for the repeat scan. Sorting by PLAY_ORDER is what makes the adjacent comparison work.
     * Returns null or a cursor that the caller must close.
     */
    public static Cursor makePlaylistSongCursor(final Context context, Long id) {
        String[] projection = new String[] {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Albums.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER,
        };

        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", id);

        return context.getContentResolver().query(uri, projection, MUSIC_ONLY_SELECTION, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER);
    }

    /**
     * Rebuilds a playlist from the given cursor in one batch: one delete of all members, then one
     * insert per row. Each insert's play order is the row's position, so orders become 0, 1, 2 and
     * so on. Batch failures are only logged, and the cursor is left past its last row.
     */
    private static void cleanupPlaylist(Context context, long id, Cursor cursor) {

        int artIndex = 0;
        // Index of the audio ID column, read from each row while the inserts are built.
        artIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID);

        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", id);
        final ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // The delete comes first in the list, so within the batch it clears the existing members
        // before the inserts add them back.
        ops.add(ContentProviderOperation.newDelete(uri).build());
        if (cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                do {
                    ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(uri).withValue(
                            MediaStore.Audio.Playlists.Members.PLAY_ORDER,
                            cursor.getPosition());
                    b.withValue(MediaStore.Audio.Playlists.Members.AUDIO_ID, cursor.getLong(artIndex));
                    // Positions 99, 199 and so on are the 100th and 200th rows, so a yield point
                    // falls every 100 inserts.
                    if (((cursor.getPosition() + 1) % 100) == 0) {
                        b.withYieldAllowed(true);
                    }
                    ops.add(b.build());
                } while (cursor.moveToNext());
            }
        }
        try {
            // "media" is the MediaStore authority the batch is sent to.
            context.getContentResolver().applyBatch("media", ops);
        } catch (Exception e) {
            AppLog.e("ContentValues", " Error cleanupPlaylist 33333:  " + e);
        }
    }

    /**
     * Returns playlist names in whatever order the provider gives, since no sort is requested. A
     * null cursor gives an empty list, and an exception returns the names read before it.
     */
    public static List<String> getPlaylistNames(Context context) {
        List<String> playlistNames = new ArrayList<>();
        try {
            // Query to retrieve playlist names from MediaStore
            Cursor cursor = context.getContentResolver()
                    .query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Audio.Playlists._ID,
                                    MediaStore.Audio.Playlists.NAME},
                            null,
                            null,
                            null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long playlistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID));
                    String playlistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME));
                    playlistNames.add(playlistName);
                }
                cursor.close();
            }
        } catch (Exception e) {
            AppLog.e("ContentValues", "Exception getting playlist names :: " + e.getMessage());
        }
        return playlistNames;
    }

    public static boolean removeFromPlaylist(Context context, long songId, long playListId) {
        Uri playlistUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playListId);
        // Deletes every member row whose audio id equals songId, so a song listed twice deletes
        // two rows.
        int rowsDeleted = context.getContentResolver().delete(playlistUri,MediaStore.Audio.Playlists.Members.AUDIO_ID + " = ? ",new String[] {Long.toString(songId)});
        // Success is reported only when exactly one row was deleted; zero or several rows give the
        // failure toast and false.
        if (rowsDeleted == 1) {
            Utils.showToast(context , context.getString(R.string.removePlayListSong));
            return true;
        }else{
            Utils.showToast(context , context.getString(R.string.unRemovePlayListSong));
        }
        return false;
    }


    /**
     * Fixed pseudo-playlists with IDs -1 to -3 and string resource IDs for their titles, added by
     * makeDefaultPlaylists.
     */
    public enum PlaylistType {
        LastAdded(-1, R.string.playlist_last_added),

        RecentlyPlayed(-2, R.string.playlist_recently_played),

        TopTracks(-3, R.string.playlist_top_tracks);

        public final long mId;

        public final int mTitleId;

        PlaylistType(final long id, final int titleId) {
            mId = id;
            mTitleId = titleId;
        }
    }
}
