/*
 * Collects the declared fields of a class and of all its superclasses, whatever their visibility,
 * with subclass fields first.
 */
package com.selbelor.modules.custom.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射 对象 工具类
 */
public class ReflectUtil {

    /**
     * 获取class的所有field
     * @param objClass
     * @return
     */
    public static List<Field> getClassAllField(Class objClass){
        List<Field> fieldList = new ArrayList<>();
        // The walk stops at null or at java.lang.Object, whose name is matched ignoring case, so
        // Object adds no fields and a null class gives an empty list.
        while (objClass != null && !"java.lang.object".equalsIgnoreCase(objClass.getName())) {
            fieldList.addAll(Arrays.asList(objClass.getDeclaredFields()));
            objClass = objClass.getSuperclass();
        }
        return fieldList;
    }

}
