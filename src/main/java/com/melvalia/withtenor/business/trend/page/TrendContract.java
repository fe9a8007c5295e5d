/*
 * Pairs the trending page's presenter and view base types: the presenter must implement
 * getTrendingData, and the view builds on the shared tab view contract.
 */
package com.melvalia.withtenor.business.trend.page;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.business.TabContract;

public interface TrendContract {
    abstract class Presenter<V extends IView> extends IPresenter<V> {
        abstract public void getTrendingData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
    }
}
