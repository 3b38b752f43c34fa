/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the extractors factory (DefaultExtractorsFactory); nothing is extracted.
 */
package myobfuscated.q3;

public class f {
}
