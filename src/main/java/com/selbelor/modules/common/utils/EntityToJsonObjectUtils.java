package com.selbelor.modules.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Field;

/**
 * Copies the fields of an entity into a JSON object under the names that a mapping class gives them
 */
public class EntityToJsonObjectUtils {

    private EntityToJsonObjectUtils() {
    }

    /**
     * For each field of the mapping class, the value of the entity's field of the same name is put
     * under the field's {@link JsonProperty} name (its own name when it has none). Fields the entity
     * lacks are left out; null values are put as "".
     */
    public static JSONObject entityToJSONObject(Object entity, Object mapping) {
        JSONObject result = new JSONObject(true);
        for (Field mappingField : mapping.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(mappingField.getModifiers())) {
                continue;
            }
            JsonProperty property = mappingField.getAnnotation(JsonProperty.class);
            String key = property != null && !property.value().isEmpty() ? property.value() : mappingField.getName();
            Field entityField = findField(entity.getClass(), mappingField.getName());
            if (entityField == null) {
                continue;
            }
            try {
                entityField.setAccessible(true);
                Object value = entityField.get(entity);
                result.put(key, value == null ? "" : value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
