/*
 * Holds the screen a music scan runs for and checks file names against a fixed list of audio
 * extensions.
 */
package myobfuscated.scanner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Finds the picker's music: the screen that scans, and which files count as audio.
 */
public class MusicScanner {
    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".m4a", ".aac", ".ogg", ".flac", ".amr"};
    public AppCompatActivity activity;

    public MusicScanner(AppCompatActivity activity) {
        this.activity = activity;
    }

    public boolean isAudioFile(String fileName) {
        // The name is lowercased with a fixed locale, so "Song.FLAC" matches ".flac", while
        // "clip.mp4" matches nothing and gives false.
        String name = fileName.toLowerCase(Locale.US);
        for (String extension : AUDIO_EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public interface ScanCallback {
    }
}
