/*
 * Keeps one process-wide preview player built on the application context, plus a main-thread task
 * that reruns every 100 ms once started. On each run, if the player is playing and has reached the
 * current track's trimOut, the task seeks back to trimIn, which loops playback inside the trimmed
 * range. Cancelling the task also clears the track's play flag.
 */
package myobfuscated.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velrono.videoeditor.videomaker.model.MusicInfo;

/**
 * The picker's one preview player. While the progress timer runs, playback stays inside the
 * current track's trim range; a track counts as playing only while the timer runs.
 */
public class AudioPlayer {
    public static final int PROGRESS_INTERVAL_MS = 100;
    private static AudioPlayer instance;

    public Context context;
    public MediaPlayer mediaPlayer;
    public MusicInfo currentMusic;
    public Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Trim points are in microseconds, the player counts milliseconds.
            if (mediaPlayer != null && currentMusic != null && mediaPlayer.isPlaying()
                    && mediaPlayer.getCurrentPosition() * 1000L >= currentMusic.getTrimOut()) {
                // e.g. a trimOut of 20,000,000 µs is reached at 20,000 ms, and playback jumps to
                // trimIn / 1000 ms.
                mediaPlayer.seekTo((int) (currentMusic.getTrimIn() / 1000));
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private AudioPlayer(Context context) {
        this.context = context;
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold the first screen that asked for it.
            instance = new AudioPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void stopPlay() {
        cancelProgressTimer();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // MediaPlayer.stop throws IllegalStateException in states it cannot stop from; the
                // exception is logged and playback teardown goes on.
                Log.e("AudioPlayer", "stop: " + e);
            }
        }
    }

    public void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    public void cancelProgressTimer() {
        handler.removeCallbacks(progressTask);
        if (currentMusic != null) {
            currentMusic.setPlay(false);
        }
    }

    public interface Listener {
    }
}
