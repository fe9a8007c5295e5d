/*
 * Builds and drives the search-result screen: a title bar with a back button, and a
 * pull-to-refresh layout wrapping a vertical list of results. The presenter calls showLoading,
 * setData, addData, showError and clearView to switch the layout between its content, loading,
 * empty and error states. Load-more is enabled only after a non-empty first page arrives, and
 * pull-to-refresh stays disabled throughout.
 */
package com.melvalia.withtenor.business.search.result;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.adapter.SearchTabAdapter;
import com.melvalia.withtenor.decoration.GifItemDecoration;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.TabUtil;
import com.melvalia.withtenor.widget.CustomHeadRefreshView;
import com.melvalia.withtenor.widget.CustomLoadMoreView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.util.AbstractUIUtils;

import java.util.List;

public class TabSearchResultView extends TabSearchResultContract.View<TabSearchResultPresenter> {

    public static final String TAG = "TabSearchView";

    private RecyclerView recyclerView;
    private PullToRefreshLayout pullToRefreshLayout;
    private LinearLayoutManager layoutManager;
    private TextView titleTextView;
    private ImageView backImageView;

    private SearchTabAdapter tabAdapter;

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so layout parameters on the layout's root are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_tab_search_result, null);
        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        titleTextView = view.findViewById(R.id.title_tv);
        backImageView = view.findViewById(R.id.back_iv);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabUtil.getInstance().backToBrowseFragment();
            }
        });
        pullToRefreshLayout.setHeaderView(new CustomHeadRefreshView(pullToRefreshLayout.getContext()));
        pullToRefreshLayout.setFooterView(new CustomLoadMoreView(pullToRefreshLayout.getContext()));
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setItemPrefetchEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        tabAdapter = new SearchTabAdapter();
        recyclerView.setAdapter(tabAdapter);
        recyclerView.addItemDecoration(new GifItemDecoration(AbstractUIUtils.dpToPx(recyclerView.getContext(), 10)));
        // The presenter must already exist here, since it is registered as the refresh and
        // load-more listener.
        pullToRefreshLayout.setRefreshListener(getPresenter());
        // Both gestures start off, and setData turns on load-more once results exist.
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
        pullToRefreshLayout.finishLoadMore();
        // The error state replaces the screen only when nothing is listed. A failed page load over
        // existing results only ends the footer animation.
        if(tabAdapter.isEmpty()){
            // 3: error state
            pullToRefreshLayout.showView(3);
            pullToRefreshLayout.getView(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    // Passing null makes the presenter repeat the last search with its stored
                    // keyword instead of starting a new one.
                    getPresenter().getData(null);
                }
            });
        }
    }

    @Override
    public void setData(List<Result> data) {
        // The refresh and load-more indicators are stopped one second later rather than at once. A
        // new Handler binds to the calling thread's looper, so this must run on a thread that has
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);

        // A non-empty first page replaces the adapter's list and scrolls back to the top. An empty
        // one shows the empty state and disables load-more.
        if(!data.isEmpty()) {
            // 0: content state
            pullToRefreshLayout.showView(0);
            LogUtil.log(TAG, "results size: " + data.size());
            tabAdapter.setData(data);
            recyclerView.scrollToPosition(0);
            pullToRefreshLayout.setCanLoadMore(true);
            pullToRefreshLayout.setCanRefresh(false);
        } else {
            pullToRefreshLayout.setCanLoadMore(false);
            pullToRefreshLayout.setCanRefresh(false);
            // 2: empty state
            pullToRefreshLayout.showView(2);
        }
    }

    @Override
    public void addData(List<Result> data) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }, 1000);

        // Appended pages always switch to the content state, even when the page is empty.
        pullToRefreshLayout.showView(0);
        LogUtil.log(TAG, "results size: " + data.size());
        tabAdapter.addResultList(data);
    }

    @Override
    public void clearView() {
        tabAdapter.clearData();
    }

    @Override
    public void setTitle(String title) {
        // Every '#' is stripped, so a tag name like "#happy" is shown as "happy". The title must
        // be non-null.
        if(title.contains("#")){
            title = title.replaceAll("#", "");
        }
        titleTextView.setText(title);
    }

    /**
     * The fragment builds this screen through getView(LayoutInflater), and this overload yields no
     * view.
     */
    @Override
    public View getView(AppCompatActivity activity) {
        return null;
    }
}
