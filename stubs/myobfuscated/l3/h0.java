/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the playback info (PlaybackInfo).
 */
package myobfuscated.l3;

public class h0 {
    public final int playbackState;

    public h0(int playbackState) {
        this.playbackState = playbackState;
    }
}
