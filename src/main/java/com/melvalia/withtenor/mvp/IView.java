/*
 * Holds the presenter a view talks to, which stays null until bindPresenter sets it.
 */
package com.melvalia.withtenor.mvp;

public abstract class IView<P extends IPresenter> {
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    public void bindPresenter(P presenter) {
        this.presenter = presenter;
    }

}
