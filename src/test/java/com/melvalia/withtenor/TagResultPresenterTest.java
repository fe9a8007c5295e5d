package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.business.browse.result.TagResultController;

import org.junit.Test;

import java.net.URI;

import stubs.tenor.TenorServer;

/**
 * TagResultPresenter's rules, on TagResultControllers in the Tags tab's router: a tag with no
 * search term asks nothing and a retry before any tag asks nothing; a retry after a tag's failed
 * request asks for its term again.
 */
public class TagResultPresenterTest extends AppTestBase {

    @Test
    public void retryAndEmptySearchTerm() throws Exception {
        MainActivity activity = startApp();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor(() -> activity.findViewById(R.id.item_tag) != null);

        TagResultController noTerm = new TagResultController(new TagEntity(null, "#nothing", ""));
        top(activity).getRouter().pushController(RouterTransaction.with(noTerm));
        waitFor(noTerm::isAttached);
        View noTermScreen = noTerm.getView();
        noTerm.getIPresenter().getData(null);
        noTermScreen.findViewById(R.id.back_iv).performClick();
        waitFor(() -> top(activity) != noTerm && activity.findViewById(R.id.item_tag) != null);

        // With the server down the tag's first page fails; tapping the error view asks again.
        int port = URI.create(server.getEndpoint()).getPort();
        server.stop();
        try {
            tapTag(activity, "cat");
            View screen = top(activity).getView();
            PullToRefreshLayout states = screen.findViewById(R.id.pull_to_refresh_layout);
            waitFor(() -> states.getView(3).isShown());
            assertEquals("cat", title(screen));
        } finally {
            server = TenorServer.start(port);
        }
        View screen = top(activity).getView();
        ((PullToRefreshLayout) screen.findViewById(R.id.pull_to_refresh_layout)).getView(3).performClick();
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter().getItemCount() == 50);

        // The tag with no search term still shows no title and its loading view, nothing arrived.
        assertEquals("", title(noTermScreen));
        assertEquals(View.VISIBLE, ((PullToRefreshLayout) noTermScreen.findViewById(R.id.pull_to_refresh_layout))
                .getView(1).getVisibility());
    }

    private static String title(View screen) {
        return ((TextView) screen.findViewById(R.id.title_tv)).getText().toString();
    }

    private static void tapTag(Activity activity, String name) {
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (((TextView) tag.findViewById(R.id.item_tag)).getText().toString().equals(name)) {
                tag.performClick();
                waitFor(() -> top(activity) instanceof TagResultController);
                return;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** The controller on top of the innermost router: the screen the user sees. */
    private static Controller top(Activity activity) {
        Router router = Conductor.attachRouter(activity, activity.findViewById(R.id.empty_layout), null);
        Controller controller = router.getBackstack().get(router.getBackstackSize() - 1).controller();
        while (!controller.getChildRouters().isEmpty()) {
            router = controller.getChildRouters().get(0);
            controller = router.getBackstack().get(router.getBackstackSize() - 1).controller();
        }
        return controller;
    }
}
