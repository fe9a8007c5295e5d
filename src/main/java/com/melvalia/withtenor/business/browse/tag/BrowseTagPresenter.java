/*
 * Gets the tag list from TagRepo and hands it to the view, or tells the view to show its error. It
 * also serves as the adapter's click listener and opens a result screen for the tapped tag.
 */
package com.melvalia.withtenor.business.browse.tag;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.business.browse.result.TagResultController;

import java.util.List;

public class BrowseTagPresenter extends BrowseTagContract.Presenter<BrowseTagView> implements BrowseTagAdapter.OnItemClickListener {

    public static final String TAG = "BrowseTagPresenter";

    /**
     * One repository per presenter; each getBrowseData call makes a new request through it.
     */
    private TagRepo tagRepo = new TagRepo();

    @Override
    public void getBrowseData() {
        tagRepo.requestTagList(new TagRepo.TagListener() {
            @Override
            public void onSuccess(List<TagEntity> tagEntityList) {
                getView().setTags(tagEntityList);
            }

            // A failure shows the error view, whose tap requests again.
            @Override
            public void onFail() {
                getView().showError();
            }
        });
    }

    @Override
    public void onClick(TagEntity tagEntity) {
        // Pushes a TagResultController for the tag onto this controller's router, sliding
        // horizontally both on entry and when it is popped.
        getController().getRouter().pushController(
                RouterTransaction.with(new TagResultController(tagEntity))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

}
