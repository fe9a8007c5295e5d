// Stand-in for the Tenor Android core library: one GIF of a Tenor v1 result list; written from this app's callers.
package com.tenor.android.core.model.impl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    private String id;
    private String title;
    @SerializedName("media")
    private List<MediaCollection> medias;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<MediaCollection> getMedias() {
        return medias;
    }
}
