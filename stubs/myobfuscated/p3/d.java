/*
 * Stand-in for the video player engine (ExoPlayer 2.11.8, not served under these names) as the shrunk build named it:
 * the platform's media crypto type.
 */
package myobfuscated.p3;

public class d {
}
