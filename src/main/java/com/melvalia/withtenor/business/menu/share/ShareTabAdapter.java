/*
 * Adapts the ad-capable tab adapter for shared GIFs, enabling deletion and keeping the share cache
 * in step with each delete.
 */
package com.melvalia.withtenor.business.menu.share;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.base.AdTabAdapter;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.util.ShareUtil;

public class ShareTabAdapter extends AdTabAdapter {
    public ShareTabAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void onDeleteClick(GifEntity gifEntity) {
        // The base delete handling runs first, then the same entry is also dropped from the share
        // cache through ShareUtil.
        super.onDeleteClick(gifEntity);
        ShareUtil.removeCache(gifEntity);
    }

    @Override
    public boolean showDelete() {
        return true;
    }
}
