/*
 * Runs a fixed start-up sequence for each screen and keeps every live screen in
 * PlaybackController's list from creation until destruction.
 */
package myobfuscated.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import myobfuscated.audio.PlaybackController;

/**
 * Sets the layout, then finds the views, sets the title, loads the data and binds the listeners.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlaybackController.getInstance().activities.add(this);
        // The layout must be set before findViews looks up views; the hooks after it run in this
        // order so that each can use the views found.
        setContentView(getLayoutId());
        findViews();
        setupTitle();
        initData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        PlaybackController.getInstance().activities.remove(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void findViews();

    public abstract void setupTitle();

    public abstract void initData();

    public abstract void bindListeners();
}
