/*
 * Parcelable holder for one image rendition: its pixel size, a preview URL and a full URL, filled
 * from a Tenor Media by BaseRepo. It is written and read in one fixed order: width, height,
 * previewUrl, url.
 */
package com.melvalia.withtenor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {
    private int width;
    private int height;
    private String previewUrl;
    private String url;

    public ImageEntity(int width, int height, String previewUrl, String url) {
        this.width = width;
        this.height = height;
        this.previewUrl = previewUrl;
        this.url = url;
    }

    /**
     * The order must mirror writeToParcel. Swapping the two ints would flip width and height with
     * no error.
     */
    protected ImageEntity(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        previewUrl = in.readString();
        url = in.readString();
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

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
