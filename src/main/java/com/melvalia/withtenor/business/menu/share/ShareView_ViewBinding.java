/*
 * Connects a ShareView to its inflated layout. The constructor looks up each required view by id,
 * stores it in the target's fields and sets debounced click listeners that call
 * onChangeColumnClicked and onBackClick. unbind reverses this, clearing the fields and listeners
 * so the views stop referring to the ShareView.
 */
package com.melvalia.withtenor.business.menu.share;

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

public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  private View managerIvView;

  private View backIvView;

  @UiThread
  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // manager_iv is both a field and a click source, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.manager_iv, "field 'columnImageView' and method 'onChangeColumnClicked'");
    target.columnImageView = Utils.castView(view, R.id.manager_iv, "field 'columnImageView'", ImageView.class);
    managerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeColumnClicked();
      }
    });
    // back_iv is only a click source and gets no field in the target.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.columnImageView = null;

    // Removing the listeners drops the views' references back to the target.
    managerIvView.setOnClickListener(null);
    managerIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
