package com.obvirix.library;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.obvirix.dataloaders.AlbumLoader;
import com.obvirix.dataloaders.FolderLoader;
import com.obvirix.dataloaders.GenresLoader;
import com.obvirix.device.Device;
import com.obvirix.model.Album;
import com.obvirix.model.Genres;
import com.obvirix.model.SongsDetailsModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The loaders' rules that the album, folder and genre screens rest on, against a media store
 * that holds the device's songs and rows made by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /** An album's songs: that album's alone, in title order, without .opus files. */
    @Test
    public void albumSongs() throws Exception {
        Device.install();
        song("Morning/aria.wav", "Aria", "Early Light");
        song("Morning/zz.opus", "Aubade", "Early Light");
        long earlyLight = -1;
        for (Album album : AlbumLoader.getAllAlbums(context)) {
            if (album.getTitle().equals("Early Light")) {
                earlyLight = album.getId();
            }
        }

        assertEquals(Arrays.asList("Aria", "Open Window", "Sunrise Walk"), titles(AlbumLoader.getSongsForAlbum(context, earlyLight)));
    }

    /**
     * A folder's files: the parent entry first (the callers drop it), then its audio files by
     * name in any case; subfolders only when asked for; a missing folder gives the parent alone.
     */
    @Test
    public void folderFiles() throws Exception {
        Device.install();
        File morning = new File(Device.musicDir(), "Morning");
        new File(morning, "cover.jpg").createNewFile();
        new File(morning, "Bonus.MP3").createNewFile();
        new File(morning, "Live").mkdir();

        assertEquals(Arrays.asList("..", "Bonus.MP3", "open_window.wav", "sunrise_walk.wav"),
                names(FolderLoader.getMediaFiles(morning, false)));
        assertEquals(new File(morning, ".."), FolderLoader.getMediaFiles(morning, false).get(0));
        assertEquals(Arrays.asList("..", "Bonus.MP3", "Live", "open_window.wav", "sunrise_walk.wav"),
                names(FolderLoader.getMediaFiles(morning, true)));
        assertEquals(Collections.singletonList(".."), names(FolderLoader.getMediaFiles(new File(morning, "gone"), true)));
    }

    /** A genre's songs leave out files in hidden folders. */
    @Test
    public void genreSongsLeaveOutHiddenFolders() throws Exception {
        File media = folder.getRoot();
        new File(media, "Live").mkdir();
        new File(media, ".cache").mkdir();
        Files.copy(new File("stubs/media/Morning/open_window.wav").toPath(), new File(media, "Live/one.wav").toPath());
        Files.copy(new File("stubs/media/Morning/open_window.wav").toPath(), new File(media, ".cache/two.wav").toPath());
        Files.write(new File(media, "index.tsv").toPath(), Arrays.asList(
                "Live/one.wav\tOne\tTrio\tClub\tJazz\t1", ".cache/two.wav\tTwo\tTrio\tClub\tJazz\t2"));
        // No lyrics on this device.
        folder.newFile("lyrics.tsv");
        Device.install(media);

        List<Genres> genres = GenresLoader.getAllGenres(context);
        assertEquals("Jazz", genres.get(0).getGenresName());
        assertEquals(Collections.singletonList("One"), titles(GenresLoader.getSongsForGenres(context, genres.get(0).getGenresID())));
    }

    /** A media store row made by the test, for a file under the device's Music folder. */
    private void song(String path, String title, String album) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, new File(Device.musicDir(), path).getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.ARTIST, "Mara Vell");
        values.put(MediaStore.Audio.Media.DURATION, 1000);
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static List<String> titles(List<SongsDetailsModel> songs) {
        List<String> titles = new ArrayList<>();
        for (SongsDetailsModel song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
