package com.selbelor.modules.tender.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Fastjson conversions of the tender pages: a JSON text to a bean or a list, a bean to a map.
 */
public final class FastJsonUtils {

    private FastJsonUtils() {
    }

    public static <T> T toBean(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> List<T> toList(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    public static Map<String, Object> toMap(Object object) {
        // The cast holds only when the object serializes to a JSON object; a collection, string or
        // number throws ClassCastException.
        return (JSONObject) JSON.toJSON(object);
    }
}
