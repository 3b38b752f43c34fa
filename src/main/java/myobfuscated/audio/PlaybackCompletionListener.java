/*
 * When the player finishes a track, restarts the current track from its trimIn, converted from
 * microseconds to milliseconds.
 */
package myobfuscated.audio;

import android.media.MediaPlayer;

/**
 * At the track's end, playback goes on from its trimIn.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public AudioPlayer audioPlayer;

    public PlaybackCompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Without a current track, nothing restarts.
        if (audioPlayer.currentMusic != null) {
            mediaPlayer.seekTo((int) (audioPlayer.currentMusic.getTrimIn() / 1000));
            mediaPlayer.start();
        }
    }
}
