/*
 * Defines the download screen's contract: the presenter must supply getData, and the view adds
 * notifyItemAdd to the tab view's methods.
 */
package com.melvalia.withtenor.business.menu.download;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.business.TabContract;

public interface DownloadContract {
    abstract class Presenter<V extends IView> extends IPresenter<V> {

        public abstract void getData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        public abstract void notifyItemAdd();
    }
}
