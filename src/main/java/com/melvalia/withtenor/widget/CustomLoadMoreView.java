package com.melvalia.withtenor.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.melvalia.withtenor.util.UiUtils;

/**
 * Footer of the pull-to-refresh layout, shown while the next page loads.
 */
public class CustomLoadMoreView extends TextView {

    public CustomLoadMoreView(Context context) {
        super(context);
        setText("Loading more...");
        setGravity(Gravity.CENTER);
        int padding = UiUtils.dpToPx(context, 10);
        setPadding(padding, padding, padding, padding);
    }
}
