/*
 * Drives the trending page by asking TrendRepo for a page of GIFs and handing either the list or a
 * failure to TrendView. The same object also serves as the pull-to-refresh listener and the GIF
 * click listener. The repo holds the paging cursor, so refresh resets it while loadMore reuses it.
 */
package com.melvalia.withtenor.business.trend.page;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.business.common.detail.DetailController;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.List;

/**
 * Presenter
 */
public class TrendPresenter
        extends TrendContract.Presenter<TrendView>
        implements BaseRefreshListener, TabAdapter.OnGifClickListener {
    private TrendRepo trendRepo = new TrendRepo();

    @Override
    public void getTrendingData() {
        requestTrendData();
    }

    private void requestTrendData() {
        trendRepo.requestTrendData(new BaseRepo.GifListener() {
            @Override
            public void onSuccess(List<GifEntity> entityList) {
                getView().setData(entityList);
            }

            @Override
            public void onFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void refresh() {
        getView().clearView();
        // The cursor is reset before the request so that it starts over, and the view is cleared
        // first so that old items do not mix with the new.
        trendRepo.setNextPageId("");
        requestTrendData();
    }

    @Override
    public void loadMore() {
        // This reuses the cursor stored by the last successful response, so each call asks for the
        // page after it.
        requestTrendData();
    }

    @Override
    public void onClick(GifEntity entity) {
        // Opens the detail screen for the tapped GIF on this controller's router, sliding
        // horizontally both in and out.
        getController().getRouter().pushController(
                RouterTransaction.with(new DetailController(entity, false, false, false))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
    }
}
