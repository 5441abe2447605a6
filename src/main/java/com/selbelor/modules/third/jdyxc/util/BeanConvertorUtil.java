package com.selbelor.modules.third.jdyxc.util;

import org.springframework.beans.BeanUtils;

/**
 * 金蝶云星辰返回对象转SRM对象：同名属性复制
 */
public class BeanConvertorUtil {

    private BeanConvertorUtil() {
    }

    /**
     * Spring copies only properties whose names match and whose types are assignable; any other
     * target property keeps its value.
     */
    public static void convertor(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
