package myobfuscated.listener;

/**
 * Told of taps on the title bar.
 */
public interface TitleBarClickListener {
    void onBackClick();

    void onCenterClick();

    void onRightClick();
}
