/*
 * Keeps one CustomIApiClient in a static field: init builds it from the given builder, and
 * getInstance returns it, or null before init.
 */
package com.melvalia.withtenor.business.random.page;

import android.content.Context;

/**
 * Holds the CustomIApiClient built in TheApplication.
 */
public class CustomApiClient {
    private static CustomIApiClient client;

    public static void init(Context context, CustomApiService.IBuilder<CustomIApiClient> builder) {
        client = builder.build().get();
    }

    public static CustomIApiClient getInstance(Context context) {
        return client;
    }
}
