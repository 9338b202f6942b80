package com.obvirix.device;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.concurrent.Executor;

/**
 * Device stand-in for Robolectric runs, not part of the app: the system's part in starting and
 * binding services. Robolectric only records startService and bindService; this shadow of
 * ContextImpl still records them, and also hands them to {@link Device}, which creates the
 * service, delivers started intents to its onStartCommand and its binder to the connection.
 * Active through "shadows=com.obvirix.device.DeviceContext" in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl")
public class DeviceContext extends ShadowContextImpl {

    @Override
    @Implementation
    protected ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        Device.started(service);
        return name;
    }

    @Override
    @Implementation
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        Device.binding(service);
        return super.bindService(service, conn, flags);
    }

    @Override
    @Implementation
    protected boolean bindService(Intent service, int flags, Executor executor, ServiceConnection conn) {
        Device.binding(service);
        return super.bindService(service, flags, executor, conn);
    }
}
