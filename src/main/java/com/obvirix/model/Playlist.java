package com.obvirix.model;

/**
 * A playlist, from the app's playlists table or the media store. The album id is an Integer for
 * the three- and four-argument constructors (-1 when none is given, as for the "create a new
 * playlist" row) and a Long for the stored playlists of the five-argument one.
 */
public class Playlist {

    public final long id;
    public final String name;
    private final int songCount;
    private final Object albumId;
    private final String dataPath;

    public Playlist(long id, String name, int songCount) {
        this(id, name, songCount, -1);
    }

    public Playlist(long id, String name, int songCount, int albumId) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.albumId = albumId;
        this.dataPath = null;
    }

    public Playlist(long id, String name, int songCount, long albumId, String dataPath) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.albumId = albumId;
        this.dataPath = dataPath;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSongCount() {
        return songCount;
    }

    public Object getAlbumId() {
        return albumId;
    }

    public String getDataPath() {
        return dataPath;
    }
}
