/*
 * Serves pages and titles straight from the owning screen's fragments list and tabTitles array,
 * reading them again on every call rather than copying them.
 */
package myobfuscated.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrono.videoeditor.videomaker.activity.OnlyAudioActivity;

/**
 * The picker's pages: its fragments, titled from R.array.tab_item_music.
 */
public class MusicPagerAdapter extends FragmentPagerAdapter {
    public OnlyAudioActivity activity;

    public MusicPagerAdapter(OnlyAudioActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least as many entries as there are fragments, or this index goes out
        // of bounds.
        return activity.tabTitles[position];
    }
}
