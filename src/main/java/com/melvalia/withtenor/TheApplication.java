/*
 * Sets up process-wide services when the app starts. onCreate first stores the instance in a
 * static field, then configures two Tenor API clients with the same key, then points MMKV at a
 * storage directory, and last starts Fresco with a pipeline that has two disk caches. MMKV and
 * both API clients are ready before Fresco starts, because Fresco is initialized last.
 * getApplication returns null until onCreate has run. isMainProcess is a separate check: it
 * compares this process's pid with the process named after the package.
 */
package com.melvalia.withtenor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.melvalia.withtenor.business.random.page.CustomApiClient;
import com.melvalia.withtenor.business.random.page.CustomApiService;
import com.melvalia.withtenor.business.random.page.CustomIApiClient;
import com.tencent.mmkv.MMKV;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.network.ApiService;
import com.tenor.android.core.network.IApiClient;

import java.io.File;
import java.util.List;

public class TheApplication extends Application {

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int. The main and small disk
     * caches both use it as their maximum size.
     */
    private static final int MAIN_CACHE_SIZE = 500 * 1024 * 1024;
    private static final String KEY_TENOR = "YOUR_TENOR_API_KEY";

    private static final String MAIN_DIRECTORY_NAME = "main";
    private static final String SMALL_DIRECTORY_NAME = "small";
    /**
     * Assigned in onCreate and null before it, so getApplication must not be called before the
     * application is created.
     */
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the init calls run, so code they reach can already use getApplication.
        application = this;

        initTenor();
        initMMKV();

        Fresco.initialize(this, getPipelineConfig());
    }

    /**
     * Returns false when the process list is null or empty, when no entry carries the package
     * name, or when any exception is thrown while querying.
     */
    public boolean isMainProcess() {
        boolean isMainProcess = false;
        try {
            ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            if (processInfo != null && processInfo.size() > 0) {
                int pid = Process.myPid();
                String mainProcessName = getPackageName();
                for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                    if (mainProcessName.equals(info.processName)) {
                        // Only the first entry named after the package is compared, because the
                        // loop breaks right after it.
                        isMainProcess = pid == info.pid;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            isMainProcess = false;
        }
        return isMainProcess;
    }

    private ImagePipelineConfig getPipelineConfig() {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
        // Java buffers: Fresco's native memory library does not load on every host, and without it
        // every image fetch stalls.
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);

        // The main and small caches share a base directory but use different subdirectory names,
        // so their files stay apart. Without shared storage the internal cache directory is used.
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }
        DiskCacheConfig.Builder mainDiskBuilder
                = DiskCacheConfig.newBuilder(this);
        mainDiskBuilder.setBaseDirectoryPath(cacheDir);
        mainDiskBuilder.setMaxCacheSize(MAIN_CACHE_SIZE);
        mainDiskBuilder.setBaseDirectoryName(MAIN_DIRECTORY_NAME);
        DiskCacheConfig diskCacheConfig = mainDiskBuilder.build();
        builder.setMainDiskCacheConfig(diskCacheConfig);

        DiskCacheConfig.Builder smallDiskBuilder
                = DiskCacheConfig.newBuilder(this);
        smallDiskBuilder.setBaseDirectoryPath(cacheDir);
        smallDiskBuilder.setMaxCacheSize(MAIN_CACHE_SIZE);
        smallDiskBuilder.setBaseDirectoryName(SMALL_DIRECTORY_NAME);
        DiskCacheConfig smallCacheConfig = smallDiskBuilder.build();
        builder.setSmallImageDiskCacheConfig(smallCacheConfig);

        return builder.build();
    }

    /**
     * Two separate clients get the same key. One is the Tenor library's ApiClient and the other is
     * the app's CustomApiClient, and each init call gets its own builder.
     */
    private void initTenor() {
        //初始化Tenor
        ApiService.IBuilder builder = new ApiService.Builder(this, IApiClient.class);
        builder.apiKey(KEY_TENOR);
        ApiClient.init(this, builder);

        CustomApiService.IBuilder customBuilder = new CustomApiService.Builder(this, CustomIApiClient.class);
        customBuilder.apiKey(KEY_TENOR);
        CustomApiClient.init(this, customBuilder);
    }

    /**
     * Storage goes in a "store" subdirectory. Without external storage it falls back to
     * getFilesDir, not getCacheDir as the Fresco caches do, so MMKV then lives under files/store.
     */
    private void initMMKV() {
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = getFilesDir();
        }
        File mmkvFileDir = new File(cacheDir, "store");
        // MMKV must be initialized before any MMKV instance is opened; onCreate runs this before
        // anything else that might open one.
        MMKV.initialize(mmkvFileDir.getAbsolutePath());
    }
}
