// Stand-in for the Tenor Android core library: holds the client and the query parameters of every call; written from this app's callers.
package com.tenor.android.core.network;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class ApiClient {
    private static IApiClient client;
    private static Map<String, String> serviceIds;

    public static void init(Context context, ApiService.IBuilder<IApiClient> builder) {
        ApiService<IApiClient> service = builder.build();
        client = service.get();
        serviceIds = Collections.singletonMap("key", service.getApiKey());
    }

    public static IApiClient getInstance(Context context) {
        return client;
    }

    /**
     * The query parameters every call carries: the API key.
     */
    public static Map<String, String> getServiceIds(Context context) {
        return serviceIds;
    }
}
