/*
 * Stand-in for the video player engine (ExoPlayer 2.11.8, not served under these names) as the shrunk build named it:
 * the load error handling policy (DefaultLoadErrorHandlingPolicy).
 */
package myobfuscated.v4;

public class q {
}
