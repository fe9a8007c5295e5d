/*
 * Hosts the browse-tag screen, builds its view and presenter, and starts a tag request the first
 * time a view is attached. The loadData flag is set on that first attach and cleared when the view
 * is destroyed, so detaching and reattaching a kept view does not request again.
 */
package com.melvalia.withtenor.business.browse.tag;

import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.base.BaseController;

public class BrowseTagController extends BaseController<BrowseTagView, BrowseTagPresenter> {

    private boolean loadData;

    public BrowseTagController() {
        // Keeps the view while detached, so returning to this screen reuses it without a new load.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public BrowseTagView createView() {
        return new BrowseTagView();
    }

    @Override
    public BrowseTagPresenter createPresenter() {
        return new BrowseTagPresenter();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        if (!loadData) {
            getIView().showLoading();
            getIPresenter().getBrowseData();
            loadData = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // A view made anew, as after a rotation, loads again on its first attach.
        loadData = false;
    }
}
