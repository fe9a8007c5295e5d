/*
 * Drives the five home tabs: a TabLayout selection picks a container controller, which is pushed
 * once into a child router under a tag equal to its tab position and later brought back to the top
 * of that router's backstack. MainView must call setChildRouter before any tab event, since every
 * path uses childRouter and tab 0 expects the trend container to exist. currentController tracks
 * the tab on screen so that back presses go to it.
 */
package com.melvalia.withtenor.business;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.melvalia.withtenor.base.BaseController;
import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.business.browse.BrowseContainerController;
import com.melvalia.withtenor.business.menu.MenuContainerController;
import com.melvalia.withtenor.business.random.container.RandomContainerController;
import com.melvalia.withtenor.business.search.container.SearchContainerController;
import com.melvalia.withtenor.business.trend.container.TrendContainerController;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MainPresenter extends IPresenter<MainView> implements TabLayout.BaseOnTabSelectedListener {

    /**
     * Router in MainView's root layout; it is null until setChildRouter runs.
     */
    private Router childRouter;

    private TrendContainerController trendContainerController;
    private RandomContainerController randomContainerController;
    private BrowseContainerController browseContainerController;
    private SearchContainerController searchContainerController;
    private MenuContainerController mineController;

    /**
     * Container of the selected tab, which receives back presses. It is null before
     * setChildRouter.
     */
    private BaseController currentController;

    /**
     * Pushes the trend container as tab 0 (tag "0") and makes it current. The instance is reused
     * across calls. A recreated view finds the containers already in the router, by their tags.
     */
    public void setChildRouter(Router childRouter) {
        this.childRouter = childRouter;
        // A root means the router already holds containers. Any tag the router lacks leaves that
        // field null, so that tab is created and pushed on its first selection.
        if (childRouter.hasRootController()) {
            trendContainerController = (TrendContainerController) childRouter.getControllerWithTag("0");
            randomContainerController = (RandomContainerController) childRouter.getControllerWithTag("1");
            browseContainerController = (BrowseContainerController) childRouter.getControllerWithTag("2");
            searchContainerController = (SearchContainerController) childRouter.getControllerWithTag("3");
            mineController = (MenuContainerController) childRouter.getControllerWithTag("4");
            List<RouterTransaction> backstack = childRouter.getBackstack();
            // The top of the backstack is the container on screen, so it becomes current.
            currentController = (BaseController) backstack.get(backstack.size() - 1).controller();
            return;
        }
        if(null == trendContainerController) {
            trendContainerController = new TrendContainerController();
        }
        // The assignment inside the call makes the trend container current as it is pushed.
        childRouter.pushController(RouterTransaction.with(currentController = trendContainerController)
                .tag("" + 0)
                .pushChangeHandler(new FadeChangeHandler())
                .popChangeHandler(new FadeChangeHandler())
        );
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow the order in which MainView adds tabs: 0 trend, 1 random, 2 tag
        // (browse), 3 search, 4 menu.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                // The trend container is never created here, because setChildRouter pushed it
                // already, so it is only raised.
                bringToFront(trendContainerController.getClass());
                currentController = trendContainerController;
                break;
            case 1:
                // The other tabs push their container on first selection, tagged with the position
                // so setChildRouter can find it later. Later selections reorder the backstack
                // instead of pushing again.
                if(null == randomContainerController) {
                    randomContainerController = new RandomContainerController();
                    childRouter.pushController(RouterTransaction.with(randomContainerController)
                            .tag("" + position)
                            .pushChangeHandler(new FadeChangeHandler())
                            .popChangeHandler(new FadeChangeHandler())
                    );
                } else {
                    bringToFront(randomContainerController.getClass());
                }
                currentController = randomContainerController;
                break;
            case 2:
                if(null == browseContainerController) {
                    browseContainerController = new BrowseContainerController();
                    childRouter.pushController(RouterTransaction.with(browseContainerController)
                            .tag("" + position)
                            .pushChangeHandler(new FadeChangeHandler())
                            .popChangeHandler(new FadeChangeHandler())
                    );
                } else {
                    bringToFront(browseContainerController.getClass());
                }
                currentController = browseContainerController;
                break;
            case 3:
                if(null == searchContainerController) {
                    searchContainerController = new SearchContainerController();
                    childRouter.pushController(RouterTransaction.with(searchContainerController)
                            .tag("" + position)
                            .pushChangeHandler(new FadeChangeHandler())
                            .popChangeHandler(new FadeChangeHandler())
                    );
                } else {
                    bringToFront(searchContainerController.getClass());
                }
                currentController = searchContainerController;
                break;
            case 4:
                if(null == mineController) {
                    mineController = new MenuContainerController();
                    childRouter.pushController(RouterTransaction.with(mineController)
                            .tag("" + position)
                            .pushChangeHandler(new FadeChangeHandler())
                            .popChangeHandler(new FadeChangeHandler())
                    );
                } else {
                    bringToFront(mineController.getClass());
                }
                currentController = mineController;
                break;
            // Any other position leaves the router and currentController unchanged.
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Swaps the first backstack entry whose controller has exactly this class with the top entry,
     * then sets the list back. Each tab has its own container class. For example, a backstack of
     * [trend, random, browse] from the bottom, with trend brought up, becomes [browse, random,
     * trend]. If no entry matches, index 0 is swapped to the top.
     */
    private void bringToFront(Class<?> clazz) {
        List<RouterTransaction> routerTransactionList = childRouter.getBackstack();
        int toTopIndex = 0;
        for (int i = 0; i < routerTransactionList.size(); i++) {
            if (clazz == routerTransactionList.get(i).controller().getClass()) {
                toTopIndex = i;
                break;
            }
        }

        // swap to top
        int topIndex = routerTransactionList.size() - 1;
        RouterTransaction transaction = routerTransactionList.get(topIndex);
        routerTransactionList.set(topIndex, routerTransactionList.get(toTopIndex));
        routerTransactionList.set(toTopIndex, transaction);
        // setBackstack shows the new top entry, with a fade.
        childRouter.setBackstack(routerTransactionList, new FadeChangeHandler());
    }

    /**
     * False lets MainActivity fall back to its default back behavior.
     */
    public boolean onBackPressed() {
        return currentController.onBackPressed();
    }
}
