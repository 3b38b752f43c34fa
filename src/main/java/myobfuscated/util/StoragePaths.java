package myobfuscated.util;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    /**
     * The folder the app's videos are saved in: Movies/VideoMaker on external storage.
     */
    public static String getVideoDirectory() {
        File movies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        return new File(movies, "VideoMaker").getAbsolutePath();
    }
}
