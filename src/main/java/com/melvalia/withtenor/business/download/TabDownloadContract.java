/*
 * Declares the download tab's contracts: the view adds a hook for a newly appended item, and the
 * presenter adds a call to load saved data.
 */
package com.melvalia.withtenor.business.download;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public interface TabDownloadContract {

    abstract class View<P extends IPresenter> extends TabContract.View<P>{
        public abstract void notifyItemAdd();
    }

    abstract class Presenter<V extends IView> extends IPresenter<V>{
        public abstract void getData();
    }

}
