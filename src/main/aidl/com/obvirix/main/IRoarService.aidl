package com.obvirix.main;

import com.obvirix.model.SongsDetailsModel;

/**
 * Binder interface of RoarService; RoarService.ServiceStub implements it and MusicPlayer calls it.
 */
interface IRoarService {
    void start();
    void pause();
    void setCurrentPosition(int currentPosition);
    void seekTo(int duration);
    void nextSong(int position);
    void updateMediaSession();
    void cancelNotification1();
    void previousSong(int position);
    void makeShuffle(boolean shuffle);
    void setSongsList(in List<SongsDetailsModel> audio, int position);
    List<SongsDetailsModel> getSongsList();
    int getSongTotalDuration();
    int getSongCurrentDuration();
    String getSongName();
    String getSingerName();
    boolean isPlaying();
    void setVolume(float v, float v1);
    boolean isSetSongList();
    int getSongListPosition();
    void playSong(String path);
    int getAudioResult();
    long getCurrentAudioId();
    long getAlbumId();
    void removeSong(int songID);
    int audioSessionID();
    boolean checkComplete();
    void setCheckComplete(boolean for_complete);
    void setSongListChanged(boolean songListChange);
    boolean isSongListChange();
    boolean getLikeSong();
    void updateNotificationData();
    void setLikeSOng(boolean likeSong);
    void isEightSongEffect(boolean isEightEffect);
}
