package com.obvirix.common;

import android.graphics.drawable.Drawable;

/**
 * An item background for the QuickAction menu, as MainScreen.setQuickView makes one per entry.
 */
public class ActionItem {

    private Drawable background;

    public ActionItem() {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
