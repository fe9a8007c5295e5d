// Stand-in for the Tenor Android core library: the tags call's answer; written from this app's callers.
package com.tenor.android.core.response.impl;

import com.tenor.android.core.model.impl.Tag;

import java.util.List;

public class TagsResponse {
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }
}
