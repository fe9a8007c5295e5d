package com.melvalia.withtenor.bean;

import android.os.Parcel;

/**
 * The looped video rendition of a result: pixel size, preview URL and full URL, parcelled as an
 * ImageEntity is.
 */
public class VideoEntity extends ImageEntity {

    public VideoEntity(int width, int height, String previewUrl, String url) {
        super(width, height, previewUrl, url);
    }

    protected VideoEntity(Parcel in) {
        super(in);
    }

    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
