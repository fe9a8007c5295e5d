/*
 * Builds the search screen from its layout. Query events from a SearchView and refresh/load-more
 * events from a pull-to-refresh container both go to the presenter, alongside a suggestion list
 * and a single-column result list. The presenter pushes data back through setData, which replaces
 * results, and addData, which appends. showView switches the container between indexed states.
 * Load-more is enabled only once a non-empty first page arrives, and pull-to-refresh stays off.
 */
package com.melvalia.withtenor.business.search;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.adapter.SearchTabAdapter;
import com.melvalia.withtenor.adapter.SuggestionSearchAdapter;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.util.AbstractListUtils;
import com.tenor.android.core.util.AbstractUIUtils;

import java.util.List;

public class TabSearchView extends TabSearchContract.View<TabSearchPresenter> {
    public static final String TAG = "TabSearchView";
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private SearchTabAdapter tabAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private SearchView searchView;
    private RecyclerView suggestionRecyclerView;
    private SuggestionSearchAdapter suggestionSearchAdapter;

    @Override
    public View getView(AppCompatActivity activity) {
        return null;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with a null parent; the caller attaches the returned root.
        View root = inflater.inflate(R.layout.fragment_tab_search, null);
        pullToRefreshLayout = root.findViewById(R.id.pull_to_refresh_layout);
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));
        searchView = root.findViewById(R.id.search_view);
        // Expanding the SearchView and then clearing focus keeps the input field shown but
        // unfocused at start.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(getPresenter());
        searchView.setQueryHint(searchView.getContext().getString(R.string.hint));
        searchView.clearFocus();
        recyclerView = root.findViewById(R.id.recyclerView);
        suggestionRecyclerView = root.findViewById(R.id.search_suggestion_recycle_view);
        // A one-span staggered grid acts as a vertical list. GAP_HANDLING_NONE stops the manager
        // from moving items between spans to fill gaps.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager suggestionLayoutManager = new LinearLayoutManager(suggestionRecyclerView.getContext());
        suggestionRecyclerView.setLayoutManager(suggestionLayoutManager);
        suggestionSearchAdapter = new SuggestionSearchAdapter();
        suggestionSearchAdapter.setOnItemSelectListener(getPresenter());
        suggestionRecyclerView.setAdapter(suggestionSearchAdapter);

        tabAdapter = new SearchTabAdapter();
        recyclerView.setAdapter(tabAdapter);
        // Gives items 10 dp of spacing, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GifItemDecoration(AbstractUIUtils.dpToPx(recyclerView.getContext(), 10.0F)));
        pullToRefreshLayout.setRefreshListener(getPresenter());
        // Both gestures start off. setData turns load-more on for a non-empty first page, and
        // nothing here turns refresh on.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return root;
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // Ends any load-more in progress. The error state appears only when the list is empty, so
        // a failed next page keeps the shown results.
        pullToRefreshLayout.finishLoadMore();
        if (tabAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
            // The retry reads the query text at click time, so it uses whatever is typed then.
            // With an empty query, getData returns without a request and the loading state stays.
            pullToRefreshLayout.getView(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    getPresenter().getData(searchView.getQuery().toString());
                }
            });
        }

    }

    @Override
    public void setData(List<Result> results) {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread.
        // The indicators stop one second later, whatever the outcome.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();

            }
        }, 1000);
        // The presenter passes only non-null lists. An empty page shows index 2 and turns
        // load-more off.
        if (!results.isEmpty()) {
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + results.size());
            tabAdapter.setData(results);
            // Jumps back to the top because the list content was replaced.
            recyclerView.scrollToPosition(0);
            pullToRefreshLayout.setCanLoadMore(true);
        } else {
            pullToRefreshLayout.setCanLoadMore(false);
            pullToRefreshLayout.showView(2);

        }
    }

    @Override
    public void addData(List<Result> results) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);
        // Not checked for emptiness: an empty next page still shows index 0 and leaves load-more
        // enabled.
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + results.size());
        tabAdapter.addResultList(results);
    }

    @Override
    public void clearView() {
        // Empties only the adapter; the container state and load-more flag are left as they are.
        tabAdapter.clearData();
    }

    @Override
    void setVisiblePosition(final int position) {
        // The scroll runs 500 ms later on the calling thread's looper, using the position captured
        // at call time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(position);
            }
        }, 500);

    }

    @Override
    void clearSearchViewFocus() {
        searchView.clearFocus();
    }

    @Override
    void setSuggestions(List<String> suggestions) {
        // A list that AbstractListUtils judges empty hides the suggestions instead of showing an
        // empty list.
        if (AbstractListUtils.isEmpty(suggestions)) {
            hideSuggestionView();
            return;
        }
        suggestionRecyclerView.setVisibility(View.VISIBLE);
        suggestionSearchAdapter.setData(suggestions);
    }

    @Override
    void hideSuggestionView() {
        suggestionRecyclerView.setVisibility(View.GONE);
    }

    @Override
    void setSearchText(String text) {
        // Passing true makes SearchView submit as well, which runs onQueryTextSubmit after the
        // text change the presenter skips.
        searchView.setQuery(text, true);
    }
}
