/*
 * Builds the saved-GIF list screen and turns presenter calls into pull-to-refresh states and
 * adapter updates. inflateView binds the views, sets up the layout manager, adapter and listeners,
 * and then turns off refresh and load-more. The column button switches between the layout managers
 * that LayoutManagerUtil holds and keeps the icon in step. setData, showError and clearView change
 * the adapter and the pull-to-refresh state.
 */
package com.melvalia.withtenor.business.menu.download;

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
import com.melvalia.withtenor.base.BaseController;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LayoutManagerUtil;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.UiUtils;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class DownloadView extends DownloadContract.View<DownloadPresenter> {

    public static final String TAG = "ShareView";

    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.manager_iv)
    ImageView columnImageView;


    private DownloadTabAdapter downloadTabAdapter;

    private LayoutManagerUtil layoutManagerUtil;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_download, container, false);
        // Must come before any use of the bound fields, since they are null until binding.
        ButterKnife.bind(this, view);

        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));

        // The key "DownloadView" picks which layout state LayoutManagerUtil uses for this screen.
        layoutManagerUtil = new LayoutManagerUtil("DownloadView");
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        downloadTabAdapter = new DownloadTabAdapter(recyclerView);

        downloadTabAdapter.setOnGifClickListener(getPresenter());

        // Runs after layoutManager is set, because the icon depends on the manager's type.
        setColumnImage();
        downloadTabAdapter.setDataEmptyListener(getPresenter());

        recyclerView.setAdapter(downloadTabAdapter);

        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10f)));

        // With both pulling actions off, the list can only change through setData, deletes and
        // clearView.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    @OnClick(R.id.manager_iv)
    public void onChangeColumnClicked() {
        // Toggles the stored layout and then fetches the new manager, because the manager in use
        // has to be replaced.
        layoutManagerUtil.changeLayoutManager();
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        setColumnImage();
    }

    private void setColumnImage() {
        // A staggered grid shows the list icon. Any other manager shows the grid icon.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            columnImageView.setImageResource(R.drawable.icon_list);
        } else {
            columnImageView.setImageResource(R.drawable.icon_grid);
        }
    }

    @OnClick(R.id.back_iv)
    public void onBackClick() {
        // Assumes the parent controller is a BaseController. Back goes to that parent instead of
        // this controller, which returns false from onBackPressed.
        BaseController baseController = (BaseController) getController().getParentController();
        baseController.onBackPressed();
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // An error replaces the list with state 3 only when nothing is loaded, so items already
        // shown stay visible.
        if (downloadTabAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
        }
    }

    @Override
    public void setData(List<GifEntity> gifData) {
        // An empty list switches to state 2 and leaves the adapter as it is. A non-empty list
        // switches to state 0 and replaces the adapter data.
        if (gifData.isEmpty()) {
            pullToRefreshLayout.showView(2);
        } else {
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + gifData.size());
            downloadTabAdapter.setData(gifData);
        }
    }

    @Override
    public void clearView() {
        downloadTabAdapter.clearData();
    }

    @Override
    public void notifyItemAdd() {
        // Assumes the new item was appended. With 5 items it reports an insert at position 4.
        downloadTabAdapter.notifyItemInserted(downloadTabAdapter.getItemCount() - 1);
    }
}
