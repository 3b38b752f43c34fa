package myobfuscated.audio;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Knows the open screens, in the order they were created, and closes the current one.
 */
public class PlaybackController {
    private static final PlaybackController INSTANCE = new PlaybackController();
    public final ArrayList<Activity> activities = new ArrayList<>();

    public static PlaybackController getInstance() {
        return INSTANCE;
    }

    public void finishCurrentActivity() {
        if (!activities.isEmpty()) {
            activities.get(activities.size() - 1).finish();
        }
    }
}
