/*
 * Base for screens that host a child router: subclasses name the controller shown first, and back
 * presses go to the presenter, which pops within that child router.
 */
package com.melvalia.withtenor.business.common.container;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.base.BaseController;

public abstract class ContainerController extends BaseController<ContainerView, ContainerPresenter> {

    public ContainerController() {
        // Keeps the view while detached rather than rebuilding it on each attach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    public abstract Controller getDefaultController();

    @Override
    public ContainerView createView() {
        return new ContainerView();
    }

    @Override
    public ContainerPresenter createPresenter() {
        return new ContainerPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return getIPresenter().onBackPressed();
    }

}
