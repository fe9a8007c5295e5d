/*
 * Writes a string and a history object through CacheManager and checks that unknown keys read as
 * null. It then points MMKV at another directory, where the string is missing, and starts a new
 * MainApplication on the first application's base context. After the new application's onCreate,
 * the old values read back, including the nested GIF and image fields of the stored history.
 */
package com.melvalia.withtenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.melvalia.withtenor.application.MainApplication;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.cache.CacheManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

/** CacheManager keeps what it is given across a new start of the application. */
public class StorageTest extends AppTestBase {

    @Test
    public void valuesReadBackAfterTheApplicationIsCreatedAnew() {
        CacheManager cache = CacheManager.getInstance();
        ImageEntity image = new ImageEntity(120, 90, "preview", "url");
        CacheGifEntity history = new CacheGifEntity();
        history.addData(new GifEntity("1000", "Dog runs in circles", image, image, image, image, null));
        cache.putString("key", "value");
        cache.putObject("history", history);
        assertNull(cache.getString("never put"));
        assertNull(cache.getObject("never put", CacheGifEntity.class));

        // A new process: storage points elsewhere until a new application initialises it.
        Application first = RuntimeEnvironment.getApplication();
        // Re-initialising MMKV at "elsewhere" under the files directory models a fresh process
        // with storage not yet set up.
        MMKV.initialize(new File(first.getFilesDir(), "elsewhere").getAbsolutePath());
        // The null read shows CacheManager reads through MMKV's current root, not from values held
        // in memory.
        assertNull(cache.getString("key"));
        MainApplication again = new MainApplication();
        // attach is not public, so it is called by reflection with the first application's base
        // context, giving the new application the same files directory.
        ReflectionHelpers.callInstanceMethod(Application.class, again, "attach",
                ClassParameter.from(Context.class, first.getBaseContext()));
        again.onCreate();

        // Once the new application has started, the original values read back, so its start
        // pointed storage at the original location again.
        assertEquals("value", cache.getString("key"));
        GifEntity read = cache.getObject("history", CacheGifEntity.class).getCacheData().get(0);
        assertEquals("1000", read.getId());
        assertEquals("Dog runs in circles", read.getDescription());
        // The nested image's URL survives storing and reading back, not only the top-level fields.
        assertEquals("url", read.getMediumImage().getUrl());
    }
}
