package com.melvalia.withtenor.business.common.detail;

import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;

public class DetailPresenter extends DetailContract.Presenter<DetailView> {

    private GifEntity gifEntity;

    private boolean share;
    private boolean download;

    public DetailPresenter(GifEntity gifEntity, boolean share, boolean download) {
        this.gifEntity = gifEntity;
        this.share = share;
        this.download = download;
    }

    @Override
    void share(ImageEntity imageEntity) {
        ShareUtil.systemShare(getActivity(), gifEntity, imageEntity);
    }

    @Override
    void download(ImageEntity imageEntity) {
        SaveUtil.saveToLocal(getActivity(), gifEntity, imageEntity);
    }

    @Override
    void delete(GifEntity gifEntity) {
        if (share) {
            ShareUtil.removeCache(gifEntity);
        } else if (download) {
            SaveUtil.removeCache(gifEntity);
        }

        getView().back();
    }
}
