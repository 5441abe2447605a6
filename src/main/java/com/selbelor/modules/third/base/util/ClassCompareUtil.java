package com.selbelor.modules.third.base.util;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Field-by-field comparison and merging of two objects of the same class.
 */
public final class ClassCompareUtil {

    private ClassCompareUtil() {
    }

    /**
     * Whether the named fields hold equal values in both objects (a name the class does not have
     * is skipped).
     */
    public static boolean appointCompareObject(Object oldObject, Object newObject, String[] fieldNames) {
        // An empty array, or names the class lacks, gives true.
        for (String name : fieldNames) {
            // The field is looked up on oldObject's class only, so oldObject must not be null.
            // newObject must be an instance of the declaring class, or Field.get throws
            // IllegalArgumentException.
            Field field = findField(oldObject.getClass(), name);
            if (field == null) {
                continue;
            }
            // A null newObject reads as all nulls, so it matches only where oldObject's field is
            // null too.
            if (!Objects.equals(read(field, oldObject), read(field, newObject))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills each field that is null in target with the value that source holds.
     */
    public static void merger(Object target, Object source) {
        // Walks up the superclasses so inherited fields are merged as well; Object is never
        // reached.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static constants and final fields are left as they are.
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                // Only fields whose declaring class source is an instance of are copied. A source
                // of a parent type fills just the inherited fields, and a null source copies
                // nothing.
                if (read(field, target) == null && field.getDeclaringClass().isInstance(source)) {
                    Object value = read(field, source);
                    // Values already set in target are never overwritten, and nulls in source are
                    // never copied.
                    if (value != null) {
                        try {
                            field.set(target, value);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return object == null ? null : field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
