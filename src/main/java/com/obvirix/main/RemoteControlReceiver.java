/*
 * Toggles playback from hardware media buttons, using the service stored in RoarApp. Only
 * ACTION_DOWN acts, so one press gives one toggle and the matching key-up is ignored. A broadcast
 * with no key event, or with no service yet set in RoarApp, does nothing.
 */
package com.obvirix.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.KeyEvent;

import com.obvirix.common.AppLog;

public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            IRoarService mService = ((RoarApp) context.getApplicationContext()).getRoarService();
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            if (null == event) {
                return;
            }

            int action_code = event.getAction();
            if (action_code == KeyEvent.ACTION_DOWN) {
                if (mService != null) {
                    try {
                        // A playing service is paused, and any other state is started.
                        AppLog.e("xxx", "RemoteControlReceiver Called Pause");

                        if (mService.isPlaying()) {
                            mService.pause();
                        } else {
                            mService.start();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // The rebroadcast has no key event, so if it reaches this receiver the
                    // null-event check returns early and no toggle repeats.
                    Intent act = new Intent();
                    act.setAction(Intent.ACTION_MEDIA_BUTTON);
                    context.sendBroadcast(act);
                }
            }
        }
    }
}
