// Stand-in for the Tenor Android core library: one format of a GIF; written from this app's callers.
package com.tenor.android.core.model.impl;

public class Media {
    private String url;
    private String preview;
    private int[] dims;

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return preview;
    }

    public int getWidth() {
        return dims[0];
    }

    public int getHeight() {
        return dims[1];
    }
}
