/*
 * Defines the search screen's MVP contract. The presenter also receives SearchView query events
 * and can load a first page by keyword or the next page. The view exposes scroll, focus,
 * suggestion-list and query-text hooks.
 */
package com.melvalia.withtenor.business.search;

import androidx.appcompat.widget.SearchView;

import com.melvalia.withtenor.business.TabContract;
import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

import java.util.List;

public interface TabSearchContract {
    abstract class Presenter<V extends IView> extends IPresenter<V> implements SearchView.OnQueryTextListener {
        public abstract void getData(String keyword);

        public abstract void getNextData();

    }

    abstract class View<P extends IPresenter> extends TabContract.View<P> {
        /**
         * These abstract methods are package-private, so only view classes in this package can
         * implement them.
         */
        abstract void setVisiblePosition(int position);

        abstract void clearSearchViewFocus();

        abstract void setSuggestions(List<String> suggestions);

        abstract void hideSuggestionView();

        abstract void setSearchText(String text);
    }

}
