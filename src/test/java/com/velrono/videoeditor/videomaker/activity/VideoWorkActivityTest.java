/*
 * Checks the list of saved videos. Each helper call writes empty files into the video folder
 * before the activity starts, so the test controls what the list should show. The tests cover the
 * empty note, filtering by file name, the back button, and opening a row in the share screen.
 */
package com.velrono.videoeditor.videomaker.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import myobfuscated.util.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class VideoWorkActivityTest {

    private static VideoWorkActivity startWithVideos(String... names) throws Exception {
        File dir = new File(StoragePaths.getVideoDirectory());
        assertTrue(dir.mkdirs());
        for (String name : names) {
            assertTrue(new File(dir, name).createNewFile());
        }
        VideoWorkActivity activity = Robolectric.setupActivity(VideoWorkActivity.class);
        // Runs the work queued on the main looper, so the rows exist before the test reads them.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String rowText(VideoWorkActivity activity, int row) {
        return ((TextView) activity.recyclerView.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void listsTheMp4FilesOrShowsTheNoteAndClosesOnBack() throws Exception {
        // The video folder does not exist yet, so the note shows and the list has no items.
        VideoWorkActivity empty = Robolectric.setupActivity(VideoWorkActivity.class);
        assertEquals(View.VISIBLE, empty.tv_no_video.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
        assertEquals(0, empty.recyclerView.getAdapter().getItemCount());

        // Of four files only a.mp4 and b.mp4 are listed: notes.txt is not a video, and c.MP4's
        // upper-case extension does not match.
        VideoWorkActivity activity = startWithVideos("a.mp4", "b.mp4", "notes.txt", "c.MP4");
        assertEquals(View.GONE, activity.tv_no_video.getVisibility());
        assertEquals(2, activity.recyclerView.getChildCount());
        // Compared as sets because the order of the rows is not checked.
        assertEquals(new HashSet<>(Arrays.asList("a.mp4", "b.mp4")),
                new HashSet<>(Arrays.asList(rowText(activity, 0), rowText(activity, 1))));

        // The first child of the title row, the view above the note, is the back button.
        View titleRow = ((ViewGroup) activity.tv_no_video.getParent()).getChildAt(0);
        ((ViewGroup) titleRow).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingARowOpensThatVideo() throws Exception {
        VideoWorkActivity activity = startWithVideos("a.mp4", "b.mp4");
        activity.recyclerView.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), started.getComponent().getClassName());
        // The path passed on is entry 1 of filePathList, and it ends with row 1's name, so the
        // rows follow that list's order.
        assertEquals(activity.filePathList.get(1), started.getStringExtra("velrono_path"));
        assertTrue(activity.filePathList.get(1).endsWith(rowText(activity, 1)));
    }
}
