/*
 * Connects a BrowseTagView's two view fields to the views with matching ids in an inflated layout;
 * unbind clears them again.
 */
package com.melvalia.withtenor.business.browse.tag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BrowseTagView_ViewBinding implements Unbinder {
  private BrowseTagView target;

  @UiThread
  public BrowseTagView_ViewBinding(BrowseTagView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseTagView target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefreshLayout = null;
  }
}
