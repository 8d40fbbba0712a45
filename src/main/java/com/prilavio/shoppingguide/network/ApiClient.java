package com.prilavio.shoppingguide.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the backend's {@link ApiService}. When the system property {@code shoppingguide.api} is
 * set (e.g. {@code http://127.0.0.1:PORT/}), it replaces every base address given.
 */
public class ApiClient {

    private static final String API_PROPERTY = "shoppingguide.api";

    /**
     * Services are kept per resolved address, so callers asking for the same address share one
     * instance. With the property set, every caller shares the one service at its address.
     */
    private static final Map<String, ApiService> services = new ConcurrentHashMap<>();

    /**
     * The service at baseUrl (ending in "/"), or at the address of {@code shoppingguide.api} when set.
     */
    public static ApiService create(String baseUrl) {
        return services.computeIfAbsent(baseUrl(baseUrl), key -> new Retrofit.Builder()
                .baseUrl(key)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class));
    }

    /**
     * The address of {@code shoppingguide.api} when set, else baseUrl.
     */
    public static String baseUrl(String baseUrl) {
        String override = System.getProperty(API_PROPERTY);
        // An empty property counts as unset.
        return override != null && !override.isEmpty() ? override : baseUrl;
    }
}
