// Stand-in for the jwenfeng pull-to-refresh library: a layout around one content view with
// loading, empty and error views, pull down to refresh and pull up to load more; written from
// this app's callers.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {

    // State views by showView's type: 0 content, 1 loading, 2 empty, 3 error.
    private final View[] views = new View[4];
    private View headerView;
    private View footerView;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final float pullDistance;
    private float downY;
    // Direction of the current gesture: 1 pulling down, -1 pulling up, 0 none.
    private int pull;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The one child from XML is the content.
        views[0] = getChildAt(0);
        views[1] = addStateView("Loading...");
        views[2] = addStateView("Nothing here");
        views[3] = addStateView("Failed to load, tap to retry");
        views[3].setClickable(true);
    }

    private View addStateView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /** Shows the state view of the type and hides the others. */
    public void showView(int type) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(i == type ? VISIBLE : GONE);
        }
    }

    public View getView(int type) {
        return views[type];
    }

    public void setHeaderView(View view) {
        headerView = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFooterView(View view) {
        footerView = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        setShown(headerView, false);
    }

    public void finishLoadMore() {
        loadingMore = false;
        setShown(footerView, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev.getY() - downY);
        }
        // Once a pull starts, the rest of the gesture comes to onTouchEvent.
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow the gesture here.
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endPull(ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (ev.getY() - downY) * pull >= pullDistance);
                break;
        }
        return true;
    }

    /** Starts a pull when the move passes the touch slop towards an edge the content is at. */
    private void startPull(float dy) {
        if (pull != 0 || refreshing || loadingMore) {
            return;
        }
        View content = views[0];
        if (dy > touchSlop && canRefresh && !content.canScrollVertically(-1)) {
            pull = 1;
            setShown(headerView, true);
        } else if (dy < -touchSlop && canLoadMore && !content.canScrollVertically(1)) {
            pull = -1;
            setShown(footerView, true);
        }
    }

    /** Ends the gesture: a long enough pull calls the listener once, a short one hides its view. */
    private void endPull(boolean farEnough) {
        if (pull == 1 && farEnough) {
            refreshing = true;
            refreshListener.refresh();
        } else if (pull == -1 && farEnough) {
            loadingMore = true;
            refreshListener.loadMore();
        } else if (pull != 0) {
            setShown(pull == 1 ? headerView : footerView, false);
        }
        pull = 0;
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
