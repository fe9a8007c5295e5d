/*
 * Pages Tenor GIF search results for one keyword at a time, and separately fetches search
 * suggestions. keyWord and nextPageId are shared state: setKeyWord switches the keyword and
 * empties the cursor, each requestSearch sends the current pair, and a successful reply for the
 * same keyword advances the cursor. Replies go to a DataListener, or to a SuggestionListener for
 * suggestions; either listener may be null. Before the first setKeyWord both fields are null and
 * are sent as they are.
 */
package com.melvalia.withtenor.repo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.Constants;
import com.melvalia.withtenor.application.MainApplication;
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

public class SearchRepo {

    public static final String TAG = "SearchRepo";

    /**
     * Keyword of the current search; callbacks of requests still in flight read it to spot stale
     * replies.
     */
    private String keyWord;

    /**
     * Paging cursor for the next search request, advanced only by successful, non-stale replies.
     */
    private String nextPageId;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        nextPageId = "";
    }

    /**
     * Each call asks for the page after the last one received for the current keyword, so calling
     * it twice before a reply can send the same cursor twice.
     */
    public void requestSearch(SearchRepo.DataListener dataListener) {
        LogUtil.log(TAG,"请求网络数据:"+keyWord);

        Application application = MainApplication.getApplication();
        // Captured now because keyWord may be changed by setKeyWord before the reply arrives.
        final String requestKeyWord = keyWord;
        ApiClient.getInstance(application)
                .search(ApiClient.getServiceIds(application), keyWord, Constants.PAGE_COUNT, nextPageId)
                .enqueue(
                        new WeakRefCallback<Application, GifsResponse>(application) {
                            @Override
                            public void success(@NonNull Application reference, @Nullable GifsResponse response) {
                                // A reply for an earlier keyword is dropped, so it neither moves
                                // the new keyword's cursor nor adds to its list.
                                if (!TextUtils.equals(requestKeyWord, keyWord)) {
                                    return;
                                }
                                if (response != null) {
                                    if (response.getResults() != null) {
                                        // A next value of "0" marks the end: the listener gets an
                                        // empty list with no page id instead of this reply's
                                        // results, and nextPageId is not changed, so a later call
                                        // repeats the same request.
                                        if ("0".equals(response.getNext())) {
                                            if (dataListener != null) {
                                                SearchPageBean searchPageBean = new SearchPageBean();
                                                searchPageBean.setResultList(new ArrayList<Result>(0));
                                                dataListener.onDataSuccess(searchPageBean);
                                            }
                                            LogUtil.log(TAG, "数据到底了: " + response.getNext());
                                        } else {
                                            List<Result> resultList = response.getResults();
                                            SearchPageBean searchPageBean = new SearchPageBean();
                                            // The bean carries the cursor this page was requested
                                            // with, set before the cursor advances: a request sent
                                            // with "" whose reply's next is "8" yields a bean with
                                            // page id "" and makes the next call send "8".
                                            searchPageBean.setPageId(nextPageId);
                                            searchPageBean.setResultList(resultList);

                                            nextPageId = response.getNext();
                                            LogUtil.log(TAG, "next page id: " + nextPageId);

                                            if (dataListener != null) {
                                                dataListener.onDataSuccess(searchPageBean);
                                            }
                                        }


                                    }
                                }
                            }

                            @Override
                            public void failure(@NonNull Application reference, @Nullable BaseError error) {
                                if (error != null) {
                                    error.printStackTrace();
                                }
                                // Unlike success, a failure is reported without checking whether
                                // the keyword has changed since the request; the cursor is kept,
                                // so a retry asks for the same page.
                                if (dataListener != null) {
                                    dataListener.onDataFail();
                                }

                            }


                        }
                );

    }

    /**
     * onDataSuccess gets one page, or an empty list at the end; a reply with a null response or
     * null results triggers neither method.
     */
    public interface DataListener {
        void onDataSuccess(SearchPageBean searchPageBean);

        void onDataFail();
    }

    /**
     * Uses neither keyWord nor nextPageId, and asks for six suggestions for the given keyword.
     */
    public void getSearchSuggestion(String keyword, SearchRepo.SuggestionListener listener) {

        Application application = MainApplication.getApplication();
        ApiClient.getInstance(application)
                .getSearchSuggestions(ApiClient.getServiceIds(application), keyword, 6)
                .enqueue(new WeakRefCallback<Application, SearchSuggestionResponse>(application) {
                    @Override
                    public void success(@NonNull Application reference, @Nullable SearchSuggestionResponse response) {
                        if (response != null) {
                            if (response.getResults() != null) {
                                //success
                                if (listener != null) {
                                    listener.onSuccess(response.getResults());
                                }
                                return;
                            }
                        }
                        // A reply without a result list is reported as failure, the same as a
                        // transport error.
                        if (listener != null) {
                            listener.onFail();
                        }
                    }

                    @Override
                    public void failure(@NonNull Application reference, @Nullable BaseError error) {
                        if (error != null) {
                            error.printStackTrace();
                        }
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });

    }


    public interface SuggestionListener {
        void onSuccess(List<String> suggestions);

        void onFail();
    }

    public static final String FIRST_PAGE_ID = "0";
}
