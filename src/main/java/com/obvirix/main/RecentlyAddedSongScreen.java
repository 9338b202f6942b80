/*
 * Activity that only inflates its fixed layout and loads or binds no data.
 */
package com.obvirix.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RecentlyAddedSongScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_song_screen);
    }
}
