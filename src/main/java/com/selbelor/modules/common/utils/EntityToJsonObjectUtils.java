package com.selbelor.modules.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Field;

/**
 * Turns an entity into a JSON object whose keys are the external names that a mapping class gives
 * its fields with @JsonProperty (a field of the mapping without one keeps its own name).
 */
public final class EntityToJsonObjectUtils {

    private EntityToJsonObjectUtils() {
    }

    public static JSONObject entityToJSONObject(Object entity, Object mapping) {
        // Round-trips through JSON text, so the source keys are the entity's serialized names.
        JSONObject source = JSON.parseObject(JSON.toJSONString(entity));
        JSONObject result = new JSONObject(true);
        if (source == null) {
            return result;
        }
        // mapping must not be null; its hierarchy is walked upward, subclass first, stopping
        // before Object.
        for (Class<?> c = mapping.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                JsonProperty property = field.getAnnotation(JsonProperty.class);
                String key = property != null && !property.value().isEmpty() ? property.value() : field.getName();
                // The first field to claim a key wins, so a subclass field hides an inherited one
                // with the same external name.
                if (!result.containsKey(key)) {
                    // Read by the Java field name, not the external key; a field the entity lacks
                    // gives null.
                    result.put(key, source.get(field.getName()));
                }
            }
        }
        return result;
    }
}
