package com.selbelor.common.util;

import java.lang.reflect.Field;

/**
 * 反射工具：按名称查找类的字段（含父类中声明的字段）
 */
public final class ClassReflectUtil {

    private ClassReflectUtil() {
    }

    /**
     * 在类及其父类中按名称查找字段
     *
     * @param clazz     类
     * @param fieldName 字段名
     * @return 字段，找不到或参数为空时返回 null
     */
    public static Field getField(Class<?> clazz, String fieldName) {
        if (clazz == null || fieldName == null || fieldName.isEmpty()) {
            return null;
        }
        // Stops before Object; the nearest declaration wins, so a subclass field hides a
        // same-named parent field.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            }
        }
        return null;
    }
}
