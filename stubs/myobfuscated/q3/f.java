/*
 * Stand-in for the video player engine (ExoPlayer 2.11.8, not served under these names) as the shrunk build named it:
 * the extractors factory (DefaultExtractorsFactory); nothing is extracted.
 */
package myobfuscated.q3;

public class f {
}
