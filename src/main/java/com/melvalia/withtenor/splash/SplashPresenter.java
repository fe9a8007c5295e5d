/*
 * process starts MainActivity from the presenter's activity and then finishes that activity;
 * getActivity must return a non-null activity here.
 */
package com.melvalia.withtenor.splash;

import android.app.Activity;
import android.content.Intent;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.business.MainActivity;

public class SplashPresenter extends IPresenter<SplashView> {

    public void process() {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
