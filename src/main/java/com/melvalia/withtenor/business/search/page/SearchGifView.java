/*
 * Search page screen: a search box, a suggestion list under it and a pull-to-refresh GIF list
 * whose layout toggles between list and grid. inflateView binds the views and routes query text,
 * suggestion picks, GIF clicks, refresh and load-more to the presenter. The presenter then drives
 * the screen through setData, addData, showError, showLoading and the suggestion calls.
 * layoutManager holds the list's current manager, which setColumnImage reads to choose the toggle
 * icon.
 */
package com.melvalia.withtenor.business.search.page;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LayoutManagerUtil;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.UiUtils;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class SearchGifView extends SearchContract.View<SearchPresenter> {
    public static final String TAG = "SearchGifView";

    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.search_suggestion_recycle_view)
    RecyclerView suggestionRecyclerView;


    /**
     * Holds the results; showError checks it for emptiness and clearView empties it.
     */
    private SearchTabAdapter tabAdapter;

    /**
     * Current layout manager of the list, replaced each time the column toggle is tapped.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Source of the list's layout manager, switched by onChangeColumnClicked.
     */
    private LayoutManagerUtil layoutManagerUtil;

    @BindView(R.id.manager_iv)
    ImageView columnImageView;

    private SuggestionSearchAdapter suggestionSearchAdapter;

    @Override
    public android.view.View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        android.view.View view = inflater.inflate(R.layout.layout_controller_search, container, false);
        // Binding must come first: every call below uses the annotated fields, which stay null
        // until bind fills them.
        ButterKnife.bind(this, view);

        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));

        // The box is opened so the text field shows without tapping the icon, then focus is
        // cleared so it does not take focus as soon as the page appears.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(getPresenter());
        searchView.setQueryHint(searchView.getContext().getString(R.string.hint));
        searchView.clearFocus();


        layoutManagerUtil = new LayoutManagerUtil(TAG);
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager suggestionLayoutManager = new LinearLayoutManager(suggestionRecyclerView.getContext());
        suggestionRecyclerView.setLayoutManager(suggestionLayoutManager);

        suggestionSearchAdapter = new SuggestionSearchAdapter();
        suggestionSearchAdapter.setOnItemSelectListener(getPresenter());
        suggestionRecyclerView.setAdapter(suggestionSearchAdapter);

        tabAdapter = new SearchTabAdapter(recyclerView);
        tabAdapter.setOnGifClickListener(getPresenter());
        // Sets the toggle icon to match the manager just installed.
        setColumnImage();
        recyclerView.setAdapter(tabAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10)));

        pullToRefreshLayout.setRefreshListener(getPresenter());
        // Load-more and refresh start off; setData turns load-more on once a search returns
        // results.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    @OnClick(R.id.manager_iv)
    public void onChangeColumnClicked() {

        // The util switches layout, and the manager it then returns must be set on the list before
        // setColumnImage reads it.
        layoutManagerUtil.changeLayoutManager();
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        setColumnImage();
    }

    private void setColumnImage() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            columnImageView.setImageResource(R.drawable.icon_list);
        } else {
            columnImageView.setImageResource(R.drawable.icon_grid);
        }
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // Any pending load-more spinner is ended first. Only an empty list is replaced by view 3,
        // whose click shows view 1 again and re-runs the search for the text now in the box; items
        // already shown stay when a later page fails.
        pullToRefreshLayout.finishLoadMore();
        if (tabAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
            pullToRefreshLayout.getView(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    showLoading();
                    getPresenter().getData(searchView.getQuery().toString());
                }
            });
        }
    }

    @Override
    public void setData(List<GifEntity> gifEntities) {
        // new Handler() posts to the calling thread's looper, so this must run on a looper thread;
        // the spinners stop one second later, after the list has been updated.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);
        // A non-empty first page replaces the list, jumps to the top and enables load-more; an
        // empty one disables load-more and shows view 2.
        if (!gifEntities.isEmpty()) {
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + gifEntities.size());
            tabAdapter.setData(gifEntities);
            recyclerView.scrollToPosition(0);
            pullToRefreshLayout.setCanLoadMore(true);
        } else {
            pullToRefreshLayout.setCanLoadMore(false);
            pullToRefreshLayout.showView(2);
        }
    }

    @Override
    public void addData(List<GifEntity> gifEntities) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);
        // Appends without an empty check, so load-more stays enabled and a page of 0 items adds
        // nothing.
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + gifEntities.size());
        tabAdapter.addResultList(gifEntities);
    }

    /**
     * Empties the adapter; SearchPresenter.refresh calls it before asking for page one again.
     */
    public void clearView() {
        tabAdapter.clearData();
    }

    @Override
    void setVisiblePosition(final int position) {
        // The scroll runs 500 ms after the call, on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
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
    void setSuggestions(List<String> list) {
        // An empty list hides the panel instead of showing a blank one.
        if (list.isEmpty()) {
            hideSuggestionView();
            return;
        }
        suggestionRecyclerView.setVisibility(android.view.View.VISIBLE);
        suggestionSearchAdapter.setData(list);
    }

    @Override
    void hideSuggestionView() {
        suggestionRecyclerView.setVisibility(android.view.View.GONE);
    }

    @Override
    void setSearchText(String text) {
        // Passing true also submits, so the presenter's onQueryTextSubmit runs the search for this
        // text.
        searchView.setQuery(text, true);
    }
}
