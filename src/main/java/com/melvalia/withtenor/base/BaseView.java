/*
 * A view bound to a presenter, which builds its root Android View either from an inflater or from
 * an activity.
 */
package com.melvalia.withtenor.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvalia.withtenor.mvp.IPresenter;
import com.melvalia.withtenor.mvp.IView;

public abstract class BaseView<P extends IPresenter> extends IView<P> {

    public abstract View getView(LayoutInflater layoutInflater);

    public abstract View getView(AppCompatActivity appCompatActivity);
}
