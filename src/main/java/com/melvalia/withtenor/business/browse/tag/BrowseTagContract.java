/*
 * Declares the browse-tag screen's pair: a presenter that fetches the tag data, and a view, built
 * on the tab view, that receives the fetched tags to show.
 */
package com.melvalia.withtenor.business.browse.tag;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.business.TabContract;

import java.util.List;

public interface BrowseTagContract {

    abstract class Presenter<V extends IView> extends IPresenter<V> {
        public abstract void getBrowseData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        public abstract void setTags(List<TagEntity> tagList);
    }

}
