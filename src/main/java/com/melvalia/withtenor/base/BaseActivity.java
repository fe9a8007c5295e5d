/*
 * Gives each activity a view and a presenter, both made by the subclass in onCreate. The two are
 * bound to each other and the presenter is given this activity. Subclasses must call
 * super.onCreate before using getView or getPresenter.
 */
package com.melvalia.withtenor.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public abstract class BaseActivity<V extends IView, P extends IPresenter> extends AppCompatActivity {

    private V view;
    private P presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created before the presenter, and both exist before either is bound.
        view = createView();
        presenter = createPresenter();
        view.bindPresenter(presenter);
        presenter.bindView(view);
        presenter.setActivity(this);
    }

    public V getView() {
        return view;
    }

    public P getPresenter() {
        return presenter;
    }


    public abstract P createPresenter();

    public abstract V createView();
}
