/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the "audio becoming noisy" receiver's manager. The stand-in never registers b, so c stays false.
 */
package myobfuscated.l3;

import android.content.BroadcastReceiver;
import android.content.Context;

public class q {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    public q(Context context) {
        this.a = context.getApplicationContext();
    }
}
