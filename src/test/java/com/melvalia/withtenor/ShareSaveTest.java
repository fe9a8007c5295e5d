/*
 * Checks sharing and saving from the trending list. A share must start a chooser around an
 * ACTION_SEND intent whose stream holds the same bytes as the GIF's medium rendition fetched
 * straight from the server, and must append to the share history. With storage permission granted,
 * saving writes one file with those bytes, reports it to the media scanner and shows the success
 * text. When Dexter's request activity answers denied, the permission text is shown and nothing is
 * stored. A final test writes to the save history directly and reads the raw stored object to
 * check that each id is kept once.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.cache.CacheManager;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Sharing and saving a GIF from a list row and from its detail. */
public class ShareSaveTest extends AppTestBase {

    @Test
    public void sharesFromRowAndDetail() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both rows must show their share icon, so both can be shared.
        waitFor(() -> list.getChildCount() > 1 && loaded(list.getChildAt(0)) && loaded(list.getChildAt(1)));
        list.getChildAt(0).findViewById(R.id.item_share_iv).performClick();
        // Sharing from the first row records "1000" and starts the chooser read here.
        assertSharedLast(activity, "1000");

        // Tapping the second row's image opens its detail, which detail() waits for and returns as
        // the switch's parent.
        list.getChildAt(1).findViewById(R.id.item_image_view).performClick();
        View detail = detail(activity);
        waitFor(() -> loaded(detail));
        detail.findViewById(R.id.item_share_iv).performClick();
        assertSharedLast(activity, "1001");
        // Two entries, one for each share.
        assertEquals(2, ShareUtil.getShareCache().getCacheData().size());
    }

    @Test
    public void savesWithPermissionGranted() throws Exception {
        MainActivity activity = startApp();
        // Permissions granted up front mean the save runs without starting a permission request.
        shadowOf(activity.getApplication()).grantPermissions(SaveUtil.PERMISSIONS);
        View row = firstLoadedRow(activity);
        row.findViewById(R.id.item_download_iv).performClick();
        // The dialog first shows the save_to_local text; once that text changes, the save is over
        // and the text must be the success one.
        waitFor(() -> !activity.getString(R.string.save_to_local).equals(dialogText()));
        assertEquals(activity.getString(R.string.save_to_local_success), dialogText());

        // Exactly one file lands in SaveUtil's directory under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), SaveUtil.DIRECTORY).listFiles();
        assertEquals(1, saved.length);
        GifEntity gif = SaveUtil.getSaveCache().getCacheData().get(0);
        assertEquals("1000", gif.getId());
        // The saved bytes must match the medium rendition's bytes fetched from its URL.
        assertArrayEquals(fetch(gif.getMediumImage()), Files.readAllBytes(saved[0].toPath()));
        // Only the saved file's path was handed to the media scanner.
        assertEquals(Set.of(saved[0].getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void savingRefusedShowsThePermissionText() {
        MainActivity activity = startApp();
        View row = firstLoadedRow(activity);
        row.findViewById(R.id.item_download_iv).performClick();
        // Without granted permissions the click starts Dexter's activity; the test builds it from
        // that intent and answers denied to every permission it requested.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        waitFor(() -> activity.getString(R.string.permission_desc).equals(dialogText()));
        // A null store shows nothing was saved.
        assertNull(SaveUtil.getSaveCache());
    }

    /** The rule the save history rests on, as stored: each id once; removal drops it. */
    @Test
    public void saveHistoryKeepsEachIdOnce() {
        // Removing from an empty history creates no store.
        SaveUtil.removeCache(gif("a"));
        assertNull(SaveUtil.getSaveCache());
        SaveUtil.saveToCache(gif("a"));
        SaveUtil.saveToCache(gif("b"));
        // Saving "a" again neither adds a second copy nor moves it, so the order stays "a", "b".
        SaveUtil.saveToCache(gif("a"));
        assertEquals(List.of("a", "b"), ids());
        SaveUtil.removeCache(gif("a"));
        assertEquals(List.of("b"), ids());
        // A GIF without an id is kept as well, and later saves and removals still work.
        SaveUtil.saveToCache(gif(null));
        SaveUtil.saveToCache(gif("c"));
        SaveUtil.removeCache(gif("b"));
        assertEquals(Arrays.asList(null, "c"), ids());
    }

    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        // Reads the object stored under SaveUtil's key directly, rather than through getSaveCache.
        CacheGifEntity stored = CacheManager.getInstance().getObject(SaveUtil.CACHE_KEY, CacheGifEntity.class);
        for (GifEntity g : stored.getCacheData()) {
            ids.add(g.getId());
        }
        return ids;
    }

    private static GifEntity gif(String id) {
        ImageEntity image = new ImageEntity(10, 10, "u", "u");
        return new GifEntity(id, id, image, image, image, image, null);
    }

    private static boolean loaded(View row) {
        // Loaded means the share icon is visible; this file checks visibility rather than isShown.
        return row.findViewById(R.id.item_share_iv).getVisibility() == View.VISIBLE;
    }

    private static View firstLoadedRow(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0 && loaded(list.getChildAt(0)));
        return list.getChildAt(0);
    }

    private static View detail(Activity activity) {
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) != null);
        return (View) activity.findViewById(R.id.detail_rg_switch_quality).getParent();
    }

    /** The last started intent is a chooser over ACTION_SEND whose stream holds the GIF's bytes. */
    private static void assertSharedLast(Activity activity, String id) throws Exception {
        // getNextStartedActivity takes the oldest unread started intent; reading it right after
        // each share keeps the two shares' intents apart.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Left open: closing a ParcelFileDescriptor fails on this JDK (Robolectric can't reach
        // FileDescriptor.fd without --add-opens java.base/java.io).
        byte[] sent = activity.getContentResolver().openInputStream(uri).readAllBytes();
        // The newest share is the last history entry, so its id must match the shared GIF.
        List<GifEntity> history = ShareUtil.getShareCache().getCacheData();
        GifEntity last = history.get(history.size() - 1);
        assertEquals(id, last.getId());
        assertArrayEquals(fetch(last.getMediumImage()), sent);
    }

    private static byte[] fetch(ImageEntity image) throws Exception {
        // Fetching the URL directly gives the bytes the shared stream and the saved file are
        // compared with.
        try (InputStream in = new URL(image.getUrl()).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The dialog's content is taken to have a TextView as its first child, holding the shown
        // message.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
