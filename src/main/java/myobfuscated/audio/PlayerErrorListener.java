package myobfuscated.audio;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs a playback error, resets the player and clears the track's playing state.
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public AudioPlayer audioPlayer;

    public PlayerErrorListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("AudioPlayer", "error " + what + ", " + extra);
        mediaPlayer.reset();
        audioPlayer.cancelProgressTimer();
        return true;
    }
}
