/*
 * Starts the app with startApp, switches to navigation index 2 with NavigationTest.select and
 * checks the tags screen and a tag's result screen against what the test server returns. Each test
 * polls with waitFor because the requests finish asynchronously. The failure test stops the server
 * before the app starts and restarts it before retrying. The empty test pushes a
 * TagResultController onto the screen router itself.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.business.browse.result.TagResultController;

import org.junit.Test;

/** The tag list, a tag's results with load more, the empty view and the back button. */
public class TagTest extends AppTestBase {

    @Test
    public void tagOpensItsResults() {
        MainActivity activity = startApp();
        NavigationTest.select(activity, 2);
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        // Waits for at least two laid-out tags, since the side-by-side check below reads the first
        // two children.
        waitFor(() -> tags.getChildCount() >= 2);
        assertEquals(6, GifListTest.count(tags));
        // Two columns: the first two tags side by side.
        View funny = tags.getChildAt(0);
        View cat = tags.getChildAt(1);
        assertEquals(funny.getTop(), cat.getTop());
        assertNotEquals(funny.getLeft(), cat.getLeft());
        assertEquals("cat", ((TextView) cat).getText().toString());

        cat.performClick();
        // back_iv exists only on the result screen, so its appearance marks the tag's results as
        // pushed.
        waitFor(() -> activity.findViewById(R.id.back_iv) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> GifListTest.count(list) > 0);
        assertEquals("cat", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // The first page shows 50 of cat's GIFs; the pull below asks for the next page, which adds
        // the last 10, so 50 + 10 = 60.
        assertEquals(50, GifListTest.count(list));
        // "cat" has 60 GIFs.
        GifListTest.pull(activity.findViewById(R.id.pull_to_refresh_layout), false);
        assertEquals(60, GifListTest.count(list));

        activity.findViewById(R.id.back_iv).performClick();
        // Back pops the result screen, and its back_iv leaves the hierarchy; the tag list, with
        // funny first, shows again.
        waitFor(() -> activity.findViewById(R.id.back_iv) == null);
        assertEquals("funny", ((TextView) activity.findViewById(R.id.item_tag)).getText().toString());
    }

    @Test
    public void failedTagListShowsTheErrorViewWhichRetries() throws Exception {
        stopServer();
        MainActivity activity = startApp();
        NavigationTest.select(activity, 2);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        // View 3 of the layout is its error view, made visible once the failed request is
        // reported.
        waitFor(() -> layout.getView(3).getVisibility() == View.VISIBLE);

        restartServer();
        // Tapping the error view retries against the restarted server, which must bring back all
        // six tags with content view 0 shown.
        layout.getView(3).performClick();
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        waitFor(() -> GifListTest.count(tags) == 6);
        assertEquals(View.VISIBLE, layout.getView(0).getVisibility());
    }

    @Test
    public void tagMatchingNothingShowsTheEmptyView() {
        MainActivity activity = startApp();
        NavigationTest.select(activity, 2);
        // No catalogue tag matches nothing: push such a tag's results as a tap on it would.
        NavigationTest.screenRouter(activity).pushController(RouterTransaction.with(
                new TagResultController(new TagEntity(null, "#nothing", "zzzz"))));
        waitFor(() -> activity.findViewById(R.id.back_iv) != null);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        // View 2 is the empty view; once it shows, views 0 and 1, content and loading, must both
        // be gone.
        waitFor(() -> layout.getView(2).getVisibility() == View.VISIBLE);
        assertEquals("nothing", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, layout.getView(0).getVisibility());
        assertEquals(View.GONE, layout.getView(1).getVisibility());
    }
}
