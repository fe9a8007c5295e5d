/*
 * Fetches one page of trending GIFs from the Tenor API and reports it through a GifListener. The
 * next-page cursor is kept between calls: each response that has results replaces it, and
 * setNextPageId lets callers reset it. Results pass through the inherited convert before they
 * reach the listener.
 */
package com.melvalia.withtenor.business.trend.page;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.Constants;
import com.melvalia.withtenor.application.MainApplication;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.util.LogUtil;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.util.List;

/**
 * Repository
 */
public class TrendRepo extends BaseRepo {
    public static final String TAG = "TrendRepo";
    /**
     * This is sent as the position of each request and is replaced only by a response that has a
     * results list, so after a failure it is unchanged and a retry asks for the same page.
     */
    private String nextPageId = "";

    public void requestTrendData(final GifListener gifListener) {
        final Application application = MainApplication.getApplication();
        ApiClient.getInstance(application.getApplicationContext())
                .getTrending(
                        ApiClient.getServiceIds(application.getApplicationContext()),
                        Constants.PAGE_COUNT,
                        nextPageId)
                .enqueue(new WeakRefCallback<Application, TrendingGifResponse>(application) {
                    @Override
                    public void success(@NonNull Application originator, @Nullable TrendingGifResponse content) {
                        // A null body or a null results list counts as a failure, so each callback
                        // path ends in exactly one listener call.
                        if (content != null && content.getResults() != null) {
                            // The cursor is stored before the listener is notified, so a load
                            // started from onSuccess already asks for the following page.
                            nextPageId = content.getNext();
                            LogUtil.log(TAG, "next page id: " + nextPageId);
                            List<Result> resultList = content.getResults();
                            gifListener.onSuccess(convert(resultList));
                        } else {
                            gifListener.onFail();
                        }
                    }

                    @Override
                    public void failure(@NonNull Application originator, @Nullable BaseError error) {
                        if (error != null) {
                            error.printStackTrace();
                        }
                        gifListener.onFail();
                    }
                });
    }

    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }
}
