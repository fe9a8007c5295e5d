/*
 * Drives the search page. A submitted query resets SearchRepo's keyword and cursor and loads page
 * one into the view through setData; load-more fetches the next page through addData;
 * pull-to-refresh clears the list and starts over. Text changes fetch up to six suggestions, one
 * request at a time, and picking one submits it as the query. GIF clicks push a detail page.
 */
package com.melvalia.withtenor.business.search.page;

import android.text.TextUtils;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.SearchPageBean;
import com.melvalia.withtenor.business.common.detail.DetailController;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter<SearchGifView> implements BaseRefreshListener, SuggestionSearchAdapter.OnItemSelectListener, TabAdapter.OnGifClickListener {

    public static final String TAG = "TabPresenter";

    private SearchRepo searchRepo;

    /**
     * suggesting is true while a suggestion request is in flight; submit is set by a suggestion
     * pick to swallow the text change that pick causes.
     */
    private boolean suggesting = false;
    private boolean submit = false;

    @Override
    public void getData(String keyWord) {
        // A null or empty keyword sends no request.
        if(TextUtils.isEmpty(keyWord)) {
            return;
        }
        // The repo is made on first use; refresh and loadMore use it without this check, so a
        // search or text change must come first.
        if (searchRepo == null) {
            searchRepo = new SearchRepo();
        }
        searchRepo.setKeyWord(keyWord);
        requestData();
    }

    @Override
    public void getNextData() {
        requestNextData();
    }

    /**
     * Page one goes to setData, which replaces the list; requestNextData differs only in calling
     * addData. A null bean or list shows nothing.
     */
    private void requestData() {
        searchRepo.requestSearch(new BaseRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean searchPageBean) {
                if (searchPageBean == null || searchPageBean.getResultList() == null) {
                    return;
                }
                getView().setData(searchPageBean.getResultList());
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
            public void onDataSuccess(SearchPageBean searchPageBean) {
                if (searchPageBean == null || searchPageBean.getResultList() == null) {
                    return;
                }
                getView().addData(searchPageBean.getResultList());
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void refresh() {
        // Clears shown items and the page cursor before the request, so the first page fills an
        // empty list.
        getView().clearView();
        searchRepo.setKeyWord(searchRepo.getKeyWord());
        requestData();
    }

    @Override
    public void loadMore() {
        getNextData();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        getView().hideSuggestionView();
        getView().showLoading();
        getData(query);
        getView().clearSearchViewFocus();
        // false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // After onItemSelected, setQuery reports the new text here before submitting it; that one
        // change is consumed, so the chosen text does not trigger a suggestion request.
        if(submit) {
            submit = false;
            return false;
        }
        if (searchRepo == null) {
            searchRepo = new SearchRepo();
        }
        // While a request is pending, further keystrokes are ignored; the flag clears in onSuccess
        // or onFail, and the next change after that fetches suggestions for the text then in the
        // box.
        if(suggesting) {
            return false;
        }
        suggesting = true;
        searchRepo.getSearchSuggestion(newText, new SearchRepo.SuggestionListener() {
            @Override
            public void onSuccess(List<String> suggestions) {
                getView().setSuggestions(suggestions);
                suggesting = false;
            }

            @Override
            public void onFail() {
                suggesting = false;
            }
        });

        return false;
    }

    @Override
    public void onItemSelected(String item) {
        submit = true;
        getView().setSearchText(item);
    }

    @Override
    public void onClick(GifEntity entity) {
        // The detail page is pushed on this controller's router and slides in and out
        // horizontally.
        getController().getRouter().pushController(RouterTransaction.with(new DetailController(entity, false, false, false))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }
}
