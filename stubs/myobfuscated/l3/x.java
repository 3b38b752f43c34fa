/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the load control (DefaultLoadControl).
 */
package myobfuscated.l3;

public class x {
}
