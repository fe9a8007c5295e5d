/*
 * Drives the app to the detail screen through GifListTest's helpers and checks it against the row
 * it came from. It covers the default quality, the image size fitted to the screen, switching
 * between renditions, and returning to the list.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.util.ScreenUtil;

import org.junit.Test;

/** The detail screen's size, its quality buttons and its back button. */
public class DetailTest extends AppTestBase {

    @Test
    public void detailShowsTheGifAtTheChosenQuality() {
        MainActivity activity = startApp();
        String medium = GifListTest.uri(GifListTest.openFirstGif(activity));
        SimpleDraweeView image = activity.findViewById(R.id.item_image_view);
        RadioGroup qualities = activity.findViewById(R.id.detail_rg_switch_quality);

        // Medium by default: its rendition (GIF_TINY, 4:3), as large as fits the screen less the margins.
        assertEquals(R.id.detail_rb_medium_quality, qualities.getCheckedRadioButtonId());
        assertTrue(medium, medium.endsWith("/tinygif.gif"));
        assertEquals(medium, GifListTest.uri(image));
        ViewGroup.LayoutParams size = image.getLayoutParams();
        // The bounds are the screen width less 20dp and the screen height less 300dp. The image
        // must keep 4:3 and reach one bound, so it is the largest 4:3 box that fits.
        int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 20);
        int height = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dip2px(activity, 300);
        // Width is height times 4/3, rounded, e.g. a height of 300 gives a width of 400.
        assertEquals(Math.round(size.height * 4 / 3f), size.width);
        assertTrue(size.width <= width && size.height <= height);
        assertTrue(size.width == width || size.height == height);

        // A quality button swaps the image to its rendition, back and forth as one compares them.
        String hd = medium.replace("/tinygif.gif", "/gif.gif");
        int[] buttons = {R.id.detail_rb_hd_quality, R.id.detail_rb_medium_quality, R.id.detail_rb_hd_quality};
        String[] shown = {hd, medium, hd};
        // Clicks HD, medium, then HD. Each step waits until the Fresco controller names the
        // expected URI, since the swap is done on the main looper.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            String expected = shown[i];
            waitFor(() -> GifListTest.uri(image).equals(expected));
        }

        activity.findViewById(R.id.back_iv).performClick();
        waitFor(() -> activity.findViewById(R.id.detail_rg_switch_quality) == null);
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }
}
