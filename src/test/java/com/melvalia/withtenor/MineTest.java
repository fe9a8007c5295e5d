/*
 * Drives the app's fifth tab through startApp and checks its rows, the share and save history
 * screens, the retry of a single failed row, the release of a closed list's adapter, and the GIF
 * quality dialog. History entries are written straight into the stores with ShareUtil or SaveUtil.
 * The screens opened afterwards are then compared with what those stores read back. Screens are
 * told apart by ids only one of them shows: item_ll_share for Mine, recyclerView for a list and
 * detail_rg_switch_quality for a detail. The retry test stops the server before the app starts and
 * restarts it midway, so the first loads fail.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.cache.CacheManager;
import com.melvalia.withtenor.util.QualityUtil;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** The Mine tab, the share and save histories (and a row's GIF retry), the GIF quality setting. */
public class MineTest extends AppTestBase {

    @Test
    public void mineTabShowsItsRowsAndVersion() {
        MainActivity activity = startApp();
        // Index 4 is the fifth tab; selectTab returns only once Mine's share row exists.
        selectTab(activity, 4);
        assertTrue(activity.findViewById(R.id.item_ll_share).isShown());
        assertTrue(activity.findViewById(R.id.item_ll_save).isShown());
        assertTrue(activity.findViewById(R.id.item_ll_gif_quality).isShown());
        assertEquals("1.6.1", ((TextView) activity.findViewById(R.id.item_iv_version)).getText().toString());
    }

    @Test
    public void shareHistory() {
        // Both histories run the same scenario; only the Mine row tapped and the store's add and
        // read methods, passed as method references, differ.
        history(R.id.item_ll_share, ShareUtil::saveToCache, ShareUtil::getShareCache);
    }

    @Test
    public void saveHistory() {
        history(R.id.item_ll_save, SaveUtil::saveToCache, SaveUtil::getSaveCache);
    }

    @Test
    public void failedRowRetriesItsOwnGif() throws Exception {
        // With the server down from the start, both rows' GIF loads fail.
        stopServer();
        MainActivity activity = startApp();
        for (String id : new String[] {"1000", "1001"}) {
            ShareUtil.saveToCache(gif(id));
        }
        selectTab(activity, 4);
        openFromMine(activity, R.id.item_ll_share);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both rows must reach the failed state first, so any later load can only come from the
        // retry.
        waitFor(() -> list.getChildCount() == 2 && failed(list.getChildAt(0)) && failed(list.getChildAt(1)));

        restartServer();
        list.getChildAt(0).findViewById(R.id.item_fail_tip).performClick();
        waitFor(() -> loaded(list.getChildAt(0)));
        assertFalse(failed(list.getChildAt(0)));
        assertTrue(failed(list.getChildAt(1)) && !loaded(list.getChildAt(1)));

        // The failed row bound anew, as on a quality change, shows no failure while its GIF loads.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 1);
        assertFalse(failed(list.getChildAt(1)));
    }

    /** A list screen that was closed is let go: the quality setting holds no listener of it. */
    @Test
    public void closedListIsLetGo() {
        MainActivity activity = startApp();
        selectTab(activity, 4);
        openFromMine(activity, R.id.item_ll_share);
        // The weak reference lets the adapter be collected while still letting the test observe
        // whether it has been.
        WeakReference<Object> adapter = new WeakReference<>(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
        activity.findViewById(R.id.back_iv).performClick();
        // The back tap returns to Mine, which the share row marks.
        waitFor(() -> activity.findViewById(R.id.item_ll_share) != null);
        // A collection is requested on each check; the wait ends only when nothing still holds the
        // adapter, such as a listener kept by the quality setting.
        waitFor(() -> {
            System.gc();
            return adapter.get() == null;
        });
    }

    @Test
    public void qualityPickIsStoredAndListsRebind() {
        MainActivity activity = startApp();
        RecyclerView trending = activity.findViewById(R.id.recyclerView);
        // Trending's first row must be loaded before leaving the tab, so its later rebind to
        // another URL can be seen.
        waitFor(() -> trending.getChildCount() > 0 && loaded(trending.getChildAt(0)));
        selectTab(activity, 4);

        activity.findViewById(R.id.item_ll_gif_quality).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // With no setting stored the dialog checks position 2; picking position 0 stores
        // QUALITY_HD.
        assertEquals(2, choices.getCheckedItemPosition());
        choices.performItemClick(null, 0, 0);
        assertEquals(QualityUtil.QUALITY_HD, CacheManager.getInstance().getString(QualityUtil.CACHE_KEY));
        ShadowDialog.getLatestDialog().dismiss();
        // Reopening the dialog shows it reads the stored choice back and checks position 0.
        activity.findViewById(R.id.item_ll_gif_quality).performClick();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();

        // Back on the trending tab its first row (catalogue id 1000) shows the full-size GIF.
        selectTab(activity, 0);
        // The expected URL replaces "v1/" in the endpoint, so an endpoint ending in ".../v1/"
        // gives ".../media/1000/gif.gif".
        String hd = server.getEndpoint().replace("v1/", "media/1000/gif.gif");
        SimpleDraweeView image = trending.getChildAt(0).findViewById(R.id.item_image_view);
        // The check compares the row's controller with one built for that URI, since the
        // controller holds the request and not a plain URL.
        waitFor(() -> image.getController() != null && image.getController().isSameImageRequest(
                Fresco.newDraweeControllerBuilder().setUri(Uri.parse(hd)).build()));
    }

    /**
     * Empty view, back to Mine; two entries listed; the first deleted from its detail, the last
     * from its row, which leaves the empty view.
     */
    private void history(int rowId, Consumer<GifEntity> add, Supplier<CacheGifEntity> history) {
        MainActivity activity = startApp();
        selectTab(activity, 4);
        openFromMine(activity, rowId);
        // An empty store shows the empty view at once.
        assertTrue(emptyShown(activity));
        activity.findViewById(R.id.back_iv).performClick();
        // The list being gone means Mine is back on screen.
        waitFor(() -> activity.findViewById(R.id.recyclerView) == null);

        // Entries are added while the history screen is closed, so reopening it reads them from
        // the store.
        add.accept(gif("1000"));
        add.accept(gif("1001"));
        openFromMine(activity, rowId);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && loaded(list.getChildAt(0)));
        assertTrue(list.getChildAt(0).findViewById(R.id.item_delete_iv).isShown());

        // Tapping the first row's image opens that GIF's detail.
        list.getChildAt(0).findViewById(R.id.item_image_view).performClick();
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) != null);
        // The detail is searched from its own root because the list row under it also holds an
        // item_delete_iv, and a lookup on the activity could return that one.
        View detail = (View) activity.findViewById(R.id.detail_rg_switch_quality).getParent();
        waitFor(() -> detail.findViewById(R.id.item_delete_iv).isShown());
        detail.findViewById(R.id.item_delete_iv).performClick();
        // Deleting from the detail also closes it.
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) == null);
        // Only "1001" is left, so the deleted entry was "1000", the first one added.
        assertEquals(1, history.get().getCacheData().size());
        assertEquals("1001", history.get().getCacheData().get(0).getId());

        // The list is looked up again after the detail closes, and not taken from the earlier
        // variable.
        RecyclerView back = activity.findViewById(R.id.recyclerView);
        waitFor(() -> back.getAdapter().getItemCount() == 1 && loaded(back.getChildAt(0)));
        // "GIF 1001" comes from gif(), which titles each entry "GIF " plus its id.
        assertEquals("GIF 1001", ((TextView) back.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        back.getChildAt(0).findViewById(R.id.item_delete_iv).performClick();
        waitFor(() -> emptyShown(activity));
        // Deleting the last row empties the store as well as the screen.
        assertTrue(history.get().getCacheData().isEmpty());
    }

    private static void selectTab(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // For tab 4 the wait is for Mine's share row to appear; for any other tab it is for that
        // row to be gone.
        waitFor(() -> tab == 4 ? activity.findViewById(R.id.item_ll_share) != null
                : activity.findViewById(R.id.item_ll_share) == null);
    }

    /** Taps a Mine row and waits until its screen has replaced Mine. */
    private static void openFromMine(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        // Both conditions are needed: Mine must be gone and a list must be present.
        waitFor(() -> activity.findViewById(R.id.item_ll_share) == null
                && activity.findViewById(R.id.recyclerView) != null);
    }

    private static boolean emptyShown(Activity activity) {
        PullToRefreshLayout layout = activity.findViewById(R.id.pull_to_refresh_layout);
        // These tests treat the layout's state view at index 2 as the empty view; SearchTest
        // treats index 3 as the error view.
        return layout.getView(2).isShown();
    }

    private static boolean failed(View row) {
        return row.findViewById(R.id.item_fail_tip).isShown();
    }

    private static boolean loaded(View row) {
        // The null check covers a row that is not yet laid out; a row counts as loaded once its
        // share icon is shown.
        return row != null && row.findViewById(R.id.item_share_iv).isShown();
    }

    /** A catalogue GIF as the stand-in server serves it, at every quality its medium rendition. */
    private static GifEntity gif(String id) {
        // The URL follows the same endpoint rewrite, e.g. id "1000" gives
        // ".../media/1000/tinygif.gif".
        String url = server.getEndpoint().replace("v1/", "media/" + id + "/tinygif.gif");
        ImageEntity image = new ImageEntity(120, 90, url, url);
        // All four renditions are the same image, so the row loads the same file whatever quality
        // is stored.
        return new GifEntity(id, "GIF " + id, image, image, image, image, null);
    }
}
