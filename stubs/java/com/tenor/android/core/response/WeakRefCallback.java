// Stand-in for the Tenor Android core library: a Retrofit callback that holds its context weakly; written from this app's callers.
package com.tenor.android.core.response;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls success or failure with the held reference; neither when it is gone.
 */
public abstract class WeakRefCallback<CTX, T> implements Callback<T> {
    private final WeakReference<CTX> ref;

    public WeakRefCallback(CTX ctx) {
        ref = new WeakReference<>(ctx);
    }

    public abstract void success(CTX ctx, T response);

    public abstract void failure(CTX ctx, BaseError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        CTX ctx = ref.get();
        if (ctx == null) {
            return;
        }
        if (response.isSuccessful()) {
            success(ctx, response.body());
        } else {
            failure(ctx, new BaseError("HTTP " + response.code() + " " + call.request().url(), null));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        CTX ctx = ref.get();
        if (ctx != null) {
            failure(ctx, new BaseError(String.valueOf(t), t));
        }
    }
}
