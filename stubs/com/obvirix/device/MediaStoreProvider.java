/*
 * Keeps the whole store in one SQLite database that onCreate builds. The audio table holds the
 * songs; the album, artist and genre views group its rows, and triggers remove playlist members
 * whose song or playlist is deleted. Every query, insert, update and delete first resolves its URI
 * through route(), which picks a table or view and puts any _id or playlist filter ahead of the
 * caller's selection. Writes to audio pass through describe() to fill in keys, ids and names, and
 * scan() adds its files through insert().
 */
package com.obvirix.device;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device stand-in, not part of the app: the media store that Android provides on a phone,
 * registered for the authority "media" by the test-side com.obvirix.device.Device. It answers the
 * MediaStore URIs the app uses (audio media, files, albums, artists, genres and their members,
 * playlists and their members, album art, delete, and the "create_delete_request" call behind
 * MediaStore.createDeleteRequest) from an in-memory SQLite table of the device's songs. The app's
 * projection, selection and sort order run as SQL against tables and views shaped like the media
 * store's. {@link #scan(File)} fills it from a folder of WAV files and the index.tsv beside them.
 */
public class MediaStoreProvider extends ContentProvider {

    /** Action of the intent behind a delete request's PendingIntent: the system's confirm dialog. */
    public static final String ACTION_CONFIRM_DELETE = "com.obvirix.device.CONFIRM_DELETE";

    private static final String[] AUDIO_COLUMNS = {
            "_data TEXT", "_display_name TEXT", "_size INTEGER", "mime_type TEXT",
            "media_type INTEGER DEFAULT 2", "title TEXT", "title_key TEXT", "artist TEXT",
            "artist_id INTEGER", "artist_key TEXT", "album TEXT", "album_id INTEGER", "album_key TEXT",
            "composer TEXT", "genre TEXT", "genre_id INTEGER", "duration INTEGER", "track INTEGER",
            "year INTEGER", "date_added INTEGER", "date_modified INTEGER", "bucket_display_name TEXT",
            "is_music INTEGER DEFAULT 1", "is_ringtone INTEGER DEFAULT 0",
            "is_notification INTEGER DEFAULT 0", "is_alarm INTEGER DEFAULT 0",
            "is_podcast INTEGER DEFAULT 0"};

    private SQLiteDatabase db;
    private int deleteRequests;

    @Override
    public boolean onCreate() {
        // The database lives only in memory, so the store starts empty at each onCreate and keeps
        // nothing after shutdown, unlike a phone's media store, which persists across restarts.
        db = SQLiteDatabase.create(null);
        StringBuilder members = new StringBuilder();
        for (String column : AUDIO_COLUMNS) {
            members.append(", a.").append(column.split(" ")[0]);
        }
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + String.join(", ", AUDIO_COLUMNS) + ")");
        for (String name : new String[]{"artists", "albums", "genres"}) {
            db.execSQL("CREATE TABLE " + name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        }
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                + " date_added INTEGER, date_modified INTEGER)");
        db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        db.execSQL("CREATE VIEW album_view AS SELECT album_id AS _id, album_id, album, album_key, artist,"
                + " artist_id, count(*) AS numsongs, count(*) AS numsongs_by_artist, min(year) AS minyear,"
                + " max(year) AS maxyear, NULL AS album_art FROM audio WHERE album_id IS NOT NULL GROUP BY album_id");
        db.execSQL("CREATE VIEW artist_view AS SELECT artist_id AS _id, artist, artist_key,"
                + " count(DISTINCT album_id) AS number_of_albums, count(*) AS number_of_tracks"
                + " FROM audio WHERE artist_id IS NOT NULL GROUP BY artist_id");
        db.execSQL("CREATE VIEW genre_view AS SELECT genre_id AS _id, genre AS name FROM audio"
                + " WHERE genre_id IS NOT NULL GROUP BY genre_id");
        db.execSQL("CREATE VIEW genre_member_view AS SELECT *, _id AS audio_id FROM audio WHERE genre_id IS NOT NULL");
        db.execSQL("CREATE VIEW playlist_member_view AS SELECT m._id AS _id, m.playlist_id AS playlist_id,"
                + " m.audio_id AS audio_id, m.play_order AS play_order" + members
                + " FROM playlist_members m JOIN audio a ON a._id = m.audio_id");
        // As on a phone, a song or playlist that goes also leaves every playlist it was in.
        db.execSQL("CREATE TRIGGER audio_gone AFTER DELETE ON audio"
                + " BEGIN DELETE FROM playlist_members WHERE audio_id = old._id; END");
        db.execSQL("CREATE TRIGGER playlist_gone AFTER DELETE ON playlists"
                + " BEGIN DELETE FROM playlist_members WHERE playlist_id = old._id; END");
        return true;
    }

    /**
     * Adds every WAV file under root, as the phone's media scanner would. Title, artist, album,
     * genre and track come from root/index.tsv (file path relative to root, then those five,
     * tab-separated); a file it does not list is named after itself and its folder. Durations are
     * read from the files.
     */
    public void scan(File root) throws IOException {
        Map<String, String[]> index = new HashMap<>();
        File indexFile = new File(root, "index.tsv");
        if (indexFile.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(indexFile))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) {
                        String[] fields = line.split("\t");
                        index.put(fields[0], fields);
                    }
                }
            }
        }
        List<File> files = new ArrayList<>();
        collect(root, files);
        for (File file : files) {
            String relative = root.toURI().relativize(file.toURI()).getPath();
            String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
            String[] tags = index.getOrDefault(relative,
                    new String[]{relative, name, "<unknown>", file.getParentFile().getName(), null, "0"});
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_size", file.length());
            values.put("mime_type", "audio/x-wav");
            values.put("duration", durationMs(file));
            values.put("date_modified", file.lastModified() / 1000);
            values.put("title", tags[1]);
            values.put("artist", tags[2]);
            values.put("album", tags[3]);
            values.put("genre", tags[4]);
            values.put("track", Integer.parseInt(tags[5]));
            insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.getName().toLowerCase().endsWith(".wav")) {
                out.add(child);
            }
        }
    }

    /** Length in milliseconds of a PCM WAV file, from its fmt and data chunks; 0 if it is none. */
    public static int durationMs(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] id = new byte[4];
            in.readFully(id);
            in.skipBytes(4);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                return 0;
            }
            long byteRate = 0;
            while (true) {
                in.readFully(id);
                long size = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                String chunk = new String(id, "US-ASCII");
                if (chunk.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                    in.skipBytes((int) size - 12);
                } else if (chunk.equals("data")) {
                    return byteRate == 0 ? 0 : (int) (size * 1000 / byteRate);
                } else {
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Which table or view a URI reads and writes, and the rows its path picks. */
    private static final class Route {
        String read;
        String write;
        String ownerColumn;
        String ownerId;
        final List<String> where = new ArrayList<>();
        final List<String> args = new ArrayList<>();

        Route(String read, String write) {
            this.read = read;
            this.write = write;
        }

        Route pick(String column, String value) {
            where.add(column + "=?");
            args.add(value);
            return this;
        }

        String selection(String selection) {
            List<String> parts = new ArrayList<>(where);
            if (selection != null && !selection.isEmpty()) {
                parts.add("(" + selection + ")");
            }
            return parts.isEmpty() ? null : String.join(" AND ", parts);
        }

        String[] args(String[] selectionArgs) {
            List<String> all = new ArrayList<>(args);
            if (selectionArgs != null) {
                all.addAll(Arrays.asList(selectionArgs));
            }
            return all.toArray(new String[0]);
        }
    }

    private static Route route(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() >= 2 && s.get(1).equals("file")) {
            return rows(new Route("audio", "audio"), s, 2);
        }
        if (s.size() >= 3 && s.get(1).equals("audio")) {
            boolean members = s.size() >= 5 && s.get(4).equals("members");
            switch (s.get(2)) {
                case "media":
                    return rows(new Route("audio", "audio"), s, 3);
                case "albums":
                    return rows(new Route("album_view", null), s, 3);
                case "artists":
                    return rows(new Route("artist_view", null), s, 3);
                case "genres":
                    return members ? rows(new Route("genre_member_view", null).pick("genre_id", s.get(3)), s, 5)
                            : rows(new Route("genre_view", null), s, 3);
                case "playlists":
                    if (members) {
                        Route route = new Route("playlist_member_view", "playlist_members");
                        route.ownerColumn = "playlist_id";
                        route.ownerId = s.get(3);
                        return rows(route.pick("playlist_id", s.get(3)), s, 5);
                    }
                    return rows(new Route("playlists", "playlists"), s, 3);
                default:
            }
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    private static Route rows(Route route, List<String> segments, int idAt) {
        return segments.size() > idAt ? route.pick("_id", segments.get(idAt)) : route;
    }

    private static Route writable(Uri uri) {
        Route route = route(uri);
        if (route.write == null) {
            throw new UnsupportedOperationException("Read-only URI: " + uri);
        }
        return route;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Route route = route(uri);
        return db.query(route.read, projection, route.selection(selection), route.args(selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gives null here, unlike Android's media store, which reports a MIME type for
        // its content URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Route route = writable(uri);
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        if (route.ownerColumn != null) {
            row.put(route.ownerColumn, route.ownerId);
        } else {
            if (!row.containsKey("date_added")) {
                row.put("date_added", now);
            }
            if (!row.containsKey("date_modified")) {
                row.put("date_modified", now);
            }
        }
        if (route.write.equals("audio")) {
            describe(row);
        }
        long id = db.insertOrThrow(route.write, null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Fills the columns the media store derives: keys, artist/album/genre ids, file names. */
    private void describe(ContentValues row) {
        for (String column : new String[]{"title", "artist", "album"}) {
            if (row.containsKey(column)) {
                String value = row.getAsString(column);
                row.put(column + "_key", value == null ? null : value.toLowerCase());
            }
        }
        for (String[] pair : new String[][]{{"artist", "artists"}, {"album", "albums"}, {"genre", "genres"}}) {
            String value = row.getAsString(pair[0]);
            if (value != null) {
                try (Cursor c = db.query(pair[1], new String[]{"_id"}, "name=?", new String[]{value},
                        null, null, null)) {
                    ContentValues name = new ContentValues();
                    name.put("name", value);
                    row.put(pair[0] + "_id", c.moveToFirst() ? c.getLong(0) : db.insertOrThrow(pair[1], null, name));
                }
            }
        }
        String path = row.getAsString("_data");
        if (path != null) {
            File file = new File(path);
            row.put("_display_name", file.getName());
            row.put("bucket_display_name", file.getParentFile().getName());
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Route route = writable(uri);
        ContentValues row = new ContentValues(values);
        if (route.write.equals("audio")) {
            describe(row);
        }
        return db.update(route.write, row, route.selection(selection), route.args(selectionArgs));
    }

    /** Deleting a song removes its file too, as the media store does. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Route route = writable(uri);
        String where = route.selection(selection);
        String[] args = route.args(selectionArgs);
        if (route.write.equals("audio")) {
            try (Cursor c = db.query("audio", new String[]{"_data"}, where, args, null, null, null)) {
                while (c.moveToNext()) {
                    if (c.getString(0) != null) {
                        new File(c.getString(0)).delete();
                    }
                }
            }
        }
        return db.delete(route.write, where, args);
    }

    /**
     * MediaStore.createDeleteRequest: answers with a PendingIntent for the system's confirm
     * dialog, carrying the items as its ClipData. Device.answerDeleteRequest plays the user.
     */
    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(authority, method, arg, extras);
        }
        Intent confirm = new Intent(ACTION_CONFIRM_DELETE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        confirm.setClipData((ClipData) extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), ++deleteRequests, confirm,
                PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** Closes the database; Device shuts the last store down when it installs the next. */
    @Override
    public void shutdown() {
        db.close();
    }

    /** Album art: the device's WAV files carry none, so every request finds nothing. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException("No album art for " + uri);
    }
}
