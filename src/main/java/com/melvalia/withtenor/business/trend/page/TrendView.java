/*
 * Builds and updates the trending page's UI: a pull-to-refresh layout that wraps a RecyclerView of
 * GIFs, plus a button that switches the layout manager. The presenter is wired in as both the
 * refresh listener and the item click listener, and it calls back into showLoading, showError,
 * setData and clearView. The layout's numbered child views switch between the content, loading and
 * error states.
 */
package com.melvalia.withtenor.business.trend.page;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

public class TrendView extends TrendContract.View<TrendPresenter> {
    public static final String TAG = "TrendView";

    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.manager_iv)
    ImageView columnImageView;
    private LayoutManagerUtil layoutManagerUtil;
    private RecyclerView.LayoutManager layoutManager;
    private TrendTabAdapter trendTabAdapter;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_trend, container, false);
        ButterKnife.bind(this, view);
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));
        // The helper made here supplies the manager now and again after each toggle, so both paths
        // share its state.
        layoutManagerUtil = new LayoutManagerUtil(TAG);
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        trendTabAdapter = new TrendTabAdapter(recyclerView);
        trendTabAdapter.setOnGifClickListener(getPresenter());
        // This must run after layoutManager is set, because the icon is chosen by its type.
        setColumnImage();
        recyclerView.setAdapter(trendTabAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10)));

        pullToRefreshLayout.setRefreshListener(getPresenter());
        pullToRefreshLayout.setCanLoadMore(true);
        return view;
    }

    @OnClick({R.id.manager_iv})
    public void onChangeColumnClicked() {
        layoutManagerUtil.changeLayoutManager();
        // The manager is fetched again after the change so that the field and the icon follow the
        // new mode.
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        setColumnImage();
    }

    private void setColumnImage() {
        // The icon is picked by the active manager's type, so this must run again whenever the
        // manager changes.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            columnImageView.setImageResource(R.drawable.icon_list);
        } else {
            columnImageView.setImageResource(R.drawable.icon_grid);
        }
    }

    // 1: loading view
    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    // 3: error view, tapping it retries the request
    @Override
    public void showError() {
        // Both spinners are stopped because the failure may come from either a refresh or a
        // load-more.
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.finishLoadMore();
        // If items are already on screen, they stay; only an empty list switches to the error
        // view.
        if (trendTabAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
            // Each empty failure sets this listener again, replacing the last one, and a tap
            // restarts the first load.
            pullToRefreshLayout.getView(3).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    showLoading();
                    getPresenter().getTrendingData();
                }
            });
        }
    }

    @Override
    public void setData(List<GifEntity> entityList) {
        // The spinners stop one second after the data arrives, while the new items show at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);
        // 0: content view
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + entityList.size());
        // Items are appended, so a refresh depends on clearView having emptied the adapter first.
        trendTabAdapter.addResultList(entityList);
    }

    @Override
    public void clearView() {
        trendTabAdapter.clearData();
    }
}
