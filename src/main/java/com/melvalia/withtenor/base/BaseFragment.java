/*
 * Does the same wiring for fragments: in onCreate the subclass's view and presenter are made and
 * bound to each other, and the presenter receives the host activity. The host must be an
 * AppCompatActivity.
 */
package com.melvalia.withtenor.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public abstract class BaseFragment<V extends IView, P extends IPresenter>  extends Fragment {
    private P presenter;
    private V view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = createView();
        presenter = createPresenter();
        view.bindPresenter(presenter);
        presenter.bindView(view);
        // The fragment is attached by onCreate, so getContext returns the host activity, which the
        // cast requires to be an AppCompatActivity.
        presenter.setActivity((AppCompatActivity) getContext());
    }

    /**
     * Returns the view object made by createView, not an Android View.
     */
    public V getRealView() {
        return view;
    }

    public P getPresenter() {
        return presenter;
    }

    public abstract P createPresenter();

    public abstract V createView();

    public abstract boolean onBackPressed();
}
