package com.selbelor.modules.enterprisechange.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * @Description: 对象与 JSON 文本互转（变更单的原内容快照）
 */
public final class JsonUtil {

    /**
     * Unknown properties are ignored, so a snapshot that holds a field no longer on the class
     * still reads.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtil() {
    }

    public static String object2JsonWithString(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // The checked failure is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T json2Object(String json, TypeReference<T> typeReference) {
        // Null or empty text reads as null instead of failing to parse.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, typeReference);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
