package com.melvalia.withtenor.business.random.page;

import androidx.annotation.NonNull;

/**
 * T is the client type built from a CustomApiService.Builder. getApiKey and getEndpoint must never
 * return null.
 */
public interface CustomIApiService<T> {

    /**
     * get Api client
     * @return the real client
     */
    T get();

    /**
     * create the client
     * @param dynamicBuilder the client builder
     * @return the real client
     */
    T create(@NonNull CustomApiService.Builder<T> dynamicBuilder);

    /**
     * get the api key
     */
    @NonNull
    String getApiKey();

    /**
     * get the server endpoint
     */
    @NonNull
    String getEndpoint();

}
