/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * a media source (MediaSource) and its event listeners.
 */
package myobfuscated.g4;

import android.os.Handler;

import myobfuscated.m3.a;

public interface p {
    /** Adds an event listener. */
    void f(Handler handler, a listener);

    /** Removes an event listener. */
    void g(a listener);
}
