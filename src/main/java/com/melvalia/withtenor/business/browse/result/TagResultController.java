/*
 * Hosts the tag result screen. The tag travels as a parcelable in the controller's arguments
 * bundle, is read back in the bundle constructor, and is handed to the presenter to load the first
 * page on the first attach after each view is created. RETAIN_DETACH keeps the view while the
 * controller is detached, so coming back to it does not reload.
 */
package com.melvalia.withtenor.business.browse.result;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.base.BaseController;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.util.BundleBuilder;

public class TagResultController extends BaseController<TagResultView, TagResultPresenter> {

    private static final String TAG_KEY = "key_tag";

    private TagEntity tag;

    public TagResultController(TagEntity tag) {
        // Routes through the Bundle constructor so the tag is held in the arguments, which
        // Conductor uses when it recreates the controller.
        this(new BundleBuilder(new Bundle()).putParcelable(TAG_KEY, tag).build());
    }

    public TagResultController(Bundle args) {
        super(args);
        tag = getArgs().getParcelable(TAG_KEY);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public TagResultView createView() {
        return new TagResultView();
    }

    @Override
    public TagResultPresenter createPresenter() {
        return new TagResultPresenter();
    }

    private boolean loadData;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Only the first attach of each view loads; later attaches keep what is shown.
        if (!loadData) {
            getIView().showLoading();
            getIPresenter().getData(tag);
            loadData = true;
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // A view made anew, as after a rotation, loads again on its first attach.
        loadData = false;
    }
}
