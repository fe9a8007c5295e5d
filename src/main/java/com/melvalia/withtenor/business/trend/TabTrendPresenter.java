/*
 * Fetches trending GIFs page by page from the Tenor API and pushes each page into TabTrendView,
 * also serving as the pull-to-refresh listener. nextPageId is the paging cursor shared by every
 * request: it starts empty, each successful reply replaces it with the reply's next value, and
 * refresh empties it again after clearing the list. Requests call getActivity(), so setActivity
 * must have been called first.
 */
package com.melvalia.withtenor.business.trend;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.Constants;
import com.melvalia.withtenor.util.LogUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.util.List;

public class TabTrendPresenter extends TabTrendContract.Presenter<TabTrendView> implements BaseRefreshListener {

    public static final String TAG = "TabTrendPresenter";

    private String nextPageId = "";

    @Override
    public void getTrendingData() {
        requestTrendData();

    }

    private void requestTrendData() {
        ApiClient.getInstance(getActivity().getApplicationContext())
                .getTrending(ApiClient.getServiceIds(getActivity().getApplicationContext()), Constants.PAGE_COUNT, nextPageId)
                .enqueue(
                        new WeakRefCallback<Activity, TrendingGifResponse>(getActivity()) {
                            @Override
                            public void success(@NonNull Activity reference, @Nullable TrendingGifResponse response) {
                                // A null response or null result list changes nothing: the cursor
                                // stays and the view is not called.
                                if (response != null) {
                                    if (response.getResults() != null) {

                                        nextPageId = response.getNext();

                                        LogUtil.log(TAG, "next page id: " + nextPageId);

                                        List<Result> results = response.getResults();

                                        // setData appends, so pages pile up in the adapter until
                                        // refresh clears it.
                                        getView().setData(results);
                                    }
                                }
                            }

                            @Override
                            public void failure(@NonNull Activity reference, @Nullable BaseError error) {
                                if (error != null) {
                                    error.printStackTrace();
                                }
                                // Every failure goes to the view, which decides whether to show
                                // the retry state; the cursor is left alone, so a retry asks for
                                // the same page again.
                                getView().showError();
                            }


                        }
                );
    }

    @Override
    public void refresh() {
        getView().clearView();
        // The reset comes after clearView and before the request, so the reply lands in an empty
        // list as the first page.
        nextPageId = "";
        requestTrendData();
    }

    @Override
    public void loadMore() {
        requestTrendData();
    }
}
