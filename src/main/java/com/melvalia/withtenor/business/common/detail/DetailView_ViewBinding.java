/*
 * Connects a DetailView's annotated fields to views found by id in an inflated layout. It also
 * wires the back button to onBackClick through a debouncing click listener. unbind clears each
 * bound field and the back listener, and may run only once for each binding.
 */
package com.melvalia.withtenor.business.common.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.R;

public class DetailView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which marks the binding as cleared.
   */
  private DetailView target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public DetailView_ViewBinding(final DetailView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or names a view of another type, and
    // the message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'imageView'", SimpleDraweeView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'progressBar'", ProgressBar.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.item_share_iv, "field 'shareImageView'", ImageView.class);
    target.saveImageView = Utils.findRequiredViewAsType(source, R.id.item_download_iv, "field 'saveImageView'", ImageView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.item_delete_iv, "field 'deleteImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.item_fail_tip, "field 'errorTextView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    target.switchQualityRadioGroup = Utils.findRequiredViewAsType(source, R.id.detail_rg_switch_quality, "field 'switchQualityRadioGroup'", RadioGroup.class);
    // The description names the method, so an error from a missing back_iv points at onBackClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    backView = view;
    // The debouncing listener ignores clicks that arrive before the first one has been handled, so
    // one burst of taps pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailView target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the layout's views once the binding is released.
    target.imageView = null;
    target.titleTextView = null;
    target.progressBar = null;
    target.shareImageView = null;
    target.saveImageView = null;
    target.deleteImageView = null;
    target.errorTextView = null;
    target.bottomLayout = null;
    target.switchQualityRadioGroup = null;

    // The listener refers to the target, so it is removed before the reference to the back view is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
