/*
 * Declares the pair of roles for the tag result screen: the presenter loads a tag's first page and
 * then further pages, and the view adds a title setter to the shared tab view.
 */
package com.melvalia.withtenor.business.browse.result;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.business.TabContract;

public interface TagResultContract {
    abstract class Presenter<V extends IView> extends IPresenter<V> {

        public abstract void getData(TagEntity entity);

        public abstract void getNextData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P>{

        public abstract void setTitle(String title);
    }

}
