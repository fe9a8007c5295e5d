/*
 * Declares the shared-items screen's contract: a presenter that loads the cached items, and a view
 * that can be told an item was appended.
 */
package com.melvalia.withtenor.business.share;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public interface TabShareContract {

    abstract class Presenter<V extends IView> extends IPresenter<V> {
        public abstract void getData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        public abstract void notifyItemAdd();
    }
}
