/*
 * Hosts the shared-items screen, building the view and presenter through the base fragment. When
 * the view is created it shows the loading state and loads the cached items, and it reloads them
 * each time the fragment is shown again. Back presses return to the mine screen.
 */
package com.melvalia.withtenor.business.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;
import com.melvalia.withtenor.util.TabUtil;

public class TabShareFragment extends BaseFragment<TabShareView, TabSharePresenter> {

    public static TabShareFragment newInstance() {
        return new TabShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getRealView().getView(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRealView().showLoading();
        getPresenter().getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // Reloading on show picks up items cached while the fragment was hidden.
        if(!hidden){
            getPresenter().getData();
        }
    }

    @Override
    public TabShareView createView() {
        return new TabShareView();
    }

    @Override
    public TabSharePresenter createPresenter() {
        return new TabSharePresenter();
    }

    @Override
    public boolean onBackPressed(){
        TabUtil.getInstance().backToMineFragment();
        // True marks the back press as handled.
        return true;
    }
}
