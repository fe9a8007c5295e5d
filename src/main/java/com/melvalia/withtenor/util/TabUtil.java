/*
 * Keeps one app-wide tab switcher that shows a single fragment at a time inside the container
 * given to init, creating each screen's fragment on first use and afterwards only toggling its
 * visibility. Every switch follows the same steps: begin a transaction, add the target if its
 * field is null or show it otherwise, hide the fragment held in currentFragment, commit, then
 * record the target as current. The showSearchResult flag ties showBrowseSelected and
 * backToBrowseFragment to tab position 1, deciding whether that tab brings back the browse list or
 * the search results. init must run before any switch, since all of them use the stored manager
 * and container id.
 */
package com.melvalia.withtenor.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvalia.withtenor.base.BaseFragment;
import com.melvalia.withtenor.business.browse.TabBrowseFragment;
import com.melvalia.withtenor.business.download.TabDownloadFragment;
import com.melvalia.withtenor.business.mine.TabMineFragment;
import com.melvalia.withtenor.business.search.TabSearchFragment;
import com.melvalia.withtenor.business.search.result.TabSearchResultFragment;
import com.melvalia.withtenor.business.share.TabShareFragment;
import com.melvalia.withtenor.business.trend.TabTrendFragment;
import com.google.android.material.tabs.TabLayout;
import com.tenor.android.core.model.impl.Tag;

public class TabUtil {

    /**
     * Set only by init; every transaction starts from it, so a switch before init fails with a
     * NullPointerException.
     */
    private FragmentManager fragmentManager;
    /**
     * The fragment shown last; the next switch hides it, and onBackPressed forwards to it. Null
     * before the first switch and after destroy.
     */
    private BaseFragment currentFragment;
    private TabTrendFragment tabTrendFragment;
    private TabSearchFragment tabSearchFragment;
    private TabBrowseFragment tabBrowseFragment;
    private TabDownloadFragment tabDownloadFragment;
    private TabMineFragment tabMineFragment;
    private TabSearchResultFragment tabSearchResultFragment;
    private TabShareFragment tabShareFragment;
    private boolean showSearchResult = false;//tab 1 shows the search result instead of browse
    private int layoutId;
    /**
     * Held statically, so the cached fragments outlive any single caller until destroy clears
     * them.
     */
    private static TabUtil instance = null;

    private TabUtil(){
    }

    /**
     * Creates the instance on first call; the second null check inside the class lock keeps two
     * racing threads from each building one.
     */
    public static TabUtil getInstance(){
        if(instance == null){
            synchronized (TabUtil.class){
                if(instance == null){
                    instance = new TabUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Calling it again swaps the manager and container but keeps the cached fragment fields unless
     * destroy has cleared them.
     */
    public void init(FragmentManager fragmentManager, int layoutId){
        this.fragmentManager = fragmentManager;
        this.layoutId = layoutId;
    }

    /**
     * Positions 0, 2 and 3 map to fixed fragments, position 1 depends on showSearchResult, and any
     * other position does nothing. commitAllowingStateLoss lets the switch go through even after
     * the host has saved its state, at the cost that the change may be lost on restore.
     */
    public void onTabSelected(TabLayout.Tab tab){
        int pos = tab.getPosition();
        switch(pos){
            case 0:
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Only the first selection adds the fragment; later ones show the retained
                // instance, so its views and state survive tab switches.
                if(tabTrendFragment == null){
                    tabTrendFragment = TabTrendFragment.newInstance();
                    fragmentTransaction.add(layoutId, tabTrendFragment, pos + "");
                }
                else{
                    fragmentTransaction.show(tabTrendFragment);
                }
                // Null only before the first switch, when there is nothing to hide yet.
                if(currentFragment != null){
                    fragmentTransaction.hide(currentFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                // The commit is only scheduled, so currentFragment can name the new fragment
                // before the transaction has actually run.
                currentFragment = tabTrendFragment;
                break;
            case 1:
                // Example: once showBrowseSelected has set showSearchResult to true, reselecting
                // tab 1 brings back the same search result fragment instead of the browse list.
                if(!showSearchResult){
                    showBrowseFragment(pos);

                }
                else{
                    fragmentTransaction = fragmentManager.beginTransaction();
                    if(tabSearchResultFragment == null){
                        tabSearchResultFragment = TabSearchResultFragment.newInstance();
                        fragmentTransaction.add(layoutId, tabSearchResultFragment, "5");
                    }
                    else{
                        fragmentTransaction.show(tabSearchResultFragment);
                    }
                    if(currentFragment != null){
                        fragmentTransaction.hide(currentFragment);
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                    currentFragment = tabSearchResultFragment;
                }
                break;
            case 2:
                fragmentTransaction = fragmentManager.beginTransaction();
                if(tabSearchFragment == null){
                    tabSearchFragment = TabSearchFragment.newInstance();
                    fragmentTransaction.add(layoutId, tabSearchFragment, pos + "");
                }
                else{
                    fragmentTransaction.show(tabSearchFragment);
                }
                if(currentFragment != null){
                    fragmentTransaction.hide(currentFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                currentFragment = tabSearchFragment;
                break;
            case 3:
                fragmentTransaction = fragmentManager.beginTransaction();
                if(tabMineFragment == null){
                    tabMineFragment = TabMineFragment.newInstance();
                    fragmentTransaction.add(layoutId, tabMineFragment, pos + "");
                }
                else{
                    fragmentTransaction.show(tabMineFragment);
                }
                if(currentFragment != null){
                    fragmentTransaction.hide(currentFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                currentFragment = tabMineFragment;
                break;
            default:
                break;
        }
    }

    /**
     * Does the same switch as tab 0 but uses commit(), which throws IllegalStateException if
     * called after the host has saved its state, so it fits only while the host is active, such as
     * during first setup.
     */
    public void showDefaultFragment(){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabTrendFragment == null){
            tabTrendFragment = TabTrendFragment.newInstance();
            fragmentTransaction.add(layoutId, tabTrendFragment, "0");
        }
        else{
            fragmentTransaction.show(tabTrendFragment);
        }
        if(currentFragment != null){
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.commit();
        currentFragment = tabTrendFragment;
    }

    /**
     * Opens search results for a browse tag and sets showSearchResult so tab 1 keeps returning to
     * them.
     */
    public void showBrowseSelected(Tag tag){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabSearchResultFragment == null){
            tabSearchResultFragment = TabSearchResultFragment.newInstance();
            fragmentTransaction.add(layoutId, tabSearchResultFragment, "2");
        }
        else{
            fragmentTransaction.show(tabSearchResultFragment);
        }
        // Runs before the transaction commits, so a newly created fragment receives the tag before
        // it is attached.
        tabSearchResultFragment.setTag(tag);
        if(currentFragment != null){
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = tabSearchResultFragment;
        showSearchResult = true;
    }

    /**
     * Used by tab 1 when no search result is pending; resets showSearchResult so later selections
     * keep showing browse.
     */
    private void showBrowseFragment(int pos){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabBrowseFragment == null){
            tabBrowseFragment = TabBrowseFragment.newInstance();
            fragmentTransaction.add(layoutId, tabBrowseFragment, pos + "");
        }
        else{
            fragmentTransaction.show(tabBrowseFragment);
        }
        if(currentFragment != null){
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = tabBrowseFragment;
        showSearchResult = false;
    }

    /**
     * Share and download are not tab positions; they are reached only through these calls and stay
     * cached like the tab fragments.
     */
    public void showShareFragment(){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabShareFragment == null){
            tabShareFragment = TabShareFragment.newInstance();
            fragmentTransaction.add(layoutId, tabShareFragment, "6");
        }
        else{
            fragmentTransaction.show(tabShareFragment);
        }
        if(currentFragment != null){
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = tabShareFragment;
    }

    public void showSaveFragment(){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabDownloadFragment == null){
            tabDownloadFragment = TabDownloadFragment.newInstance();
            fragmentTransaction.add(layoutId, tabDownloadFragment, "7");
        }
        else{
            fragmentTransaction.show(tabDownloadFragment);
        }
        if(currentFragment != null){
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = tabDownloadFragment;
    }

    /**
     * Brings back the mine fragment the same way tab 3 does, for callers outside the tab bar.
     */
    public void backToMineFragment(){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabMineFragment == null){
            tabMineFragment = TabMineFragment.newInstance();
            fragmentTransaction.add(layoutId, tabMineFragment, "3");
        }
        else{
            fragmentTransaction.show(tabMineFragment);
        }
        if(currentFragment != null){
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = tabMineFragment;
    }

    /**
     * Unlike the other switches, this removes the current fragment instead of hiding it. It then
     * drops the search result reference and clears the flag, so the next showBrowseSelected builds
     * a new TabSearchResultFragment and tab 1 shows browse again.
     */
    public void backToBrowseFragment(){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(tabBrowseFragment == null){
            tabBrowseFragment = TabBrowseFragment.newInstance();
            fragmentTransaction.add(layoutId, tabBrowseFragment, "1");
        }
        else{
            fragmentTransaction.show(tabBrowseFragment);
        }
        if(currentFragment != null){
            fragmentTransaction.remove(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = tabBrowseFragment;
        tabSearchResultFragment = null;
        showSearchResult = false;
    }

    /**
     * Returns false when nothing is shown yet; otherwise the current fragment's own answer decides
     * whether the host handles back itself.
     */
    public boolean onBackPressed(){
        if(currentFragment == null){
            return false;
        }
        else{
            return currentFragment.onBackPressed();
        }
    }

    /**
     * Only drops references. It neither removes fragments from the manager nor clears
     * fragmentManager and layoutId, so the next switch after destroy creates new fragment
     * instances in the same container.
     */
    public void destroy(){
        currentFragment = null;
        tabTrendFragment = null;
        tabSearchFragment = null;
        tabBrowseFragment = null;
        tabDownloadFragment = null;
        tabMineFragment = null;
        tabSearchResultFragment = null;
        tabShareFragment = null;
        showSearchResult = false;
    }
}
