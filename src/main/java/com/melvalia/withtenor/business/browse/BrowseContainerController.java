/*
 * Makes the browse container's default child a new BrowseTagController, built anew on every call
 * to getDefaultController.
 */
package com.melvalia.withtenor.business.browse;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.business.browse.tag.BrowseTagController;
import com.melvalia.withtenor.business.common.container.ContainerController;

public class BrowseContainerController extends ContainerController {

    @Override
    public Controller getDefaultController() {
        return new BrowseTagController();
    }

}
