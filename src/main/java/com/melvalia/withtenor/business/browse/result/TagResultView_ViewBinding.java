/*
 * Binds TagResultView's four view fields to views in the inflated layout and attaches debounced
 * click handlers that call onChangeColumnClicked and onBackClick. unbind undoes all of this.
 * findRequiredView throws if an id is absent, so the layout must contain every bound id.
 */
package com.melvalia.withtenor.business.browse.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TagResultView_ViewBinding implements Unbinder {
  private TagResultView target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View view2131230857;

  private View view2131230751;

  @UiThread
  public TagResultView_ViewBinding(final TagResultView target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    // manager_iv is both a bound field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.manager_iv, "field 'columnImageView' and method 'onChangeColumnClicked'");
    target.columnImageView = Utils.castView(view, R.id.manager_iv, "field 'columnImageView'", ImageView.class);
    view2131230857 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap changes the layout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeColumnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    view2131230751 = view;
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
    TagResultView target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.titleTextView = null;
    target.columnImageView = null;

    // Clearing the listeners means the inner click classes no longer reach the view after unbind.
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
  }
}
