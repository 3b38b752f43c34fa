/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the bandwidth meter (DefaultBandwidthMeter), shared in f_2, and its builder a. Nothing is
 * measured and no listener is added, so b() has none to remove.
 */
package myobfuscated.v4;

import android.content.Context;
import android.util.SparseArray;

import myobfuscated.w4.f;

public class l {
    public static l f_2;

    public l(Context context, SparseArray<Long> initialBitrateEstimates, int slidingWindowMaxWeight, f clock,
             boolean resetOnNetworkTypeChange) {
    }

    /** Removes an event listener. */
    public void b(myobfuscated.m3.a listener) {
    }

    public static class a {
        public final Context a;
        public final SparseArray<Long> b = new SparseArray<>();
        public final int c = 2000;
        public final f d = f.a;
        public final boolean e = true;

        public a(Context context) {
            this.a = context.getApplicationContext();
        }
    }
}
