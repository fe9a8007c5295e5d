/*
 * Connects SearchGifView's annotated fields and its column-toggle click to the inflated layout;
 * ButterKnife.bind in inflateView finds this class by name and runs its constructor, and unbind
 * undoes the work.
 */
package com.melvalia.withtenor.business.search.page;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SearchGifView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchGifView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View columnImageClickView;

  @UiThread
  public SearchGifView_ViewBinding(SearchGifView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout or the view has another type.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.suggestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_suggestion_recycle_view, "field 'suggestionRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.manager_iv, "field 'columnImageView' and method 'onChangeColumnClicked'");
    target.columnImageView = Utils.castView(view, R.id.manager_iv, "field 'columnImageView'", ImageView.class);
    columnImageClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap toggles the layout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeColumnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGifView target = this.target;
    // A second unbind throws instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.searchView = null;
    target.suggestionRecyclerView = null;
    target.columnImageView = null;

    columnImageClickView.setOnClickListener(null);
    columnImageClickView = null;
  }
}
