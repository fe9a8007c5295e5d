/*
 * Hosts the detail screen. It packs a GIF and three flags into the arguments bundle, reads them
 * back, and hands them to a newly created view and presenter. On attach it tells the view to show
 * the GIF once for each view instance. The back key is routed to the view, which pops this
 * controller.
 */
package com.melvalia.withtenor.business.common.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melvalia.withtenor.base.BaseController;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.util.BundleBuilder;

public class DetailController extends BaseController<DetailView, DetailPresenter> {

    private static final String DETAIL_KEY_GIF = "key_detail_gif";
    private static final String DETAIL_KEY_SHARE = "key_detail_share";
    private static final String DETAIL_KEY_DOWNLOAD = "key_detail_download";
    private static final String DETAIL_KEY_DELETE = "key_detail_delete";

    private GifEntity gifEntity;
    private boolean loadData;
    private boolean isShare;
    private boolean isDownload;
    private boolean canDelete;

    /**
     * Both constructors end in the Bundle constructor, so the fields are always read back from the
     * arguments.
     */
    public DetailController(GifEntity gifEntity, boolean isShare, boolean isDownload, boolean canDelete) {
        this(new BundleBuilder(new Bundle())
                .putParcelable(DETAIL_KEY_GIF, gifEntity)
                .putBoolean(DETAIL_KEY_SHARE, isShare)
                .putBoolean(DETAIL_KEY_DOWNLOAD, isDownload)
                .putBoolean(DETAIL_KEY_DELETE, canDelete)
                .build());
    }

    public DetailController(Bundle bundle) {
        super(bundle);
        // RETAIN_DETACH keeps the view across a detach, which is why loadData can skip reloading
        // when the same view is attached again.
        this.setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        gifEntity = getArgs().getParcelable(DETAIL_KEY_GIF);
        // A flag missing from the bundle reads as false.
        isShare = getArgs().getBoolean(DETAIL_KEY_SHARE);
        isDownload = getArgs().getBoolean(DETAIL_KEY_DOWNLOAD);
        canDelete = getArgs().getBoolean(DETAIL_KEY_DELETE);
    }

    @Override
    public DetailView createView() {
        return new DetailView(canDelete);
    }

    /**
     * The presenter gets only the GIF and the share and download flags, while canDelete goes to
     * the view.
     */
    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter(gifEntity, isShare, isDownload);
    }

    @Override
    public boolean onBackPressed() {
        getIView().back();
        return true;
    }

    @Override
    protected void onAttach(@NonNull android.view.View view) {
        super.onAttach(view);
        // This guard stops a retained view from loading the GIF again on every re-attach.
        if (!loadData) {
            getIView().showGif(gifEntity);
            loadData = true;
        }

    }

    @Override
    protected void onDestroyView(@NonNull android.view.View view) {
        super.onDestroyView(view);
        // A view made anew, as after a rotation, loads again on its first attach.
        loadData = false;
    }
}
