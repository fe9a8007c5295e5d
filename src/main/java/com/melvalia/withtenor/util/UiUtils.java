package com.melvalia.withtenor.util;

import android.content.Context;

public class UiUtils {

    /**
     * Converts dp to whole pixels, rounded, at the display's density.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
