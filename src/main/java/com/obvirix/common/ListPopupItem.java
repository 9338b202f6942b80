package com.obvirix.common;

/**
 * One row of ListPopupWindowAdapter: a title and a drawable resource, -1 for none.
 */
public class ListPopupItem {

    private final String title;
    private final int imageRes;

    public ListPopupItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }
}
