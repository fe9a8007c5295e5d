package com.melvalia.withtenor.cache;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage over MMKV's default instance. A missing key reads as null.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    // MMKV is asked for its default instance on each call, so a new MMKV.initialize folder is used.
    public String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public <T extends Parcelable> T getObject(String key, Class<T> clazz) {
        return MMKV.defaultMMKV().decodeParcelable(key, clazz);
    }

    public void putObject(String key, Parcelable value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
