/*
 * Base presenter that holds a Conductor controller and a bound view, both set from outside by
 * their setters.
 */
package com.melvalia.withtenor.base.mvp;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;

public abstract class IPresenter<V extends IView> {

    private Controller controller;
    private V view;

    public Controller getController() {
        return controller;
    }

    public void setController(Controller controller) {
        this.controller = controller;
    }

    public V getView() {
        return view;
    }

    public void bindView(V v) {
        view = v;
    }

    /**
     * Reaches the activity through the controller, so it returns null until setController has run.
     */
    public Activity getActivity() {
        if (getController() != null) {
            return getController().getActivity();
        }
        return null;
    }

}
