/*
 * Pairs a ShareView with a SharePresenter in one controller; on attach it shows the loading state
 * and then asks the presenter for data.
 */
package com.melvalia.withtenor.business.menu.share;

import android.view.View;

import androidx.annotation.NonNull;

import com.melvalia.withtenor.base.BaseController;

public class ShareController extends BaseController<ShareView, SharePresenter> {
    @Override
    public ShareView createView() {
        return new ShareView();
    }

    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Loading goes up first so that setData, which getData reaches directly, can replace it
        // with the content or empty state.
        getIView().showLoading();
        getIPresenter().getData();
    }
}
