/*
 * Checks that QualityUtil.getGifQuality returns the exact rendition object for each stored
 * setting, and medium when nothing, an unknown value or an empty string is stored.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertSame;

import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.cache.CacheManager;
import com.melvalia.withtenor.util.QualityUtil;

import org.junit.Test;

/** QualityUtil's mapping from the stored setting to a GIF's rendition. */
public class QualityTest extends AppTestBase {

    @Test
    public void storedSettingPicksItsRendition() {
        ImageEntity hd = image("hd"), high = image("high"), medium = image("medium"), low = image("low");
        GifEntity gif = new GifEntity("1", "gif", hd, high, medium, low, null);
        // With nothing stored yet, the medium rendition is returned.
        assertSame(medium, QualityUtil.getGifQuality(gif));

        String[] settings = {QualityUtil.QUALITY_HD, QualityUtil.QUALITY_HIGH, QualityUtil.QUALITY_MEDIUM,
                QualityUtil.QUALITY_LOW, "quality_unknown", ""};
        // The unknown and empty settings both fall back to medium; assertSame checks object
        // identity, not equal contents.
        ImageEntity[] renditions = {hd, high, medium, low, medium, medium};
        for (int i = 0; i < settings.length; i++) {
            CacheManager.getInstance().putString(QualityUtil.CACHE_KEY, settings[i]);
            assertSame(settings[i], renditions[i], QualityUtil.getGifQuality(gif));
        }
    }

    private static ImageEntity image(String name) {
        return new ImageEntity(1, 1, name, name);
    }
}
