// Stand-in for the Tenor Android core library: builds the Retrofit client for an API interface; written from this app's callers.
package com.tenor.android.core.network;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService<T> {
    private final String apiKey;
    private final T client;

    private ApiService(Builder<T> builder) {
        apiKey = builder.apiKey;
        client = new Retrofit.Builder()
                .baseUrl(getEndpoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(builder.cls);
    }

    /**
     * The server endpoint: the system property tenor.endpoint, or the public Tenor v1 API.
     */
    public static String getEndpoint() {
        return System.getProperty("tenor.endpoint", "https://api.tenor.com/v1/");
    }

    public T get() {
        return client;
    }

    public String getApiKey() {
        return apiKey;
    }

    public interface IBuilder<T> {
        IBuilder<T> apiKey(String apiKey);

        ApiService<T> build();
    }

    public static class Builder<T> implements IBuilder<T> {
        private final Class<T> cls;
        private String apiKey;

        public Builder(Context context, Class<T> cls) {
            this.cls = cls;
        }

        @Override
        public IBuilder<T> apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public ApiService<T> build() {
            return new ApiService<>(this);
        }
    }
}
