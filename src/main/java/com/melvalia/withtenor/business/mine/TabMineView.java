/*
 * Inflates the screen's layout, finds three clickable rows and makes the presenter their click
 * listener, so every row click lands in TabMinePresenter.onClick. The list, loading and error
 * callbacks required by the contract do nothing here.
 */
package com.melvalia.withtenor.business.mine;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.GifEntity;

import java.util.List;

public class TabMineView extends TabMineContract.View<TabMinePresenter> {
    private ConstraintLayout shareLayout;
    private ConstraintLayout saveLayout;
    private ConstraintLayout gifQualityLayout;


    @Override
    public View getView(LayoutInflater inflater) {
        // A null root means the XML root's layout params are not resolved against a parent.
        View view = inflater.inflate(R.layout.fragment_tab_mine, null);
        shareLayout = view.findViewById(R.id.item_ll_share);
        saveLayout = view.findViewById(R.id.item_ll_save);
        gifQualityLayout = view.findViewById(R.id.item_ll_gif_quality);
        // The presenter must already be attached. A null from getPresenter() would leave the rows
        // with no listener.
        shareLayout.setOnClickListener(getPresenter());
        saveLayout.setOnClickListener(getPresenter());
        gifQualityLayout.setOnClickListener(getPresenter());


        return view;
    }

    @Override
    public void clearView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setData(List<GifEntity> results) {

    }

    @Override
    public void addData(List<GifEntity> results) {

    }

    @Override
    public View getView(AppCompatActivity activity) {
        // The fragment uses only the inflater-based getView; this overload returns null.
        return null;
    }
}
