/*
 * Ties the random page's view and presenter types together; the presenter must offer
 * getRandomData, which the controller and the view's error retry call to load the list.
 */
package com.melvalia.withtenor.business.random.page;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.business.TabContract;

public interface RandomContract {
    abstract class View<P extends IPresenter> extends TabContract.View<P> {

    }

    abstract class Presenter<V extends IView> extends IPresenter<V> {
        public abstract void getRandomData();
    }
}
