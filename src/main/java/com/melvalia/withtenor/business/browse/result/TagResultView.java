/*
 * Renders tag results as a RecyclerView of GIFs inside a pull-to-refresh layout with custom header
 * and footer views. inflateView binds the fields with ButterKnife, takes the layout manager from
 * LayoutManagerUtil, and wires the presenter as both the click listener and the refresh listener.
 * The presenter then calls setData for a first page, addData for later pages and showError on
 * failure. Refresh is never enabled in this class, and load-more is switched on only after a
 * non-empty first page.
 */
package com.melvalia.withtenor.business.browse.result;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.base.BaseController;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.business.search.page.SearchTabAdapter;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LayoutManagerUtil;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.UiUtils;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class TagResultView extends TagResultContract.View<TagResultPresenter> {
    public final static String TAG = "SearchGifView";

    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTextView;
    @BindView(R.id.manager_iv)
    ImageView columnImageView;

    private SearchTabAdapter tabAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private LayoutManagerUtil layoutManagerUtil;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_search_result, container, false);
        ButterKnife.bind(this, view);
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));
        layoutManagerUtil = new LayoutManagerUtil("TagResultView");
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        tabAdapter = new SearchTabAdapter(recyclerView);
        tabAdapter.setOnGifClickListener(getPresenter());
        setColumnImage();

        recyclerView.setAdapter(tabAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10.0F)));
        // Both gestures start off; once a first page arrives, setData decides whether load-more
        // may run.
        pullToRefreshLayout.setRefreshListener(getPresenter());
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    /**
     * Asks LayoutManagerUtil to change layout, then installs the manager it now returns and
     * updates the toggle icon to match.
     */
    @OnClick(R.id.manager_iv)
    public void onChangeColumnClicked() {
        layoutManagerUtil.changeLayoutManager();
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        setColumnImage();
    }

    /**
     * The icon follows the current manager: the list icon for a StaggeredGridLayoutManager and the
     * grid icon for any other.
     */
    private void setColumnImage() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            columnImageView.setImageResource(R.drawable.icon_list);
        } else {
            columnImageView.setImageResource(R.drawable.icon_grid);
        }
    }

    /**
     * Delegates back to the parent controller, which must be a BaseController, or the cast throws
     * ClassCastException.
     */
    @OnClick(R.id.back_iv)
    public void onBackClick() {
        ((BaseController<?, ?>) getController().getParentController()).onBackPressed();
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    /**
     * Any load-more in progress is ended first. The error view with its retry tap appears only
     * when the adapter holds no items, so an error while pages are already shown leaves the list
     * as it is.
     */
    @Override
    public void showError() {
        pullToRefreshLayout.finishLoadMore();
        if (tabAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
            pullToRefreshLayout.getView(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    // Null tells the presenter to repeat the first-page request with the keyword
                    // it already holds.
                    getPresenter().getData(null);
                }
            });
        }
    }

    @Override
    public void setData(List<GifEntity> results) {
        // Both indicators close 1000 ms later through a Handler on the calling thread's looper.
        // The runnable is posted before the results are applied.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);
        // An empty first page turns load-more off and shows index 2 of the layout in place of the
        // list.
        if (!results.isEmpty()) {
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + results.size());
            tabAdapter.setData(results);
            recyclerView.scrollToPosition(0);
            pullToRefreshLayout.setCanLoadMore(true);
            pullToRefreshLayout.setCanRefresh(false);
        } else {
            pullToRefreshLayout.setCanLoadMore(false);
            pullToRefreshLayout.setCanRefresh(false);
            pullToRefreshLayout.showView(2);
        }
    }

    @Override
    public void addData(List<GifEntity> results) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);

        // There is no emptiness check here: an empty later page still shows the list and leaves
        // load-more enabled.
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + results.size());
        tabAdapter.addResultList(results);
    }

    @Override
    public void clearView() {
        tabAdapter.clearData();
    }

    @Override
    public void setTitle(String title) {
        // Removes every '#' from the tag name before display. replaceAll takes a regex, but '#'
        // has no special meaning in one.
        if (title.contains("#")) {
            title = title.replaceAll("#", "");
        }
        titleTextView.setText(title);
    }
}
