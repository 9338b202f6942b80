package com.obvirix.model;

/**
 * One album of the media store.
 */
public class Album {

    private final long id;
    private final String title;

    public Album(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
