package com.obvirix.model;

/**
 * Plain holder for one genre row. Fields are package-private, so classes in com.obvirix.model can set
 * them without the setters.
 */
public class Genres {

    String genresName;
    long genresID;
    int count;
    long albumId;
    public Genres() {
    }


    public String getGenresName() {
        return genresName;
    }

    public void setGenresName(String genresName) {
        this.genresName = genresName;
    }

    public long getGenresID() {
        return genresID;
    }

    public void setGenresID(long genresID) {
        this.genresID = genresID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
