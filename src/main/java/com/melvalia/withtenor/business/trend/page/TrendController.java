/*
 * Hosts the trending page by creating its view and presenter and starting the first data load. The
 * loadData flag makes onAttach fetch only once for each created view, and onDestroyView resets it,
 * so the flag lasts exactly as long as the view it guards.
 */
package com.melvalia.withtenor.business.trend.page;

import android.view.View;

import androidx.annotation.NonNull;

import com.melvalia.withtenor.base.BaseController;

public class TrendController extends BaseController<TrendView, TrendPresenter> {
    private boolean loadData;

    public TrendController() {
        // RETAIN_DETACH keeps the view when the controller detaches, so attaching again, as on a
        // tab switch, does not reload.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public TrendView createView() {
        return new TrendView();
    }

    @Override
    public TrendPresenter createPresenter() {
        return new TrendPresenter();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        if (!loadData) {
            getIView().showLoading();
            getIPresenter().getTrendingData();
            loadData = true;
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // A view made anew, as after a rotation, loads again on its first attach.
        loadData = false;
    }
}
