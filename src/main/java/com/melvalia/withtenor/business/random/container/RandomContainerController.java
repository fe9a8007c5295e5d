/*
 * Container controller for the random section; getDefaultController returns a new RandomController
 * on every call.
 */
package com.melvalia.withtenor.business.random.container;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.business.common.container.ContainerController;
import com.melvalia.withtenor.business.random.page.RandomController;

public class RandomContainerController extends ContainerController {
    @Override
    public Controller getDefaultController() {
        return new RandomController();
    }
}
