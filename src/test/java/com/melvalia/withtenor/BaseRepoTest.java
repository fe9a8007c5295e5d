/*
 * Tests BaseRepo.convert on Tenor v1 Result objects that Gson parses from JSON text, each carrying
 * a chosen set of media formats at URLs of the form id/format. The tests check that gif,
 * mediumgif, tinygif and nanogif map to the hd, high, medium and low images and that loopedmp4
 * maps to the video. They also check that a result lacking any of the four GIF formats stops
 * conversion at that result.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.GifEntity;
import com.tenor.android.core.model.impl.Result;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BaseRepo.convert: the four GIF formats are needed, the looped MP4 is not. */
public class BaseRepoTest {

    private static final String[] GIFS = {"gif", "mediumgif", "tinygif", "nanogif"};

    /** A v1 result with the formats named, each at URL "id/format". */
    private static Result result(String id, List<String> formats) {
        // The comma goes before every entry but the first, giving {"gif":{...},"mediumgif":{...}};
        // the preview p and dims [4,3] are the same for every format.
        StringBuilder media = new StringBuilder();
        for (String format : formats) {
            media.append(media.length() == 0 ? "" : ",").append(String.format(
                    "\"%s\":{\"url\":\"%s/%s\",\"preview\":\"p\",\"dims\":[4,3]}", format, id, format));
        }
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"t" + id + "\",\"media\":[{" + media + "}]}",
                Result.class);
    }

    private static Result full(String id) {
        return result(id, Arrays.asList("gif", "mediumgif", "tinygif", "nanogif", "loopedmp4"));
    }

    @Test
    public void convertsEachFormatAndDoesWithoutTheVideo() {
        // Result 2 has no loopedmp4, so it still converts, but its video is null.
        List<GifEntity> gifs = new BaseRepo().convert(Arrays.asList(full("1"), result("2", Arrays.asList(GIFS)), full("3")));
        assertEquals(3, gifs.size());
        GifEntity first = gifs.get(0);
        assertEquals("1", first.getId());
        assertEquals("t1", first.getDescription());
        assertEquals("1/gif", first.getHdImage().getUrl());
        assertEquals("1/mediumgif", first.getHighImage().getUrl());
        assertEquals("1/tinygif", first.getMediumImage().getUrl());
        assertEquals("1/nanogif", first.getLowImage().getUrl());
        assertEquals("1/loopedmp4", first.getVideo().getUrl());
        assertNull(gifs.get(1).getVideo());
        assertEquals("3", gifs.get(2).getId());
    }

    @Test
    public void resultMissingAGifFormatEndsTheList() {
        for (String missing : GIFS) {
            List<String> formats = new ArrayList<>(Arrays.asList(GIFS));
            formats.remove(missing);
            // Each pass drops one GIF format from result 2. Only result 1 comes back, so result 3
            // is never reached even though it is complete.
            List<GifEntity> gifs = new BaseRepo().convert(Arrays.asList(full("1"), result("2", formats), full("3")));
            assertEquals(missing, 1, gifs.size());
            assertEquals("1", gifs.get(0).getId());
        }
    }
}
