/*
 * Carries out the detail screen's actions through share and save helpers. Share and download
 * always pass the GIF held since construction, together with the image quality chosen in the view.
 * Delete clears the cache that matches the flags the screen was opened with, then closes the
 * screen.
 */
package com.melvalia.withtenor.business.common.detail;

import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;

public class DetailPresenter extends DetailContract.Presenter<DetailView> {

    private GifEntity gifEntity;

    private boolean isShare;
    private boolean isDownload;

    public DetailPresenter(GifEntity gifEntity, boolean isShare, boolean isDownload) {
        this.gifEntity = gifEntity;
        this.isShare = isShare;
        this.isDownload = isDownload;
    }

    @Override
    void share(ImageEntity imageEntity) {
        // The GIF comes from the field, not the view, so the view only has to supply the chosen
        // quality.
        ShareUtil.systemShare(getActivity(), gifEntity, imageEntity);
    }

    @Override
    void download(ImageEntity imageEntity) {
        SaveUtil.saveToLocal(getActivity(), gifEntity, imageEntity);
    }

    @Override
    void delete(GifEntity gifEntity) {
        // Share comes first. With both flags set only the share cache is cleared, and with neither
        // set nothing is removed before going back.
        if (isShare) {
            ShareUtil.removeCache(gifEntity);
        } else if (isDownload) {
            SaveUtil.removeCache(gifEntity);
        }

        getView().back();
    }
}
