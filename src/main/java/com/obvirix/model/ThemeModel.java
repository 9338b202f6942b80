package com.obvirix.model;

import java.io.Serializable;

/**
 * One colour theme: a row of the theme table. Serializable, since it travels as the "model" extra
 * to AddThemeScreen. The id is 0 until the model comes from the database.
 */
public class ThemeModel implements Serializable {

    private int id;
    private String themeName;
    private boolean themeFlag;
    private int textColor;
    private int iconColor;
    private int backgroundColor;
    private int secondaryColor;

    public ThemeModel() {
    }

    public ThemeModel(String themeName, int textColor, int iconColor, int backgroundColor, int secondaryColor) {
        this.themeName = themeName;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.secondaryColor = secondaryColor;
    }

    public ThemeModel(int id, boolean themeFlag, String themeName, int textColor, int iconColor, int backgroundColor, int secondaryColor) {
        this(themeName, textColor, iconColor, backgroundColor, secondaryColor);
        this.id = id;
        this.themeFlag = themeFlag;
    }

    public int getId() {
        return id;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * True for the selected theme.
     */
    public boolean isThemeFlag() {
        return themeFlag;
    }

    public void setThemeFlag(boolean themeFlag) {
        this.themeFlag = themeFlag;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}
