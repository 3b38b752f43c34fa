/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the data source factory (DefaultDataSourceFactory); nothing is read.
 */
package myobfuscated.v4;

import android.content.Context;

public class n {
    public final String userAgent;

    public n(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
