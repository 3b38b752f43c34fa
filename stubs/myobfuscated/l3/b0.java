/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the internal player (ExoPlayerImplInternal). Its own playback thread takes message 0 (prepare,
 * with the media source) and message 7 (release: sets A, wakes the waiting thread and quits).
 */
package myobfuscated.l3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import myobfuscated.g4.p;

public class b0 implements Handler.Callback {
    public final HandlerThread l;
    public final a k;
    public volatile p mediaSource;
    public boolean A;

    public b0() {
        this.l = new HandlerThread("ExoPlayerImplInternal:Handler");
        this.l.start();
        this.k = new a(new Handler(this.l.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.mediaSource = (p) msg.obj;
                return true;
            case 7:
                synchronized (this) {
                    this.A = true;
                    notifyAll();
                }
                this.l.quit();
                return true;
            default:
                return false;
        }
    }

    /** The playback thread's handler. */
    public static class a {
        public final Handler a;

        public a(Handler handler) {
            this.a = handler;
        }

        public void c(int what) {
            this.a.sendEmptyMessage(what);
        }
    }
}
