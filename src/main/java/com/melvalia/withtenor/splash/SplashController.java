/*
 * Gives BaseController a new SplashView and SplashPresenter on each create call, and returns false
 * from onBackPressed.
 */
package com.melvalia.withtenor.splash;

import com.melvalia.withtenor.base.BaseController;

public class SplashController extends BaseController<SplashView, SplashPresenter> {
    @Override
    public SplashView createView() {
        return new SplashView();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
