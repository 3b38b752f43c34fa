/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the DRM session manager, whose a_4 is the one for content without DRM.
 */
package myobfuscated.p3;

public class b<T> {
    public static final b<d> a_4 = new b<>();
}
