/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the library info (ExoPlayerLibraryInfo) with its registered modules.
 */
package myobfuscated.l3;

public class c0 {
    public static String b = "goog.exo.core";
}
