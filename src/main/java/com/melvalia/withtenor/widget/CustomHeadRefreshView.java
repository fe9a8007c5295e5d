/*
 * A centred text label with 10dp of padding on every side, converted to pixels at the display
 * density. It has only the Context constructor, so it is built in code, not inflated from XML.
 */
package com.melvalia.withtenor.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.melvalia.withtenor.util.UiUtils;

/**
 * Header of the pull-to-refresh layout, shown while the list refreshes.
 */
public class CustomHeadRefreshView extends TextView {

    public CustomHeadRefreshView(Context context) {
        super(context);
        setText("Refreshing...");
        setGravity(Gravity.CENTER);
        int padding = UiUtils.dpToPx(context, 10);
        setPadding(padding, padding, padding, padding);
    }
}
