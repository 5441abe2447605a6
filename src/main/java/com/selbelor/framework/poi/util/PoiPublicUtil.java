package com.selbelor.framework.poi.util;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;

/**
 * 导入导出的反射工具
 */
public final class PoiPublicUtil {

    private PoiPublicUtil() {
    }

    /**
     * 字段的取值方法：getXxx，布尔字段为 isXxx；exportConvert 为 true 时取实体的 convertgetXxx 转换方法
     */
    public static Method getMethod(String name, Class<?> pojoClass, boolean exportConvert) throws NoSuchMethodException {
        // Only the first letter is raised, so "name" looks for getName or isName.
        String upper = StringUtils.capitalize(name);
        if (exportConvert) {
            // There is no "is" fallback here. A missing convert method throws
            // NoSuchMethodException.
            return pojoClass.getMethod("convertget" + upper);
        }
        try {
            return pojoClass.getMethod("get" + upper);
        } catch (NoSuchMethodException e) {
            // getMethod finds only public methods, including inherited ones.
            return pojoClass.getMethod("is" + upper);
        }
    }
}
