package com.melvalia.withtenor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The looped video rendition of a result: pixel size, preview URL and full URL.
 */
public class VideoEntity implements Parcelable {
    private int width;
    private int height;
    private String previewUrl;
    private String url;

    public VideoEntity(int width, int height, String previewUrl, String url) {
        this.width = width;
        this.height = height;
        this.previewUrl = previewUrl;
        this.url = url;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VideoEntity(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        previewUrl = in.readString();
        url = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(previewUrl);
        dest.writeString(url);
    }
}
