/*
 * Builds the trending tab's screen, a pull-to-refresh layout around a RecyclerView backed by
 * TrendTabAdapter, and feeds presenter results into it. Pull and load-more gestures go straight to
 * the bound presenter's refresh and loadMore; replies come back through setData, showError and
 * clearView, which switch the layout's displayed view by index and stop its refresh and load-more
 * indicators.
 */
package com.melvalia.withtenor.business.trend;

import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.adapter.TrendTabAdapter;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.util.AbstractUIUtils;

import java.util.List;

public class TabTrendView extends TabTrendContract.View<TabTrendPresenter> {

    public static final String TAG = "TabTrendView";

    private PullToRefreshLayout pullToRefreshLayout;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private Toolbar toolbar;

    private TrendTabAdapter trendTabAdapter;


    @Override
    public android.view.View getView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container.
        android.view.View view = inflater.inflate(R.layout.fragment_tab_trend, null);
        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        toolbar = view.findViewById(R.id.tool_bar);

        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        trendTabAdapter = new TrendTabAdapter();
        recyclerView.setAdapter(trendTabAdapter);
        // The decoration receives 10 dp already converted to pixels for this device's density.
        recyclerView.addItemDecoration(new GifItemDecoration(AbstractUIUtils.dpToPx(recyclerView.getContext(), 10.0F)));
        // The presenter must be bound before this call, otherwise null is registered as the
        // refresh listener.
        pullToRefreshLayout.setRefreshListener(getPresenter());
        pullToRefreshLayout.setCanLoadMore(true);

        return view;
    }

    @Override
    public android.view.View getView(AppCompatActivity activity) {
        return null;
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);

    }

    @Override
    public void showError() {
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.finishLoadMore();
        // With items already shown, a failure only stops the indicators and keeps the list; only
        // an empty list switches to view index 3 with a tap-to-retry handler.
        if (trendTabAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
            pullToRefreshLayout.getView(3).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    showLoading();
                    // The retry keeps the presenter's current cursor, so it requests the same page
                    // that failed.
                    getPresenter().getTrendingData();
                }
            });
        }
    }

    @Override
    public void setData(List<Result> list) {
        // The indicators stop one second later while items are added at once; new Handler() binds
        // to the calling thread's Looper, so setData must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000L);
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + list.size());
        // Appends rather than replaces; refresh relies on clearView having emptied the adapter
        // first.
        trendTabAdapter.addResultList(list);

    }

    @Override
    public void clearView() {
        trendTabAdapter.clearData();
    }

    @Override
    public void addData(List<Result> resultList) {

    }
}
