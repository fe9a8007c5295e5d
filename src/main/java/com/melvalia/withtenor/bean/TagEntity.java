/*
 * Parcelable bean for a tag: an image string, a display name and a search term, copied from a
 * Tenor Tag by BaseRepo.convertTag.
 */
package com.melvalia.withtenor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TagEntity implements Parcelable {

    private String image;
    private String name;
    private String searchTerm;

    public TagEntity(String image, String name, String searchTerm) {
        this.image = image;
        this.name = name;
        this.searchTerm = searchTerm;
    }

    /**
     * Fields are read in the order writeToParcel writes them: image, name, searchTerm.
     */
    protected TagEntity(Parcel in) {
        image = in.readString();
        name = in.readString();
        searchTerm = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(searchTerm);
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel in) {
            return new TagEntity(in);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };

}
