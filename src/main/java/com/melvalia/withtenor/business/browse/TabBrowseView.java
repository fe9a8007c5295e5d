/*
 * Builds and drives the browse tab's UI: a pull-to-refresh container wrapping a vertical list of
 * tags fed by BrowseAdapter. The container switches among panes chosen by index. The error pane's
 * tap listener reruns the load through the presenter. setData and addData do nothing here, so only
 * setTags fills the list.
 */
package com.melvalia.withtenor.business.browse;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.adapter.BrowseAdapter;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tenor.android.core.model.impl.Tag;
import com.tenor.android.core.util.AbstractUIUtils;

import java.util.List;

public class TabBrowseView extends TabBrowseContract.View<TabBrowsePresenter> {

    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private BrowseAdapter browseAdapter;

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated with a null parent and is returned to the fragment, which
        // attaches it later.
        View view = inflater.inflate(R.layout.fragment_tab_browse, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        browseAdapter = new BrowseAdapter();
        // The presenter must already exist when getView runs, because it becomes the adapter's
        // click listener.
        browseAdapter.setOnItemClickListener(getPresenter());
        recyclerView.setAdapter(browseAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(AbstractUIUtils.dpToPx(recyclerView.getContext(), 10f)));
        pullToRefreshLayout.setCanLoadMore(false);
        // With both refresh and load-more off, the container is used only to switch panes.
        pullToRefreshLayout.setCanRefresh(false);
        return view;
    }

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // The error pane is shown only when no tags are displayed yet, so an error after tags have
        // loaded leaves the list visible.
        if (browseAdapter.getItemCount() == 0) {
            pullToRefreshLayout.showView(3);
            // tapping the error view retries loading
            pullToRefreshLayout.getView(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is reassigned on every error, replacing the previous one, and
                    // each tap shows loading before requesting again.
                    showLoading();
                    getPresenter().getBrowseData();
                }
            });
        }
    }


    @Override
    public void setData(List<GifEntity> results) {

    }

    @Override
    public void addData(List<GifEntity> results) {

    }

    @Override
    public void setTags(List<Tag> tags) {
        // The Handler binds to the calling thread's looper and stops any refresh or load-more
        // indicators half a second after the list is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 500);

        pullToRefreshLayout.showView(0);
        // The whole tag list is replaced, so the adapter is told to redraw everything rather than
        // individual items.
        browseAdapter.setTagList(tags);
        browseAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearView() {
    }

    @Override
    public View getView(AppCompatActivity activity) {
        return null;
    }
}
