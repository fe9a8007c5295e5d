/*
 * Drives the search screen. A submitted query sets the keyword on a lazily created SearchRepo and
 * replaces the view's results, load-more appends further results, and typing fetches suggestions.
 * Two flags coordinate SearchView callbacks: suggesting allows only one suggestion request at a
 * time, and submit skips the text change caused by filling in a chosen suggestion.
 */
package com.melvalia.withtenor.business.search;

import android.text.TextUtils;

import com.melvalia.withtenor.adapter.SuggestionSearchAdapter;
import com.melvalia.withtenor.bean.SearchPageBean;
import com.melvalia.withtenor.repo.SearchRepo;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.List;

public class TabSearchPresenter extends TabSearchContract.Presenter<TabSearchView> implements BaseRefreshListener, SuggestionSearchAdapter.OnItemSelectListener {
    public static final String TAG = "TabPresenter";
    private SearchRepo searchRepo;
    /**
     * True while a suggestion request is pending. Text changes that arrive meanwhile are dropped,
     * not queued.
     */
    private boolean suggesting;
    /**
     * Cleared by the first onQueryTextChange after it is set.
     */
    private boolean submit;

    /**
     * Both loaders call the same requestSearch and differ only in whether the view replaces or
     * appends. A null page or null result list is dropped, and the view is left unchanged.
     */
    private void requestData() {
        searchRepo.requestSearch(new SearchRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean searchPageBean) {
                if (searchPageBean != null && searchPageBean.getResultList() != null) {
                    getView().setData(searchPageBean.getResultList());
                }
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    private void requestNextData() {
        searchRepo.requestSearch(new SearchRepo.DataListener() {
            @Override
            public void onDataSuccess(SearchPageBean searchPageBean) {
                if (searchPageBean != null && searchPageBean.getResultList() != null) {
                    getView().addData(searchPageBean.getResultList());
                }
            }

            @Override
            public void onDataFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void getData(String keyword) {
        // Null or empty keywords return before any request, leaving the view as it was.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (searchRepo == null) {
            searchRepo = new SearchRepo();
        }
        searchRepo.setKeyWord(keyword);
        requestData();
    }

    @Override
    public void getNextData() {
        requestNextData();
    }

    @Override
    public void refresh() {
        // Clears the list first, then reloads with the keyword already stored in the repo.
        getView().clearView();
        requestData();
    }

    @Override
    public void loadMore() {
        getNextData();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Hides suggestions and shows loading before the request starts. Returning false leaves
        // SearchView's default submit handling in place.
        getView().hideSuggestionView();
        getView().showLoading();
        getData(query);
        getView().clearSearchViewFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A text change right after a picked suggestion only resets the flag, so exactly one
        // change is skipped.
        if (submit) {
            submit = false;
            return false;
        }
        // Created here too, because typing can come before any submit.
        if (searchRepo == null) {
            searchRepo = new SearchRepo();
        }
        // Example: typing a, b, c quickly. The change for "a" starts a request, and the changes
        // for "b" and "c" are dropped while it is pending. Suggestions therefore reflect "a" until
        // a change arrives after the reply.
        if (suggesting) {
            return false;
        }
        suggesting = true;
        searchRepo.getSearchSuggestion(newText, new SearchRepo.SuggestionListener() {
            @Override
            public void onSuccess(List<String> suggestions) {
                getView().setSuggestions(suggestions);
                // The flag is reset in both callbacks; this is what lets later text changes
                // request suggestions again.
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
    public void onItemSelected(String text) {
        // skip the suggestion request triggered by setting the query text
        submit = true;
        // The view sets the query with submit enabled, so picking a suggestion also runs a full
        // search.
        getView().setSearchText(text);
    }
}
