/*
 * Search page controller pairing SearchGifView with SearchPresenter; it keeps its view while
 * detached and hands back presses to a held detail controller.
 */
package com.melvalia.withtenor.business.search.page;

import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.base.BaseController;
import com.melvalia.withtenor.business.common.detail.DetailController;

public class SearchController extends BaseController<SearchGifView, SearchPresenter> {
    private DetailController detailController;

    public SearchController() {
        // RETAIN_DETACH keeps the inflated view across detach and reattach, so results, scroll
        // place and typed query survive a push and pop.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public SearchGifView createView() {
        return new SearchGifView();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // The held detail controller gets the back press and the reference is dropped whatever it
        // returns; with none held, false leaves back to the router.
        if (detailController != null) {
            boolean result = detailController.onBackPressed();
            detailController = null;
            return result;
        } else {
            return false;
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        if(detailController != null) {
            detailController = null;
        }
    }

}
