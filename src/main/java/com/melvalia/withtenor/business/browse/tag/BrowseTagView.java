/*
 * Builds the browse-tag layout: a two-column grid of tags inside a pull-to-refresh layout whose
 * refresh and load-more gestures are turned off, so that layout is used here to switch between
 * loading, error and content views. The presenter drives it through showLoading, setTags and
 * showError, and it also acts as the adapter's click listener.
 */
package com.melvalia.withtenor.business.browse.tag;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.UiUtils;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class BrowseTagView extends BrowseTagContract.View<BrowseTagPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;

    private BrowseTagAdapter browseTagAdapter;

    @Override
    public void showLoading() {
        pullToRefreshLayout.showView(1);
    }

    @Override
    public void showError() {
        // An error replaces the screen only while no tags are shown; if tags are already listed,
        // they stay visible and the error is dropped.
        if (browseTagAdapter.getItemCount() == 0) {
            pullToRefreshLayout.showView(3);
            // Tapping the error view shows loading and requests again; setting the listener
            // replaces any earlier one, so repeated errors do not stack retries.
            pullToRefreshLayout.getView(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    getPresenter().getBrowseData();
                }
            });
        }
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_browse_tag, container, false);
        // Binding must come first, since every line below uses the bound fields.
        ButterKnife.bind(this, view);

        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));

        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        browseTagAdapter = new BrowseTagAdapter();
        // The presenter is the click listener, so a tapped tag goes to its onClick.
        browseTagAdapter.setOnItemClickListener(getPresenter());

        recyclerView.setAdapter(browseTagAdapter);
        // Spacing of 10 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GifItemDecoration(UiUtils.dpToPx(recyclerView.getContext(), 10)));

        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);

        return view;
    }

    @Override
    public void setTags(List<TagEntity> tagList) {
        // new Handler() uses the calling thread's Looper, so setTags must run on a thread that has
        // one; the refresh and load-more indicators are ended half a second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 500);

        pullToRefreshLayout.showView(0);

        // An empty list still replaces the old one, and the content view is shown either way.
        browseTagAdapter.setTagList(tagList);
        browseTagAdapter.notifyDataSetChanged();
    }

}
