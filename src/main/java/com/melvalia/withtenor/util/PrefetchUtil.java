/*
 * Starts a Fresco prefetch of a URL into either the decoded bitmap cache or the disk cache, and
 * reports the result through a PrefetchListener. Each call wraps the listener in a new
 * PrefetchSubscriber and subscribes it with Fresco's UI-thread immediate executor, so success,
 * failure and progress callbacks all run on the main thread, at once when the data source already
 * runs there.
 */
package com.melvalia.withtenor.util;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

public class PrefetchUtil {

    public static final String TAG = "PrefetchUtil";

    public static void prefetchToBitmapCache(String url, PrefetchListener listener) {
        PrefetchSubscriber subscriber = new PrefetchSubscriber(listener);
        // ImageRequest.fromUri parses the string, and the null second argument is the caller
        // context.
        DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(url), null);
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    public static void prefetchToDiskCache(String url, PrefetchListener listener) {
        PrefetchSubscriber subscriber = new PrefetchSubscriber(listener);
        DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null);
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    public static class PrefetchSubscriber extends BaseDataSubscriber<Void> {

        private PrefetchListener prefetchListener;

        public PrefetchSubscriber(PrefetchListener prefetchListener) {
            this.prefetchListener = prefetchListener;
        }

        /**
         * The Void result carries no data, so only the fact of success is passed on.
         */
        @Override
        protected void onNewResultImpl(DataSource<Void> dataSource) {
            // The listener is called without a null check, so every caller must supply one.
            prefetchListener.onSuccess();
            LogUtil.log(TAG, "onSuccess");
        }

        @Override
        protected void onFailureImpl(DataSource<Void> dataSource) {
            prefetchListener.onFail();
            LogUtil.log(TAG, "onFail");
        }

        @Override
        public void onProgressUpdate(DataSource<Void> dataSource) {
            super.onProgressUpdate(dataSource);
            // getProgress runs from 0 to 1, and the cast truncates; for example, 0.456 becomes 45.
            int progress = (int) (dataSource.getProgress() * 100);
            prefetchListener.onProgress(progress);
            LogUtil.log(TAG, "onProgress: " + progress);
        }
    }

    public interface PrefetchListener {
        void onSuccess();

        void onProgress(int progress);

        void onFail();
    }
}
