/*
 * Sets the screen that the menu container shows first: its default child is a new MineController.
 */
package com.melvalia.withtenor.business.menu;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.business.common.container.ContainerController;
import com.melvalia.withtenor.business.menu.mine.MineController;

public class MenuContainerController extends ContainerController {

    @Override
    public Controller getDefaultController() {
        return new MineController();
    }
}
