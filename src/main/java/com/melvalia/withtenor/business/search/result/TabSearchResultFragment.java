/*
 * Hosts the search-result screen. It builds the view and presenter through the base fragment. Once
 * the view exists, it shows the loading state and asks the presenter for the tag's results. Back
 * presses return to the browse screen.
 */
package com.melvalia.withtenor.business.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalia.withtenor.base.BaseFragment;
import com.melvalia.withtenor.util.TabUtil;
import com.tenor.android.core.model.impl.Tag;

public class TabSearchResultFragment extends BaseFragment<TabSearchResultView, TabSearchResultPresenter> {

    private Tag tag;

    public static TabSearchResultFragment newInstance() {
        return new TabSearchResultFragment();
    }

    /**
     * Must be set before onViewCreated runs, since that passes this tag to the presenter. A null
     * tag makes getData only repeat an earlier search.
     */
    public void setTag(Tag tag){
        this.tag = tag;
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
        // Loading is shown first so the screen is not blank until setData or showError replaces
        // it.
        getPresenter().getData(tag);
    }

    @Override
    public TabSearchResultView createView() {
        return new TabSearchResultView();
    }

    @Override
    public TabSearchResultPresenter createPresenter() {
        return new TabSearchResultPresenter();
    }

    @Override
    public boolean onBackPressed(){
        TabUtil.getInstance().backToBrowseFragment();
        // Returning true reports the back press as handled here.
        return true;
    }
}
