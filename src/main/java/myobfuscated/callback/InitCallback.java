/*
 * Keeps the screen it was created for and, when its callback method runs, logs a debug line with
 * that screen's class name.
 */
package myobfuscated.callback;

import android.app.Activity;
import android.util.Log;

import myobfuscated.w4.e;

/**
 * The app's listener for the ad SDK's start-up.
 */
public class InitCallback implements e.a {
    public Activity activity;

    public InitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("InitCallback", "ads started for " + activity.getLocalClassName());
    }
}
