/*
 * Binds TrendView's annotated fields to views in the inflated layout and routes clicks on the
 * column button to onChangeColumnClicked. The constructor looks up each required view by id and
 * fills in the target's fields. unbind clears those fields and removes the click listener, and it
 * may run only once.
 */
package com.melvalia.withtenor.business.trend.page;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TrendView_ViewBinding implements Unbinder {
  private TrendView target;

  /**
   * This is kept so that unbind can remove the click listener after the target's own field has
   * been cleared.
   */
  private View columnView;

  @UiThread
  public TrendView_ViewBinding(final TrendView target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.manager_iv, "field 'columnImageView' and method 'onChangeColumnClicked'");
    target.columnImageView = Utils.castView(view, R.id.manager_iv, "field 'columnImageView'", ImageView.class);
    columnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap switches the layout
    // only once.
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
    TrendView target = this.target;
    // A second call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.columnImageView = null;

    columnView.setOnClickListener(null);
    columnView = null;
  }
}
