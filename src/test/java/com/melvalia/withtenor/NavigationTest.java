/*
 * Checks the main screen's five tab titles and shows that switching tabs keeps each tab's screen,
 * with Trending keeping an opened detail. It also checks that back pops inside a tab and finishes
 * the activity at a tab's root, and that a recreated activity keeps its screens. The router
 * helpers walk Conductor's tree: the root router on empty_layout, its first controller's first
 * child router holding one container per tab, and each container's own child router for its
 * screens. GifListTest supplies openFirstGif, uri and count.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.melvalia.withtenor.business.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's tabs, each keeping its screen, and the back key, also after a rotation. */
public class NavigationTest extends AppTestBase {

    @Test
    public void fiveTabsEachKeepTheirScreen() {
        MainActivity activity = startApp();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title is read from the tab's custom view, not from the tab's text.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Trending", "Random", "Tags", "Search", "Mine"), titles);

        // Opening a GIF first makes the detail view Trending's mark.
        GifListTest.openFirstGif(activity);
        // What only each tab's screen shows; Trending keeps its detail.
        int[] marks = {R.id.detail_rg_switch_quality, R.id.title_tv, R.id.item_tag, R.id.search_view, R.id.item_ll_share};
        // Every tab is visited twice in a mixed order, so returning to a tab that is already open
        // is covered.
        for (int tab : new int[] {1, 2, 3, 4, 0, 3, 1, 4, 2, 0}) {
            select(activity, tab);
            waitFor(() -> activity.findViewById(marks[tab]) != null);
            for (int other = 0; other < marks.length; other++) {
                if (other != tab) {
                    // Every other tab's mark must be absent, so only one tab's screen is attached
                    // at a time.
                    assertNull("tab " + tab + " shows " + other, activity.findViewById(marks[other]));
                }
            }
        }
        // Revisiting tabs brings their containers forward without pushing them again.
        assertEquals(5, tabRouter(activity).getBackstackSize());
    }

    @Test
    public void backPopsInsideATabAndLeavesAtItsRoot() {
        MainActivity activity = startApp();
        GifListTest.openFirstGif(activity);
        // The first back only pops the detail; the list stays and the activity keeps running.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) == null);
        assertNotNull(activity.findViewById(R.id.recyclerView));
        assertFalse(activity.isFinishing());

        select(activity, 2);
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        waitFor(() -> tags.getChildCount() > 0);
        // Tapping a tag opens a result screen, which shows back_iv.
        tags.getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.back_iv) != null);
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.back_iv) == null);
        assertNotNull(activity.findViewById(R.id.item_tag));
        assertFalse(activity.isFinishing());

        // At the tab's root, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsTheScreensAndBackStillGoesBackOne() {
        // The activity is built directly so that its controller can recreate it later.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        SimpleDraweeView image = GifListTest.openFirstGif(app.get());

        // recreate() returns a new activity instance; the old views are gone, so everything is
        // looked up again.
        MainActivity activity = app.recreate().get();
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) != null);
        // An equal image URI shows the restored detail is for the same GIF.
        assertEquals(GifListTest.uri(image), GifListTest.uri(activity.findViewById(R.id.item_image_view)));

        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) == null);
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The restored list refills to 50 rows before back is tried at the root.
        waitFor(() -> GifListTest.count(list) == 50);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Taps the tab and lets the switch happen. */
    static void select(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Idling the main looper runs the posted switch work before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainController's router of the five tab containers. */
    static Router tabRouter(MainActivity activity) {
        // Attaching to empty_layout again gives the router Conductor already keeps there; its
        // bottom controller's first child router holds the tab containers.
        Router root = Conductor.attachRouter(activity, activity.findViewById(R.id.empty_layout), null);
        return root.getBackstack().get(0).controller().getChildRouters().get(0);
    }

    /** The router inside the container of the tab on screen, where its screens are pushed. */
    static Router screenRouter(MainActivity activity) {
        List<RouterTransaction> containers = tabRouter(activity).getBackstack();
        // The last container in the backstack is the one on screen, since a selected tab's
        // container is brought to the top.
        return containers.get(containers.size() - 1).controller().getChildRouters().get(0);
    }
}
