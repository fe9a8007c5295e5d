/*
 * Saves a GIF from Fresco's disk cache to a folder on external storage and keeps a stored list of
 * the saved GifEntity records. saveToLocal shows a loading dialog, asks for storage permissions
 * with Dexter, and when they are granted calls save. save copies the cached file on a worker
 * thread, hands it to the media scanner, records the entity through saveToCache and updates the
 * dialog. The saved list is loaded from CacheManager when first needed into a static field, which
 * saveToCache, removeCache and getSaveCache share and write back.
 */
package com.melvalia.withtenor.util;

import android.Manifest;
import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.application.MainApplication;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.cache.CacheManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.Iterator;

/*
  保存gif
 */
public class SaveUtil {

    /**
     * The CacheManager key of the stored CacheGifEntity list of saved GIFs.
     */
    public static final String CACHE_KEY = "cache_key_save_gif";
    private static CacheGifEntity cacheGifEntity; //缓存对象，防止多次从缓存提取
    private static LoadingDialog loadingDialog; //保存至本地时提示用户对话框
    public static final String DIRECTORY = "gif_world"; //存储到本地的文件夹名称

    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    public static void saveToLocal(final Activity activity, final GifEntity gifEntity, final ImageEntity imageEntity) {
        // The dialog is shown before the permission check, so a denial is reported in this same
        // dialog rather than in a new one.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText(activity.getString(R.string.save_to_local))
                .setSuccessText(activity.getString(R.string.save_to_local_success))
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO).show();
        Dexter.withActivity(activity)
                .withPermissions(PERMISSIONS)
                .withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // This is false if any one of the two permissions is refused, and then
                        // nothing is saved.
                        if (report.areAllPermissionsGranted()) {
                            save(activity, gifEntity, imageEntity);
                        } else {
                            loadingDialog.setFailedText(activity.getString(R.string.permission_desc));
                            loadingDialog.loadFailed();
                        }
                    }
                }).check();
    }

    // 1. 从缓存中取出gif文件
    // 2. 保存到特定文件夹中
    // 3. 将文件信息写入媒体库
    // 4. 显示提示描述
    private static void save(final Activity activity, final GifEntity gifEntity, final ImageEntity imageEntity) {
        // File work runs off the UI thread; dialog updates are posted back with runOnUiThread, to
        // this save's own dialog even when another save has started since.
        final LoadingDialog dialog = loadingDialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1
                    String url;
                    // A null imageEntity means the URL follows the current QualityUtil setting;
                    // otherwise the given image's URL is used as is.
                    if (imageEntity == null) {
                        url = QualityUtil.getGifQuality(gifEntity).getUrl();
                    } else {
                        url = imageEntity.getUrl();
                    }
                    // The file must already be in Fresco's main disk cache under this URL; if it
                    // isn't, getCacheFile throws and the catch below reports the failure.
                    File cacheFile = getCacheFile(url);

                    // 2
                    File dir = new File(Environment.getExternalStorageDirectory(), DIRECTORY);
                    //如果文件夹不存在，则创建gif文件夹
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String fileName = gifEntity.getId();
                    // isEmpty also covers null, which keeps a null id from becoming the text
                    // "null" in the name.
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = "";
                    }
                    // The millisecond time keeps repeated saves of one GIF apart; for example, id
                    // "abc" at time 1234 gives abc1234.gif, and an empty id gives just 1234.gif.
                    fileName = fileName + System.currentTimeMillis();
                    File file = new File(dir, fileName + ".gif");
                    ShareUtil.copyFile(cacheFile, file);

                    // 3
                    // MediaStore refuses a file path (_data) on insert since Android 10: the
                    // media scanner registers the file instead.
                    MediaScannerConnection.scanFile(MainApplication.getApplication(),
                            new String[]{file.getAbsolutePath()}, new String[]{"image/gif"}, null);
                    //存入缓存
                    saveToCache(gifEntity);
                    // 4
                    if (dialog != null) {
                        // The worker thread can't touch the dialog, so loadSuccess is posted to
                        // the activity's main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.loadSuccess();
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception from the URL lookup, the cache lookup or the copy lands here
                    // before saveToCache runs, so a failed save is never recorded in the list.
                    e.printStackTrace();
                    if (dialog != null) {
                        dialog.setFailedText(activity.getString(R.string.save_to_local_fail));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.loadFailed();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * 通过特定的url地址得到缓存的文件
     *
     * @param url uri
     * @return File对象
     */
    static File getCacheFile(String url) {
        // getResource returns null when the key is missing; the cast still passes, and getFile
        // then throws a NullPointerException that callers see as a failure.
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache()
                .getResource(new SimpleCacheKey(url));
        FileBinaryResource fileResource = (FileBinaryResource) resource;
        return fileResource.getFile();
    }

    /**
     * 存入本地对应的GifEntity
     *
     * @param entity gif
     */
    public static void saveToCache(GifEntity entity) {
        // The cache is read only while the static field is null, and later calls reuse the loaded
        // list.
        if (cacheGifEntity == null) {
            cacheGifEntity = CacheManager.getInstance().getObject(CACHE_KEY, CacheGifEntity.class);
        }
        if (cacheGifEntity == null) {
            // Nothing is stored yet, so an empty list is started here and written out below once
            // an entity is added.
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
        // The whole list object is written back after each add.
        CacheManager.getInstance().putObject(CACHE_KEY, cacheGifEntity);
    }

    /**
     * 传入一个GifEntity,移除缓存内的相同实例
     *
     * @param entity gifEntity
     */
    public static void removeCache(GifEntity entity) {
        if (cacheGifEntity == null) {
            cacheGifEntity = CacheManager.getInstance().getObject(CACHE_KEY, CacheGifEntity.class);
        }
        // With no list stored there is nothing to remove, and nothing is written.
        if (cacheGifEntity == null) {
            return;
        }
        // Iterator.remove drops every entry with a matching id during the walk without a
        // ConcurrentModificationException; the list is written back even if nothing matched.
        Iterator<GifEntity> iterator = cacheGifEntity.getCacheData().iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getId(), entity.getId())) {
                iterator.remove();
            }
        }
        CacheManager.getInstance().putObject(CACHE_KEY, cacheGifEntity);

    }

    /**
     * 返回内部已经存储的图片信息集合
     *
     * @return CacheGifEntity
     */
    public static CacheGifEntity getSaveCache() {
        // This can return null when nothing has been stored, because unlike saveToCache it never
        // creates an empty list.
        if (cacheGifEntity == null) {
            cacheGifEntity = CacheManager.getInstance().getObject(CACHE_KEY, CacheGifEntity.class);
        }
        return cacheGifEntity;
    }
}
