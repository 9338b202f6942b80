/*
 * Stylish home-screen widget provider that shows the last played song's title and album art, with
 * no artist line, and opens the main screen when tapped. onEnabled reads the saved song from
 * preferences and pushes one view set to every instance. It uses placeholder text and a blank
 * image when there is no song or the title is empty. onUpdate only attaches the click intent,
 * through a partial update that keeps the current song views.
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
public class RoarWidgetStylish extends AppWidgetProvider {
    String TAG = RoarWidgetStylish.this.getClass().getSimpleName();

    /**
     * Same string as the plain widget's action, so taps from both widgets reach the main screen
     * with the same action.
     */
    public static String ACTION_STYLISH_WIDGET_CONFIGURE = "ConfigureWidget";

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        RemoteViews views;


        // A null model takes the placeholder branch at the end.
        SongsDetailsModel model = Utils.getLastSongToPref(context);

        views = new RemoteViews(context.getPackageName(), R.layout.roar_widget_stylish);


        if (model != null) {
            String name = model.getDisplayName();

            // A non-empty title takes this branch; an empty one falls through to the placeholders.
            if (!name.equalsIgnoreCase("")) {
                if (name.equals("")) {
                    views.setTextViewText(R.id.tvWidgetSongName, context.getString(R.string.song_name));
                } else {
                    views.setTextViewText(R.id.tvWidgetSongName, name);
                }

                long song_AlbumID = Utils.albumIdConvert(model.getAlbumID());
                if (Utils.getAlbumArtUri(song_AlbumID) != null) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    // loadImageSync loads the art on the calling thread. A null bitmap shows the
                    // blank image, and a null URI leaves the layout's default image.
                    Bitmap bitmap = imageLoader.loadImageSync(Utils.getAlbumArtUri(song_AlbumID).toString());
                    if (bitmap == null) {
                        views.setImageViewResource(R.id.imgWidgetSongImage, R.drawable.img_song_blank_new);
                    } else {
                        views.setImageViewBitmap(R.id.imgWidgetSongImage, bitmap);
                    }
                }
            } else {
                // Builds a fresh view set so nothing set earlier carries over, then fills in
                // placeholders.
                views = new RemoteViews(context.getPackageName(), R.layout.roar_widget_stylish);
                views.setTextViewText(R.id.tvWidgetSongName, context.getString(R.string.song_name));
                views.setImageViewResource(R.id.imgWidgetSongImage, R.drawable.img_song_blank_new);
            }
        } else {
            views.setTextViewText(R.id.tvWidgetSongName, context.getString(R.string.song_name));
            views.setImageViewResource(R.id.imgWidgetSongImage, R.drawable.img_song_blank_new);
        }
        // Targets every instance of this provider at once by component name.
        ComponentName thisWidget = new ComponentName(context, RoarWidgetStylish.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(thisWidget, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        try {
            for (int appWidgetId : appWidgetIds) {

                // The same tap as the one the service sets: the main screen.
                Intent intent = new Intent(context, NewMainActivity.class);
                intent.setAction(ACTION_STYLISH_WIDGET_CONFIGURE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with an identical intent lets all instances share one
                // PendingIntent, and FLAG_IMMUTABLE keeps it unchanged.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.roar_widget_stylish);
                remoteViews.setOnClickPendingIntent(R.id.widgetStylish, pIntent);
                // The partial update merges only the click handler on the root view, keeping the
                // title and art.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the widget callbacks, and the log line runs for every
        // broadcast.
        super.onReceive(context, intent);
        AppLog.e(TAG, " onReceive  ");
    }


}
