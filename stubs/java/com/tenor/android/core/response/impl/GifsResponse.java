// Stand-in for the Tenor Android core library: a page of GIFs; written from this app's callers.
package com.tenor.android.core.response.impl;

import com.tenor.android.core.model.impl.Result;

import java.util.List;

public class GifsResponse {
    private List<Result> results;
    private String next;

    public List<Result> getResults() {
        return results;
    }

    /**
     * The position of the next page; "0" past the end.
     */
    public String getNext() {
        return next;
    }
}
