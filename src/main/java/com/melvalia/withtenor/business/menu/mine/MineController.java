package com.melvalia.withtenor.business.menu.mine;

import com.melvalia.withtenor.base.BaseController;

/**
 * Controller for the menu's main page with a plain MineView and MinePresenter.
 */
public class MineController extends BaseController<MineView, MinePresenter> {

    public MineController() {
        // RETAIN_DETACH keeps this controller's view when it is detached, so pushing a child
        // screen does not rebuild the menu.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public MineView createView() {
        return new MineView();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
