/*
 * Keeps a list style, linear or two-column staggered grid, in CacheManager under a per-prefix key
 * and builds the matching RecyclerView layout manager. changeLayoutManager only flips the stored
 * value, so getLayoutManager has to be called again and its result set on the list to show the new
 * style.
 */
package com.melvalia.withtenor.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melvalia.withtenor.cache.CacheManager;

public class LayoutManagerUtil {

    public static final String LAYOUT_MANAGER_KEY = "_layout_manager_key";
    public static final String LAYOUT_MANAGER_GRID = "layout_manager_grid";
    public static final String LAYOUT_MANAGER_LINEAR = "layout_manager_linear";

    private String key;

    public LayoutManagerUtil(String key) {
        // Example: the prefix "home" is stored under "home_layout_manager_key".
        this.key = key + LAYOUT_MANAGER_KEY;
    }

    public RecyclerView.LayoutManager getLayoutManager(Context context) {
        String type = CacheManager.getInstance().getString(key);
        // Linear is used when nothing is stored, and also for any unrecognized value.
        if (TextUtils.isEmpty(type)) {
            return new LinearLayoutManager(context);
        }
        switch (type) {
            case LAYOUT_MANAGER_LINEAR:
                return new LinearLayoutManager(context);
            case LAYOUT_MANAGER_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // GAP_HANDLING_NONE stops the manager from moving items between spans to fill
                // gaps, so an item stays in the column it was first laid out in.
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                return staggeredGridLayoutManager;
            default:
                return new LinearLayoutManager(context);
        }
    }

    public void changeLayoutManager() {
        String type = CacheManager.getInstance().getString(key);
        // An empty value counts as linear, so the first toggle stores grid.
        if (TextUtils.isEmpty(type)) {
            CacheManager.getInstance().putString(key, LAYOUT_MANAGER_GRID);
            return;
        }
        // Any other stored value matches no case and is left unchanged.
        switch (type) {
            case LAYOUT_MANAGER_LINEAR:
                CacheManager.getInstance().putString(key, LAYOUT_MANAGER_GRID);
                break;
            case LAYOUT_MANAGER_GRID:
                CacheManager.getInstance().putString(key, LAYOUT_MANAGER_LINEAR);
                break;
        }
    }
}
