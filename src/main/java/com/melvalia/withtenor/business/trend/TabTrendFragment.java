/*
 * Hosts the trending tab: it builds its layout through TabTrendView and, once the activity exists,
 * shows loading and asks TabTrendPresenter for trending data.
 */
package com.melvalia.withtenor.business.trend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;

public class TabTrendFragment extends BaseFragment<TabTrendView, TabTrendPresenter> {
    public static TabTrendFragment newInstance() {
        return new TabTrendFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view object inflates and wires the layout, so the fragment itself keeps no widget
        // references.
        return getRealView().getView(inflater);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the layout that showLoading touches already exists; loading
        // is shown before the request so that setData later switches the layout away from it.
        getRealView().showLoading();
        getPresenter().getTrendingData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public TabTrendView createView() {
        return new TabTrendView();
    }

    @Override
    public TabTrendPresenter createPresenter() {
        return new TabTrendPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


}
