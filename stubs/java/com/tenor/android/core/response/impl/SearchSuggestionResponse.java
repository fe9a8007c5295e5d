// Stand-in for the Tenor Android core library: the search_suggestions call's answer; written from this app's callers.
package com.tenor.android.core.response.impl;

import java.util.List;

public class SearchSuggestionResponse {
    private List<String> results;

    public List<String> getResults() {
        return results;
    }
}
