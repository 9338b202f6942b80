package com.obvirix.model;

/**
 * One folder row of the folder screens. Equality is by identity.
 */
public class Folder {

    private String folder_name;
    private String folder_path;
    private long folder_img;
    private boolean showRadioButton;

    public Folder() {
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getFolder_path() {
        return folder_path;
    }

    public void setFolder_path(String folder_path) {
        this.folder_path = folder_path;
    }

    public void setFolder_img(long folder_img) {
        this.folder_img = folder_img;
    }

    public boolean getShowRadioButton() {
        return showRadioButton;
    }

    public void setShowRadioButton(boolean showRadioButton) {
        this.showRadioButton = showRadioButton;
    }
}
