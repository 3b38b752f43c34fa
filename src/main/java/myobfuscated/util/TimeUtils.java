/*
 * Turns a microsecond time into two-digit minutes and seconds; minutes do not wrap, so an hour
 * shows as "60:00".
 */
package myobfuscated.util;

import java.util.Locale;

public class TimeUtils {
    /**
     * Formats microseconds as "mm:ss", e.g. 183,000,000 gives "03:03".
     */
    public static String formatTime(long microseconds) {
        long seconds = microseconds / 1000000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
