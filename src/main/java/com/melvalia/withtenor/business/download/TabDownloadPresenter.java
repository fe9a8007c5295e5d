/*
 * Reads saved results from SaveUtil's cache and hands them to the download view, substituting an
 * empty list when no cache exists. When the adapter reports it has run out of items, it resets the
 * view to empty.
 */
package com.melvalia.withtenor.business.download;

import com.melvalia.withtenor.adapter.IDataEmptyListener;
import com.melvalia.withtenor.business.share.CacheEntity;
import com.melvalia.withtenor.util.SaveUtil;
import com.tenor.android.core.model.impl.Result;

import java.util.ArrayList;
import java.util.List;

public class TabDownloadPresenter extends TabDownloadContract.Presenter<TabDownloadView> implements IDataEmptyListener {

    @Override
    public void getData() {
        CacheEntity saveCache = SaveUtil.getSaveCache();
        if(saveCache == null){
            getView().setData(new ArrayList<>());
        }else{
            List<Result> results = saveCache.getCacheData();
            getView().setData(results);
        }
    }

    @Override
    public void onDataEmpty() {
        getView().setData(new ArrayList<>());
    }
}
