/*
 * Inflates the container layout and makes a child router on its bound group, then hands that
 * router to the presenter, which fills it.
 */
package com.melvalia.withtenor.business.common.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Router;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.base.mvp.IView;

public class ContainerView extends IView<ContainerPresenter> {

    @BindView(R.id.browse_layout)
    ViewGroup rootContainer;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_controller_browse, container, false);
        ButterKnife.bind(this, view);

        // The router is made after binding because it needs rootContainer; it is set not to pop
        // its last child, and rebindIfNeeded runs before the presenter checks for a root
        // controller.
        Router router = getController().getChildRouter(rootContainer).setPopsLastView(false);
        router.rebindIfNeeded();

        getPresenter().setChildRouter(router);

        return view;
    }

}
