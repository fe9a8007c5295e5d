/*
 * Checks the trending screen's layout icon. The list starts with a LinearLayoutManager, and a tap
 * swaps it to a two-span StaggeredGridLayoutManager and the icon to icon_list. The random tab
 * keeps its own list. A second MainActivity started in the same test brings trending back as a
 * grid, so the choice is stored outside the activity.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.melvalia.withtenor.business.MainActivity;

import org.junit.Test;

/** The grid/list switch of a list screen, remembered per screen. */
public class LayoutSwitchTest extends AppTestBase {

    @Test
    public void managerIconTogglesAndIsRememberedPerScreen() {
        MainActivity activity = startApp();
        RecyclerView trending = activity.findViewById(R.id.recyclerView);
        // Waits for a bound row whose share and download buttons show, so the list has loaded
        // before the switch.
        waitFor(() -> trending.getChildCount() > 0 && buttonsShown(trending.getChildAt(0)));
        assertTrue(trending.getLayoutManager() instanceof LinearLayoutManager);

        ImageView icon = activity.findViewById(R.id.manager_iv);
        icon.performClick();
        assertEquals(2, ((StaggeredGridLayoutManager) trending.getLayoutManager()).getSpanCount());
        assertEquals(R.drawable.icon_list, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Rows bound in the grid hide their title and buttons once loaded.
        waitFor(() -> trending.getChildCount() > 0
                && trending.getChildAt(0).findViewById(R.id.bottom_layout).getVisibility() == View.GONE);

        // The random tab keeps its own choice.
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the tab puts a different RecyclerView with the same id on screen, so the
        // lookup stops returning the trending one.
        waitFor(() -> activity.findViewById(R.id.recyclerView) != trending);
        RecyclerView random = activity.findViewById(R.id.recyclerView);
        assertTrue(random.getLayoutManager() instanceof LinearLayoutManager);

        // Started again, trending comes back as a grid; a tap returns it to a list with buttons.
        MainActivity again = startApp();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        again.findViewById(R.id.manager_iv).performClick();
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        waitFor(() -> list.getChildCount() > 0 && buttonsShown(list.getChildAt(0)));
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so a
     * hidden bottom layout also counts as hidden buttons.
     */
    private static boolean buttonsShown(View row) {
        return row.findViewById(R.id.item_share_iv).isShown() && row.findViewById(R.id.item_download_iv).isShown();
    }
}
