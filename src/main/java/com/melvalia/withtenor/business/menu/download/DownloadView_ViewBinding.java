/*
 * Wires DownloadView's bound fields and click handlers to a view tree, and undoes this on unbind.
 * The constructor finds the three required views and stores them in the target. It attaches
 * debounced click listeners to manager_iv and back_iv. It keeps both clickable views so unbind can
 * detach their listeners.
 */
package com.melvalia.withtenor.business.menu.download;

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

public class DownloadView_ViewBinding implements Unbinder {
  private DownloadView target;

  private View managerView;

  private View backView;

  @UiThread
  public DownloadView_ViewBinding(DownloadView target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The manager_iv view is looked up once and used both as columnImageView and as the click
    // source for onChangeColumnClicked.
    View view = Utils.findRequiredView(source, R.id.manager_iv, "field 'columnImageView' and method 'onChangeColumnClicked'");
    target.columnImageView = Utils.castView(view, R.id.manager_iv, "field 'columnImageView'", ImageView.class);
    managerView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps causes at most one
    // layout toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeColumnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    backView = view;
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
    DownloadView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.columnImageView = null;

    // Detaching the listeners stops clicks on a kept view from calling into a released
    // DownloadView.
    managerView.setOnClickListener(null);
    managerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
