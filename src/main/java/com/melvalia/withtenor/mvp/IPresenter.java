/*
 * Holds the activity and view that a presenter works against; both are null until setActivity and
 * bindView are called.
 */
package com.melvalia.withtenor.mvp;

import androidx.appcompat.app.AppCompatActivity;

public abstract class IPresenter<V extends IView> {

    private AppCompatActivity activity;

    private V view;

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public V getView() {
        return view;
    }
    public void bindView(V view){
        this.view = view;
    }


}
