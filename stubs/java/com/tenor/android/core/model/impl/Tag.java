// Stand-in for the Tenor Android core library: one tag of the tags call; written from this app's callers.
package com.tenor.android.core.model.impl;

import com.google.gson.annotations.SerializedName;

public class Tag {
    private String image;
    private String name;
    @SerializedName("searchterm")
    private String searchTerm;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
