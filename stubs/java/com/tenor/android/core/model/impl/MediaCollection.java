// Stand-in for the Tenor Android core library: the formats of one GIF; written from this app's callers.
package com.tenor.android.core.model.impl;

public class MediaCollection {
    private Media gif;
    private Media mediumgif;
    private Media tinygif;
    private Media nanogif;
    private Media loopedmp4;

    /**
     * The media of a format ("GIF", "GIF_MEDIUM", "GIF_TINY", "GIF_NANO", "MP4_LOOPED"), or null.
     */
    public Media get(String name) {
        switch (name) {
            case "GIF":
                return gif;
            case "GIF_MEDIUM":
                return mediumgif;
            case "GIF_TINY":
                return tinygif;
            case "GIF_NANO":
                return nanogif;
            case "MP4_LOOPED":
                return loopedmp4;
            default:
                return null;
        }
    }
}
