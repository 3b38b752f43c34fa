/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the progressive media source (ProgressiveMediaSource) of one Uri; it loads nothing.
 */
package myobfuscated.g4;

import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import myobfuscated.m3.a;
import myobfuscated.p3.b;
import myobfuscated.q3.f;
import myobfuscated.v4.n;
import myobfuscated.v4.q;

public class s implements p {
    public final Uri uri;
    public final List<a> listeners = new ArrayList<>();

    public s(Uri uri, n dataSourceFactory, f extractorsFactory, b<?> drmSessionManager,
             q loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }

    @Override
    public void f(Handler handler, a listener) {
        listeners.add(listener);
    }

    @Override
    public void g(a listener) {
        listeners.remove(listener);
    }
}
