/*
 * Feeds the download screen from the save cache and reacts to events from the adapter. getData
 * reads SaveUtil's cache and passes its list to the view. onDataEmpty and onClick are reached
 * through the adapter, because DownloadView registers this presenter as its listener.
 */
package com.melvalia.withtenor.business.menu.download;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.business.common.detail.DetailController;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.listener.IDataEmptyListener;
import com.melvalia.withtenor.util.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadPresenter extends DownloadContract.Presenter<DownloadView> implements
        IDataEmptyListener,
        TabAdapter.OnGifClickListener {

    @Override
    public void getData() {
        CacheGifEntity cacheGifEntity = SaveUtil.getSaveCache();

        // A missing cache counts as zero saved items, so the view still leaves the loading state.
        if (cacheGifEntity == null) {
            getView().setData(new ArrayList<>());
            return;
        }

        List<GifEntity> gifEntityList = cacheGifEntity.getCacheData();

        getView().setData(gifEntityList);
    }

    @Override
    public void onDataEmpty() {
        getView().setData(new ArrayList<>());
    }

    @Override
    public void onClick(GifEntity gifItem) {
        // Opens the detail screen for the tapped GIF. It slides in and out horizontally and
        // returns to this list on pop.
        getController().getRouter().pushController(RouterTransaction.with(
                new DetailController(gifItem, false, true, true)
        )
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
        );
    }
}
