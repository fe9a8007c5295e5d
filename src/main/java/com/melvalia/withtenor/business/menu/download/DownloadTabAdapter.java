/*
 * Grid adapter for saved GIFs with a delete button shown on each item. A delete also removes the
 * entry from the save cache.
 */
package com.melvalia.withtenor.business.menu.download;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.base.AdTabAdapter;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.util.SaveUtil;

public class DownloadTabAdapter extends AdTabAdapter {

    public DownloadTabAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void onDeleteClick(GifEntity data) {
        // The base handling runs first. SaveUtil.removeCache then removes the same entity from the
        // save cache, so it is gone the next time getData reads the cache.
        super.onDeleteClick(data);
        SaveUtil.removeCache(data);
    }

    @Override
    public boolean showDelete() {
        return true;
    }

}
