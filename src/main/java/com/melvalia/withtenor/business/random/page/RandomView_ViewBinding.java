/*
 * Binds RandomView's four annotated fields to views in the inflated layout and sends clicks on the
 * column icon to onChangeColumnClicked. unbind undoes this once by clearing the fields and the
 * click listener.
 */
package com.melvalia.withtenor.business.random.page;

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

public class RandomView_ViewBinding implements Unbinder {
    private RandomView target;

    private View columnImageView;

    @UiThread
    public RandomView_ViewBinding(RandomView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the view id is missing or the view
        // is of another type.
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.manager_iv, "field 'columnImageView' and method 'onChangeColumnClicked'");
        target.columnImageView = Utils.castView(view, R.id.manager_iv, "field 'columnImageView'", ImageView.class);
        // The icon view is kept here so unbind can remove its listener after the target's field is
        // cleared.
        columnImageView = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap switches the layout only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangeColumnClicked();
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RandomView target = this.target;
        // A second unbind throws, since the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullToRefreshLayout = null;
        target.recyclerView = null;
        target.columnImageView = null;
        target.titleTextView = null;

        columnImageView.setOnClickListener(null);
        columnImageView = null;
    }
}
