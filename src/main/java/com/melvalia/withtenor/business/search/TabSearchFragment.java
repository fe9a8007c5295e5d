/*
 * Hosts the search screen in a fragment. It gives BaseFragment a new TabSearchView and
 * TabSearchPresenter through factory overrides and takes its layout from the view returned by
 * getRealView().
 */
package com.melvalia.withtenor.business.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;

public class TabSearchFragment extends BaseFragment<TabSearchView, TabSearchPresenter> {


    public static TabSearchFragment newInstance() {
        return new TabSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is ignored; the view inflates with a null parent.
        return getRealView().getView(inflater);
    }

    @Override
    public TabSearchView createView() {
        return new TabSearchView();
    }

    @Override
    public TabSearchPresenter createPresenter() {
        return new TabSearchPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // Always false: this fragment does nothing of its own on back presses.
        return false;
    }
}
