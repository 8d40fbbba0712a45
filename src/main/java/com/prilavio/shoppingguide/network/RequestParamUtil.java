package com.prilavio.shoppingguide.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query parameters of the backend's requests.
 */
public class RequestParamUtil {

    /** A parameter value: null becomes "", anything else is trimmed. */
    public static String toParam(String value) {
        // " 1 " becomes "1".
        return value == null ? "" : value.trim();
    }

    /** The query of a request: a copy of the given parameters, keys kept as they are. */
    public static Map<String, String> buildRequest(Map<String, String> params, Context context) {
        // Changes made to params after this call don't reach the returned map.
        return new HashMap<>(params);
    }
}
