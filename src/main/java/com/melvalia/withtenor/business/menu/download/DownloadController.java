/*
 * Screen controller for saved GIFs: it pairs a DownloadView with a DownloadPresenter and asks for
 * data each time the screen is attached.
 */
package com.melvalia.withtenor.business.menu.download;

import android.view.View;

import androidx.annotation.NonNull;

import com.melvalia.withtenor.base.BaseController;

public class DownloadController extends BaseController<DownloadView, DownloadPresenter> {

    @Override
    public DownloadView createView() {
        return new DownloadView();
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        getIView().showLoading();
        getIPresenter().getData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
