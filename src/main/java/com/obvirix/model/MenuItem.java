package com.obvirix.model;

/**
 * One entry of the drawer menu shown by MenuItemAdapter.
 */
public class MenuItem {

    public String itemName;
    public int icon;
    public int iconColor;
    public int textColor;

    public MenuItem(String itemName, int icon, int iconColor, int textColor) {
        this.itemName = itemName;
        this.icon = icon;
        this.iconColor = iconColor;
        this.textColor = textColor;
    }
}
