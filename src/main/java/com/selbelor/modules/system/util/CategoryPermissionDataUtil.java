/*
 * Keeps a category field name and a list of category names for each thread, so later code on the
 * same thread can read what earlier code set. Each getter returns null until its setter runs on
 * that thread.
 */
package com.selbelor.modules.system.util;

import java.util.List;

public class CategoryPermissionDataUtil {

    //品类字段名称
    private static ThreadLocal<String> field = new ThreadLocal<>();
    //所有品类名称
    private static ThreadLocal<List<String>> categories = new ThreadLocal<>();

    public static void setField(String field){
        CategoryPermissionDataUtil.field.set(field);
    }

    public static String getField(){
        return CategoryPermissionDataUtil.field.get();
    }

    public static void setData(List<String> list){
        CategoryPermissionDataUtil.categories.set(list);
    }

    public static List<String> getData(){
        return CategoryPermissionDataUtil.categories.get();
    }

    /**
     * 清空数据
     */
    public static void clear(){
        // Removes both values for this thread; on a pooled thread they would otherwise remain
        // visible to its next task.
        CategoryPermissionDataUtil.field.remove();
        CategoryPermissionDataUtil.categories.remove();
    }

}
