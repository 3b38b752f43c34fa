/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * its utilities (Util): the SDK level and the device's description.
 */
package myobfuscated.w4;

import android.os.Build;

public class a0 {
    public static final int a_4 = Build.VERSION.SDK_INT;
    public static final String e_2 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_4;
}
