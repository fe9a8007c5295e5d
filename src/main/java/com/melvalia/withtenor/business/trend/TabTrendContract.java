/*
 * Pairs the trending tab's abstract view and presenter types; any presenter for it must supply
 * getTrendingData, and the view adds nothing to TabContract.View.
 */
package com.melvalia.withtenor.business.trend;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public interface TabTrendContract {
    abstract class View<P extends IPresenter> extends TabContract.View<P> {

    }

    abstract class Presenter<V extends IView> extends IPresenter<V> {
        public abstract void getTrendingData();
    }
}
