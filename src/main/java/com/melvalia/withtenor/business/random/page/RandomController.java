/*
 * Builds the random page's view and presenter, and starts the first load when the view attaches,
 * showing loading before the request. A flag limits this to one load per created view.
 */
package com.melvalia.withtenor.business.random.page;

import android.view.View;

import androidx.annotation.NonNull;

import com.melvalia.withtenor.base.BaseController;

public class RandomController extends BaseController<RandomView, RandomPresenter> {

    private boolean loadData = false;

    @Override
    public RandomView createView() {
        return new RandomView();
    }

    @Override
    public RandomPresenter createPresenter() {
        return new RandomPresenter();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Later attaches of the same view skip this, so the list already shown is kept.
        if (!loadData) {
            getIView().showLoading();
            getIPresenter().getRandomData();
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
