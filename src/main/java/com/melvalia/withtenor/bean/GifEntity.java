/*
 * Parcelable bean for one GIF result: an id, a description, four image sizes and a looped video,
 * so it can travel in Bundles and Intents. writeToParcel and the Parcel constructor must keep the
 * same field order, because a Parcel is read back by position. BaseRepo.convert builds these, and
 * there the video may be null.
 */
package com.melvalia.withtenor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GifEntity implements Parcelable {

    private String id;
    private String description;
    private ImageEntity hdImage;
    private ImageEntity highImage;
    private ImageEntity mediumImage;
    private ImageEntity lowImage;
    private VideoEntity video;

    public GifEntity(String id, String description, ImageEntity hdImage, ImageEntity highImage,
                     ImageEntity mediumImage, ImageEntity lowImage, VideoEntity video) {
        this.id = id;
        this.description = description;
        this.hdImage = hdImage;
        this.highImage = highImage;
        this.mediumImage = mediumImage;
        this.lowImage = lowImage;
        this.video = video;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and each nested entity is read with
     * its own class loader. A null written by writeParcelable reads back as null, which covers an
     * absent video.
     */
    protected GifEntity(Parcel in) {
        id = in.readString();
        description = in.readString();
        hdImage = in.readParcelable(ImageEntity.class.getClassLoader());
        highImage = in.readParcelable(ImageEntity.class.getClassLoader());
        mediumImage = in.readParcelable(ImageEntity.class.getClassLoader());
        lowImage = in.readParcelable(ImageEntity.class.getClassLoader());
        video = in.readParcelable(VideoEntity.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public ImageEntity getHdImage() {
        return hdImage;
    }

    public ImageEntity getHighImage() {
        return highImage;
    }

    public ImageEntity getMediumImage() {
        return mediumImage;
    }

    public ImageEntity getLowImage() {
        return lowImage;
    }

    public VideoEntity getVideo() {
        return video;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel, and the Parcel constructor
     * does the per-field work.
     */
    public static final Creator<GifEntity> CREATOR = new Creator<GifEntity>() {
        @Override
        public GifEntity createFromParcel(Parcel in) {
            return new GifEntity(in);
        }

        @Override
        public GifEntity[] newArray(int size) {
            return new GifEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To add a field, append it here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeParcelable(hdImage, flags);
        dest.writeParcelable(highImage, flags);
        dest.writeParcelable(mediumImage, flags);
        dest.writeParcelable(lowImage, flags);
        dest.writeParcelable(video, flags);
    }
}
