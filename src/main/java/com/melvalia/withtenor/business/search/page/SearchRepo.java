/*
 * Fetches search results and suggestions from the Tenor API client. keyWord and nextPageId form
 * the paging state: setKeyWord sets the term and empties the cursor. Each successful requestSearch
 * sends the current cursor and moves it to the reply's next id, so repeated calls walk the pages
 * of one keyword. getSearchSuggestion keeps no state. Results arrive through
 * BaseRepo.DataListener, suggestions through SuggestionListener.
 */
package com.melvalia.withtenor.business.search.page;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.Constants;
import com.melvalia.withtenor.application.MainApplication;
import com.melvalia.withtenor.base.repo.BaseRepo;
import com.melvalia.withtenor.bean.SearchPageBean;
import com.melvalia.withtenor.util.LogUtil;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.SearchSuggestionResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchRepo extends BaseRepo {
    public static final String TAG = "SearchRepo";

    public static final String FIRST_PAGE_ID = "0";

    private String keyWord;
    /**
     * Cursor sent as the page position; empty for the first request after setKeyWord.
     */
    private String nextPageId;

    public SearchRepo() {
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Setting the term always restarts paging, even when the term is unchanged, which refresh
        // relies on.
        this.nextPageId = "";
    }

    public void requestSearch(final DataListener dataListener) {
        LogUtil.log(TAG, "请求网络数据:" + keyWord);
        final Application application = MainApplication.getApplication();
        // Captured so the reply can be checked against keyWord as it stands when the reply
        // arrives.
        final String requestKeyWord = keyWord;
        // Asks for Constants.PAGE_COUNT results starting from nextPageId.
        ApiClient.getInstance(application).search(
                ApiClient.getServiceIds(application),
                keyWord, Constants.PAGE_COUNT, nextPageId)
                .enqueue(new WeakRefCallback<Application, GifsResponse>(application) {
                    @Override
                    public void success(@NonNull Application context, @Nullable GifsResponse response) {
                        // A reply for an earlier keyword is dropped, so it neither moves the new
                        // keyword's cursor nor adds to its list.
                        if (!TextUtils.equals(requestKeyWord, keyWord)) {
                            return;
                        }
                        // A null response or null result list calls neither listener method, so
                        // the caller gets no reply at all.
                        if (response != null && response.getResults() != null) {
                            // A next id of "0" ends paging: the listener gets an empty list in
                            // place of this reply's results, and the cursor stays put.
                            if ("0".equals(response.getNext())) {
                                if (dataListener != null) {
                                    SearchPageBean searchPageBean = new SearchPageBean();
                                    searchPageBean.setResultList(new ArrayList<>(0));
                                    dataListener.onDataSuccess(searchPageBean);
                                }
                                LogUtil.log(TAG, "数据到底了: " + response.getNext());
                                return;
                            }
                            List<Result> results = response.getResults();
                            SearchPageBean searchPageBean = new SearchPageBean();
                            // The bean records the cursor this page was fetched with; the cursor
                            // then advances, e.g. a reply whose next id is "20" makes the
                            // following call ask from "20".
                            searchPageBean.setPageId(nextPageId);
                            searchPageBean.setResultList(convert(results));
                            nextPageId = response.getNext();
                            LogUtil.log(TAG, "next page id: " + nextPageId);
                            if (dataListener != null) {
                                dataListener.onDataSuccess(searchPageBean);
                            }
                        }
                    }

                    @Override
                    public void failure(@NonNull Application context, @Nullable BaseError e) {
                        if (e != null) {
                            e.printStackTrace();
                        }

                        // Any failure, with or without an error object, reaches onDataFail.
                        if (dataListener != null) {
                            dataListener.onDataFail();
                        }
                    }
                });
    }

    public void getSearchSuggestion(String keyWord, final SuggestionListener suggestionListener) {
        final Application application = MainApplication.getApplication();
        // Asks for at most six suggestions for the given text; keyWord and nextPageId are left
        // untouched.
        ApiClient.getInstance(application).getSearchSuggestions(
                ApiClient.getServiceIds(application),
                keyWord, 6)
                .enqueue(new WeakRefCallback<Application, SearchSuggestionResponse>(application) {
                    @Override
                    public void success(@NonNull Application context, @Nullable SearchSuggestionResponse response) {

                        // With a listener set, each reply ends in exactly one of onSuccess or
                        // onFail, so the presenter's in-flight flag is cleared; a null response or
                        // list counts as a failure.
                        if (response != null && response.getResults() != null) {
                            if (suggestionListener != null) {
                                suggestionListener.onSuccess(response.getResults());
                                return;
                            }
                        }

                        if (suggestionListener != null) {
                            suggestionListener.onFail();
                        }
                    }

                    @Override
                    public void failure(@NonNull Application context, @Nullable BaseError e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (suggestionListener != null) {
                            suggestionListener.onFail();
                        }
                    }
                });
    }

    public interface SuggestionListener {
        void onSuccess(List<String> suggestions);

        void onFail();
    }

}
