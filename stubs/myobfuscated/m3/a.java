/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the analytics collector (AnalyticsCollector) with its queue of media periods. The stand-in
 * creates no media periods, so the queue stays empty and I() has none to release.
 */
package myobfuscated.m3;

import java.util.ArrayList;

import myobfuscated.w4.f;

public class a {
    public final c h = new c();

    public a(f clock) {
    }

    /** A media period was released. */
    public void I(int windowIndex, b mediaPeriodId) {
    }

    /** A media period in the queue. */
    public static class a_2 {
        public b a;
        public int c;
    }

    /** A media period's id. */
    public static class b {
    }

    /** The queue of media periods. */
    public static class c {
        public final ArrayList<a_2> a = new ArrayList<>();
    }
}
