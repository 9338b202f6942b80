package com.obvirix.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import com.obvirix.common.Utils;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Device stand-in for Robolectric runs, not part of the app: plays the phone around the app.
 * {@link #install()} (first thing in every test and in the start command) gives the app a fresh
 * copy of the device's songs, the media store over them (MediaStoreProvider), media info for
 * MediaPlayer read from the files, the runtime permissions it asks for, and the lyrics service
 * (LyricsServer) in its settings. With DeviceContext it also starts and binds the app's services
 * as the system does.
 */
public final class Device {

    private static final Map<String, Service> services = new HashMap<>();
    private static final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
    private static int startId;
    private static File musicDir;
    private static MediaStoreProvider mediaStore;
    private static LyricsServer lyrics;
    private static String lyricsToken;

    private Device() {
    }

    /** Installs the device with the songs of stubs/media. */
    public static void install() throws IOException {
        install(new File("stubs/media"));
    }

    /**
     * Installs the device with the songs of the given folder: its WAV files (in subfolders) and
     * index.tsv are copied to Music/ on the device's external storage, where the app may delete
     * them, and the media store is filled from that copy.
     */
    public static void install(File media) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        if (!(Shadow.extract(app.getBaseContext()) instanceof DeviceContext)) {
            throw new IllegalStateException("Add shadows=com.obvirix.device.DeviceContext to robolectric.properties");
        }
        services.clear();
        binders.clear();
        startId = 0;
        // A new app process: the test JVM keeps the app's statics between tests.
        MusicPlayer.mService = null;
        RoarService.songList = new ArrayList<>();
        RoarService.tempList = new ArrayList<>();
        RoarService.isSongListSet = false;
        Utils.REPEAT_MODE = Utils.REPEAT_MODE_OFF;
        Utils.shuffle = false;
        Utils.eightDSong = false;
        Utils.next = false;
        Utils.previous = false;
        try {
            // The user allows every permission the app asks for.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }

        musicDir = new File(Environment.getExternalStorageDirectory(), "Music");
        Path from = media.toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                if (Files.isRegularFile(file) && (name.endsWith(".wav") || file.getParent().equals(from) && name.equals("index.tsv"))) {
                    Path to = musicDir.toPath().resolve(from.relativize(file).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (mediaStore != null) {
            mediaStore.shutdown();
        }
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        mediaStore.scan(musicDir);
        ShadowMediaPlayer.setMediaInfoProvider(Device::mediaInfo);

        if (lyrics == null) {
            lyricsToken = UUID.randomUUID().toString();
            lyrics = LyricsServer.start(new File(media, "lyrics.tsv"), lyricsToken);
        }
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("lyrics_base_url", lyrics.baseUrl())
                .putString("lyrics_token", lyricsToken)
                .commit();
    }

    /** The device's Music folder, which holds this run's copy of the songs. */
    public static File musicDir() {
        return musicDir;
    }

    /** MediaPlayer knows a file of the device by its header while the file is there. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try (Stream<Path> files = Files.walk(musicDir.toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (source.equals(DataSource.toDataSource(file.toString())) && Files.isRegularFile(file)) {
                    return new ShadowMediaPlayer.MediaInfo(MediaStoreProvider.durationMs(file.toFile()), 0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /**
     * Plays the user at the system's delete confirmation that the activity last launched (an
     * IntentSender from MediaStore.createDeleteRequest): when approved, the items and their files
     * are deleted; then the activity gets RESULT_OK, or RESULT_CANCELED when refused.
     */
    public static void answerDeleteRequest(Activity activity, boolean approve) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        PendingIntent pending = ((RoboIntentSender) request.intentSender).getPendingIntent();
        Intent confirm = shadowOf(pending).getSavedIntent();
        if (!MediaStoreProvider.ACTION_CONFIRM_DELETE.equals(confirm.getAction())) {
            throw new IllegalStateException("The last IntentSender is no delete request: " + confirm);
        }
        if (approve) {
            ClipData items = confirm.getClipData();
            for (int i = 0; i < items.getItemCount(); i++) {
                activity.getContentResolver().delete(items.getItemAt(i).getUri(), null, null);
            }
        }
        shadowOf(activity).callOnActivityResult(request.requestCode,
                approve ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the main screen shows a song (at most 10 s): the app reads the queue on its own thread. */
    public static void awaitSong(Activity main) throws InterruptedException {
        TextView name = main.findViewById(R.id.tvSongName);
        for (long end = System.currentTimeMillis() + 10_000; name.length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** startService: the service is created if needed, then gets the intent on the main thread. */
    static void started(Intent intent) {
        Class<? extends Service> type = serviceClass(intent);
        if (type != null) {
            new Handler(Looper.getMainLooper()).post(() -> service(type, intent).onStartCommand(intent, 0, ++startId));
        }
    }

    /** bindService: the service is created if needed, and its binder goes to the connection. */
    static void binding(Intent intent) {
        Class<? extends Service> type = serviceClass(intent);
        if (type != null) {
            Service service = service(type, intent);
            IBinder binder = binders.computeIfAbsent(new Intent.FilterComparison(intent), k -> service.onBind(intent));
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(service, type), binder);
        }
    }

    /** The app's own service that the manifest declares for the intent, or null. */
    private static Class<? extends Service> serviceClass(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
            return null;
        }
        try {
            return Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Service service(Class<? extends Service> type, Intent intent) {
        Service service = services.get(type.getName());
        if (service == null) {
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent);
            service = controller.get();
            // Known before onCreate: creating runs the main looper's queue, which may hold its start.
            services.put(type.getName(), service);
            controller.create();
            // From now on ActivityManager.getRunningServices lists it.
            List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
            for (Service each : services.values()) {
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = new ComponentName(each, each.getClass());
                info.process = each.getPackageName();
                info.started = true;
                running.add(info);
            }
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getSystemService(ActivityManager.class)).setServices(running);
        }
        return service;
    }
}
