/*
 * Carries one song's metadata plus UI flags for list rows, and also holds the table and column
 * names for an SQLite favorites table. Values go in through setters and come out through getters,
 * a logging toString, or an Android Parcel. writeToParcel and CREATOR.createFromParcel move a
 * fixed subset of fields in one agreed order. Fields outside that subset come back with their
 * initial values after a round trip: AlbumArt, the key strings, lyrics, SequenceNo, favSongId and
 * the radio-button flags.
 */
package com.obvirix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SongsDetailsModel implements Parcelable {
    /**
     * Starts at -1, so an instance built without setID reports -1 rather than 0.
     */
    private int ID = -1;
    /**
     * Typed as Object, so it holds whatever id object a caller passes. It crosses a Parcel through
     * writeValue/readValue, so when the object is parcelled it must hold a type that
     * Parcel.writeValue supports.
     */
    private Object AlbumID;
    /**
     * String fields start as empty strings, so a fresh object's getters return "" instead of null;
     * lyrics is the exception and starts null.
     */
    private String AlbumName = "";
    private String AlbumArt = "";
    private String AlbumKey = "";
    private long ArtistID;
    private String ArtistName = "";
    private String ArtistKey = "";
    private String DataPath = "";
    private String Composer = "";
    private String DisplayName = "";
    private int Duration = 0;
    private String Title = "";
    private String TitleKey = "";
    private String Track = "";
    private String Size = "";
    private int SequenceNo;
    /**
     * These boxed Booleans start as false; getLikeSong unboxes likeSong, while the radio-button
     * getters return the box itself.
     */
    private Boolean likeSong = false;
    private Boolean isShowRadioButton = false;
    private Boolean isShowRadioButtonMainLayout = false;
    private Boolean isRadioButtonUnSelected = false;
    private int viewLineColor;
    private String lyrics;

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public int getSequenceNo() {
        return SequenceNo;
    }

    /* Database configuration */
    public static final String TABLE_FAVORITES_SONG = "FavoritesSong";
    // Favorites table column names
    public static final String COLUMN_ID = "id";
    /**
     * Column names used by CREATE_TABLE_FAVORITES. COLUMN_THEME_NAME has the same value as
     * SONG_NAME, so both name the one songName column. In that statement id is an autoincrementing
     * INTEGER primary key; LIKE_SING, ALBUM_ID, SONG_ID and SONG_TOTAL_DURATION are INTEGER; the
     * rest are TEXT.
     */
    public static final String COLUMN_THEME_NAME = "songName";
    public static final String SONG_NAME = "songName";
    public static final String SONG_ID = "songID";
    public static final String ARTIST_NAME = "ArtistName";
    public static final String LIKE_SING = "likeSong";
    public static final String ALBUM_NAME = "AlbumName";
    public static final String ALBUM_ID = "AlbumID";
    public static final String SONG_PATH = "SongPath";
    public static final String SONG_TOTAL_DURATION = "songTotalDuration";
    public static final String SONG_ALBUM_SIZE = "songAlbumSize";
    /**
     * Not written to the Parcel and not a column in the table statement; it is set through
     * setFavSongId and printed by toString.
     */
    private int favSongId;


    // Favorites table create statement
    public static final String CREATE_TABLE_FAVORITES =
            "CREATE TABLE " + TABLE_FAVORITES_SONG
                    + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + SONG_NAME + " TEXT,"
                    + SONG_ID + " INTEGER,"
                    + ARTIST_NAME + " TEXT,"
                    + LIKE_SING + " INTEGER,"
                    + ALBUM_NAME + " TEXT,"
                    + ALBUM_ID + " INTEGER,"
                    + SONG_PATH + " TEXT,"
                    + SONG_TOTAL_DURATION + " INTEGER,"
                    + SONG_ALBUM_SIZE + " TEXT"
                    + ")";

    public boolean getLikeSong() {
        return likeSong;
    }

    public Boolean getShowRadioButton() {
        return isShowRadioButton;
    }

    /**
     * There are two setLikeSong overloads: a boxed argument picks this one and a primitive picks
     * the one below, which autoboxes. Both write the same field.
     */
    public void setLikeSong(Boolean likeSong) {
        this.likeSong = likeSong;
    }

    public void setShowRadioButton(Boolean showRadioButton) {
        isShowRadioButton = showRadioButton;
    }

    public void setLikeSong(boolean likeSong) {
        this.likeSong = likeSong;
    }

    public void setFavSongId(int favSongId) {
        this.favSongId = favSongId;
    }

    public int getFavSongId() {
        return favSongId;
    }

    public void setSequenceNo(int sequenceNo) {
        SequenceNo = sequenceNo;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Object getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(Object albumID) {
        AlbumID = albumID;
    }

    public String getAlbumName() {
        return AlbumName;
    }

    public void setAlbumName(String albumName) {
        AlbumName = albumName;
    }

    public String getAlbumArt() {
        return AlbumArt;
    }

    public void setAlbumArt(String albumArt) {
        AlbumArt = albumArt;
    }

    public String getAlbumKey() {
        return AlbumKey;
    }

    public void setAlbumKey(String albumKey) {
        AlbumKey = albumKey;
    }

    public long getArtistID() {
        return ArtistID;
    }

    public void setArtistID(long artistID) {
        ArtistID = artistID;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public String getArtistKey() {
        return ArtistKey;
    }

    public void setArtistKey(String artistKey) {
        ArtistKey = artistKey;
    }

    public String getDataPath() {
        return DataPath;
    }

    public void setDataPath(String dataPath) {
        DataPath = dataPath;
    }

    public String getComposer() {
        return Composer;
    }

    public void setComposer(String composer) {
        Composer = composer;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleKey() {
        return TitleKey;
    }

    public void setTitleKey(String titleKey) {
        TitleKey = titleKey;
    }

    public String getTrack() {
        return Track;
    }

    public void setTrack(String track) {
        Track = track;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ID, AlbumID, AlbumName, ArtistID, ArtistName, Composer, DisplayName,
        // Duration, Title, Track, Size, DataPath, likeSong. createFromParcel reads by position, so
        // inserting or reordering a write here without the matching read shifts every later value
        // into the wrong field.
        dest.writeInt(ID);
        // writeValue tags the value with its type, which lets readValue rebuild the same kind of
        // object, and it also accepts a null AlbumID.
        dest.writeValue(AlbumID);
        dest.writeString(AlbumName);
        dest.writeLong(ArtistID);
        dest.writeString(ArtistName);
        dest.writeString(Composer);
        dest.writeString(DisplayName);
        dest.writeInt(Duration);
        dest.writeString(Title);
        dest.writeString(Track);
        dest.writeString(Size);
        dest.writeString(DataPath);
        // Written as a typed value rather than an int, so it must be read back with readValue and
        // a cast.
        dest.writeValue(likeSong);

    }

    public static final Creator CREATOR = new Creator() {
        public SongsDetailsModel createFromParcel(Parcel in) {
            SongsDetailsModel song = new SongsDetailsModel();
            song.setID(in.readInt());
            // read back in the same form writeToParcel used
            song.setAlbumID(in.readValue(SongsDetailsModel.class.getClassLoader()));
            song.setAlbumName(in.readString());
            song.setArtistID(in.readLong());
            song.setArtistName(in.readString());
            song.setComposer(in.readString());
            song.setDisplayName(in.readString());
            song.setDuration(in.readInt());
            song.setTitle(in.readString());
            song.setTrack(in.readString());
            song.setSize(in.readString());
            song.setDataPath(in.readString());
            // The cast to Boolean makes the compiler pick setLikeSong(Boolean) rather than the
            // primitive overload.
            song.setLikeSong((Boolean) in.readValue(SongsDetailsModel.class.getClassLoader()));
            return song;
        }

        @Override
        public Object[] newArray(int size) {
            return null;
        }
    };

    public Boolean getRadioButtonUnSelected() {
        return isRadioButtonUnSelected;
    }

    public void setRadioButtonUnSelected(Boolean radioButtonUnSelected) {
        isRadioButtonUnSelected = radioButtonUnSelected;
    }

    @Override
    public String toString() {
        // Lists most fields for logging, including favSongId and SequenceNo, but leaves out
        // lyrics, viewLineColor and isShowRadioButtonMainLayout.
        return "SongsDetailsModel{" +
                "ID=" + ID +
                ", favSongId=" + favSongId +
                ", AlbumID=" + AlbumID +
                ", AlbumName='" + AlbumName + '\'' +
                ", AlbumArt='" + AlbumArt + '\'' +
                ", AlbumKey='" + AlbumKey + '\'' +
                ", ArtistID=" + ArtistID +
                ", ArtistName='" + ArtistName + '\'' +
                ", ArtistKey='" + ArtistKey + '\'' +
                ", DataPath='" + DataPath + '\'' +
                ", Composer='" + Composer + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", Duration=" + Duration +
                ", Title='" + Title + '\'' +
                ", TitleKey='" + TitleKey + '\'' +
                ", Track='" + Track + '\'' +
                ", Size='" + Size + '\'' +
                ", SequenceNo=" + SequenceNo +
                ", likeSong=" + likeSong +
                ", isShowRadioButton=" + isShowRadioButton +
                ", isRadioButtonUnSelected=" + isRadioButtonUnSelected +
                '}';
    }

    /**
     * Returns the box itself, so a null passed to the setter comes back as null here.
     */
    public Boolean getShowRadioButtonMainLayout() {
        return isShowRadioButtonMainLayout;
    }

    public void setShowRadioButtonMainLayout(Boolean showRadioButtonMainLayout) {
        isShowRadioButtonMainLayout = showRadioButtonMainLayout;
    }
}
