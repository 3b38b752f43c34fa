/*
 * Plays a video file in a PlayerView, shows its storage path and offers buttons that pass the file
 * to other apps with ACTION_SEND intents. preparePlayer turns the "velrono_path" extra into
 * targetUri, builds the player and its media source, and seeks to the position that releasePlayer
 * last saved. releasePlayer saves that position, tears the player down and clears the player
 * field, so the next preparePlayer builds a new one. The lifecycle callbacks pair these two calls
 * and also call adView in onResume, onPause and onDestroy. The share methods read only targetUri,
 * so they do nothing until preparePlayer has set it.
 */
package com.velrono.videoeditor.videomaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velrono.videoeditor.videomaker.R;
import com.velrono.videoeditor.videomaker.customLayout.CustomTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import myobfuscated.callback.InitCallback;
import myobfuscated.g4.p;
import myobfuscated.g4.s;
import myobfuscated.l3.b0;
import myobfuscated.l3.c0;
import myobfuscated.l3.h0;
import myobfuscated.l3.r;
import myobfuscated.l3.r0;
import myobfuscated.l3.x;
import myobfuscated.l3.z;
import myobfuscated.p3.d;
import myobfuscated.q3.f;
import myobfuscated.v4.l;
import myobfuscated.v4.n;
import myobfuscated.v4.q;
import myobfuscated.w4.a0;
import myobfuscated.z4.g;
import myobfuscated.z4.i;

/**
 * Plays the video whose path arrives in the "velrono_path" extra and offers share intents for it.
 * When a0.a_4 > 23 the player lives from onStart to onStop, otherwise from onResume to onPause.
 */
public class VideoShareActivity extends AppCompatActivity {
    /**
     * Null before the first preparePlayer and after each releasePlayer; preparePlayer uses this to
     * decide whether to build a player.
     */
    public r0 player;

    public String videoPath;
    /**
     * Set by preparePlayer and read by every share method; it stays null if the intent has no
     * path.
     */
    public Uri targetUri = null;
    public CustomTitleBar titleBar;
    public TextView txt_videoPath;

    public PlayerView playerView;

    /**
     * Saved by releasePlayer and passed to the seek in preparePlayer, so playback resumes where it
     * stopped; both start at 0 for a fresh activity.
     */
    public long playbackPosition = 0;
    public int windowIndex = 0;

    public FrameLayout adContainer;
    public i adView;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_video_share);

        myobfuscated.w4.e.m(this, new InitCallback(this));
        this.adContainer = findViewById(R.id.ad_view_container);
        this.adView = new i(this);
        this.adView.setAdUnitId(getString(R.string.google_banner_id));
        // Clears the container so it holds only the adView created here.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The container has not been laid out yet during onCreate, so getWidth usually returns 0
        // and the screen width is used instead.
        float adWidthPixels = this.adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, e.g. 1080 px at density 2.625 gives 411
        // after truncation.
        int adWidth = (int) (adWidthPixels / density);
        g adSize = g.a(this, adWidth);
        this.adView.setAdSize(adSize);

        myobfuscated.z4.f adRequest = new myobfuscated.z4.f(new myobfuscated.z4.f.a());
        this.adView.b(adRequest);

        titleBar = findViewById(R.id.custom_toolbar);
        this.titleBar.setTextCenter(R.string.share);
        titleBar.setBackImageVisible(View.INVISIBLE);
        playerView = findViewById(R.id.video_view);
        txt_videoPath = findViewById(R.id.txt_videopath);
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }

        super.onDestroy();
    }

    /**
     * Releases the player before finishing, so playback stops before onPause and onStop run.
     */
    public void onBackPressed() {
        releasePlayer();
        finish();
    }

    /**
     * Safe to call repeatedly: it returns early with no path, and it skips building when a player
     * already exists.
     */
    public final void preparePlayer() {
        this.videoPath = this.getIntent().getStringExtra("velrono_path");
        if (videoPath == null)
            return;

        this.txt_videoPath.setText("Storage Path: " + videoPath);

        try {
            // The authority must match a FileProvider declared for this package, otherwise
            // getUriForFile throws and the catch falls back to a file URI.
            String authority = getPackageName() + ".provider";
            File file = new File(videoPath);
            targetUri = FileProvider.getUriForFile(this, authority, file);

        } catch (Exception e) {
            targetUri = Uri.fromFile(new File(videoPath));
        }

        if (targetUri == null) {
            finish();
        }

        // Guards against building a second player when onResume follows an onStart that already
        // prepared one.
        if (this.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            x defaultLoadControl = new x();
            z renderersFactory = new z(this);
            // Falls back to the main looper when the calling thread has none.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            myobfuscated.w4.f clock = myobfuscated.w4.f.a;
            myobfuscated.m3.a analyticsCollector = new myobfuscated.m3.a(clock);

            // shared bandwidth meter, created on first use
            l bandwidthMeter;
            // Locking on l.class lets only one caller create l.f_2; later calls reuse that
            // instance.
            synchronized (l.class) {
                if (l.f_2 == null) {
                    l.a builder = new l.a(this);
                    l.f_2 = new l(builder.a, builder.b, builder.c, builder.d, builder.e);
                }
                bandwidthMeter = l.f_2;
            }

            this.player = new r0(this, renderersFactory, trackSelector,
                    defaultLoadControl, null, bandwidthMeter,
                    analyticsCollector, clock, looper);

            this.playerView.setPlayer(this.player);
            this.player.b(false);
            // Uses the window and position saved by releasePlayer, or 0 and 0 the first time.
            this.player.g(this.windowIndex, this.playbackPosition);
            p mediaSource = this.buildMediaSource(targetUri);

            // attach the media source and start preparing the player
            r0 exoPlayer = this.player;
            exoPlayer.S();
            p previousSource = exoPlayer.z;
            if (previousSource != null) {
                previousSource.g(exoPlayer.m_2);
                myobfuscated.m3.a analytics = exoPlayer.m_2;
                for (myobfuscated.m3.a.a_2 periodInfo : new ArrayList<>(analytics.h.a)) {
                    analytics.I(periodInfo.c, periodInfo.a);
                }
            }
            exoPlayer.z = mediaSource;
            mediaSource.f(exoPlayer.d, exoPlayer.m_2);
            boolean playWhenReady = exoPlayer.i();
            exoPlayer.o.a();
            // The second argument is 1 when playWhenReady is true and -1 when it is false.
            exoPlayer.R(playWhenReady, playWhenReady ? 1 : -1);
            myobfuscated.l3.a0 playerImpl = exoPlayer.c;
            playerImpl.k = mediaSource;
            h0 playbackInfo = playerImpl.J(false, false, true, 2);
            playerImpl.q = true;
            // Counts this pending operation before the message carrying mediaSource is posted to
            // the internal handler.
            playerImpl.p++;
            playerImpl.f.k.a.obtainMessage(0, 0, 0, mediaSource).sendToTarget();
            playerImpl.Q(playbackInfo, false, 4, 1, false);
        }
    }

    /**
     * Does nothing when no player exists, so calling it from onBackPressed and again from onPause
     * or onStop is harmless.
     */
    public final void releasePlayer() {
        if (this.player != null) {
            // Read before the player is torn down, because preparePlayer later seeks back to these
            // values.
            this.playbackPosition = this.player.G();
            this.windowIndex = this.player.D();
            this.player.i();

            // release the player and the resources it holds
            r0 exoPlayer = this.player;
            exoPlayer.S();
            myobfuscated.l3.q noisyReceiverManager = exoPlayer.n;
            // The receiver is unregistered only while flag c says it is registered, and the flag
            // is then cleared so a second release skips it.
            if (noisyReceiverManager.c) {
                noisyReceiverManager.a.unregisterReceiver(noisyReceiverManager.b);
                noisyReceiverManager.c = false;
            }
            exoPlayer.p.a = false;
            exoPlayer.q.a = false;
            r audioFocusManager = exoPlayer.o;
            audioFocusManager.c = null;
            audioFocusManager.a();
            myobfuscated.l3.a0 playerImpl = exoPlayer.c;
            // Builds a log line from the identity hash of playerImpl, the library version string,
            // a0.e_2 and c0.b, which is read under the c0 class lock.
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [")
                    .append("ExoPlayerLib/2.11.8").append("] [").append(a0.e_2).append("] [");
            String modules;
            synchronized (c0.class) {
                modules = c0.b;
            }
            Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
            b0 internalPlayer = playerImpl.f;
            synchronized (internalPlayer) {
                // Sends message 7 and blocks only when the internal player is not already released
                // and its thread is still alive, so the caller never waits on a thread that has
                // stopped.
                if (!internalPlayer.A && internalPlayer.l.isAlive()) {
                    internalPlayer.k.c(7);
                    boolean wasInterrupted = false;
                    // Keeps waiting on the monitor until A becomes true; an interrupt is only
                    // recorded, so it cannot end the wait early.
                    while (!internalPlayer.A) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    // Restores the thread's interrupt status after the wait, since the catch
                    // swallowed it.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e_2.removeCallbacksAndMessages(null);
            playerImpl.u_2 = playerImpl.J(false, false, false, 1);
            exoPlayer.L();
            Surface surface = exoPlayer.r;
            if (surface != null) {
                // The surface itself is released only when flag s is set, but the reference is
                // dropped in both cases.
                if (exoPlayer.s) {
                    surface.release();
                }
                exoPlayer.r = null;
            }
            p currentSource = exoPlayer.z;
            if (currentSource != null) {
                currentSource.g(exoPlayer.m_2);
                exoPlayer.z = null;
            }
            if (exoPlayer.E) {
                throw new NullPointerException();
            }
            exoPlayer.l.b(exoPlayer.m_2);
            exoPlayer.A = Collections.emptyList();
            // Clearing the field makes the next preparePlayer build a new player.
            this.player = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (a0.a_4 > 23) {
            preparePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.d();
        }
        // Hides the status and navigation bars; with IMMERSIVE_STICKY they come back only briefly
        // after a swipe from the edge.
        this.playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Above 23 the player is normally already built in onStart, so preparePlayer only runs
        // when releasePlayer has cleared it.
        if (a0.a_4 <= 23 || this.player == null) {
            preparePlayer();
        }
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.c();
        }

        // At 23 or below the player is released here, matching the onResume branch that builds it.
        if (a0.a_4 <= 23) {
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (a0.a_4 > 23) {
            releasePlayer();
        }
    }

    /**
     * Combines a user agent, a default extractors factory and a static DRM session manager into
     * one source for the given uri.
     */
    public final p buildMediaSource(Uri uri) {
        String appName = getString(R.string.app_name);

        String versionName;
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // A missing package entry does not block playback; the user agent then carries "?" as
            // its version.
            versionName = "?";
        }

        // For an app named "Cut" at version 1.2 on Android 10 this gives "Cut/1.2 (Linux;Android
        // 10) ExoPlayerLib/2.11.8".
        String userAgent = appName + "/" + versionName;
        userAgent += " (Linux;Android ";
        userAgent += Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.8";

        n dataSourceFactory = new n(
                this, userAgent);

        f extractorsFactory = new f();
        myobfuscated.p3.b<d> drmSessionManager = myobfuscated.p3.b.a_4;

        return new s(uri, dataSourceFactory, extractorsFactory, drmSessionManager, new q(),
                null, 1048576, null);
    }

    // Facebook
    public void shareFb(View view) {
        // Returns quietly when preparePlayer found no path.
        if (targetUri == null) return;

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, this.targetUri);
            intent.setPackage("com.facebook.katana");
            startActivity(Intent.createChooser(intent, "send"));

        } catch (ActivityNotFoundException e) {
            // The toast appears only if startActivity throws ActivityNotFoundException.
            Toast.makeText(getApplicationContext(), "Facebook Not installed...", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    // Below is WhatsApp code

    public void shareWhatapp(View view) {
        // Uses the same ACTION_SEND intent as shareFb, limited to the package set below.
        if (targetUri == null) return;

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, targetUri);
            intent.setType("video/*");
            intent.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(intent, "send"));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Whatsapp Not installed...", Toast.LENGTH_SHORT).show();
        }
    }
    // Below is Instagram code

    public void shareInsta(View view) {
        if (targetUri == null) return;

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, targetUri);
            intent.setType("video/*");
            intent.setPackage("com.instagram.android");
            // Starts the intent directly without a chooser, so startActivity throws
            // ActivityNotFoundException when no installed activity in that package accepts it.
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Instagram Not installed...", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public void shareMore(View view) {
        if (targetUri == null) return;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, targetUri);
            intent.setType("video/*");
            // This method alone grants read permission on targetUri, and it sets no package, so
            // the chooser lists every app that accepts a video.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "send"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
