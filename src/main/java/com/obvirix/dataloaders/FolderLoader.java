package com.obvirix.dataloaders;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FolderLoader {

    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList(
            "mp3", "wav", "m4a", "aac", "ogg", "oga", "flac", "amr", "mid", "midi", "opus", "wma", "3gp");

    /**
     * The entry for the parent folder ("..") comes first, which both callers drop, then the
     * folder's audio files by name, ignoring case; subfolders are listed too when acceptDirs is
     * true. A folder that cannot be read gives the parent entry alone.
     */
    public static List<File> getMediaFiles(File dir, boolean acceptDirs) {
        List<File> list = new ArrayList<>();
        list.add(new File(dir, ".."));
        File[] files = dir.listFiles(file -> file.isDirectory() ? acceptDirs : isAudioFile(file));
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    private static boolean isAudioFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 && AUDIO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
