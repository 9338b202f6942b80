/*
 * Home-screen widget provider that shows the last played song's title, artist and album art, and
 * opens the main screen when tapped. onEnabled reads the saved song from preferences and pushes
 * the views to every instance of this provider at once. It uses placeholder text and a blank image
 * when there is no song or the title is empty. onUpdate only attaches the click intent, through a
 * partial update, so the song text and image stay as they are.
 */
package com.obvirix.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;

/**
 * Implementation of App Widget functionality.
 */
public class RoarWidget extends AppWidgetProvider {
    String TAG = RoarWidget.this.getClass().getSimpleName();

    /**
     * Action set on the launch intent. The stylish widget uses the same string.
     */
    public static String ACTION_WIDGET_CONFIGURE = "ConfigureWidget";

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        RemoteViews views;

        // A null model takes the placeholder branch at the end.
        SongsDetailsModel model = Utils.getLastSongToPref(context);

        views = new RemoteViews(context.getPackageName(), R.layout.roar_widget_layout);


        if (model != null) {
            String name = model.getDisplayName();
            String song_singer = model.getArtistName();

            // A non-empty title takes this branch; an empty one falls through to the placeholders.
            if (!name.equalsIgnoreCase("")) {
                if (name.equals("")) {
                    views.setTextViewText(R.id.widgetTxtSongName, context.getString(R.string.song_name));
                } else {
                    views.setTextViewText(R.id.widgetTxtSongName, name);
                }

                // An empty artist is replaced by its placeholder, whatever the title is.
                if (song_singer.equalsIgnoreCase("")) {
                    views.setTextViewText(R.id.widgetTxtSingerName, context.getString(R.string.singer_name));
                } else {
                    views.setTextViewText(R.id.widgetTxtSingerName, song_singer);
                }
                long song_AlbumID = Utils.albumIdConvert(model.getAlbumID());
                // loadImageSync loads the art on the calling thread. A null bitmap shows the blank
                // image, and a null URI leaves the layout's default image.
                if (Utils.getAlbumArtUri(song_AlbumID) != null) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    Bitmap bitmap = imageLoader.loadImageSync(Utils.getAlbumArtUri(song_AlbumID).toString());
                    if (bitmap == null) {
                        views.setImageViewResource(R.id.widget_thumb_image, R.drawable.img_song_blank_new);
                    } else {
                        views.setImageViewBitmap(R.id.widget_thumb_image, bitmap);
                    }
                }
            } else {
                // Builds a fresh view set so nothing set earlier carries over, then fills in
                // placeholders.
                views = new RemoteViews(context.getPackageName(), R.layout.roar_widget_layout);
                views.setTextViewText(R.id.widgetTxtSongName, context.getString(R.string.song_name));
                views.setTextViewText(R.id.widgetTxtSingerName, context.getString(R.string.singer_name));
                views.setImageViewResource(R.id.widget_thumb_image, R.drawable.img_song_blank_new);
            }
        } else {
            views.setTextViewText(R.id.widgetTxtSongName, context.getString(R.string.song_name));
            views.setTextViewText(R.id.widgetTxtSingerName, context.getString(R.string.singer_name));
            views.setImageViewResource(R.id.widget_thumb_image, R.drawable.img_song_blank_new);
        }
        // Targets every instance of this provider at once by component name, not by widget id.
        ComponentName thisWidget = new ComponentName(context, RoarWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(thisWidget, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        try {
            for (int appWidgetId : appWidgetIds) {

                // The same tap as the one the service sets: the main screen.
                Intent intent = new Intent(context, NewMainActivity.class);
                intent.setAction(ACTION_WIDGET_CONFIGURE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with an identical intent lets all instances share one
                // PendingIntent. FLAG_IMMUTABLE stops the sender's side from filling in the
                // intent.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.roar_widget_layout);
                remoteViews.setOnClickPendingIntent(R.id.relmain, pIntent);
                // The partial update merges only the click handler into the current views, keeping
                // the song text and art.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches to onEnabled, onUpdate and the other callbacks. The log line
        // runs for every broadcast.
        super.onReceive(context, intent);
        AppLog.e(TAG, " onReceive  ");
    }


}
