/*
 * Declares empty abstract presenter and view bases that tie this screen's MVP pair to the shared
 * tab view contract.
 */
package com.melvalia.withtenor.business.mine;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public interface TabMineContract {
    abstract class Presenter<V extends IView> extends IPresenter<V> {
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
    }


}
