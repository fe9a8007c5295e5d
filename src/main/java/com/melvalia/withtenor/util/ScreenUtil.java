/*
 * Reads the screen width and height in pixels from the context's display metrics, and leaves dp
 * conversion to UiUtils.dpToPx, e.g. 10dp at density 1.5 gives 15px.
 */
package com.melvalia.withtenor.util;

import android.content.Context;

public class ScreenUtil {

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return UiUtils.dpToPx(context, dp);
    }
}
