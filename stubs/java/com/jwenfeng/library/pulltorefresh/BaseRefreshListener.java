// Stand-in for the jwenfeng pull-to-refresh library: the listener of PullToRefreshLayout;
// written from this app's callers.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    /** Called once when the list is pulled down at its top. */
    void refresh();

    /** Called once when the list is pulled up at its end. */
    void loadMore();
}
