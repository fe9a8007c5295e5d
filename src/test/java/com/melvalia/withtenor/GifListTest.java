package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;

import org.junit.Test;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.tenor.TenorServer;

/** The trending and random lists, their paging, refresh, error view and detail. */
public class GifListTest extends AppTestBase {

    @Test
    public void trendingPagesRefreshesAndOpensTheDetail() {
        MainActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        waitFor(() -> count(list) == 50);

        // Load more at the end adds the next page as an insert: the rows on screen stay bound.
        scrollToEdge(list, 1);
        SimpleDraweeView lastImage = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.item_image_view);
        DraweeController lastController = lastImage.getController();
        pull(layout, false);
        assertEquals(100, count(list));
        assertTrue("rows on screen were bound again", lastController == lastImage.getController());

        // Pull down at the top starts again from the first page.
        pull(layout, true);
        assertEquals(50, count(list));
        View first = loadedRow(list, 0);
        assertEquals("Dog runs in circles", ((TextView) first.findViewById(R.id.item_title)).getText().toString());

        // A tap on a loaded GIF opens its detail, showing that GIF.
        SimpleDraweeView image = openFirstGif(activity);
        assertEquals(uri(image), uri(activity.findViewById(R.id.item_image_view)));
    }

    @Test
    public void randomTabListsTheGifsOfItsQuery() {
        MainActivity activity = startApp();
        NavigationTest.select(activity, 1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) > 0);
        assertEquals("Random", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // "funny" has 55 GIFs (a first page of 50), "beauty" 14.
        int count = count(list);
        assertTrue("count " + count, count == 50 || count == 14);
        Set<String> titles = catalogueTitles(count == 50 ? "funny" : "beauty");
        for (int i = 0; i < count; i++) {
            int position = i;
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            String title = ((TextView) row.findViewById(R.id.item_title)).getText().toString();
            assertTrue(title, titles.contains(title));
        }
    }

    @Test
    public void failedLoadShowsTheErrorViewWhichRetries() throws Exception {
        stopServer();
        MainActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        waitFor(() -> layout.getView(3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, layout.getView(0).getVisibility());

        restartServer();
        layout.getView(3).performClick();
        waitFor(() -> count(list) == 50);
        assertEquals(View.VISIBLE, layout.getView(0).getVisibility());
        assertEquals(View.GONE, layout.getView(3).getVisibility());
    }

    @Test
    public void failedPullsEndAndTheNextPullLoads() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        waitFor(() -> count(list) == 50);
        stopServer();
        pull(layout, false);
        assertEquals(50, count(list));

        restartServer();
        pull(layout, false);
        assertEquals(100, count(list));

        // A failed refresh closes its header too, over the error view of the emptied list.
        stopServer();
        pull(layout, true);
        assertEquals(View.VISIBLE, layout.getView(3).getVisibility());
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls the list to its end (1) or its top (-1). */
    static void scrollToEdge(RecyclerView list, int direction) {
        list.scrollToPosition(direction > 0 ? count(list) - 1 : 0);
        waitFor(() -> {
            list.scrollBy(0, direction * 10000);
            return !list.canScrollVertically(direction);
        });
    }

    /** The row at the adapter position, once its GIF has loaded (its buttons show then). */
    static View loadedRow(RecyclerView list, int position) {
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.findViewById(R.id.item_share_iv).getVisibility() == View.VISIBLE;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first GIF of the list on screen once loaded; returns its image once the detail shows. */
    static SimpleDraweeView openFirstGif(MainActivity activity) {
        SimpleDraweeView image = loadedRow(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.item_image_view);
        image.performClick();
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) != null);
        return image;
    }

    /** The URI a Fresco view was last asked to show. */
    static String uri(SimpleDraweeView view) {
        Matcher m = Pattern.compile("uri=([^,]+),").matcher(String.valueOf(view.getController()));
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Scrolls the list to its top or end, pulls down (refresh) or up (load more) past the slop and
     * 50dp, checks that the layout took the pull, then lets time pass until its header or footer
     * hides again: the page is in (or failed). An earlier page's closing of the indicators, due a
     * second after it came, is let pass before the scroll, so that it can't end this wait early.
     */
    static void pull(PullToRefreshLayout layout, boolean down) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scrollToEdge((RecyclerView) layout.getView(0), down ? -1 : 1);
        float y = 200;
        float to = y + (down ? 120 : -120) * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (y + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
        assertTrue("the pull was not taken", indicatorShown(layout));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !indicatorShown(layout);
        });
    }

    private static boolean indicatorShown(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if ((child instanceof CustomHeadRefreshView || child instanceof CustomLoadMoreView)
                    && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Titles of the stand-in server's catalogue entries tagged with the word. */
    @SuppressWarnings("unchecked")
    private static Set<String> catalogueTitles(String tag) {
        Map<String, List<Map<String, Object>>> catalogue = new Gson().fromJson(
                new InputStreamReader(TenorServer.class.getResourceAsStream("catalogue.json")), Map.class);
        Set<String> titles = new HashSet<>();
        for (Map<String, Object> entry : catalogue.get("results")) {
            if (((List<String>) entry.get("tags")).contains(tag)) {
                titles.add((String) entry.get("title"));
            }
        }
        return titles;
    }
}
