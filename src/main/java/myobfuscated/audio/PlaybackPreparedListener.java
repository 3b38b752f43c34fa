package myobfuscated.audio;

import android.media.MediaPlayer;

import com.velrono.videoeditor.videomaker.model.MusicInfo;

/**
 * Once the track is prepared, marks it so and, when autoPlay says so, plays it from its trimIn.
 */
public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public AudioPlayer audioPlayer;
    public boolean autoPlay;

    public PlaybackPreparedListener(AudioPlayer audioPlayer, boolean autoPlay) {
        this.audioPlayer = audioPlayer;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        MusicInfo music = audioPlayer.currentMusic;
        if (music == null) {
            return;
        }
        music.setPrepare(true);
        if (autoPlay) {
            mediaPlayer.seekTo((int) (music.getTrimIn() / 1000));
            mediaPlayer.start();
            music.setPlay(true);
        }
    }
}
