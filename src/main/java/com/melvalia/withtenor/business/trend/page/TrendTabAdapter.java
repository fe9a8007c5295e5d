/*
 * Reuses AdTabAdapter for the trending list and returns false from showDelete to the base adapter.
 */
package com.melvalia.withtenor.business.trend.page;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.base.AdTabAdapter;

public class TrendTabAdapter extends AdTabAdapter {

    public TrendTabAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public boolean showDelete() {
        return false;
    }
}
