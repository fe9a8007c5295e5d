/*
 * Contract for the menu's main page. It adds nothing to the base presenter and tab view types.
 */
package com.melvalia.withtenor.business.menu.mine;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.business.TabContract;

public interface MineContract {
    abstract class Presenter<V extends IView> extends IPresenter<V> {

    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {

    }
}
