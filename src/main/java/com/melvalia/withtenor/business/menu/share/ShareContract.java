/*
 * Declares the share screen's contracts: the presenter must load data through getData, and the
 * view, beyond the tab view's duties, must report appended items.
 */
package com.melvalia.withtenor.business.menu.share;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.business.TabContract;

public interface ShareContract {

    abstract class Presenter<V extends IView> extends IPresenter<V>{
        public abstract void getData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        public abstract void notifyItemAdd();
    }
}
