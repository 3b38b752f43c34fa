/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the clock, a the system's.
 */
package myobfuscated.w4;

public class f {
    public static final f a = new f();
}
