/*
 * One shared Gson instance for converting objects to JSON and back, including lists of a given
 * element class.
 */
package com.cytaro.wlhy.vhc.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 与对象互转
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // A null json string gives null; MyUserManager relies on this when no user is stored.
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        // Builds the List<cls> type at runtime, so elements come back as cls instead of generic
        // maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
