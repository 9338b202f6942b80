/*
 * Turns media-button broadcasts into playback actions. Play, pause, play/pause and headset-hook
 * keys toggle MusicPlayer directly on key down and broadcast a "pause" intent. Stop, next and
 * previous become commands sent to RoarService through startService when the key is released. A
 * static Handler runs delayed messages for click counting and long-press launch, and a shared
 * partial wake lock stays held until that Handler has nothing pending. Ordered media-button
 * broadcasts are aborted once handled.
 */
package com.obvirix.main;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.obvirix.common.AppLog;
import com.obvirix.ui.activity.NewMainActivity;

public class MediaButtonIntentReceiver extends WakefulBroadcastReceiver {
    private static final String TAG = "MediaButtonIntent";

    private static final boolean DEBUG = false;

    /**
     * What codes for the two delayed Handler messages; releaseWakeLockIfHandlerIdle checks both.
     */
    private static final int MSG_LONG_PRESS_TIMEOUT = 1;
    private static final int MSG_HEADSET_DOUBLE_CLICK_TIMEOUT = 2;

    /**
     * Milliseconds. A gap longer than LONG_PRESS_DELAY counts as a long press, and clicks closer
     * than DOUBLE_CLICK join one count.
     */
    private static final int LONG_PRESS_DELAY = 1000;
    private static final int DOUBLE_CLICK = 800;

    /**
     * Shared across broadcasts: created lazily in acquireWakeLockAndSendMessage and set back to
     * null on release.
     */
    private static PowerManager.WakeLock mWakeLock = null;
    private static int mClickCounter = 0;
    private static long mLastClickTime = 0;
    /**
     * Set after a handled command key release and cleared by any event without a command;
     * mLaunched stops one long press from launching the app twice.
     */
    private static boolean mDown = false;
    private static boolean mLaunched = false;

    private static final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String command = null;

            switch (msg.what) {

                // Opens NewMainActivity as a new task, clearing any activities above it, unless a
                // launch has already happened since the last handled release.
                case MSG_LONG_PRESS_TIMEOUT:
                    AppLog.e(TAG, "Handling long press timeout, launched " + mLaunched);
                    if (!mLaunched) {
                        Context context = (Context) msg.obj;
                        Intent i = new Intent();
                        i.setClass(context, NewMainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                        mLaunched = true;
                    }
                    break;

                case MSG_HEADSET_DOUBLE_CLICK_TIMEOUT:
                    int clickCount = msg.arg1;
                    AppLog.e(TAG, "Handling headset click, count = " + clickCount);
                    // Maps the final click count: 1 toggles pause, 2 skips forward, 3 goes back;
                    // any other count sends nothing.
                    switch (clickCount) {
                        case 1:
                            command = "togglepause";
                            break;
                        case 2:
                            command = "next";
                            break;
                        case 3:
                            command = "previous";
                            break;
                    }

                    if (command != null) {
                        AppLog.e("xxx", "command in : " + command);
                        startService((Context) msg.obj, command);
                    }
                    break;
            }
            // Every handled message ends by trying to drop the wake lock, which only happens when
            // no other message is pending.
            releaseWakeLockIfHandlerIdle();
        }
    };

    /**
     * Player position read at each button event and pushed back before pause or start.
     */
    int currentPosition = 0;

    /**
     * Sends the command as an extra on a musicservicecommand intent, marked as coming from a media
     * button.
     */
    private static void startService(Context context, String command) {
        Intent i = new Intent(context, RoarService.class);
        i.setAction("musicservicecommand");
        i.putExtra("command", command);
        i.putExtra("frommediabutton", true);
        context.startService(i);
    }

    private static void acquireWakeLockAndSendMessage(Context context, Message msg, long delay) {
        try {
            if (mWakeLock == null) {
                Context appContext = context.getApplicationContext();
                PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "headset_button");
                // Not reference counted, so repeated acquires need just one release.
                mWakeLock.setReferenceCounted(false);
            }
            AppLog.v(TAG, "Acquiring wake lock and sending " + msg.what);

            // The 10 s timeout frees the lock even if no handled message ever releases it.
            mWakeLock.acquire(10000);

            mHandler.sendMessageDelayed(msg, delay);
        } catch (Exception e) {
            AppLog.e(TAG, "Error : acquireWakeLockAndSendMessage 555555" + e);
        }
    }

    private static void releaseWakeLockIfHandlerIdle() {
        if (mHandler.hasMessages(MSG_LONG_PRESS_TIMEOUT) || mHandler.hasMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT)) {
            AppLog.e(TAG, "Handler still has messages pending, not releasing wake lock");
            return;
        }

        if (mWakeLock != null) {
            AppLog.e(TAG, "Releasing wake lock");
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();

        AppLog.e(TAG, " in On Receive  ");
        AppLog.e(TAG, " ACTION :   " + intentAction);
        // Becoming-noisy broadcasts are only logged.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intentAction)) { // Becoming Noisy
            AppLog.e(TAG, " ACTION_AUDIO_BECOMING_NOISY ");

        } else if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }
            currentPosition = MusicPlayer.getSongListPosition();
            int keycode = event.getKeyCode();
            int action = event.getAction();
            long eventtime = event.getEventTime();

            String command = null;
            // Play, pause and headset keys get no service command; the second switch handles them
            // directly.
            switch (keycode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                    command = null;
                    break;
                }
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: // For headset button click
                case KeyEvent.KEYCODE_HEADSETHOOK: {
                    command = null;
                    break;
                }

                case KeyEvent.KEYCODE_MEDIA_STOP: {
                    command = "stop";
                    break;
                }

                case KeyEvent.KEYCODE_MEDIA_NEXT: {
                    command = "next";
                    break;
                }

                case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                    command = "previous";
                    break;
                }
            }

            switch (keycode) {

                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK: {
                    // Toggles on key down only; the key up of the same press does nothing here.
                    if (action == KeyEvent.ACTION_DOWN) {
                        AppLog.e(TAG, " ACTION :   " + intentAction);
                        if (MusicPlayer.isPlaying()) {
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.pause();
                        } else {
                            MusicPlayer.setCurrentPosition(currentPosition);
                            MusicPlayer.start();
                        }

                        // Broadcasts a plain "pause" action after either toggle, whether it played
                        // or paused.
                        context.sendBroadcast(new Intent("pause"));
                    }
                }

                default:
                    break;
            }

            if (command != null) {
                if (action == KeyEvent.ACTION_DOWN) {
                    if (mDown) {
                        if ("togglepause".equals(command) || "play".equals(command)) {
                            if (mLastClickTime != 0 && eventtime - mLastClickTime > LONG_PRESS_DELAY) {
                                acquireWakeLockAndSendMessage(context, mHandler.obtainMessage(MSG_LONG_PRESS_TIMEOUT, context), 0);
                            }
                        }
                    }
                } else if (event.getRepeatCount() == 0) {
                    if (keycode == KeyEvent.KEYCODE_HEADSETHOOK) {

                        // A gap of 800 ms or more starts a new count. Three clicks 300 ms apart
                        // give counts 1, 2 and 3: the first two are queued 800 ms ahead, each
                        // replacing the one before, and the third is sent at once with the counter
                        // reset, so the handler sees 3.
                        if (eventtime - mLastClickTime >= DOUBLE_CLICK) {
                            mClickCounter = 0;
                        }
                        mClickCounter++;
                        AppLog.e(TAG, "Got headset click, count = " + mClickCounter);

                        mHandler.removeMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT);

                        Message msg = mHandler.obtainMessage(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT, mClickCounter, 0, context);

                        long delay = mClickCounter < 3 ? DOUBLE_CLICK : 0;
                        if (mClickCounter >= 3) {
                            mClickCounter = 0;
                        }
                        mLastClickTime = eventtime;
                        acquireWakeLockAndSendMessage(context, msg, delay);
                    } else {
                        startService(context, command);
                    }
                    mLaunched = false;
                    mDown = true;
                }
            } else {
                // Any event without a command cancels a pending long-press launch.
                mHandler.removeMessages(MSG_LONG_PRESS_TIMEOUT);
                mDown = false;
            }

            // Stops lower-priority receivers from also handling this button press.
            if (isOrderedBroadcast()) {
                abortBroadcast();
            }
            releaseWakeLockIfHandlerIdle();
        }
    }
}
