/*
 * Finds the video files in one folder on external storage by their name extension.
 */
package com.lannotix.wcmapp3.Tool;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileTools {
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mov", ".avi", ".3gp", ".mkv"};

    /**
     * Full paths of the video files in dir under the external storage, sorted by name; empty, never
     * null, when there are none.
     */
    public static String[] getLocalVideoUrls(String dir) {
        // dir is appended as given, so it needs a leading slash: "/Videos" gives the storage root
        // followed by /Videos.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + dir);
        // listFiles returns null when the folder is missing or is not a directory, and the result
        // is then an empty array.
        File[] files = folder.listFiles();
        List<String> videos = new ArrayList<String>();
        if (files != null) {
            for (File file : files) {
                // Matching ignores case, so CLIP.MP4 counts; the isFile check drops a folder named
                // x.mp4, and the break adds each file only once.
                String name = file.getName().toLowerCase(Locale.US);
                for (String ext : VIDEO_EXTENSIONS) {
                    if (name.endsWith(ext) && file.isFile()) {
                        videos.add(file.getAbsolutePath());
                        break;
                    }
                }
            }
        }
        String[] urls = videos.toArray(new String[videos.size()]);
        Arrays.sort(urls);
        return urls;
    }
}
