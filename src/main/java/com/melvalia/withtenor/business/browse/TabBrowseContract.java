/*
 * Declares the browse tab's view and presenter contracts: the view, on top of the shared tab view,
 * accepts a tag list, and the presenter starts loading browse data.
 */
package com.melvalia.withtenor.business.browse;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;
import com.tenor.android.core.model.impl.Tag;

import java.util.List;

public interface TabBrowseContract {

    abstract class View<P extends IPresenter> extends TabContract.View<P>{
        public abstract void setTags(List<Tag> tags);
    }

    abstract class Presenter<V extends IView> extends IPresenter<V>{
        public abstract void getBrowseData();
    }

}
