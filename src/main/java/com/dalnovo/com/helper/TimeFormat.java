/*
 * Formats a count of seconds as a zero-padded clock string.
 */
package com.dalnovo.com.helper;

import java.util.Locale;

public class TimeFormat {
    /** Seconds as mm:ss, or HH:mm:ss from one hour on; zero or less is 00:00. */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        if (time < 3600) {
            return String.format(Locale.US, "%02d:%02d", time / 60, time % 60);
        }
        // For example, 3725 gives 01:02:05, since 3725/3600 is 1, 3725/60 is 62 and 62%60 is 2,
        // and 3725%60 is 5.
        return String.format(Locale.US, "%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60);
    }
}
