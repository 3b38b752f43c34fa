/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the renderers factory (DefaultRenderersFactory); nothing is rendered.
 */
package myobfuscated.l3;

import android.content.Context;

public class z {
    public z(Context context) {
    }
}
