/*
 * Wraps one shared Gson instance to parse JSON into objects, turn objects into JSON and read one
 * top-level field. Parse failures come back as null instead of as exceptions.
 */
package com.ixvera.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Gson 的 JSON 工具。解析失败返回 null。
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            // Gson reports malformed JSON with a RuntimeException subclass, which is caught below.
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Object parseBean(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 取 JSON 对象中 key 的值：字符串和数字取其文本，对象和数组取其 JSON；没有时返回 null
     */
    public static String getNoteJson(String json, String key) {
        try {
            // Input that is not a JSON object makes getAsJsonObject throw, which also yields null.
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            // Example: in {"a":5,"b":{"c":1}}, key a gives "5" and key b gives {"c":1}.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
