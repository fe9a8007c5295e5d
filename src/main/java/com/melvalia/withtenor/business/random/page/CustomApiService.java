/*
 * Builds a Retrofit proxy for the interface class given to its Builder, using Gson conversion and
 * the base URL from the Tenor library's ApiService. The proxy is made once, in the constructor,
 * and get returns that same instance each time. The Builder carries the class and an API key, and
 * build turns them into a service that holds both.
 */
package com.melvalia.withtenor.business.random.page;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tenor.android.core.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for an API interface such as CustomIApiClient, at the Tenor
 * library's endpoint.
 */
public class CustomApiService<T> implements CustomIApiService<T> {
    private final String apiKey;
    private final T client;

    /**
     * apiKey is copied before create runs, although create reads only the interface class from the
     * builder.
     */
    private CustomApiService(Builder<T> builder) {
        apiKey = builder.apiKey;
        client = create(builder);
    }

    @Override
    public T get() {
        return client;
    }

    @Override
    public T create(@NonNull Builder<T> dynamicBuilder) {
        return new Retrofit.Builder()
                .baseUrl(getEndpoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(dynamicBuilder.cls);
    }

    @NonNull
    @Override
    public String getApiKey() {
        return apiKey;
    }

    /**
     * The same endpoint as the Tenor library's ApiService, so one setting moves both.
     */
    @NonNull
    @Override
    public String getEndpoint() {
        return ApiService.getEndpoint();
    }

    public interface IBuilder<T> {
        IBuilder<T> apiKey(@NonNull String apiKey);

        CustomIApiService<T> build();
    }

    public static class Builder<T> implements IBuilder<T> {
        private final Class<T> cls;
        private String apiKey;

        public Builder(Context context, Class<T> cls) {
            this.cls = cls;
        }

        @Override
        public IBuilder<T> apiKey(@NonNull String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public CustomIApiService<T> build() {
            // Each call makes a new service, and with it a new Retrofit instance and a new proxy.
            return new CustomApiService<>(this);
        }
    }
}
