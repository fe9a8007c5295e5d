/*
 * Binds the eight widgets of a TabViewHolder in ButterKnife's style. The constructor finds each
 * view by id inside source and assigns it to the matching public field of the holder. unbind
 * clears those fields again, and it can run only once per binding.
 */
package com.melvalia.withtenor.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.R;

public class TabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private TabAdapter.TabViewHolder target;

  @UiThread
  public TabAdapter$TabViewHolder_ViewBinding(TabAdapter.TabViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name is used in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'imageView'", SimpleDraweeView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'progressBar'", ProgressBar.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.item_share_iv, "field 'shareImageView'", ImageView.class);
    target.saveImageView = Utils.findRequiredViewAsType(source, R.id.item_download_iv, "field 'saveImageView'", ImageView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.item_delete_iv, "field 'deleteImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.item_fail_tip, "field 'errorTextView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAdapter.TabViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder once unbind
    // returns.
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.progressBar = null;
    target.shareImageView = null;
    target.saveImageView = null;
    target.deleteImageView = null;
    target.errorTextView = null;
    target.bottomLayout = null;
  }
}
