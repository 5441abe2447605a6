package com.selbelor.modules.ai.util;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.system.query.QueryGenerator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the query conditions an AI tool call sends into request parameters for QueryGenerator.
 */
public class JsonKeyReplaceUtil {

    private JsonKeyReplaceUtil() {
    }

    /**
     * The conditions (fieldCode, fieldType, logicSymbol, fieldValue) become the advanced query
     * parameter superQueryParams; no conditions give an empty map.
     */
    public static Map<String, String[]> getParameterMap(JSONArray queryCondition) {
        Map<String, String[]> parameterMap = new HashMap<>();
        // A null or empty array yields an empty, modifiable map, so the caller gets no advanced
        // query instead of an error.
        if (queryCondition == null || queryCondition.isEmpty()) {
            return parameterMap;
        }
        // The whole array goes in as one URL-encoded JSON string, wrapped in a one-element array
        // as in a servlet parameter map.
        try {
            // QueryGenerator URL-decodes the value
            parameterMap.put(QueryGenerator.SUPER_QUERY_PARAMS,
                    new String[]{URLEncoder.encode(queryCondition.toJSONString(), StandardCharsets.UTF_8.name())});
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always present in the JVM, so this is not expected to run; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return parameterMap;
    }
}
