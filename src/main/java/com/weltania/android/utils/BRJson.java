/*
 * Serializes any object to a JSON string with one shared Gson instance.
 */
package com.weltania.android.utils;

import com.google.gson.Gson;

public class BRJson {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
