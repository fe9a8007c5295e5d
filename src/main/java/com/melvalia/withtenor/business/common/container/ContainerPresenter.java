/*
 * Holds the child router that the view builds and seeds it with the controller's default child;
 * back presses pop that router's top controller.
 */
package com.melvalia.withtenor.business.common.container;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.melvalia.withtenor.base.mvp.IPresenter;

public class ContainerPresenter extends IPresenter<ContainerView>{

    private Router childRouter;

    public void setChildRouter(Router childRouter) {
        this.childRouter = childRouter;
        // The cast requires this presenter's controller to be a ContainerController; if
        // getDefaultController returns null, nothing is pushed.
        Controller defaultController = ((ContainerController) getController()).getDefaultController();
        // A recreated view finds the children it had already in the router.
        if (defaultController != null && !childRouter.hasRootController()) {
            childRouter.pushController(RouterTransaction.with(defaultController)
                    .pushChangeHandler(new FadeChangeHandler())
                    .popChangeHandler(new FadeChangeHandler()));
        }
    }

    public boolean onBackPressed() {
        // Needs setChildRouter to have run first, which happens when the view is inflated; the
        // returned flag tells the caller whether the child router handled the back press.
        return childRouter.popCurrentController();
    }
}
