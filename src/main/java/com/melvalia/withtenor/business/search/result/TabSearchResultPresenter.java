/*
 * Fetches search results for a tag through a SearchRepo and pushes them to the view. The first
 * page replaces the list, later pages append to it, and a failure shows the error state. The repo
 * is created on the first tag with a search term and keeps the keyword, so later retries,
 * refreshes and next-page calls reuse it. It also serves as the pull-to-refresh listener: refresh
 * clears and reloads, and load-more fetches the next page.
 */
package com.melvalia.withtenor.business.search.result;

import android.text.TextUtils;

import com.melvalia.withtenor.bean.SearchPageBean;
import com.melvalia.withtenor.repo.SearchRepo;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.tenor.android.core.model.impl.Tag;

public class TabSearchResultPresenter extends TabSearchResultContract.Presenter<TabSearchResultView> implements BaseRefreshListener {

    public static final String TAG = "TabPresenter";

    /**
     * Null until getData receives a tag with a non-empty search term. requestData and
     * requestNextData dereference it.
     */
    private SearchRepo searchRepo;

    private void requestData(){
        searchRepo.requestSearch(new SearchRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean data) {
                // A null response or list is dropped silently, leaving the current view state
                // unchanged.
                if(data ==null || data.getResultList() ==null){
                    return;
                }
                getView().setData(data.getResultList());
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    private void requestNextData(){
        searchRepo.requestSearch(new SearchRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean data) {
                if(data ==null || data.getResultList() ==null){
                    return;
                }
                getView().addData(data.getResultList());
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void getData(Tag tag) {
        // a null tag means retry with the keyword already set
        if(tag == null){
            if(searchRepo != null){
                requestData();
            }
            return;
        }
        // A tag without a search term is ignored, so the title stays unset and nothing is
        // requested.
        if(TextUtils.isEmpty(tag.getSearchTerm())){
            return;
        }
        getView().setTitle(tag.getName());
        // The repo is reused across tags, and only its keyword is replaced.
        if(searchRepo ==null){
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
        getView().clearView();
        // The list is cleared before the request so reloaded results do not mix with the old ones.
        requestData();
    }

    @Override
    public void loadMore() {
        getNextData();
    }
}
