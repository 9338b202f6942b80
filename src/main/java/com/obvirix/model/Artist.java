package com.obvirix.model;

/**
 * One artist of the media store. The album id and data path are those of a song of the artist,
 * filled in by ArtistAdapter for the artist's image.
 */
public class Artist {

    private final long id;
    private final String name;
    private final int albumCount;
    private final int songCount;
    private Long albumId;
    private String dataPath;

    public Artist(long id, String name, int albumCount, int songCount) {
        this.id = id;
        this.name = name;
        this.albumCount = albumCount;
        this.songCount = songCount;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until setAlbumId is called.
     */
    public Object getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
}
