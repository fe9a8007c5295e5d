/*
 * Hosts the downloads tab and creates its view and presenter via the base fragment. When the view
 * is created, it shows loading and loads saved items. It reloads them each time the fragment
 * becomes visible again, and a back press returns to the mine fragment.
 */
package com.melvalia.withtenor.business.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;
import com.melvalia.withtenor.util.TabUtil;

public class TabDownloadFragment extends BaseFragment<TabDownloadView, TabDownloadPresenter> {

    public static TabDownloadFragment newInstance() {
        return new TabDownloadFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getRealView().getView(inflater);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getRealView().showLoading();
        getPresenter().getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden){
            // Reloading on unhide refreshes the list from the save cache, which may have changed
            // while the tab was hidden.
            getPresenter().getData();
        }
    }

    @Override
    public TabDownloadView createView() {
        return new TabDownloadView();
    }

    @Override
    public TabDownloadPresenter createPresenter() {
        return new TabDownloadPresenter();
    }

    @Override
    public boolean onBackPressed() {
        TabUtil.getInstance().backToMineFragment();
        // Returning true marks the back press as handled once navigation has been requested.
        return true;
    }
}
