/*
 * Inflates layout_activity_splash using the container only for layout params; passing false leaves
 * the view unattached, so the caller adds it.
 */
package com.melvalia.withtenor.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.base.mvp.IView;

public class SplashView extends IView<SplashPresenter> {

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.layout_activity_splash, container, false);
    }
}
