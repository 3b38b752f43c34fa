/*
 * Checks the screen that plays a saved clip and shares it to other apps. Each test writes an empty
 * clip.mp4 into the video folder and starts the activity with its path under "velrono_path". The
 * playback test follows the player from setup, through a stop and restart, to the back press. The
 * sharing test reads the intents and toasts that the share buttons produce.
 */
package com.velrono.videoeditor.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;


import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import myobfuscated.g4.s;
import myobfuscated.l3.b0;
import myobfuscated.l3.r0;
import myobfuscated.util.StoragePaths;
import myobfuscated.z4.i;

@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {

    /** FileProvider keeps each authority's roots, and every test has its own storage folder. */
    @Before
    public void forgetTheStorageRootsOfEarlierTests() {
        // Without this, the cached roots would still point at an earlier test's folder, and
        // building a content Uri for this test's clip would fail.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * mkdirs() must return true, so the video folder must not exist yet; setup() takes the
     * activity through create, start and resume.
     */
    private static ActivityController<VideoShareActivity> startWithVideo() throws Exception {
        File dir = new File(StoragePaths.getVideoDirectory());
        assertTrue(dir.mkdirs());
        File video = new File(dir, "clip.mp4");
        assertTrue(video.createNewFile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShareActivity.class)
                .putExtra("velrono_path", video.getAbsolutePath());
        return Robolectric.buildActivity(VideoShareActivity.class, intent).setup();
    }

    /** The share buttons, in layout order: Facebook, WhatsApp, Instagram, more. */
    private static ViewGroup shareButtons(VideoShareActivity activity) {
        ViewGroup root = (ViewGroup) activity.txt_videoPath.getParent();
        // The buttons' row is the view right after the path label in the same parent.
        return (ViewGroup) root.getChildAt(root.indexOfChild(activity.txt_videoPath) + 1);
    }

    @Test
    public void playsTheVideoResumesWhereItStoppedAndReleasesOnBack() throws Exception {
        ActivityController<VideoShareActivity> controller = startWithVideo();
        VideoShareActivity activity = controller.get();
        assertEquals("Storage Path: " + activity.videoPath, activity.txt_videoPath.getText().toString());
        // The ad container must already hold a view of type i after setup.
        assertTrue(activity.adContainer.getChildAt(0) instanceof i);

        r0 player = activity.player;
        assertSame(player, activity.playerView.player);
        b0 internalPlayer = player.c.f;
        // Runs the messages waiting on the internal player's own thread, so message 0 (prepare)
        // has stored the media source before it is read.
        shadowOf(internalPlayer.l.getLooper()).idle();
        Uri uri = ((s) internalPlayer.mediaSource).uri;
        // The clip is played through a content Uri from the app's FileProvider authority, not
        // through a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.velrono.videoeditor.videomaker.provider", uri.getAuthority());
        assertEquals(activity.targetUri, uri);

        // Seeks to 5000 ms in window 0, so the restart below can show that the position was kept.
        player.g(0, 5000);
        controller.pause().stop();
        assertNull(activity.player);
        // A is set only when the playback thread handles message 7, so this shows that stopping
        // released the player.
        assertTrue(internalPlayer.A);
        controller.start().resume();
        assertEquals(5000, activity.player.G());

        // Restarting built a new player, so its own internal player is checked on release.
        b0 secondInternalPlayer = activity.player.c.f;
        activity.onBackPressed();
        assertNull(activity.player);
        assertTrue(secondInternalPlayer.A);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesTheVideoToEachAppAndNothingWithoutAPath() throws Exception {
        VideoShareActivity activity = startWithVideo().get();
        // Child 1 is the WhatsApp button; the chooser carries the real ACTION_SEND intent in
        // EXTRA_INTENT.
        shareButtons(activity).getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/*", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(activity.targetUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // From here, starting an activity that nothing can handle throws, so the Instagram button
        // takes its "not installed" path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shareButtons(activity).getChildAt(2).performClick();
        assertEquals("Instagram Not installed...", ShadowToast.getTextOfLatestToast());

        // Started with no extras, so there is no path to share.
        VideoShareActivity noPath = Robolectric.buildActivity(VideoShareActivity.class).setup().get();
        for (int button = 0; button < 4; button++) {
            shareButtons(noPath).getChildAt(button).performClick();
        }
        assertNull(shadowOf(noPath).getNextStartedActivity());
        // The Instagram toast is the only one, so the four clicks without a path start nothing and
        // show no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
