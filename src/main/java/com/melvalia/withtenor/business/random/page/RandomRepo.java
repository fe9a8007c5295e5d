/*
 * Fetches pages of random gifs for one search term from the service and reports them to a listener
 * as converted entities. The term is picked once per instance. The page id from each successful
 * reply is kept, so the next call continues from it.
 */
package com.melvalia.withtenor.business.random.page;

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
import com.tenor.android.core.response.impl.GifsResponse;

import java.util.List;

public class RandomRepo extends BaseRepo {
    public static final String TAG = "RandomRepo";
    private String query;
    private String nextPageId = "";

    public RandomRepo() {
        // Math.random() is in [0, 1), so r runs from 0 to 99 with 50 even and 50 odd values, which
        // gives each term even odds; for example 0.37 gives 37, which is odd, so the term is
        // beauty.
        int r = (int) (Math.random() * 100);
        if (r % 2 == 0) {
            query = "funny";
        } else {
            query = "beauty";
        }
    }

    public void requestRandomData(GifListener gifListener) {
        LogUtil.log(TAG, query);

        Application application = MainApplication.getApplication();
        CustomApiClient.getInstance(application.getApplicationContext())
                .getRandom(ApiClient.getServiceIds(application.getApplicationContext()), query, Constants.PAGE_COUNT, nextPageId)
                .enqueue(new WeakRefCallback<Application, GifsResponse>(application) {
                    @Override
                    public void success(@NonNull Application arg, @Nullable GifsResponse response) {
                        // A reply with no results list is reported as a failure, and the page id
                        // stays as it was.
                        if (response != null && response.getResults() != null) {
                            nextPageId = response.getNext();
                            LogUtil.log(TAG, "next page id: " + nextPageId);
                            List<Result> results = response.getResults();
                            gifListener.onSuccess(convert(results));
                        } else {
                            gifListener.onFail();
                        }
                    }

                    @Override
                    public void failure(@NonNull Application arg, @Nullable BaseError error) {
                        if (error != null) {
                            error.printStackTrace();
                        }
                        // Failures also leave the page id unchanged, so the next call asks for the
                        // same page again.
                        gifListener.onFail();
                    }
                });
    }

    /**
     * The presenter calls this before a reload to go back to the starting page id.
     */
    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }


}
