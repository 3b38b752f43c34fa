/*
 * Stand-in for the ad SDK under its shrunk names (no network):
 * the ad size in dp, a(...) the adaptive banner's for a width.
 */
package myobfuscated.z4;

import android.content.Context;

public class g {
    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g a(Context context, int width) {
        return new g(width, 50);
    }
}
