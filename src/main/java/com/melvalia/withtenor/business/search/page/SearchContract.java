/*
 * Declares the search page's presenter and view roles. The presenter doubles as the SearchView
 * query listener, so SearchGifView hands it straight to its search box. The view adds scroll,
 * focus, suggestion and search-text calls for the presenter to make.
 */
package com.melvalia.withtenor.business.search.page;

import androidx.appcompat.widget.SearchView;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.business.TabContract;

import java.util.List;

public interface SearchContract {

    abstract class Presenter<V extends IView> extends IPresenter<V> implements SearchView.OnQueryTextListener {

        public abstract void getData(String keyWord);

        public abstract void getNextData();

    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {

        abstract void setVisiblePosition(final int visibleItemPosition);

        abstract void clearSearchViewFocus();

        abstract void setSuggestions(List<String> list);

        abstract void hideSuggestionView();

        abstract void setSearchText(String text);

    }

}
