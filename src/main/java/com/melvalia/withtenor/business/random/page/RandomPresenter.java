/*
 * Connects the random page's view to its repository. It reloads from the first page on the initial
 * load and on pull-to-refresh, and appends the next page on load-more. A tapped gif opens a detail
 * screen. Repository results go to the view's setData and failures to its showError.
 */
package com.melvalia.withtenor.business.random.page;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.business.common.detail.DetailController;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.List;

public class RandomPresenter extends RandomContract.Presenter<RandomView> implements BaseRefreshListener, TabAdapter.OnGifClickListener {

    private RandomRepo randomRepo;

    public RandomPresenter() {
        randomRepo = new RandomRepo();
    }

    /**
     * Shared by all three load paths; which page comes back depends only on the page id the
     * repository holds at call time.
     */
    private void requestRandomData() {
        randomRepo.requestRandomData(new BaseRepo.GifListener() {
            @Override
            public void onSuccess(List<GifEntity> results) {
                getView().setData(results);
            }

            @Override
            public void onFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void getRandomData() {
        // Clearing first and resetting the page id makes a reload replace the list instead of
        // appending to it; refresh below does the same.
        getView().clearView();
        randomRepo.setNextPageId("");
        requestRandomData();
    }


    @Override
    public void onClick(GifEntity resultEntity) {
        getController().getRouter().pushController(RouterTransaction.with(new DetailController(resultEntity, false, false, false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void refresh() {
        getView().clearView();
        randomRepo.setNextPageId("");
        requestRandomData();
    }

    @Override
    public void loadMore() {
        requestRandomData();
    }
}
