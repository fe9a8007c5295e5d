/*
 * Tab adapter for the random page that keeps every base adapter behavior but turns off the delete
 * option.
 */
package com.melvalia.withtenor.business.random.page;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.base.AdTabAdapter;

public class RandomAdapter extends AdTabAdapter {
    public RandomAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public boolean showDelete() {
        return false;
    }
}
