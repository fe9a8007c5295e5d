/*
 * Declares the search-result screen's contract. Its presenter loads a tag's results and then
 * further pages. Its view can also show a title.
 */
package com.melvalia.withtenor.business.search.result;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;
import com.tenor.android.core.model.impl.Tag;

public interface TabSearchResultContract {

    abstract class Presenter<V extends IView> extends IPresenter<V> {
        public abstract void getData(Tag tag);

        public abstract void getNextData();
    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        public abstract void setTitle(String title);
    }
}
