/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the player (SimpleExoPlayer). It keeps playWhenReady, window and position, and hands prepare and
 * release to its internal player; it decodes and renders nothing.
 */
package myobfuscated.l3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Collections;
import java.util.List;

import myobfuscated.g4.p;
import myobfuscated.p3.b;
import myobfuscated.p3.d;
import myobfuscated.v4.l;
import myobfuscated.w4.f;

public class r0 {
    public final a0 c;
    public final Handler d;
    public final l l;
    public final myobfuscated.m3.a m_2;
    public final q n;
    public final r o;
    public final a p = new a();
    public final a q = new a();
    public Surface r;
    public boolean s;
    public p z;
    public List<Object> A = Collections.emptyList();
    public boolean E;
    public boolean playWhenReady;
    public int windowIndex;
    public long positionMs;

    public r0(Context context, z renderersFactory, DefaultTrackSelector trackSelector, x loadControl,
              b<d> drmSessionManager, l bandwidthMeter, myobfuscated.m3.a analyticsCollector, f clock,
              Looper looper) {
        this.c = new a0(looper);
        this.d = new Handler(looper);
        this.l = bandwidthMeter;
        this.m_2 = analyticsCollector;
        this.n = new q(context);
        this.o = new r();
    }

    /** Sets playWhenReady. */
    public void b(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Returns playWhenReady. */
    public boolean i() {
        return playWhenReady;
    }

    /** Seeks to a position in a window. */
    public void g(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /** The current window. */
    public int D() {
        return windowIndex;
    }

    /** The current position, in milliseconds. */
    public long G() {
        return positionMs;
    }

    /** Updates playWhenReady for a player command; -1 is "do not play". */
    public void R(boolean playWhenReady, int playerCommand) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** Checks the calling thread; the engine only logs a wrong one, and so does nothing here. */
    public void S() {
    }

    /** Removes the surface callbacks; this stand-in sets none. */
    public void L() {
    }

    /** A wake or Wi-Fi lock manager; nothing is locked here. */
    public static class a {
        public boolean a;
    }
}
