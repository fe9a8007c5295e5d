/*
 * Fetches the tag list through the Tenor API client and pushes it to the browse view. It also
 * forwards tag taps from the browse adapter to the shared tab switcher. The request is queued
 * asynchronously with a callback built on the application object, so results reach whichever view
 * the presenter holds when the callback runs.
 */
package com.melvalia.withtenor.business.browse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.TheApplication;
import com.melvalia.withtenor.adapter.BrowseAdapter;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.TabUtil;
import com.tenor.android.core.model.impl.Tag;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.TagsResponse;
import com.tenor.android.core.util.AbstractListUtils;
import com.tenor.android.core.util.AbstractLocaleUtils;

public class TabBrowsePresenter extends TabBrowseContract.Presenter<TabBrowseView> implements BrowseAdapter.OnItemClickListener {

    public static final String TAG = "TabBrowsePresenter";

    @Override
    public void getBrowseData() {
        Application app = TheApplication.getApplication();
        // The service ids and the UTC offset both come from the application context, not from the
        // view.
        ApiClient.getInstance(app).getTags(ApiClient.getServiceIds(app), "", AbstractLocaleUtils.getUtcOffset(app)).enqueue(new WeakRefCallback<Application, TagsResponse>(app) {
            @Override
            public void success(@NonNull Application application, @Nullable TagsResponse value) {
                // A null response or an empty tag list is dropped silently, so the view keeps its
                // loading state and showError is not called.
                if (value != null && !AbstractListUtils.isEmpty(value.getTags())) {
                    for (Tag tag : value.getTags()) {
                        LogUtil.log(TAG, "tag: " + tag.getName());
                    }

                    // The view only ever receives a non-empty list here.
                    getView().setTags(value.getTags());
                }
            }

            @Override
            public void failure(@NonNull Application application, @Nullable BaseError error) {
                // A failure prints the error and shows the view's error state.
                if (error != null) {
                    error.printStackTrace();
                }
                getView().showError();
            }
        });
    }

    @Override
    public void onClick(Tag tag) {
        // A tapped tag goes to the TabUtil singleton, which shows the browse result for that tag.
        TabUtil.getInstance().showBrowseSelected(tag);
    }
}
