/*
 * Displays the random page as a pull-to-refresh list of gifs, and the user can switch its layout
 * with the column icon. Pull gestures and item taps go to the presenter. The presenter answers
 * through setData, showError, clearView and showLoading, which switch the refresh layout between
 * its child views by index and end the refresh and load-more animations.
 */
package com.melvalia.withtenor.business.random.page;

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
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LayoutManagerUtil;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.UiUtils;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class RandomView extends RandomContract.View<RandomPresenter> {
    public static final String TAG = "RandomView";
    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.manager_iv)
    ImageView columnImageView;
    @BindView(R.id.title_tv)
    TextView titleTextView;

    private RandomAdapter randomAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private LayoutManagerUtil layoutManagerUtil;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_trend, container, false);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, view);

        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));

        // setColumnImage below checks the manager stored here, so this has to run before it.
        layoutManagerUtil = new LayoutManagerUtil(TAG);
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        randomAdapter = new RandomAdapter(recyclerView);
        // Taps on items go to the presenter's onClick, which opens the detail screen.
        randomAdapter.setOnGifClickListener(getPresenter());

        setColumnImage();

        recyclerView.setAdapter(randomAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10.0f)));

        // Pull down calls the presenter's refresh, and pull up calls its loadMore, which the next
        // line enables.
        pullToRefreshLayout.setRefreshListener(getPresenter());

        pullToRefreshLayout.setCanLoadMore(true);

        titleTextView.setText(getController().getActivity().getString(R.string.random));

        return view;
    }

    @OnClick(R.id.manager_iv)
    public void onChangeColumnClicked() {
        // Switches the util to its other layout, then takes the new manager from it and reapplies
        // it, so the icon set next matches the new layout.
        layoutManagerUtil.changeLayoutManager();
        layoutManager = layoutManagerUtil.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        setColumnImage();
    }

    private void setColumnImage() {
        // The icon follows the current manager type: a staggered grid shows the list icon, and any
        // other manager shows the grid icon.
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
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.finishLoadMore();
        // With items already on screen, a failed load only stops the animations and keeps the
        // list; only an empty list shows the error view.
        if (randomAdapter.isEmpty()) {
            pullToRefreshLayout.showView(3);
            // Each error replaces the previous listener; tapping shows loading and reloads from
            // the first page through the presenter.
            pullToRefreshLayout.getView(3).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    showLoading();
                    getPresenter().getRandomData();
                }
            });
        }
    }

    @Override
    public void setData(List<GifEntity> results) {
        // The refresh and load-more animations end one second after the data arrives, on the
        // looper of the thread calling setData, while the new items show at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + results.size());
        // Items are appended; a reload still starts a fresh list because the presenter calls
        // clearView before it requests.
        randomAdapter.addResultList(results);
    }


    @Override
    public void clearView() {
        randomAdapter.clearData();
    }
}
