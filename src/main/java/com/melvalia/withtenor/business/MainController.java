/*
 * Root controller for the home screen that supplies MainView and MainPresenter as its view and
 * presenter and forwards back presses to the presenter.
 */
package com.melvalia.withtenor.business;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.base.BaseController;

public class MainController extends BaseController<MainView, MainPresenter> {

    public MainController() {
        // RETAIN_DETACH keeps the inflated view while the controller is detached instead of
        // destroying it, so it is reused on reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public MainView createView() {
        return new MainView();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // True means the press was handled further down, and MainActivity then skips its default.
        return getIPresenter().onBackPressed();
    }

}
