package myobfuscated.activity;

import androidx.viewpager.widget.ViewPager;

import com.velrono.videoeditor.videomaker.activity.OnlyAudioActivity;

/**
 * A swipe to a page selects its tab, as a tap on the tab does.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public OnlyAudioActivity activity;

    public PageChangeListener(OnlyAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.localTab.performClick();
        } else {
            activity.mySoundTab.performClick();
        }
    }
}
