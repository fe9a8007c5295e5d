/*
 * Builds the shared-items screen: a back button, and a pull-to-refresh layout around a
 * single-column staggered grid of cached results. Refresh and load-more are both disabled, so the
 * layout only switches between content, loading, empty and error states. The adapter tells the
 * presenter when it becomes empty, and the presenter then shows the empty state.
 */
package com.melvalia.withtenor.business.share;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.adapter.ShareTabAdapter;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.TabUtil;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.util.AbstractUIUtils;

import java.util.List;

public class TabShareView extends TabShareContract.View<TabSharePresenter> {

    public static final String TAG = "TabShareView";

    private RecyclerView recyclerView;
    private PullToRefreshLayout pullToRefreshLayout;
    private StaggeredGridLayoutManager layoutManager;
    private ImageView backImageView;

    private ShareTabAdapter shareTabAdapter;

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_tab_share, null);
        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        backImageView = view.findViewById(R.id.back_iv);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabUtil.getInstance().backToMineFragment();
            }
        });
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        // GAP_HANDLING_NONE stops the layout manager from moving items around to close gaps
        // between spans.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        shareTabAdapter = new ShareTabAdapter();
        // The presenter must exist before this call. The adapter notifies it through
        // IDataEmptyListener when its data runs out, which leads back to setData with an empty
        // list.
        shareTabAdapter.setDataEmptyListener(getPresenter());
        recyclerView.setAdapter(shareTabAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(AbstractUIUtils.dpToPx(recyclerView.getContext(), 10)));
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    @Override
    public void showLoading() {
        // 1: loading state
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // An error replaces the screen only when the adapter holds nothing.
        if (shareTabAdapter.isEmpty()) {
            // 3: error state
            pullToRefreshLayout.showView(3);
        }
    }

    @Override
    public void setData(List<Result> data) {
        // An empty list leaves the adapter's existing data as it is and only switches to the empty
        // state.
        if (data.isEmpty()) {
            // 2: empty state
            pullToRefreshLayout.showView(2);
        } else {
            // 0: content state
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + data.size());
            shareTabAdapter.setData(data);
        }
    }

    @Override
    public void addData(List<Result> data) {

    }


    @Override
    public void clearView() {
        shareTabAdapter.clearData();
    }

    @Override
    public void notifyItemAdd() {
        // Assumes the new item is already appended to the adapter's data. With three items, the
        // call reports an insert at position 2.
        shareTabAdapter.notifyItemInserted(shareTabAdapter.getItemCount() - 1);
    }

    @Override
    public View getView(AppCompatActivity activity) {
        return null;
    }
}
