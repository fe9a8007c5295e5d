/*
 * Assigns MineView's four required views from a view tree and clears them on unbind.
 */
package com.melvalia.withtenor.business.menu.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;

public class MineView_ViewBinding implements Unbinder {
  private MineView target;

  @UiThread
  public MineView_ViewBinding(MineView target, View source) {
    this.target = target;

    // If a view is missing or of the wrong type, findRequiredViewAsType throws, so the layout must
    // contain all four ids.
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.item_ll_share, "field 'shareLayout'", ConstraintLayout.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.item_ll_save, "field 'saveLayout'", ConstraintLayout.class);
    target.gifQualityLayout = Utils.findRequiredViewAsType(source, R.id.item_ll_gif_quality, "field 'gifQualityLayout'", ConstraintLayout.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.item_iv_version, "field 'versionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are attached here, so clearing the four fields releases the views.
    target.shareLayout = null;
    target.saveLayout = null;
    target.gifQualityLayout = null;
    target.versionTextView = null;
  }
}
