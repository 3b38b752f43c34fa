/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the load error handling policy (DefaultLoadErrorHandlingPolicy).
 */
package myobfuscated.v4;

public class q {
}
