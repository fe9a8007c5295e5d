/*
 * Feeds the share screen from the share cache and reacts to adapter events. getData reads the
 * cached GIF list through ShareUtil and hands it to the view, the empty-data callback resets the
 * view to an empty list, and a GIF click pushes a detail screen onto the router.
 */
package com.melvalia.withtenor.business.menu.share;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.business.common.detail.DetailController;
import com.melvalia.withtenor.cache.CacheGifEntity;
import com.melvalia.withtenor.listener.IDataEmptyListener;
import com.melvalia.withtenor.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter extends ShareContract.Presenter<ShareView> implements IDataEmptyListener, TabAdapter.OnGifClickListener {

    @Override
    public void getData() {
        CacheGifEntity cache = ShareUtil.getShareCache();
        // A missing cache counts as no shares, so the view gets an empty list and shows its empty
        // state instead of failing on null.
        if (cache == null) {
            getView().setData(new ArrayList<>());
        } else {
            List<GifEntity> list = cache.getCacheData();
            getView().setData(list);
        }
    }

    @Override
    public void onDataEmpty() {
        getView().setData(new ArrayList<>());
    }

    @Override
    public void onClick(GifEntity gifEntity) {
        // Push and pop both use a horizontal slide, so leaving the detail screen mirrors the way
        // in.
        getController().getRouter().pushController(RouterTransaction.with(new DetailController(gifEntity, true, false, true))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }
}
