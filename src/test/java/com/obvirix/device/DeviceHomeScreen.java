package com.obvirix.device;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Device stand-in for Robolectric runs, not part of the app: the home screen, which shows the app's
 * widgets. An update that the app sends to a widget provider reaches each of that provider's
 * widgets (Robolectric drops it). Active through the shadows in robolectric.properties.
 */
@Implements(AppWidgetManager.class)
public class DeviceHomeScreen extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
