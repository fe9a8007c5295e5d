/*
 * Loads GIF search results for a tag through a SearchRepo keyed by the tag's search term, sending
 * the first page to the view with setData and later pages with addData. The repo is created on the
 * first getData call with a non-empty term and reused after that. refresh and loadMore call the
 * repo directly, so they need getData to have run with a tag first. The presenter is also the
 * pull-to-refresh listener and the GIF click listener, and a click pushes a DetailController with
 * horizontal transitions.
 */
package com.melvalia.withtenor.business.browse.result;

import android.text.TextUtils;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.SearchPageBean;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.business.common.detail.DetailController;
import com.melvalia.withtenor.business.search.page.SearchRepo;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

public class TagResultPresenter extends TagResultContract.Presenter<TagResultView> implements
        BaseRefreshListener, TabAdapter.OnGifClickListener {
    public static final String TAG = "TabPresenter";

    private SearchRepo searchRepo;

    /**
     * Makes the same repo call as requestNextData, except that results replace the list through
     * setData instead of extending it. A null result or a null list leaves the view untouched, and
     * a failure shows the error state.
     */
    private void requestData() {
        searchRepo.requestSearch(new BaseRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean result) {
                if (result != null && result.getResultList() != null) {
                    getView().setData(result.getResultList());
                }
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    private void requestNextData() {
        searchRepo.requestSearch(new BaseRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean result) {
                if (result != null && result.getResultList() != null) {
                    getView().addData(result.getResultList());
                }
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void getData(TagEntity tag) {
        // A null tag means retry with the keyword already set
        if (tag == null) {
            if (searchRepo != null) {
                requestData();
            }
            return;
        }
        // A tag with an empty search term does nothing: no title is set and no request is made, so
        // the loading state the controller showed stays on screen.
        if (TextUtils.isEmpty(tag.getSearchTerm())) {
            return;
        }
        getView().setTitle(tag.getName());
        if (searchRepo == null) {
            searchRepo = new SearchRepo();
        }
        searchRepo.setKeyWord(tag.getSearchTerm());
        requestData();
    }

    @Override
    public void getNextData() {
        requestNextData();
    }

    @Override
    public void refresh() {
        // Clears first so the reloaded page is not mixed with the old items; the cursor restarts at
        // the first page.
        getView().clearView();
        searchRepo.setKeyWord(searchRepo.getKeyWord());
        requestData();
    }

    @Override
    public void loadMore() {
        getNextData();
    }

    @Override
    public void onClick(GifEntity gif) {
        // Pushes onto this controller's own router, so popping the detail screen returns to these
        // results.
        getController().getRouter().pushController(
                RouterTransaction.with(new DetailController(gif, false,
                        false, false))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
    }
}
