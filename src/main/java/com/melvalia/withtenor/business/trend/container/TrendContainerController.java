/*
 * Supplies a new TrendController as the default child controller of the trending tab's container.
 */
package com.melvalia.withtenor.business.trend.container;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.business.common.container.ContainerController;
import com.melvalia.withtenor.business.trend.page.TrendController;

public class TrendContainerController extends ContainerController {
    @Override
    public Controller getDefaultController() {
        return new TrendController();
    }
}
