/*
 * Result list adapter for the search page: AdTabAdapter bound to the given RecyclerView, with
 * showDelete returning false.
 */
package com.melvalia.withtenor.business.search.page;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.base.AdTabAdapter;

public class SearchTabAdapter extends AdTabAdapter {

    public SearchTabAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public boolean showDelete() {
        return false;
    }
}
