/*
 * Finds a field's Dict annotation by reflection, either by field name on an instance or from a
 * getter method reference. The first method returns only dicCode, the second the whole annotation.
 * Both look only at fields the class itself declares, so inherited fields are not found.
 */
package com.selbelor.modules.extend.utils;

import com.baomidou.mybatisplus.core.toolkit.LambdaUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.core.toolkit.support.SerializedLambda;
import com.selbelor.common.aspect.annotation.Dict;

import java.lang.reflect.Field;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.reflection.property.PropertyNamer;

/**
 * @Description: 根据属性名获取字段的注解
 */
public class DictUtil {

    /**
     * 获取字典的方式一
     * @param instance 实例
     * @param attrName 所属属性名称
     * @param <T>
     * @return
     */
    public static <T> String getFieldDictCode1 (T instance, String attrName) {
        // Returns null for a null instance or a null, empty or whitespace-only name.
        if(instance == null || StringUtils.isBlank(attrName)) {
            return null;
        }
        Field[] fields = instance.getClass().getDeclaredFields();
        for(Field field:fields) {
            Dict dict = field.getAnnotation(Dict.class);
            // The name must match exactly and the field must carry Dict; a same-named field
            // without it yields null.
            if(dict != null && attrName.equals(field.getName())){
                field.setAccessible(true);
                return dict.dicCode();
            }
        }
        return null;
    }

    /**
     * 获取字典的方式二
     * @param column 所属属性名，比如：entity::getName
     * @param <T>
     * @return
     */
    public static<T>  Dict getFieldDictCode2(SFunction<T, ?> column) {
        SerializedLambda lambda = LambdaUtils.resolve(column);
        // PropertyNamer strips the get/is/set prefix and lowercases the next letter, e.g. getName
        // becomes name.
        String fieldName = PropertyNamer.methodToProperty(lambda.getImplMethodName());
        Class<?> clazz = lambda.getImplClass();
        Field field;
        try {
            // Null is returned when the derived name has no backing field in that class.
            field = clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            return null;
        }
        // 要拿到注解
        field.setAccessible(true);
        // Null if the field exists but has no Dict annotation.
        Dict dict = field.getAnnotation(Dict.class);
        return dict;
    }
}
