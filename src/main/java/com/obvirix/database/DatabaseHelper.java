/*
 * Stores the app's favourite songs, colour themes, playlists and playlist songs in one SQLite
 * database, and provides insert, query, update and delete helpers for each. SQLiteOpenHelper calls
 * onCreate on a fresh install and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. The version-1 upgrade path rewrites theme colours and then copies existing
 * playlists from PlaylistLoader into the new tables on a background thread. No foreign key links
 * playlists and songs, so the playlist_id column is the only link between them, and the delete
 * methods keep the two tables consistent by hand. Several methods report their results through the
 * callback interfaces declared at the top instead of return values.
 */
package com.obvirix.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.PlaylistLoader;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.model.ThemeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * getWritableDatabase and getReadableDatabase return the helper's cached connection. A db.close()
 * in one method therefore closes that connection for every caller until the next get call reopens
 * it. This is why some helpers below leave the database open while another method is still reading
 * from it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private List<Playlist> oldPlayList = new ArrayList<>();

    // Define interface for delete operation callback
    public interface DeleteSongFromPlaylistCallback {
        /**
         * Each delete method below computes isDeleted in its own way. playlistId is handed back
         * unchanged so the receiver knows which playlist to refresh.
         */
        void onSongDeleted(boolean isDeleted, long playlistId);
    }

    /**
     * Used by deleteMultiplePlaylists. The error method can fire once for each id that matched no
     * row. The success method fires at most once, and only when every id was removed.
     */
    public interface PlaylistDeleteListener {
        void onPlaylistDeleteError(String mess);

        void onPlaylistDeleteSuccessfully();
    }

    /**
     * Used by renamePlaylist. The error text is either the duplicate-name message or the
     * no-row-updated message. An exception during the rename reports through neither method.
     */
    public interface PlaylistRenameListener {
        void onPlaylistRenameSuccess();

        void onPlaylistRenameError(String errorMessage);
    }

    /**
     * isAdded means "at least one row was inserted" in addMultipleSongsToPlaylist, but "the whole
     * batch committed" in addMultipleSongToPlaylist.
     */
    public interface AddDataInPlayListCallBack {
        void onSongsAdded(boolean isAdded);
    }


    /**
     * File name under the app's private databases directory. A different name would open a
     * separate, empty database.
     */
    private static final String DATABASE_NAME = "roar_music_db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, with the stored
     * version passed as oldVersion.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_PLAYLISTS = "playlists";
    /**
     * Autoincrement row key in both tables. In songs it is the row's own id; the song's media id
     * is kept in song_id_1.
     */
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";
    /**
     * Present in both tables. In playlists it holds the path of one representative track; in songs
     * it holds that song's own path.
     */
    private static final String COLUMN_DATA_PATH = "datapath";

    //song table
    private static final String TABLE_SONGS = "songs";
    /**
     * Holds playlists.id for each song row. No foreign key is declared, so removing a playlist
     * does not remove its songs unless the code deletes them explicitly.
     */
    private static final String COLUMN_PLAYLIST_ID = "playlist_id";
    /**
     * Filled from SongsDetailsModel.getID() on insert, and read back into setID by
     * getSongsForPlaylist.
     */
    private static final String COLUMN_SONG_ID = "song_id_1";
    private static final String COLUMN_SONG_NAME = "song_name";
    private static final String ARTIST_NAME = "artistname";
    private static final String ALBUM_NAME = "albumname";
    private static final String COLUMN_ALBUM_ID = "albumid";
    private static final String SONG_TOTAL_DURATION = "songtotalduration";
    /**
     * Declared INTEGER, yet getSongsForPlaylist reads it back with getString and passes the result
     * to setSize.
     */
    private static final String SONG_ALBUM_SIZE = "songalbumsize";
    private static final String SONG_DISPLAY_NAME = "songdisplayname";


    /**
     * Holds the application context rather than the caller's, so this helper does not keep an
     * Activity alive. It is used for string resources, preferences and the upgrade broadcast.
     */
    private Context context;

    /**
     * No database is opened here. SQLiteOpenHelper opens it lazily on the first get call, and that
     * is when onCreate or onUpgrade runs.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
    }

    /**
     * Runs only when no database file exists, and creates all four tables at the current schema.
     * FavoritesSong and theme use literal column names, while playlists and songs use the
     * constants above. Renaming a constant therefore affects only the latter two tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE FavoritesSong(id INTEGER PRIMARY KEY AUTOINCREMENT,songName TEXT,songID INTEGER,ArtistName TEXT,likeSong INTEGER,AlbumName TEXT,AlbumID INTEGER,SongPath TEXT,songTotalDuration INTEGER,songAlbumSize TEXT)");
        // selected holds the text "1" or "0" and is compared with equalsIgnoreCase when read. The
        // colour columns hold signed ints exactly as passed in.
        sqLiteDatabase.execSQL("CREATE TABLE theme(id INTEGER PRIMARY KEY AUTOINCREMENT,themeName TEXT,selected TEXT,backgroundColor INTEGER,secondaryColor INTEGER,iconColor INTEGER,textColor INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_PLAYLISTS
                + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, "
                + COLUMN_ALBUM_ID + " INTEGER, "
                + COLUMN_DATA_PATH + " TEXT)");

        // The table has no uniqueness constraint. Duplicate prevention, where it happens at all,
        // is done in Java by matching playlist_id and song_name.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_SONGS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_SONG_NAME + " TEXT,"
                + COLUMN_PLAYLIST_ID + " INTEGER,"
                + ALBUM_NAME + " TEXT,"
                + ARTIST_NAME + " TEXT,"
                + COLUMN_ALBUM_ID + " INTEGER,"
                + COLUMN_DATA_PATH + " TEXT,"
                + SONG_TOTAL_DURATION + " INTEGER,"
                + SONG_ALBUM_SIZE + " INTEGER,"
                + SONG_DISPLAY_NAME + " TEXT,"
                + COLUMN_SONG_ID + " INTEGER"
                + ")");


    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * SQLiteOpenHelper runs this inside its upgrade transaction. Coming from version 1, it prunes
     * and recolours theme rows, mirrors the default theme's colours into preferences, creates the
     * three newer tables and starts a background copy of existing playlists. From any other old
     * version it simply runs onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String TAG = "Data base";
        AppLog.e(TAG, "update application --------  data base helper ---- ");
        AppLog.logFiles("database update log files ", "update application --------  data base helper ---- ");
        // On this path the theme table already exists, since it is updated below, so only
        // FavoritesSong, playlists and songs are created. onCreate would try to create theme
        // again.
        if (oldVersion == 1) {
            AppLog.e(TAG, "update application --------  data base helper ");

            // Removes each of these themes by exact name. A name with no matching row deletes
            // nothing and does not fail.
            String[] themeNames = {"Theme 3", "Theme 4", "Theme 5", "Theme 6"};
            int length = themeNames.length;
            for (int i = 0; i < length; i++) {
                db.delete("theme", "themeName=?", new String[]{themeNames[i]});
            }
            // One ContentValues object is reused for the three theme updates. It is cleared
            // between them so that no colour carries over from one theme to the next.
            ContentValues values = new ContentValues();
            values.put("backgroundColor", -15259080);
            values.put("secondaryColor", -751757);
            values.put("iconColor", -1);
            values.put("textColor", -1);
            // The default theme row is found by its localised label from resources. The stored
            // name must therefore equal that string in the device's locale at upgrade time;
            // otherwise no row is updated.
            db.update("theme", values, "themeName=?", new String[]{this.context.getString(R.string.strLblDefaultTheme)});
            // The same four default-theme colours are also stored in preferences as decimal
            // strings via String.valueOf, for example -1 becomes "-1". Utils.colorInitChange runs
            // only after all four writes.
            Utils.setStringToPref(this.context, this.context.getString(R.string.strIconColor), String.valueOf(-1));
            Utils.setStringToPref(this.context, this.context.getString(R.string.strTextColor), String.valueOf(-1));
            Utils.setStringToPref(this.context, this.context.getString(R.string.strsScondaryColor), String.valueOf(-751757));
            Utils.setStringToPref(this.context, this.context.getString(R.string.strPrimaryColor), String.valueOf(-15259080));
            Utils.colorInitChange(this.context);
            AppLog.e("ROAR MUSIC", "color changes data base update  ");
            values.clear();
            values.put("backgroundColor", -855310);
            values.put("secondaryColor", -13992449);
            values.put("iconColor", -14013391);
            values.put("textColor", -16777216);
            // Theme 1 and Theme 2 are matched by their localised labels, the same way as the
            // default theme. If a label is not found, update changes zero rows and the upgrade
            // continues.
            db.update("theme", values, "themeName=?", new String[]{this.context.getString(R.string.strLblTheme1)});
            values.clear();
            values.put("backgroundColor", -16777216);
            values.put("secondaryColor", -733676);
            values.put("iconColor", -1118482);
            values.put("textColor", -1);
            db.update("theme", values, "themeName=?", new String[]{this.context.getString(R.string.strLblTheme2)});


            // These are the same statements as in onCreate, so a fresh install and an upgraded one
            // end up with the same schema for these three tables.
            db.execSQL("CREATE TABLE FavoritesSong(id INTEGER PRIMARY KEY AUTOINCREMENT,songName TEXT,songID INTEGER,ArtistName TEXT,likeSong INTEGER,AlbumName TEXT,AlbumID INTEGER,SongPath TEXT,songTotalDuration INTEGER,songAlbumSize TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_PLAYLISTS
                    + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME + " TEXT, "
                    + COLUMN_ALBUM_ID + " INTEGER, "
                    + COLUMN_DATA_PATH + " TEXT)");

            db.execSQL("CREATE TABLE " + TABLE_SONGS + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_SONG_NAME + " TEXT,"
                    + COLUMN_PLAYLIST_ID + " INTEGER,"
                    + ALBUM_NAME + " TEXT,"
                    + ARTIST_NAME + " TEXT,"
                    + COLUMN_ALBUM_ID + " INTEGER,"
                    + COLUMN_DATA_PATH + " TEXT,"
                    + SONG_TOTAL_DURATION + " INTEGER,"
                    + SONG_ALBUM_SIZE + " INTEGER,"
                    + SONG_DISPLAY_NAME + " TEXT,"
                    + COLUMN_SONG_ID + " INTEGER"
                    + ")");

            // Copy the playlists of the old store into the new tables
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The copy runs on its own thread, so it finishes after onUpgrade has returned.
            // notifyUI is sent from that thread once the copy has finished.
            executor.execute(() -> {

                List<Playlist> allPlaylists = PlaylistLoader.getPlaylists(context, false);
                // Copies the loader's result into a list of its own, so the loop below does not
                // iterate the collection that PlaylistLoader returned.
                List<Playlist> oldPlaylists = new ArrayList<>(allPlaylists);
                AppLog.e("Database Update", "Old playlists: " + oldPlaylists);

                for (Playlist oldPlaylist : oldPlaylists) {
                    // Each old playlist gets a new autoincrement id. Songs must be attached with
                    // newPlaylistId. oldPlaylist.getId() is used only to read the old songs on the
                    // next line.
                    long newPlaylistId = addPlayListPlayListModel(oldPlaylist.getName(), oldPlaylist);
                    List<SongsDetailsModel> songsInPlaylist = PlaylistLoader.getSongsInPlaylist(context, oldPlaylist.getId());

                    for (SongsDetailsModel songsDetailsModel : songsInPlaylist) {
                        // Inserts one row per song without any duplicate check, so the copied
                        // playlist keeps every entry the loader returned, repeats included. This
                        // overload does not close the connection between calls.
                        addSongToPlaylistNew(newPlaylistId, songsDetailsModel);
                    }
                }

                // Sent only after every playlist and song has been copied, so a receiver that
                // reloads on this broadcast sees the complete result.
                notifyUI();
            });

        } else {
            // Any oldVersion other than 1 ends up here and runs the full create script.
            onCreate(db);
        }
    }

    /**
     * Sends an implicit broadcast with a custom action string and no extras. A receiver must
     * register for exactly that action to learn that the upgrade copy has finished.
     */
    private void notifyUI() {

        Intent intent = new Intent("com.example.DB_UPDATED");
        context.sendBroadcast(intent);
    }


    /**
     * table and key are concatenated into the SQL, so they must be real identifiers; only value is
     * bound as a parameter. Returns true when at least one row matches. The cursor is closed here,
     * the database is not.
     */
    private boolean isRowExists(SQLiteDatabase db, String table, String key, String value) {
        String selectQuery = "SELECT * FROM " + table + " WHERE " + key + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{value});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Creates a playlist row that borrows one track's album id and path, which getAllPlaylists
     * later returns with the playlist. Returns the new row id, or -1 if the insert fails. The
     * (Long) cast selects the Long overload of ContentValues.put.
     */
    public long addPlaylist(String name, SongsDetailsModel track) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_NAME, name);
        values.put(COLUMN_ALBUM_ID, (Long) track.getAlbumID());
        values.put(COLUMN_DATA_PATH, track.getDataPath());

        long id = db.insert(TABLE_PLAYLISTS, null, values);

        db.close();

        return id;
    }

    // Method to add a new playlist and return its ID
    public long addPlaylistNewList(String name, ArrayList<SongsDetailsModel> track) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COLUMN_NAME, name);
        SongsDetailsModel song = track.get(0);
        values.put(COLUMN_ALBUM_ID, (Long) song.getAlbumID());
        values.put(COLUMN_DATA_PATH, song.getDataPath());

        long id = db.insert(TABLE_PLAYLISTS, null, values);

        db.close();

        return id;
    }

    /**
     * Replaces only the stored path of one playlist and leaves its name and album id as they are.
     * Returns 0 when no playlist has that id.
     */
    public int updatePlaylistDataPath(long playlistId, String dataPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Only update the data path field
        values.put(COLUMN_DATA_PATH, dataPath);

        // Update the playlist with the new data path
        int rowsAffected = db.update(
                TABLE_PLAYLISTS,
                values,
                COLUMN_ID + " = ?",
                new String[]{String.valueOf(playlistId)}
        );

        db.close();
        return rowsAffected; // Returns the number of rows updated
    }

    /**
     * Recreates one playlist row from a Playlist object, copying its album id and path, and
     * returns the new id or -1. The upgrade copy calls it once per old playlist and then passes
     * the returned id to the song inserts.
     */
    public long addPlayListPlayListModel(String playListName, Playlist playlist) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, playListName);
        values.put(COLUMN_ALBUM_ID, (int) playlist.getAlbumId());
        values.put(COLUMN_DATA_PATH, playlist.getDataPath());

        // Insert data into the playlists table
        long playlistId = db.insert(TABLE_PLAYLISTS, null, values);

        return playlistId; // Return the ID of the playlist
    }


    /**
     * Adds each song whose title is not yet in the playlist, all in one transaction, and shows one
     * toast per song, either "added" or "already exists". Songs are matched by title only, so two
     * different songs with the same title count as one. Any exception skips
     * setTransactionSuccessful, which rolls back every insert and reports false.
     */
    public void addMultipleSongsToPlaylist(long playlistId, Context context, List<SongsDetailsModel> songs, AddDataInPlayListCallBack callback) {
        SQLiteDatabase db = this.getWritableDatabase();
        int songsAdded = 0;
        int songsSize = songs.size();
        AppLog.e("TAG", "add multiple song in playlist song size :: " + songsSize);

        int duplicateSongs = 0; // To track duplicates

        try {
            db.beginTransaction();
            for (SongsDetailsModel song : songs) {
                // Check if the song is already in the playlist
                if (!isSongInPlaylist(db, playlistId, song)) {
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_PLAYLIST_ID, playlistId);
                    values.put(COLUMN_SONG_NAME, song.getTitle());
                    values.put(ALBUM_NAME, song.getAlbumName());
                    values.put(ARTIST_NAME, song.getArtistName());
                    values.put(COLUMN_ALBUM_ID, (Long) song.getAlbumID());
                    values.put(COLUMN_DATA_PATH, song.getDataPath());
                    values.put(SONG_TOTAL_DURATION, song.getDuration());
                    values.put(SONG_ALBUM_SIZE, song.getSize());
                    values.put(COLUMN_SONG_ID, song.getID());
                    values.put(SONG_DISPLAY_NAME, song.getDisplayName());

                    // insert returns -1 on an SQL error instead of throwing. Such a song is logged
                    // but not counted, and the batch carries on.
                    long result = db.insert(TABLE_SONGS, null, values);
                    if (result == -1) {
                        AppLog.e("TAG", "Failed to add song: " + song.getTitle());
                    } else {
                        songsAdded++;
                        // A toast is shown for every added song, so a 20-song batch queues 20
                        // toasts.
                        Utils.showToast(context, context.getString(R.string.strMessSongAddedInPlaylist));
                    }
                } else {
                    duplicateSongs++;
                    AppLog.e("TAG", "Song already exists in the playlist: " + song.getTitle());
                    Utils.showToast(context, context.getString(R.string.strMessSongAlreadyExistsInThePlaylist));
                }

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The count is reset so the callback reports false, which matches the rollback that
            // endTransaction performs because setTransactionSuccessful was never reached.
            songsAdded = 0;
        } finally {
            // endTransaction commits or rolls back the batch before the connection is closed. The
            // callback runs only after both steps.
            db.endTransaction();
            db.close();

            // Call the callback based on the results
            if (callback != null) {
                // Example: 5 songs, 2 of whose titles are already present, give songsAdded 3 and
                // duplicateSongs 2, so the partial branch reports true. If all 5 are present,
                // songsAdded is 0 and the callback reports false. This first branch also covers
                // the exception case.
                if (songsAdded == 0) {
                    AppLog.e("TAG", "No songs added. All songs already exist in the playlist.");
                    callback.onSongsAdded(false); // Indicate no songs were added
                } else if (songsAdded < songsSize) {
                    AppLog.e("TAG", "Some songs added successfully. Added: " + songsAdded + ", Already Exists: " + duplicateSongs);
                    callback.onSongsAdded(true); // Indicate partial success
                } else {
                    AppLog.e("TAG", "All songs added successfully.");
                    callback.onSongsAdded(true); // Indicate full success
                }
            }
        }
    }

    /**
     * Deletes rows by playlist id and exact title in one transaction. Every row carrying a given
     * title goes, so repeated entries of that title are all removed. isDeleted is set again for
     * each name, so the callback receives the outcome for the last name processed. An empty list
     * reports false.
     */
    public void deleteMultipleSongsFromPlaylist(long playlistId, List<String> songNames, DatabaseHelper.DeleteSongFromPlaylistCallback callback) {
        AppLog.e("data base :: ", "delete Multiple Songs From Playlist ----- " + playlistId);
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isDeleted = false;

        try {
            db.beginTransaction();
            for (String songName : songNames) {
                int rowsDeleted = db.delete(
                        TABLE_SONGS,
                        COLUMN_PLAYLIST_ID + " = ? AND " + COLUMN_SONG_NAME + " = ?",
                        new String[]{String.valueOf(playlistId), songName}
                );
                if (rowsDeleted > 0) {
                    isDeleted = true;
                    AppLog.e("database", "delete song name:: " + songName);
                } else {
                    isDeleted = false;
                    AppLog.e("database", "delete song name:: " + false + " " + songName);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("data base ", "delete song " + e.getMessage());
            isDeleted = false;
        } finally {
            db.endTransaction();
            db.close();

            // Call the callback with the deletion result
            if (callback != null) {
                callback.onSongDeleted(isDeleted, playlistId);
            }
        }
    }

    /**
     * Performs the same deletion as deleteMultipleSongsFromPlaylist. The difference is that
     * endTransaction and close each sit in their own try block, so a failure in either is logged
     * and the callback still runs.
     */
    public void deleteMultipleSongsFromPlaylistNew(long playlistId, List<String> songNames, DatabaseHelper.DeleteSongFromPlaylistCallback callback) {
        AppLog.e("data base :: ", "delete Multiple Songs From Playlist ----- " + playlistId);
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isDeleted = false;

        try {
            db.beginTransaction();
            for (String songName : songNames) {
                int rowsDeleted = db.delete(
                        TABLE_SONGS,
                        COLUMN_PLAYLIST_ID + " = ? AND " + COLUMN_SONG_NAME + " = ?",
                        new String[]{String.valueOf(playlistId), songName}
                );
                if (rowsDeleted > 0) {
                    isDeleted = true;
                    AppLog.e("database", "Deleted song name:: " + songName);
                } else {
                    isDeleted = false;
                    AppLog.e("database", "Failed to delete song name:: " + songName);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("data base ", "Error deleting songs from playlist: " + e.getMessage());
            isDeleted = false; // Ensure callback reflects failure
        } finally {
            try {
                // Explicitly end the transaction and close the database
                db.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e("data base ", "Error ending transaction: " + e.getMessage());
            } finally {
                try {
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.e("data base ", "Error closing database: " + e.getMessage());
                }
            }

            // Call the callback with the deletion result
            if (callback != null) {
                callback.onSongDeleted(isDeleted, playlistId);
            }
        }
    }



    /**
     * Single-title version. isDeleted becomes true when at least one row with that title was
     * removed from the playlist. On an exception it stays false, and the transaction is rolled
     * back.
     */
    public void deleteSongFromPlaylist(long playlistId, String songName, DeleteSongFromPlaylistCallback callback) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isDeleted = false;

        try {
            db.beginTransaction();
            int rowsDeleted = db.delete(
                    TABLE_SONGS,
                    COLUMN_PLAYLIST_ID + " = ? AND " + COLUMN_SONG_NAME + " = ?",
                    new String[]{String.valueOf(playlistId), songName}
            );
            isDeleted = rowsDeleted > 0; // Set to true if a row was deleted
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();

            // Call the callback with the deletion result
            if (callback != null) {
                callback.onSongDeleted(isDeleted, playlistId);
            }
        }
    }

    private boolean hasSongsInPlaylist(long playlistId, SQLiteDatabase db) {
        Cursor cursor = db.query(
                TABLE_SONGS,
                null,
                COLUMN_PLAYLIST_ID + " = ?",
                new String[]{String.valueOf(playlistId)},
                null,
                null,
                null
        );

        boolean hasSongs = cursor.getCount() > 0;
        cursor.close();
        return hasSongs;
    }

    private void deletePlaylist(long playlistId, SQLiteDatabase db) {
        db.delete(
                TABLE_PLAYLISTS,
                COLUMN_ID + " = ?",
                new String[]{String.valueOf(playlistId)}
        );
    }

    /**
     * Matches name with =, which uses SQLite's default case-sensitive BINARY collation, so "Rock"
     * and "rock" are treated as different. Closes the shared connection before returning.
     */
    private boolean isPlaylistNameExists(String playlistName) {
        SQLiteDatabase db = this.getReadableDatabase(); // Open the database for reading

        String query = "SELECT * FROM " + TABLE_PLAYLISTS + " WHERE name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{playlistName});

        boolean exists = cursor.getCount() > 0;

        cursor.close(); // Close the cursor
        db.close(); // Close the database when done
        return exists;
    }

    // Rename playlist
    public void renamePlaylist(long playlistId, String newPlaylistName, DatabaseHelper.PlaylistRenameListener callback) {
        SQLiteDatabase db = null;

        try {

            // Runs before getWritableDatabase because it closes the connection it used. Opening
            // first would give this method a handle that the check then closes.
            if (isPlaylistNameExists(newPlaylistName)) {
                callback.onPlaylistRenameError("Playlist name already exists");
                return;
            }

            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME, newPlaylistName);
            AppLog.e("TGA", " rename playlist call ::: ");


            if (!db.isOpen()) {
                db = this.getWritableDatabase();
            }
            int rowsUpdated = db.update(
                    TABLE_PLAYLISTS, // Table name constant
                    values,
                    COLUMN_ID + " = ?", // WHERE clause constant
                    new String[]{String.valueOf(playlistId)}
            );

            // rowsUpdated is 0 when no playlist has playlistId, and that case is reported as an
            // error rather than a success.
            if (rowsUpdated > 0) {
                AppLog.e("TAG", "PLay list name update successfully ");
                callback.onPlaylistRenameSuccess();
            } else {
                callback.onPlaylistRenameError("PLay list name update Unsuccessfully");
                AppLog.e("TAG", "PLay list name update Unsuccessfully ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("TAG", "exception :: " + e.getMessage());
        } finally {
            // Ensure the database is closed after transaction
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * There is no transaction, so deletions done before an exception stay in place. An empty id
     * list reports nothing.
     */
    public void deleteMultiplePlaylists(List<Long> playlistIds, PlaylistDeleteListener callback) {
        // try-with-resources closes the database when the loop ends or an exception escapes. The
        // catch only prints the exception, so the callback then receives neither success nor
        // error.
        try (SQLiteDatabase db = this.getWritableDatabase()) {

            int success_Delete_Playlist = 0;
            for (Long playlistId : playlistIds) {
                AppLog.e("DataBase", " remove size :: " + playlistId);
                // Delete the playlist from the TABLE_PLAYLISTS table
                int rowsDeleted = db.delete(
                        TABLE_PLAYLISTS,
                        COLUMN_ID + " = ?",
                        new String[]{String.valueOf(playlistId)}
                );


                // Songs are deleted only for ids whose playlist row existed. An id with no
                // playlist row leaves any songs carrying that playlist_id untouched.
                if (rowsDeleted > 0) {
                    // Delete all associated songs in TABLE_SONGS
                    db.delete(
                            TABLE_SONGS,
                            COLUMN_PLAYLIST_ID + " = ?",
                            new String[]{String.valueOf(playlistId)}
                    );
                    success_Delete_Playlist++;
                } else {
                    // Fires once for each missing id and does not stop the loop, so later ids are
                    // still deleted.
                    callback.onPlaylistDeleteError("Play list delete failed ");
                }
            }
            AppLog.e("DataBase", " remove size after loop:: " + playlistIds.size() + " " + success_Delete_Playlist);
            // Example: ids [4, 9] with only 4 present give one error call and no success call. If
            // both are present, success fires once.
            if (success_Delete_Playlist > 0 && success_Delete_Playlist == playlistIds.size()) {
                callback.onPlaylistDeleteSuccessfully();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts every song in one transaction, with no duplicate check. isAdded becomes true once
     * the loop finishes, even if some insert returned -1, because insert signals failure by return
     * value rather than by throwing. A thrown exception rolls back the whole batch.
     */
    public void addMultipleSongToPlaylist(long playlistId, ArrayList<SongsDetailsModel> songs, DatabaseHelper.AddDataInPlayListCallBack callback) {
        SQLiteDatabase db = null;
        boolean isAdded = false;

        try {
            // Open a writable database
            db = this.getWritableDatabase();

            // Begin a transaction
            db.beginTransaction();

            // Prepare a reusable ContentValues object
            ContentValues values = new ContentValues();

            for (SongsDetailsModel song : songs) {
                values.clear(); // Clear ContentValues for reuse
                values.put(COLUMN_SONG_NAME, song.getTitle());
                values.put(COLUMN_PLAYLIST_ID, playlistId);
                values.put(ALBUM_NAME, song.getAlbumName());
                values.put(ARTIST_NAME, song.getArtistName());
                values.put(COLUMN_ALBUM_ID, (Long) song.getAlbumID());
                values.put(COLUMN_DATA_PATH, song.getDataPath());
                values.put(SONG_TOTAL_DURATION, song.getDuration());
                values.put(SONG_ALBUM_SIZE, song.getSize());
                values.put(SONG_DISPLAY_NAME, song.getDisplayName());
                values.put(COLUMN_SONG_ID, song.getID());

                db.insert(TABLE_SONGS, null, values);

            }

            // Mark the transaction as successful
            db.setTransactionSuccessful();
            isAdded = true;

        } catch (Exception e) {
            // Nothing is logged here. A failure shows up only as false in the callback.
            isAdded = false;
        } finally {
            // End the transaction and close the database safely
            if (db != null) {
                // db is null only when getWritableDatabase threw. In that case no transaction was
                // started, so there is nothing to end or close.
                db.endTransaction();
                db.close();
            }
            if (callback != null) {
                callback.onSongsAdded(isAdded);
            }
        }
    }

    /**
     * Performs one insert with no duplicate check. An insert error returns -1 and is not reported,
     * and exceptions are printed and swallowed. The connection is closed afterwards.
     */
    public void addSongToPlaylist(long playlistId, SongsDetailsModel song) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_SONG_NAME, song.getTitle());
            values.put(COLUMN_PLAYLIST_ID, playlistId);
            values.put(ALBUM_NAME, song.getAlbumName());
            values.put(ARTIST_NAME, song.getArtistName());
            values.put(COLUMN_ALBUM_ID, (Long) song.getAlbumID());
            values.put(COLUMN_DATA_PATH, song.getDataPath());
            values.put(SONG_TOTAL_DURATION, song.getDuration());
            values.put(SONG_ALBUM_SIZE, song.getSize());
            values.put(SONG_DISPLAY_NAME, song.getDisplayName());
            values.put(COLUMN_SONG_ID, song.getID());
            db.insert(TABLE_SONGS, null, values);

            db.close(); // Close the database connection
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same insert as addSongToPlaylist, except that it does not close the connection. This
     * keeps the database open across the per-song calls made by the upgrade copy. The album id is
     * cast to Integer here rather than Long.
     */
    public void addSongToPlaylistNew(long playlistId, SongsDetailsModel song) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_SONG_NAME, song.getTitle());
            values.put(COLUMN_PLAYLIST_ID, playlistId);
            values.put(ALBUM_NAME, song.getAlbumName());
            values.put(ARTIST_NAME, song.getArtistName());
            values.put(COLUMN_ALBUM_ID, (Integer) song.getAlbumID());
            values.put(COLUMN_DATA_PATH, song.getDataPath());
            values.put(SONG_TOTAL_DURATION, song.getDuration());
            values.put(SONG_ALBUM_SIZE, song.getSize());
            values.put(SONG_DISPLAY_NAME, song.getDisplayName());
            values.put(COLUMN_SONG_ID, song.getID());
            db.insert(TABLE_SONGS, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats a song as a duplicate by playlist id and exact title only; album, artist and path are
     * not compared. It uses the caller's db, so it sees rows from any open transaction, and it
     * closes only its cursor.
     */
    private boolean isSongInPlaylist(SQLiteDatabase db, long playlistId, SongsDetailsModel song) {
        Cursor cursor = null;
        boolean exists = false;

        try {
            String query = "SELECT * FROM " + TABLE_SONGS +
                    " WHERE " + COLUMN_PLAYLIST_ID + " = ? AND " + COLUMN_SONG_NAME + " = ?";
            String[] args = new String[]{String.valueOf(playlistId), song.getTitle()};
            cursor = db.rawQuery(query, args);

            if (cursor != null && cursor.getCount() > 0) {
                exists = true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return exists;
    }

    /**
     * Checks for the title and inserts in one method. If no row in this playlist has the song's
     * title, it inserts; otherwise it shows the "already exists" toast. Neither outcome is
     * reported back to the caller.
     */
    public void addSongToPlaylistNew(long playlistId, SongsDetailsModel song, Context context) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;


        try {
            String query = "SELECT * FROM " + TABLE_SONGS +
                    " WHERE " + COLUMN_PLAYLIST_ID + " = ? AND " + COLUMN_SONG_NAME + " = ?";
            String[] args = new String[]{String.valueOf(playlistId), song.getTitle()};
            cursor = db.rawQuery(query, args);

            // getCount() == 0 means no row in this playlist carries the title. A title that is
            // already present goes to the toast branch instead.
            if (cursor != null && cursor.getCount() == 0) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_SONG_NAME, song.getTitle());
                values.put(COLUMN_PLAYLIST_ID, playlistId);
                values.put(ALBUM_NAME, song.getAlbumName());
                values.put(ARTIST_NAME, song.getArtistName());
                values.put(COLUMN_ALBUM_ID, (Long) song.getAlbumID());
                values.put(COLUMN_DATA_PATH, song.getDataPath());
                values.put(SONG_TOTAL_DURATION, song.getDuration());
                values.put(SONG_ALBUM_SIZE, song.getSize());
                values.put(COLUMN_SONG_ID, song.getID());
                values.put(SONG_DISPLAY_NAME, song.getDisplayName());
                db.insert(TABLE_SONGS, null, values);
            } else {
                // Song already exists in the playlist
                Utils.showToast(context, context.getString(R.string.strMessSongAlreadyExistsInThePlaylist));
                AppLog.e("))))))) ", "Song already exists in the playlist");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ensure the cursor and database are closed in finally block
            if (cursor != null) {
                cursor.close();
            }
            db.close(); // Close the database connection
        }
    }


    /**
     * Rebuilds SongsDetailsModel objects from the songs rows. There is no ORDER BY, so SQLite does
     * not guarantee insertion order. Returns an empty list for an unknown or empty playlist. The
     * row id is not copied, so the title remains the key the delete methods use.
     */
    public List<SongsDetailsModel> getSongsForPlaylist(long playlistId) {
        List<SongsDetailsModel> songs = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_SONGS +
                " WHERE " + COLUMN_PLAYLIST_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(playlistId)});

        if (cursor.moveToFirst()) {
            do {
                SongsDetailsModel song = new SongsDetailsModel();

                // getColumnIndex returns -1 for an absent column, and the getter would then throw.
                // All nine columns exist in both onCreate and the version-1 upgrade schema.
                String songName = cursor.getString(cursor.getColumnIndex(COLUMN_SONG_NAME));
                String albumName = cursor.getString(cursor.getColumnIndex(ALBUM_NAME));
                String artistName = cursor.getString(cursor.getColumnIndex(ARTIST_NAME));
                long albumID = cursor.getLong(cursor.getColumnIndex(COLUMN_ALBUM_ID));
                String dataPath = cursor.getString(cursor.getColumnIndex(COLUMN_DATA_PATH));
                int duration = cursor.getInt(cursor.getColumnIndex(SONG_TOTAL_DURATION));
                int songid = cursor.getInt(cursor.getColumnIndex(COLUMN_SONG_ID));
                String albumSize = cursor.getString(cursor.getColumnIndex(SONG_ALBUM_SIZE));
                String displayName = cursor.getString(cursor.getColumnIndex(SONG_DISPLAY_NAME));

                song.setTitle(songName);
                song.setAlbumName(albumName);
                song.setArtistName(artistName);
                song.setAlbumID(albumID);
                song.setDataPath(dataPath);
                song.setDuration(duration);
                song.setSize(albumSize);
                song.setDisplayName(displayName);
                song.setID(songid);

                songs.add(song);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close(); // Close the database

        return songs;
    }

    /**
     * Runs an extra COUNT query per playlist through getSongCountForPlaylist. That method does not
     * close the shared connection, so this cursor stays usable until the loop ends. Returns an
     * empty list when there are no playlists.
     */
    public ArrayList<Playlist> getAllPlaylists() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase(); // Open the database for reading

        String selectQuery = "SELECT * FROM " + TABLE_PLAYLISTS;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Retrieve the playlist ID and name from the Cursor
                long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
                String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                long albumID = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ALBUM_ID));
                String dataPath = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATA_PATH));

                // Create a new Playlist object and add it to the list
                int numberofsongs = getSongCountForPlaylist(id);
                playlists.add(new Playlist(id, name, numberofsongs, albumID, dataPath));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close(); // Close the database when done

        return playlists;
    }

    /**
     * Returns null when no playlist has that id. Otherwise it builds the same Playlist shape as
     * getAllPlaylists, including a song count taken at read time.
     */
    public Playlist getPlaylistByID(long playlistID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_PLAYLISTS + " WHERE " + COLUMN_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(playlistID)});
        Playlist playlist = null;
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            long albumID = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ALBUM_ID));
            String dataPath = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATA_PATH));
            int numberofsongs = getSongCountForPlaylist(playlistID);
            playlist = new Playlist(playlistID, name, numberofsongs, albumID, dataPath);
        }

        cursor.close();
        db.close();
        return playlist;
    }

    /**
     * Does not close the database, because getAllPlaylists and getPlaylistByID call it while their
     * own cursor is still open on the same connection. A COUNT(*) query always returns one row, so
     * moveToFirst succeeds even for a playlist with no songs, giving 0.
     */
    private int getSongCountForPlaylist(long playlistId) {
        SQLiteDatabase db = this.getReadableDatabase();
        int songCount = 0;

        String selectQuery = "SELECT COUNT(*) FROM " + TABLE_SONGS +
                " WHERE " + COLUMN_PLAYLIST_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(playlistId)});

        if (cursor.moveToFirst()) {
            songCount = cursor.getInt(0);
        }

        cursor.close();

        return songCount;
    }

    // user define method to insert record in the table
    public long insertValuesSongDetails(SongsDetailsModel songsDetailsModel) {
        SQLiteDatabase database = this.getWritableDatabase();
        long id;
        ContentValues contentValues = new ContentValues();
        String like;
        // likeSong is written as the text "1" or "0" into an INTEGER column. SQLite's integer
        // affinity stores it as a number, which is why getInt on read and the bound "1" in
        // getALlLikedSongs both match it.
        if (songsDetailsModel.getLikeSong()) {
            like = "1";
        } else {
            like = "0";
        }
        contentValues.put("likeSong", like);
        contentValues.put("songName", songsDetailsModel.getAlbumName());
        contentValues.put("songID", songsDetailsModel.getID());
        contentValues.put("AlbumName", songsDetailsModel.getAlbumName());
        // A later put with the same key replaces the earlier one, so songName ends up holding the
        // title, not the album name.
        contentValues.put("songName", songsDetailsModel.getTitle());
        contentValues.put("ArtistName", songsDetailsModel.getArtistName());
        contentValues.put("AlbumID", (Long) songsDetailsModel.getAlbumID());
        contentValues.put("SongPath", songsDetailsModel.getDataPath());
        contentValues.put("songTotalDuration", songsDetailsModel.getDuration());
        contentValues.put("songAlbumSize", songsDetailsModel.getSize());

        // songID is compared as a bound string, and the column's integer affinity lets it match
        // stored integers. An existing row is overwritten in full, including its like state.
        if (isRowExists(database, "FavoritesSong", "songID", String.valueOf(songsDetailsModel.getID()))) {
            database.update("FavoritesSong", contentValues, "songID = ? ", new String[]{Integer.toString(songsDetailsModel.getID())});
            id = -1;
        } else {
            // getSongDetails obtains its own readable handle and does not close it, so database is
            // still open for the insert that may follow.
            SongsDetailsModel songsDetailsModel1 = getSongDetails(songsDetailsModel.getTitle());
            if (songsDetailsModel1 != null && songsDetailsModel.getID() == songsDetailsModel1.getID()) {
                database.close();
                id = -1;
            } else {
                id = database.insert("FavoritesSong", null, contentValues);
            }
        }
        return id;
    }

    /**
     * The clause is built from the integers themselves, e.g. [3, 7] gives "songID = 3 OR songID =
     * 7". An empty list deletes nothing.
     */
    public boolean deleteMultiPlaSongFromFavoritesDatabase(List<Integer> id) {
        String TAG = "data base";
        AppLog.e(TAG, "deleteMultiPlaSongFromFavoritesDatabase ----");
        // Without this early return, an empty clause would reach delete, which treats an empty
        // where clause as no filter and would remove every favourite.
        if (id.isEmpty()) return false;
        SQLiteDatabase db = this.getWritableDatabase();

        // Build the WHERE clause to match IDs in the list
        StringBuilder whereClause = new StringBuilder();
        for (int i = 0; i < id.size(); i++) {
            if (i > 0) {
                whereClause.append(" OR ");
            }
            // Values are appended as Integer text rather than bound, so only numbers reach the
            // SQL. Each id adds one OR term.
            whereClause.append("songID").append(" = ").append(id.get(i));
        }

        // Execute delete query
        int rowsDeleted = db.delete("FavoritesSong", whereClause.toString(), null);

        AppLog.e("DeleteSongs", "Deleted " + rowsDeleted + " rows for song IDs " + id);
        return rowsDeleted > 0; // Return true if one or more rows were deleted
    }


    // user define method to delete record from table
    public boolean deleteSongFromFavoritesDatabase(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsDeleted = db.delete("FavoritesSong",
                "songID" + " = ?",
                new String[]{String.valueOf(id)}
        );

        AppLog.e("DeleteSong", "Deleted " + rowsDeleted + " rows for song ID " + id);
        return rowsDeleted > 0; // Return true if the song was deleted
    }

    /**
     * Overwrites every favourite column, including the like state, for the row whose songID
     * matches. If no row exists, nothing is inserted; update simply affects zero rows.
     */
    public void updateDataSongData(SongsDetailsModel songsDetailsModel) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        String like = songsDetailsModel.getLikeSong() ? "1" : "0";
        AppLog.e("DATABASE UPDATE", "Updating song: " + songsDetailsModel.getTitle() + " with like status: " + like);
        contentValues.put("likeSong", like);

        contentValues.put("songName", songsDetailsModel.getAlbumName());
        contentValues.put("songID", songsDetailsModel.getID());
        contentValues.put("AlbumName", songsDetailsModel.getAlbumName());
        // As in insertValuesSongDetails, this second songName put replaces the album name written
        // above.
        contentValues.put("songName", songsDetailsModel.getTitle());
        contentValues.put("ArtistName", songsDetailsModel.getArtistName());
        contentValues.put("AlbumID", (Long) songsDetailsModel.getAlbumID());
        contentValues.put("SongPath", songsDetailsModel.getDataPath());
        contentValues.put("songTotalDuration", songsDetailsModel.getDuration());
        contentValues.put("songAlbumSize", songsDetailsModel.getSize());

        database.update("FavoritesSong", contentValues,
                "songID" + " = ?",
                new String[]{String.valueOf(songsDetailsModel.getID())});

        database.close();
    }

    // user define method to get all record from table
    public List<SongsDetailsModel> getALlLikedSongs() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<SongsDetailsModel> likedSongs = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery("SELECT * FROM " + "FavoritesSong" +
                    " WHERE " + "likeSong" + " = ?", new String[]{"1"});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int songId = cursor.getInt(cursor.getColumnIndexOrThrow("songID"));
                    String songName = cursor.getString(cursor.getColumnIndexOrThrow("songName"));
                    String songAlbumName = cursor.getString(cursor.getColumnIndexOrThrow("AlbumName"));
                    String artistName = cursor.getString(cursor.getColumnIndexOrThrow("ArtistName"));
                    long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("AlbumID"));
                    int isLike = cursor.getInt(cursor.getColumnIndexOrThrow("likeSong"));
                    String size = cursor.getString(cursor.getColumnIndexOrThrow("songAlbumSize"));
                    boolean likeSong = isLike == 1;
                    String songPath = cursor.getString(cursor.getColumnIndexOrThrow("SongPath"));
                    // This value comes from the songTotalDuration column and is passed to
                    // setDuration.
                    int artworkId = cursor.getInt(cursor.getColumnIndexOrThrow("songTotalDuration"));

                    SongsDetailsModel likedSong = new SongsDetailsModel();
                    likedSong.setFavSongId(songId);
                    likedSong.setID(songId);
                    likedSong.setAlbumName(songAlbumName);
                    likedSong.setTitle(songName);
                    likedSong.setArtistName(artistName);
                    likedSong.setLikeSong(likeSong);
                    likedSong.setAlbumID(albumId);
                    likedSong.setDataPath(songPath);
                    likedSong.setDuration(artworkId);
                    likedSong.setSize(size);

                    likedSongs.add(likedSong);
                } while (cursor.moveToNext());
            } else {
                AppLog.e("TAG", "No liked songs found");
            }
        } catch (Exception e) {
            AppLog.e("TAG", "Error fetching liked songs: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }

        return likedSongs;
    }


    /**
     * Looks up a favourite by songID whatever its like state, and returns null when no row matches
     * or an exception occurs. Unlike getALlLikedSongs, it sets only the favourite id, not setID.
     */
    public SongsDetailsModel getSongsDetailsModelById(long songId) {
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        SongsDetailsModel likedSong = null;

        try {
            // Query the database for the specific song by ID
            cursor = database.rawQuery("SELECT * FROM " + "FavoritesSong" +
                    " WHERE " + "songID" + " = ?", new String[]{String.valueOf(songId)});

            if (cursor != null && cursor.moveToFirst()) {
                // Fetch song details
                int songIdColumn = cursor.getInt(cursor.getColumnIndexOrThrow("songID"));
                String songName = cursor.getString(cursor.getColumnIndexOrThrow("songName"));
                String songAlbumName = cursor.getString(cursor.getColumnIndexOrThrow("AlbumName"));
                String artistName = cursor.getString(cursor.getColumnIndexOrThrow("ArtistName"));
                int isLike = cursor.getInt(cursor.getColumnIndexOrThrow("likeSong"));
                long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("AlbumID"));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow("songTotalDuration"));
                String size = cursor.getString(cursor.getColumnIndexOrThrow("songAlbumSize"));
                boolean likeSong = isLike == 1;
                String songPath = cursor.getString(cursor.getColumnIndexOrThrow("SongPath"));

                // Populate the SongsDetailsModel object
                likedSong = new SongsDetailsModel();
                likedSong.setFavSongId(songIdColumn);
                likedSong.setAlbumName(songAlbumName);
                likedSong.setTitle(songName);
                likedSong.setArtistName(artistName);
                likedSong.setLikeSong(likeSong);
                likedSong.setAlbumID(albumId);
                likedSong.setDataPath(songPath);
                likedSong.setDuration(duration);
                likedSong.setSize(size);


            }
        } catch (Exception e) {
            AppLog.e("TAG", " Exception: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }

        return likedSong; // Return the song or null if not found
    }

    //    song details fetch query
    public SongsDetailsModel getSongDetails(String songName) {
        SQLiteDatabase database = this.getReadableDatabase();
        String[] columns = {
                "songID",
                "songName",
                "AlbumName",
                "songName",
                "ArtistName",
                "AlbumID",
                "SongPath",
                "songTotalDuration",
                "songAlbumSize",
                "likeSong"};
        String selection = "songName" + "=?";
        String[] selectionArgs = {songName};

        // query(table_name, column_name, selection, selection_args, groupBy, having,
        // orderBy);
        Cursor cursor = database.query("FavoritesSong", columns, selection, selectionArgs, null, null, null, null);

        SongsDetailsModel songsDetailsModel = null;

        // When there is no match, the cursor is closed and null is returned immediately, before
        // any column is read.
        if (cursor.getCount() == 0) {
            cursor.close();
            return songsDetailsModel;
        }
        cursor.moveToFirst();
        try {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("songID"));
            String songName1 = cursor.getString(cursor.getColumnIndexOrThrow("songName"));
            String albumName = cursor.getString(cursor.getColumnIndexOrThrow("AlbumName"));
            String artistName = cursor.getString(cursor.getColumnIndexOrThrow("ArtistName"));
            int isLike = cursor.getInt(cursor.getColumnIndexOrThrow("likeSong"));
            long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("AlbumID"));
            String sing_path = cursor.getString(cursor.getColumnIndexOrThrow("SongPath"));
            int song_duration = cursor.getInt(cursor.getColumnIndexOrThrow("songTotalDuration"));
            String size = cursor.getString(cursor.getColumnIndexOrThrow("songAlbumSize"));

            boolean likeSong;
            likeSong = isLike == 1;

            songsDetailsModel = new SongsDetailsModel();

            songsDetailsModel.setFavSongId(id);
            songsDetailsModel.setAlbumName(albumName);
            songsDetailsModel.setTitle(songName1);
            songsDetailsModel.setArtistName(artistName);
            songsDetailsModel.setLikeSong(likeSong);
            songsDetailsModel.setAlbumID(albumId);
            songsDetailsModel.setDataPath(sing_path);
            songsDetailsModel.setDuration(song_duration);
            songsDetailsModel.setSize(size);

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return songsDetailsModel;
    }

    /**
     * Inserts a theme unless getThemeData finds one with the same name, in which case it returns
     * -1. getThemeData matches case-sensitively, so if "dark" exists, inserting "Dark" finds no
     * row and goes ahead; equalsIgnoreCase only confirms a match that was already found.
     */
    public long insertValues(ThemeModel themeModel) {
        SQLiteDatabase database = this.getWritableDatabase();
        long id;

        ContentValues contentValues = new ContentValues();
        String selected;
        if (themeModel.isThemeFlag()) {
            selected = "1";
        } else {
            selected = "0";
        }
        contentValues.put("selected", selected);
        contentValues.put("themeName", themeModel.getThemeName());
        contentValues.put("backgroundColor", themeModel.getBackgroundColor());
        contentValues.put("secondaryColor", themeModel.getSecondaryColor());
        contentValues.put("iconColor", themeModel.getIconColor());
        contentValues.put("textColor", themeModel.getTextColor());

        // Check if a theme with the same name already exists
        String themeName = themeModel.getThemeName();
        ThemeModel existingTheme = getThemeData(themeModel.getThemeName());

        if (existingTheme != null && themeName.equalsIgnoreCase(existingTheme.getThemeName())) {
            // If the theme already exists, return -1
            id = -1;
            database.close();
        } else {
            id = database.insert("theme", null, contentValues);
            database.close();
        }

        return id;
    }


    /**
     * A COUNT(*) query always yields one row, so exists is true exactly when the count is above
     * zero. The database is left open.
     */
    public boolean checkThemeExists(String themeName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        boolean exists = false;
        try {
            String query = "SELECT COUNT(*) FROM " + "theme" + " WHERE " + "themeName" + " = ?";
            cursor = db.rawQuery(query, new String[]{themeName});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                exists = count > 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exists;
    }


    /**
     * Returns the first theme with exactly this name, or null. If selected is null,
     * flag.equalsIgnoreCase throws inside the try, the exception is printed, and null is returned.
     */
    public ThemeModel getThemeData(String theme) {
        SQLiteDatabase database = this.getReadableDatabase();
        String[] columns = {"id", "themeName", "selected", "backgroundColor", "secondaryColor", "iconColor", "textColor"};
        String selection = "themeName" + "=?";
        String[] selectionArgs = {theme};

        // query(table_name, column_name, selection, selection_args, groupBy, having,
        // orderBy);
        Cursor cursor = database.query("theme", columns, selection, selectionArgs, null, null, null, null);

        ThemeModel themeModel = null;

        if (cursor.getCount() == 0) {
            cursor.close();
            return themeModel;
        }
        cursor.moveToFirst();
        try {

            int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            String flag = cursor.getString(cursor.getColumnIndexOrThrow("selected"));
            String themeName = cursor.getString(cursor.getColumnIndexOrThrow("themeName"));
            int backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("backgroundColor"));
            int secondaryColor = cursor.getInt(cursor.getColumnIndexOrThrow("secondaryColor"));
            int iconColor = cursor.getInt(cursor.getColumnIndexOrThrow("iconColor"));
            int textColor = cursor.getInt(cursor.getColumnIndexOrThrow("textColor"));


            boolean selectedTheme;
            selectedTheme = flag.equalsIgnoreCase("1");

            // The ThemeModel constructor takes the colours in the order text, icon, background,
            // secondary, which differs from the column order read above.
            themeModel = new ThemeModel(id, selectedTheme, themeName, textColor, iconColor, backgroundColor, secondaryColor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return themeModel;
    }

    /**
     * Lists every theme with no ORDER BY. A row that fails to parse is skipped by the inner catch,
     * and the remaining rows are still returned.
     */
    public ArrayList<ThemeModel> getAllThemeData() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<ThemeModel> themeArrayList = new ArrayList<>();

        // Query the database using the query method
        Cursor cursor = database.query(
                "theme",
                new String[]{
                        "id",
                        "themeName",
                        "selected",
                        "backgroundColor",
                        "secondaryColor",
                        "iconColor",
                        "textColor"
                },
                null,
                null,
                null,
                null,
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    String flag = cursor.getString(cursor.getColumnIndexOrThrow("selected"));
                    String themeName = cursor.getString(cursor.getColumnIndexOrThrow("themeName"));
                    int backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("backgroundColor"));
                    int secondaryColor = cursor.getInt(cursor.getColumnIndexOrThrow("secondaryColor"));
                    int iconColor = cursor.getInt(cursor.getColumnIndexOrThrow("iconColor"));
                    int textColor = cursor.getInt(cursor.getColumnIndexOrThrow("textColor"));

                    boolean selectedTheme = flag.equalsIgnoreCase("1");
                    AppLog.e("DATA BASE :: ", "get all data :: background color :: " + backgroundColor + " secondary color :: " + secondaryColor + " text color :: " + textColor + " icon color :: " + iconColor);
                    themeArrayList.add(new ThemeModel(id, selectedTheme, themeName, textColor, iconColor, backgroundColor, secondaryColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return themeArrayList;
    }

    // user define method to update the data
    public int updateData(ThemeModel themeModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("themeName", themeModel.getThemeName());
        contentValues.put("backgroundColor", themeModel.getBackgroundColor());
        contentValues.put("secondaryColor", themeModel.getSecondaryColor());
        contentValues.put("iconColor", themeModel.getIconColor());
        contentValues.put("textColor", themeModel.getTextColor());

        return db.update("theme", contentValues, "id" + "=" + themeModel.getId(), null);
    }

    // user define method to update the data
    public void updateThemeStatus(ThemeModel themeModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        String selected;
        if (themeModel.isThemeFlag()) {
            selected = "1";
        } else {
            selected = "0";
        }
        contentValues.put("selected", selected);

        db.update("theme", contentValues, "id" + "=" + themeModel.getId(), null);
    }

    // user define method for delete the data
    public void deleteTheme(ThemeModel themeModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("theme", "id" + "=?", new String[]{String.valueOf(themeModel.getId())});
    }

    /**
     * Deletes by exact, case-sensitive name, removing every row that carries that name.
     */
    public void deleteTheme(String themeName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("theme", "themeName" + "=?", new String[]{themeName});
    }
}
