/*
 * Reads the cached shared results and hands them to the view, passing an empty list when no cache
 * exists. It also listens for the adapter emptying so the empty state is shown.
 */
package com.melvalia.withtenor.business.share;

import com.melvalia.withtenor.adapter.IDataEmptyListener;
import com.melvalia.withtenor.util.ShareUtil;
import com.tenor.android.core.model.impl.Result;

import java.util.ArrayList;
import java.util.List;

public class TabSharePresenter extends TabShareContract.Presenter<TabShareView> implements IDataEmptyListener {


    @Override
    public void getData() {
        CacheEntity cacheEntity = ShareUtil.getShareCache();
        if (cacheEntity == null) {
            getView().setData(new ArrayList<>());
            return;
        }
        List<Result> list = cacheEntity.getCacheData();
        getView().setData(list);
    }

    @Override
    public void onDataEmpty() {
        getView().setData(new ArrayList<>());
    }
}
