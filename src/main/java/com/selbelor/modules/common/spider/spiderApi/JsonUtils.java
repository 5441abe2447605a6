package com.selbelor.modules.common.spider.spiderApi;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * JSON helpers of the goods spider calls: a body as a gson object or as a map, and the cache key
 * suffix of a query (its parameters in key order).
 */
public class JsonUtils {

    private JsonUtils() {
    }

    public static JsonObject parseJson(String json) {
        // Throws when the text is not valid JSON or its top level is not an object.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> jsontoMap(String json) {
        // Null or empty text gives an empty map instead of a parse error.
        if (json == null || json.isEmpty()) {
            return new HashMap<>(0);
        }
        return JSON.parseObject(json, Map.class);
    }

    @SuppressWarnings("unchecked")
    public static String getRedisKey(Map query) {
        if (query == null || query.isEmpty()) {
            return "";
        }
        // TreeMap sorts the keys, so {b=2, a=1} and {a=1, b=2} both give ":{"a":1,"b":2}"; keys
        // must be non-null and comparable with each other.
        return ":" + JSON.toJSONString(new TreeMap<>(query));
    }
}
