/*
 * Base view for the MVP pairing that holds its presenter and Conductor controller, both set from
 * outside, and leaves building the Android view to subclasses.
 */
package com.melvalia.withtenor.base.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;

public abstract class IView<P extends IPresenter> {

    private P presenter;

    private Controller controller;

    public P getPresenter() {
        return presenter;
    }

    public Controller getController() {
        return controller;
    }

    public void setController(Controller controller) {
        this.controller = controller;
    }

    public void bindPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * MainView calls getController and getPresenter in here, so both must be set before this runs.
     */
    public abstract View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

}
