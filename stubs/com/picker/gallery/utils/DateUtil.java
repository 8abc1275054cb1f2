// Stand-in for the gallery picker library, which no registry here serves: formats a duration in milliseconds as m:ss or h:mm:ss.
package com.picker.gallery.utils;

import java.util.Locale;

public class DateUtil {
    public DateUtil() {
    }

    public String millisToTime(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
