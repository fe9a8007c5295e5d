package com.melvalia.withtenor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.cache.CacheManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

/*
  Shares a gif and keeps the share history
 */
public class ShareUtil {

    public static final String CACHE_KEY = "cache_key_share_gif";
    /**
     * Must match the FileProvider authority in the manifest.
     */
    public static final String AUTHORITY = "com.melvalia.withtenor.fileprovider";
    /**
     * Folder under the app's cache dir that file_paths.xml exposes to the FileProvider.
     */
    public static final String DIRECTORY = "share";
    /**
     * Loaded once on first use. Adds and removals change this instance, then write it back whole.
     */
    private static CacheGifEntity cacheGifEntity;

    // 1. take the gif file from Fresco's disk cache
    // 2. copy it into the shared folder
    // 3. send it through the system share sheet
    // 4. add it to the share history
    /**
     * A null imageEntity makes the quality setting pick the rendition. When Fresco holds no file
     * for its URL, or copying fails, the stack trace is printed and nothing is shared.
     */
    public static void systemShare(Activity activity, GifEntity gifEntity, ImageEntity imageEntity) {
        try {
            // 1
            String url;
            if (imageEntity == null) {
                url = QualityUtil.getGifQuality(gifEntity).getUrl();
            } else {
                url = imageEntity.getUrl();
            }
            File cacheFile = SaveUtil.getCacheFile(url);

            // 2
            File dir = new File(activity.getCacheDir(), DIRECTORY);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, gifEntity.getId() + ".gif");
            copyFile(cacheFile, file);

            // 3
            Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/gif");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));

            // 4
            saveToCache(gifEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the file's bytes, replacing the target if it exists.
     */
    public static void copyFile(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Adds the GifEntity to the share history
     *
     * @param entity gif
     */
    public static void saveToCache(GifEntity entity) {
        if (cacheGifEntity == null) {
            cacheGifEntity = CacheManager.getInstance().getObject(CACHE_KEY, CacheGifEntity.class);
        }
        if (cacheGifEntity == null) {
            cacheGifEntity = new CacheGifEntity();
        }

        // Ids already stored are skipped, so each GIF is kept at most once; GIFs without an id
        // count as one.
        for (int i = 0; i < cacheGifEntity.getCacheData().size(); i++) {
            if (TextUtils.equals(cacheGifEntity.getCacheData().get(i).getId(), entity.getId())) {
                return;
            }
        }
        cacheGifEntity.addData(entity);
        CacheManager.getInstance().putObject(CACHE_KEY, cacheGifEntity);
    }

    /**
     * Removes every entry with the GifEntity's id from the share history
     *
     * @param entity gifEntity
     */
    public static void removeCache(GifEntity entity) {
        if (cacheGifEntity == null) {
            cacheGifEntity = CacheManager.getInstance().getObject(CACHE_KEY, CacheGifEntity.class);
        }
        // If nothing was ever shared, there is nothing to remove or write back.
        if (cacheGifEntity == null) {
            return;
        }
        Iterator<GifEntity> iterator = cacheGifEntity.getCacheData().iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getId(), entity.getId())) {
                iterator.remove();
            }
        }
        CacheManager.getInstance().putObject(CACHE_KEY, cacheGifEntity);
    }

    /**
     * Returns the share history
     *
     * @return CacheGifEntity, null when nothing has been shared yet
     */
    public static CacheGifEntity getShareCache() {
        if (cacheGifEntity == null) {
            cacheGifEntity = CacheManager.getInstance().getObject(CACHE_KEY, CacheGifEntity.class);
        }
        return cacheGifEntity;
    }
}
