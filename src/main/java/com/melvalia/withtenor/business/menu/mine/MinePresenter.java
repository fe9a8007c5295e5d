/*
 * Handles taps on the menu's rows, choosing the action by the clicked view's id. Share and save
 * push ShareController or DownloadController with horizontal slides in both directions. The
 * quality row opens QualityUtil's menu. Any other id does nothing, which is why MineView can
 * register this presenter as the one listener for all three rows.
 */
package com.melvalia.withtenor.business.menu.mine;

import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.business.menu.download.DownloadController;
import com.melvalia.withtenor.business.menu.share.ShareController;
import com.melvalia.withtenor.util.QualityUtil;

public class MinePresenter extends MineContract.Presenter<MineView> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_ll_share:
                getController().getRouter().pushController(RouterTransaction.with(
                        new ShareController()
                )
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                );
                break;
            case R.id.item_ll_save:
                getController().getRouter().pushController(RouterTransaction.with(
                        new DownloadController()
                )
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                );
                break;
            case R.id.item_ll_gif_quality:
                // Uses the clicked view's context, so the menu is tied to the current screen.
                QualityUtil.showMenu(v.getContext());
                break;
        }
    }
}
