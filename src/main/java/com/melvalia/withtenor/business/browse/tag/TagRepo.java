/*
 * Fetches the tag list from the Tenor API and reports back through a TagListener with onSuccess or
 * onFail. The application supplies the request's arguments and is the callback's container, and a
 * response that is missing or has no tags counts as a failure, just like a network error.
 */
package com.melvalia.withtenor.business.browse.tag;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.TheApplication;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.util.LogUtil;
import com.tenor.android.core.model.impl.Tag;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.TagsResponse;
import com.tenor.android.core.util.AbstractListUtils;
import com.tenor.android.core.util.AbstractLocaleUtils;

import java.util.List;
import java.util.Map;

public class TagRepo extends BaseRepo {

    public static final String TAG = "TagRepo";

    public interface TagListener {
        void onSuccess(List<TagEntity> tagEntityList);
        void onFail();
    }

    public void requestTagList(final TagListener tagListener) {
        final Application application = TheApplication.getApplication();
        // Service ids and the device's UTC offset both come from the application context and go
        // into the tags request below.
        Map<String, String> serviceId = ApiClient.getServiceIds(application);
        String localeUtcOffset = AbstractLocaleUtils.getUtcOffset(application);

        ApiClient.getInstance(application)
                .getTags(serviceId, "", localeUtcOffset)
                .enqueue(new WeakRefCallback<Application, TagsResponse>(application) {
                    @Override
                    public void success(@NonNull Application container, @Nullable TagsResponse response) {
                        // A null response and an empty tag list both go to onFail, so onSuccess
                        // always receives at least one tag.
                        if (response == null || AbstractListUtils.isEmpty(response.getTags())) {
                            tagListener.onFail();
                        } else {
                            // Each tag name is logged before the list is turned into TagEntity
                            // objects by convertTag.
                            for (Tag tag: response.getTags()) {
                                LogUtil.log(TAG, "tag: " + tag.getName());
                            }
                            tagListener.onSuccess(convertTag(response.getTags()));
                        }
                    }

                    @Override
                    public void failure(@NonNull Application container, @Nullable BaseError error) {
                        // The error may be null; its trace is printed only when present, and
                        // onFail is called either way.
                        if (error != null) {
                            error.printStackTrace();
                        }
                        tagListener.onFail();
                    }
                });
    }

}
