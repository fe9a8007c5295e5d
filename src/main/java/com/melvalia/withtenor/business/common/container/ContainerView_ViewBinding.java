/*
 * Connects ContainerView's rootContainer field to the browse_layout view of an inflated layout,
 * failing when that view is absent or not a ViewGroup; unbind clears it.
 */
package com.melvalia.withtenor.business.common.container;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;

public class ContainerView_ViewBinding implements Unbinder {
  private ContainerView target;

  @UiThread
  public ContainerView_ViewBinding(ContainerView target, View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.browse_layout, "field 'rootContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
  }
}
