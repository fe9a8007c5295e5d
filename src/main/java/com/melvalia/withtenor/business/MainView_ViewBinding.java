/*
 * ButterKnife binding for MainView that looks up the tab layout and the root layout in the
 * inflated view and assigns them, and unbind nulls both fields.
 */
package com.melvalia.withtenor.business;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvalia.withtenor.R;
import com.google.android.material.tabs.TabLayout;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  @UiThread
  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type, so
    // the failure shows up in inflateView.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainView target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rootContainer = null;
  }
}
