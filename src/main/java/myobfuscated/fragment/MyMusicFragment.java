package myobfuscated.fragment;

/**
 * The picker's page of the music bundled in assets/music; a list page like the local one.
 */
public class MyMusicFragment extends LocalMusicFragment {
    @Override
    public boolean isMySound() {
        return true;
    }
}
