/*
 * Builds the downloads tab's UI: a back button, a pull-to-refresh container with gestures
 * disabled, and a single-column staggered list of saved results from DownloadTabAdapter. setData
 * picks the container pane by whether the list is empty. The adapter reports emptiness to the
 * presenter, which then calls setData again with an empty list. clearView and notifyItemAdd work
 * on the adapter directly.
 */
package com.melvalia.withtenor.business.download;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.adapter.DownloadTabAdapter;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.TabUtil;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.util.AbstractUIUtils;

import java.util.List;

public class TabDownloadView extends TabDownloadContract.View<TabDownloadPresenter> {

    public static final String TAG = "TabShareView";

    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private DownloadTabAdapter downloadTabAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private ImageView backImageView;

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_tab_download, null);
        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        backImageView = view.findViewById(R.id.back_iv);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does the same as the fragment's back press: it returns to the
                // mine fragment.
                TabUtil.getInstance().backToMineFragment();
            }
        });
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        recyclerView = view.findViewById(R.id.recyclerView);
        // A staggered grid with one vertical span acts as a plain vertical list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        // With gap handling set to none, the manager does not reorder items to fill gaps between
        // spans.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        downloadTabAdapter = new DownloadTabAdapter();
        // The presenter must exist at this point, since it receives the adapter's empty-list
        // callback.
        downloadTabAdapter.setDataEmptyListener(getPresenter());
        recyclerView.setAdapter(downloadTabAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(AbstractUIUtils.dpToPx(recyclerView.getContext(), 10f)));
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    @Override
    public View getView(AppCompatActivity activity) {
        return null;
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // The error pane appears only when the adapter holds no items.
        if(downloadTabAdapter.isEmpty()){
            pullToRefreshLayout.showView(3);
        }
    }

    @Override
    public void setData(List<Result> results) {
        // results must not be null; when the cache itself is missing, the presenter passes an
        // empty list instead. An empty list switches panes without clearing the adapter.
        if(results.isEmpty()){
            pullToRefreshLayout.showView(2);
        }else{
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + results.size());
            downloadTabAdapter.setData(results);
        }
    }

    @Override
    public void addData(List<Result> results) {

    }

    @Override
    public void clearView() {
        downloadTabAdapter.clearData();
    }

    @Override
    public void notifyItemAdd() {
        // Assumes the new item was appended at the end: with 5 items, position 4 is reported as
        // inserted.
        downloadTabAdapter.notifyItemInserted(downloadTabAdapter.getItemCount() - 1);
    }
}
