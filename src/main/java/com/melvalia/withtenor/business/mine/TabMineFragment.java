/*
 * Hosts the screen in a fragment by handing BaseFragment a new TabMineView and TabMinePresenter
 * through the two factory overrides. The layout itself is built by the view returned from
 * getRealView().
 */
package com.melvalia.withtenor.business.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;

public class TabMineFragment extends BaseFragment<TabMineView, TabMinePresenter> {


    public static TabMineFragment newInstance() {
        return new TabMineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not passed on, so the view inflates its layout without a parent.
        return getRealView().getView(inflater);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public TabMineView createView() {
        return new TabMineView();
    }

    @Override
    public TabMinePresenter createPresenter() {
        return new TabMinePresenter();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment takes no action of its own on back presses.
        return false;
    }
}
