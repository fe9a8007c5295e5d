/*
 * Hosts the browse tab. It builds its view and presenter through the base fragment's factory
 * methods and inflates the view's layout. Once the view exists, it shows the loading state and
 * asks the presenter for tags.
 */
package com.melvalia.withtenor.business.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;

public class TabBrowseFragment extends BaseFragment<TabBrowseView, TabBrowsePresenter> {

    public static TabBrowseFragment newInstance() {
        return new TabBrowseFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getRealView().getView(inflater);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading is shown first, and the presenter's success or failure callback replaces it
        // later.
        getRealView().showLoading();
        getPresenter().getBrowseData();
    }

    @Override
    public TabBrowseView createView() {
        return new TabBrowseView();
    }

    @Override
    public TabBrowsePresenter createPresenter() {
        return new TabBrowsePresenter();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this tab does not consume the back press.
        return false;
    }
}
