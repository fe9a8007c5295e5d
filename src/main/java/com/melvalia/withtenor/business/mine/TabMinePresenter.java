/*
 * Routes clicks from three rows by view id. The save and share rows switch screens through the
 * TabUtil singleton, and the quality row opens a menu built from the clicked view's context.
 */
package com.melvalia.withtenor.business.mine;

import android.view.View;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.util.QualityUtil;
import com.melvalia.withtenor.util.TabUtil;

public class TabMinePresenter extends TabMineContract.Presenter<TabMineView> implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_ll_save:
                TabUtil.getInstance().showSaveFragment();
                break;
            case R.id.item_ll_share:
                TabUtil.getInstance().showShareFragment();
                break;

            case R.id.item_ll_gif_quality:
                QualityUtil.showMenu(v.getContext());
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
