/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the player's inner part (ExoPlayerImpl), which owns the internal player and the playback info.
 */
package myobfuscated.l3;

import android.os.Handler;
import android.os.Looper;

import myobfuscated.g4.p;

public class a0 {
    public final b0 f = new b0();
    public final Handler e_2;
    public p k;
    public int p;
    public boolean q;
    public h0 u_2 = new h0(1);

    public a0(Looper looper) {
        this.e_2 = new Handler(looper);
    }

    /** Makes the playback info for a state (1 idle, 2 buffering). */
    public h0 J(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new h0(playbackState);
    }

    /** Takes the new playback info. */
    public void Q(h0 playbackInfo, boolean positionDiscontinuity, int discontinuityReason,
                  int timelineChangeReason, boolean seekProcessed) {
        this.u_2 = playbackInfo;
    }
}
