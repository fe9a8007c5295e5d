/*
 * Wraps a list of GifEntity items so that the whole list can travel in a Parcel. writeToParcel
 * writes it as a typed list, and the Parcel constructor reads it back through GifEntity.CREATOR,
 * so the two must stay matched.
 */
package com.melvalia.withtenor.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvalia.withtenor.bean.GifEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：缓存Gif实体
 */
public class CacheGifEntity implements Parcelable {
    /**
     * The list starts empty so that addData works on a new instance, and setCacheData replaces it
     * by reference.
     */
    private List<GifEntity> cacheData = new ArrayList<>();

    public CacheGifEntity() {
    }

    protected CacheGifEntity(Parcel in) {
        cacheData = in.createTypedArrayList(GifEntity.CREATOR);
    }

    public List<GifEntity> getCacheData() {
        return cacheData;
    }

    public void setCacheData(List<GifEntity> cacheData) {
        this.cacheData = cacheData;
    }

    public void addData(GifEntity gifEntity){
        cacheData.add(gifEntity);
    }

    public static final Creator<CacheGifEntity> CREATOR = new Creator<CacheGifEntity>() {
        @Override
        public CacheGifEntity createFromParcel(Parcel in) {
            return new CacheGifEntity(in);
        }

        @Override
        public CacheGifEntity[] newArray(int size) {
            return new CacheGifEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cacheData);
    }
}
