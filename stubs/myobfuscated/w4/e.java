/*
 * Stand-in for the ad SDK under its shrunk names (no network):
 * its start-up. There is nothing to start, so the listener is told at once.
 */
package myobfuscated.w4;

import android.content.Context;

public class e {
    public static void m(Context context, a listener) {
        listener.a();
    }

    /** Told when the SDK has started. */
    public interface a {
        void a();
    }
}
