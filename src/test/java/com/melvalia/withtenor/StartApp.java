package com.melvalia.withtenor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melvalia.withtenor.business.MainActivity;

import org.junit.Test;

/**
 * The README's start command: the stand-in Tenor server on a free loopback port, then the app from
 * its launcher, as the manifest declares it, and what its first screen shows once trending has
 * loaded. Not part of the test run (its name ends in neither Test nor Tests).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        waitFor(() -> list.getChildAt(0).findViewById(R.id.item_share_iv).getVisibility() == View.VISIBLE);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        StringBuilder screen = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
            screen.append(i == 0 ? " " : " | ").append(title.getText());
        }
        screen.append("\nTrending GIFs: ").append(list.getAdapter().getItemCount())
                .append(" loaded; on screen:");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            screen.append("\n  ").append(((TextView) row.findViewById(R.id.item_title)).getText());
        }
        System.out.println(screen);
    }
}
