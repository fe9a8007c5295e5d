// Stand-in for the Tenor Android core library: locale helper; written from this app's callers.
package com.tenor.android.core.util;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

public abstract class AbstractLocaleUtils {
    /**
     * The default time zone's offset from UTC now, e.g. "+08:00".
     */
    public static String getUtcOffset(Context context) {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
