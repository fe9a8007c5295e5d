/*
 * Inflates the home screen, sets up a child router in its root layout and hands it to the
 * presenter, then builds five custom tabs whose order matches the positions MainPresenter switches
 * on. The presenter is also the tab listener, so tab taps decide which container the router shows.
 * The controller and presenter must both be set before inflateView runs.
 */
package com.melvalia.withtenor.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Router;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.base.mvp.IView;
import com.google.android.material.tabs.TabLayout;

public class MainView extends IView<MainPresenter> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.root_layout)
    ViewGroup rootContainer;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_main, container, false);
        ButterKnife.bind(this, view);

        Router router = getController().getChildRouter(rootContainer);
        // With popsLastView false, the router does not pop its last controller on back, so the tab
        // area never empties.
        router.setPopsLastView(false);
        // Reattaches any controllers the router already holds, before setChildRouter reads them.
        router.rebindIfNeeded();
        // The presenter must already be bound. This pushes the trend container, or takes back the
        // restored ones.
        getPresenter().setChildRouter(router);

        String trendTitle = tabLayout.getContext().getResources().getString(R.string.trend);
        String randomTitle = tabLayout.getContext().getResources().getString(R.string.random);
        String tagTitle = tabLayout.getContext().getResources().getString(R.string.tag);
        String searchTitle = tabLayout.getContext().getResources().getString(R.string.search);
        String menuTitle = tabLayout.getContext().getResources().getString(R.string.mine);

        // The order of these five calls fixes the positions the presenter uses, from trend at 0 to
        // menu at 4.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabIcon(tabLayout.getContext(), trendTitle, R.drawable.icon_home_trend)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabIcon(tabLayout.getContext(), randomTitle, R.drawable.icon_home_random)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabIcon(tabLayout.getContext(), tagTitle, R.drawable.icon_home_tag)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabIcon(tabLayout.getContext(), searchTitle, R.drawable.icon_home_search)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabIcon(tabLayout.getContext(), menuTitle, R.drawable.icon_menu)));

        // The listener is added after the tabs, so the automatic selection of the first tab added
        // does not reach the presenter. The trend container is already in place from
        // setChildRouter.
        tabLayout.addOnTabSelectedListener(getPresenter());

        return view;
    }

    private View tabIcon(Context context, String title, int iconRes) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_tab, null);
        TextView tv = view.findViewById(R.id.tab_title);
        tv.setText(title);
        ImageView iv = view.findViewById(R.id.tab_image);
        iv.setImageResource(iconRes);
        return view;
    }

}
