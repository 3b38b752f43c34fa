/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the audio focus manager. The stand-in takes no audio focus, so a() has none to give up.
 */
package myobfuscated.l3;

public class r {
    public Object c;

    public void a() {
    }
}
