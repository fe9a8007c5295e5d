/*
 * Search tab container whose default child is a new SearchController, built afresh on each call of
 * getDefaultController.
 */
package com.melvalia.withtenor.business.search.container;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.business.common.container.ContainerController;
import com.melvalia.withtenor.business.search.page.SearchController;

public class SearchContainerController extends ContainerController {

    @Override
    public Controller getDefaultController() {
        return new SearchController();
    }

}
