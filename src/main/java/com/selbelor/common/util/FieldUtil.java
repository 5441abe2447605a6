package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 实体字段工具
 */
public final class FieldUtil {

    private FieldUtil() {
    }

    /**
     * 实体（含父类）的字段名 -> 表列名：取 @TableId/@TableField 的列名，未注明时按驼峰转下划线；
     * 非表字段（@TableField(exist = false)）和静态字段不在其中
     *
     * @param entity 实体对象或实体类
     * @return 字段名 -> 列名
     */
    public static Map<String, String> getFieldMap(Object entity) {
        Map<String, String> result = new LinkedHashMap<>();
        if (entity == null) {
            return result;
        }
        Class<?> clazz = entity instanceof Class ? (Class<?>) entity : entity.getClass();
        // Walks from the given class upward, subclass first, and stops before Object.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Subclass fields are seen first, so a redeclared field takes its column from the
                // subclass annotations. A parent field of that name is skipped.
                if (Modifier.isStatic(field.getModifiers()) || result.containsKey(field.getName())) {
                    continue;
                }
                TableField tableField = field.getAnnotation(TableField.class);
                // An excluded field is not recorded. So when a subclass field has exist = false, a
                // parent field of the same name is still mapped.
                if (tableField != null && !tableField.exist()) {
                    continue;
                }
                String column = null;
                TableId tableId = field.getAnnotation(TableId.class);
                // The @TableId name wins over the @TableField name. With neither, createBy maps to
                // create_by.
                if (tableId != null && StrUtil.isNotBlank(tableId.value())) {
                    column = tableId.value();
                } else if (tableField != null && StrUtil.isNotBlank(tableField.value())) {
                    column = tableField.value();
                }
                result.put(field.getName(), column != null ? column : StrUtil.toUnderlineCase(field.getName()));
            }
        }
        // Insertion order: the subclass's declared fields come before the parent's.
        return result;
    }
}
