/*
 * Migrates GIF results held in the app's ACache under two fixed keys into the stores kept by
 * SaveUtil and ShareUtil. Both methods follow the same path: open the shared cache on first use,
 * read a CacheEntity, convert its Result list to GifEntity objects through BaseRepo, hand each to
 * the matching util, then delete the key so later calls do nothing.
 */
package com.melvalia.withtenor.util;

import android.content.Context;

import com.melvalia.withtenor.TheApplication;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.cache.ACache;
import com.melvalia.withtenor.cache.CacheEntity;
import com.tenor.android.core.model.impl.Result;

import java.util.List;

public class CompatibleUtil {
    public static final String SHARE_CACHE_KEY = "cache_key_share";
    public static final String SAVE_CACHE_KEY = "cache_key_save";

    /**
     * Shared by both methods; whichever runs first creates it from the application object, not
     * from the Context passed in.
     */
    private static ACache cache;

    /**
     * Moves the results stored under the save cache key into SaveUtil, then removes that cache entry.
     */
    public static void compatibleSave(Context context) {
        if (cache == null) {
            cache = ACache.get(TheApplication.getApplication());
        }
        CacheEntity cacheEntity = (CacheEntity) cache.getAsObject(SAVE_CACHE_KEY);
        if (null != cacheEntity) {
            List<Result> resultList = cacheEntity.getCacheData();
            BaseRepo baseRepo = new BaseRepo();
            List<GifEntity> gifEntityList = baseRepo.convert(resultList);
            if (gifEntityList != null && !gifEntityList.isEmpty()) {
                for (GifEntity entity : gifEntityList) {
                    SaveUtil.saveToCache(entity);
                }
            }
            // Runs even when conversion yields null or an empty list, so the cached entry is
            // dropped after one attempt.
            cache.remove(SAVE_CACHE_KEY);
        }

    }

    /**
     * Moves the results stored under the share cache key into ShareUtil, then removes that cache entry.
     */
    public static void compatibleShare(Context context) {
        if (cache == null) {
            cache = ACache.get(TheApplication.getApplication());
        }
        CacheEntity cacheEntity = (CacheEntity) cache.getAsObject(SHARE_CACHE_KEY);
        if (null != cacheEntity) {
            List<Result> resultList = cacheEntity.getCacheData();
            BaseRepo baseRepo = new BaseRepo();
            List<GifEntity> gifEntityList = baseRepo.convert(resultList);
            if (gifEntityList != null && !gifEntityList.isEmpty()) {
                for (GifEntity entity : gifEntityList) {
                    ShareUtil.saveToCache(entity);
                }
            }
            // As on the save path, removal follows any non-null entry, whatever the conversion
            // returned.
            cache.remove(SHARE_CACHE_KEY);
        }
    }
}
