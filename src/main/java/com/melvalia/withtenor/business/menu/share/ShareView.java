/*
 * Builds and drives the share list screen. Inflation binds the layout and sets up the refresh
 * layout with both pull actions off. It also installs a switchable list or grid layout manager and
 * an adapter whose click and empty events go to the presenter. The presenter pushes lists in
 * through setData, which picks between the content and empty states, while the column button swaps
 * the layout manager and its icon. The layoutManager field must match what the RecyclerView holds,
 * because setColumnImage reads it to choose the icon.
 */
package com.melvalia.withtenor.business.menu.share;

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

public class ShareView extends ShareContract.View<SharePresenter> {

    public static final String TAG = "ShareView";

    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.manager_iv)
    ImageView columnImageView;
    /**
     * Tracks the RecyclerView's current layout manager; update it before calling setColumnImage.
     */
    private RecyclerView.LayoutManager layoutManager;
    private LayoutManagerUtil layoutManagerUtil;
    private ShareTabAdapter shareTabAdapter;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_share, container, false);
        ButterKnife.bind(this, view);

        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        layoutManagerUtil = new LayoutManagerUtil(TAG);
        // The manager actually installed comes from LayoutManagerUtil, keyed by this screen's TAG,
        // and replaces the one built just above.
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        shareTabAdapter = new ShareTabAdapter(recyclerView);
        // The presenter receives both GIF clicks and, a few lines down, the adapter's empty-data
        // callback.
        shareTabAdapter.setOnGifClickListener(getPresenter());
        // Runs only after layoutManager holds the installed manager, so the icon matches it.
        setColumnImage();
        shareTabAdapter.setDataEmptyListener(getPresenter());
        recyclerView.setAdapter(shareTabAdapter);
        // Item spacing is 10 dp converted to pixels for the current display density.
        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10)));

        // Both pull gestures are off; data is loaded once on attach, with no refresh or paging.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    @OnClick(R.id.manager_iv)
    public void onChangeColumnClicked() {
        // Order matters: switch inside the util, fetch the new manager, install it, and only then
        // refresh the icon from the updated field.
        layoutManagerUtil.changeLayoutManager();
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        setColumnImage();
    }

    private void setColumnImage() {
        // A staggered-grid manager gets icon_list; any other manager gets icon_grid.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            columnImageView.setImageResource(R.drawable.icon_list);
        }else {
            columnImageView.setImageResource(R.drawable.icon_grid);
        }

    }

    /**
     * Hands back handling to the parent controller, which must be a BaseController or the cast
     * fails.
     */
    @OnClick(R.id.back_iv)
    public void onBackClick() {
        ((BaseController)getController().getParentController()).onBackPressed();
    }

    // View types for PullToRefreshLayout.showView: 0 content, 1 loading, 2 empty, 3 error
    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // The error state only replaces an empty list, so GIFs already shown stay visible after a
        // failure.
        if (shareTabAdapter.isEmpty()){
            pullToRefreshLayout.showView(3);
        }
    }

    @Override
    public void setData(List<GifEntity> results) {
        // An empty list switches to the empty state and leaves the adapter untouched; a list of 3
        // GIFs shows the content, logs size 3 and passes the list to the adapter.
        if (results.isEmpty()) {
            pullToRefreshLayout.showView(2);
        } else {
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + results.size());
            shareTabAdapter.setData(results);
        }
    }

    @Override
    public void clearView() {
        shareTabAdapter.clearData();
    }

    @Override
    public void notifyItemAdd() {
        // Expects the item to be in the adapter's data already: with 5 items it reports an
        // insertion at position 4.
        shareTabAdapter.notifyItemInserted(shareTabAdapter.getItemCount()-1);
    }
}
