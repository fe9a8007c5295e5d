/*
 * Drives the fourth tab's SearchView: typing "c" shows suggestions, and picking one fills the
 * query and runs the search. Further pulls load a page of 10 and then reach the end, after which
 * the count stays fixed. A second test starts with the server down, so the search fails, then
 * sends it again from the error view.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.melvalia.withtenor.business.MainActivity;

import org.junit.Test;

/**
 * Suggestions while typing, a picked suggestion searched, load more and the end of results;
 * a failed search.
 */
public class SearchTest extends AppTestBase {

    @Test
    public void suggestionsSearchAndPagesToTheEnd() {
        MainActivity activity = startApp();
        NavigationTest.select(activity, 3);
        SearchView searchView = activity.findViewById(R.id.search_view);
        RecyclerView suggestions = activity.findViewById(R.id.search_suggestion_recycle_view);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);

        // Fifteen catalogue words start with "c"; six are suggested.
        searchView.setQuery("c", false);
        // More than two children are required so that getChildAt(2) exists.
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() > 2);
        assertEquals(6, GifListTest.count(suggestions));
        TextView cat = (TextView) suggestions.getChildAt(2);
        assertEquals("cat", cat.getText().toString());

        // Picking a suggestion writes it into the query and searches, which hides the suggestions.
        cat.performClick();
        assertEquals("cat", searchView.getQuery().toString());
        waitFor(() -> GifListTest.count(list) > 0);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(50, GifListTest.count(list));

        // "cat" has 60 GIFs: the next page adds 10, then the end ("next" "0") adds nothing, again.
        for (int expected : new int[] {60, 60, 60}) {
            // The count is checked after every pull, so pulls past the end must neither add nor
            // drop rows.
            GifListTest.pull(layout, false);
            assertEquals(expected, GifListTest.count(list));
        }
    }

    @Test
    public void failedSearchIsSentAgainFromTheErrorView() throws Exception {
        stopServer();
        MainActivity activity = startApp();
        NavigationTest.select(activity, 3);
        SearchView searchView = activity.findViewById(R.id.search_view);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        // Passing true submits the query at once instead of only typing it.
        searchView.setQuery("cat", true);
        // The state view at index 3 becomes visible when the search fails.
        waitFor(() -> layout.getView(3).getVisibility() == View.VISIBLE);

        restartServer();
        // Tapping the error view sends the same search again, now to the restarted server.
        layout.getView(3).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> GifListTest.count(list) == 50);
    }
}
