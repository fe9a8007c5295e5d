/*
 * Declares the abstract view and presenter pair for the detail screen: the view shows a GIF, and
 * the presenter shares, downloads and deletes it.
 */
package com.melvalia.withtenor.business.common.detail;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.business.TabContract;

public interface DetailContract {
    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        abstract void showGif(GifEntity gifEntity);
    }

    abstract class Presenter <V extends IView> extends IPresenter<V>{
        /**
         * These methods are package-private, so only classes in this package can implement or call
         * them.
         */
        abstract void share(ImageEntity imageEntity);

        abstract void download(ImageEntity imageEntity);

        abstract void delete(GifEntity gifEntity);
    }
}
