/*
 * Builds the menu's main page. It binds three rows and a version label, and sends every row's
 * clicks to the presenter, which tells them apart by view id.
 */
package com.melvalia.withtenor.business.menu.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvalia.withtenor.R;

public class MineView extends MineContract.View<MinePresenter> {

    @BindView(R.id.item_ll_share)
    ConstraintLayout shareLayout;

    @BindView(R.id.item_ll_save)
    ConstraintLayout saveLayout;

    @BindView(R.id.item_ll_gif_quality)
    ConstraintLayout gifQualityLayout;

    @BindView(R.id.item_iv_version)
    TextView versionTextView;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_mine, container, false);

        // Binding must run first, because the layout fields are null until then.
        ButterKnife.bind(this, view);

        // The same presenter handles all three rows. Its onClick tells them apart by id.
        shareLayout.setOnClickListener(getPresenter());

        saveLayout.setOnClickListener(getPresenter());

        gifQualityLayout.setOnClickListener(getPresenter());


        //  显示当前版本号
        String currentVersion = "1.6.1";
        versionTextView.setText(currentVersion);
        return view;
    }
}
