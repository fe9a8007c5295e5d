/*
 * Base Conductor controller that pairs an IView with an IPresenter. onCreateView asks the subclass
 * for both, links each to the other and to this controller, and then returns the view's inflated
 * layout. The pair stays reachable through the getters afterwards.
 */
package com.melvalia.withtenor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;

public abstract class BaseController<V extends IView, P extends IPresenter> extends Controller {

    private V view;
    private P presenter;

    public BaseController() {
        // The no-argument constructor keeps the view while the controller is detached. The Bundle
        // constructor does not set this, so those controllers use Conductor's default mode.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    public BaseController(Bundle bundle) {
        super(bundle);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = createView();
        presenter = createPresenter();
        view.bindPresenter(presenter);
        presenter.bindView(view);
        presenter.setController(this);
        view.setController(this);
        // Inflation comes last, so by the time inflateView runs the view already has its presenter
        // and controller.
        return view.inflateView(inflater, container);
    }

    public V getIView() {
        return view;
    }

    public P getIPresenter() {
        return presenter;
    }

    /**
     * Returning false means back is not consumed; subclasses override this to handle it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public abstract V createView();

    public abstract P createPresenter();
}
