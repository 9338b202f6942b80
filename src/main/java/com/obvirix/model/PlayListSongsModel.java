/*
 * Holds one link between a playlist and a song as three int ids, and carries it across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must stay in step: both handle Id, then
 * PlayListName_ID_Fk, then SongsID, because a Parcel is read back purely by position.
 */
package com.obvirix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayListSongsModel implements Parcelable {
    private int Id = 0;
    private int PlayListName_ID_Fk = 0;
    private int SongsID = 0;


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public int getPlayListName_ID_Fk() {
        return PlayListName_ID_Fk;
    }

    public void setPlayListName_ID_Fk(int playListName_ID_Fk) {
        PlayListName_ID_Fk = playListName_ID_Fk;
    }

    public int getSongsID() {
        return SongsID;
    }

    public void setSongsID(int songsID) {
        SongsID = songsID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(PlayListName_ID_Fk);
        dest.writeInt(SongsID);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Rebuilds the object through its setters, reading the ints in the order writeToParcel wrote
     * them; a new field must be added at the same position in both.
     */
    public static final Creator CREATOR = new Creator() {
        public PlayListSongsModel createFromParcel(Parcel in) {

            PlayListSongsModel p = new PlayListSongsModel();
            p.setId(in.readInt());
            p.setPlayListName_ID_Fk(in.readInt());
            p.setSongsID(in.readInt());

            return p;
        }

        @Override
        public Object[] newArray(int size) {
            return null;
        }

    };
}
