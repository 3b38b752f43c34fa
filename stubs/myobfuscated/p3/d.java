/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the platform's media crypto type.
 */
package myobfuscated.p3;

public class d {
}
