/*
 * Builds the media-style notification for RoarService playback, turning session metadata and
 * playback state into a NotificationCompat with transport buttons. The constructor prepares one
 * action per transport command, each wrapping a media-button PendingIntent that
 * MediaButtonReceiver sends back to the service. It also clears notifications the app had already
 * posted. getNotification checks its input, works out whether playback is running and calls
 * buildNotification, which on Android O and later first makes sure the channel exists.
 */
package com.obvirix.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.ui.activity.NewMainActivity;

public class MediaNotificationManager {
    private static final int REQUEST_CODE = 501;

    /**
     * The same id goes to the builder and to createChannel; changing it registers a new channel
     * next to any existing one.
     */
    private static final String CHANNEL_ID = "com.example.android.musicplayer.channel";

    public static final String ACTION_SEEK_TO = "com.example.android.musicplayer.ACTION_SEEK_TO";

    private final NotificationManager mNotificationManager;

    private final NotificationCompat.Action mPlay;
    private final NotificationCompat.Action mPause;
    private final NotificationCompat.Action mNext;
    private final NotificationCompat.Action mPrevious;
    private final NotificationCompat.Action mClose;

    private RoarService mService = null;
    private Context mContext;

    public MediaNotificationManager(RoarService service, Context context) {

        if (service == null) {
            throw new IllegalArgumentException("RoarService cannot be null");
        }

        mService = service;
        mContext = context;

        mNotificationManager = (NotificationManager) service
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Each action maps to a PlaybackStateCompat command, and a tap delivers that command to
        // the service as a media button event, so the service reacts to the tap, not this class.
        mPlay = new NotificationCompat.Action(R.drawable.drawable_play,
                service.getString(R.string.strLblPlay),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_PLAY));
        mPause = new NotificationCompat.Action(R.drawable.drawable_pause,
                service.getString(R.string.strLblPause),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_PAUSE));
        mNext = new NotificationCompat.Action(R.drawable.ic_next,
                service.getString(R.string.strLblNext),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        mPrevious = new NotificationCompat.Action(R.drawable.ic_previous,
                service.getString(R.string.strLblPrevious),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
        mClose = new NotificationCompat.Action(R.drawable.draw_close,
                service.getString(R.string.strLblStop),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP));

        // Clears every notification this app posted earlier, so one left from a previous service
        // run does not sit beside the new one.
        mNotificationManager.cancelAll();
    }

    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    public Notification getNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
                                        MediaSessionCompat.Token token) {
        if (null == metadata || null == state) {
            throw new IllegalArgumentException("Metadata or state cannot be null");
        }
        // Only STATE_PLAYING counts as playing; paused, buffering or any other state shows the
        // Play button.
        boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);

        return buildNotification(token, isPlaying, metadata).build();
    }

    private NotificationCompat.Builder buildNotification(MediaSessionCompat.Token token, boolean isPlaying,
                                                         MediaMetadataCompat description) {
        // Channels exist only from API 26 (O); on earlier versions NotificationCompat ignores the
        // builder's channel id.
        if (isAndroidOOrHigher()) {
            createChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID);

        // The compact-view indices follow the addAction order below: 0 is Previous, 1 is Play or
        // Pause, 2 is Next. So Close, at index 3, appears only in the expanded layout, and
        // reordering the addAction calls changes which buttons show when collapsed. Swiping the
        // notification away or pressing the cancel button sends ACTION_STOP, the same command as
        // Close.
        builder.setStyle(
                new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0, 1, 2)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(
                                MediaButtonReceiver.buildMediaButtonPendingIntent(mService,
                                        PlaybackStateCompat.ACTION_STOP)))
                .setColor(Utils.PRIMARY_COLOR)
                .setContentIntent(
                        createContentIntent())
                .setContentTitle(description.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
                .setContentText(description.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION))
                .setSmallIcon(R.drawable.ic_main_logo)
                .setLargeIcon(description.getBitmap(MediaMetadataCompat.METADATA_KEY_ART))
                .setDeleteIntent(
                        MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP));

        builder.addAction(mPrevious);
        // Puts Pause in this slot while playing and Play otherwise, so one button toggles
        // playback.
        builder.addAction(isPlaying ? mPause : mPlay);
        builder.addAction(mNext);
        builder.addAction(mClose);

        return builder;
    }

    private boolean isAndroidOOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private void createChannel() {
        // Creates the channel only when it is missing, so these settings apply only when the id is
        // first registered; editing them here does not change a channel that already exists.
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {

            CharSequence name = mService.getString(R.string.strLblName);
            String description = mService.getString(R.string.strLblSessionAndMedia);

            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            mChannel.setDescription(description);

            mChannel.enableLights(true);

            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(mService, NewMainActivity.class);
        // SINGLE_TOP reuses NewMainActivity if it is already at the top of its task instead of
        // stacking a second copy.
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE exists from API 23 (M), so it is added only there. FLAG_CANCEL_CURRENT
        // cancels any earlier PendingIntent with the same request code before the new one is made,
        // so each notification build replaces the previous content intent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_CANCEL_CURRENT;
        return PendingIntent.getActivity(mService, REQUEST_CODE, openUI, flags);
    }

}
