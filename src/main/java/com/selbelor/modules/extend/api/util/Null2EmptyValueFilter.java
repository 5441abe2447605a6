/*
 * fastjson value filter that serialises every null property value as an empty string, leaving
 * others unchanged.
 */
package com.selbelor.modules.extend.api.util;

import com.alibaba.fastjson.serializer.ValueFilter;

/**
 * NULL转空字符串
 */
public class Null2EmptyValueFilter implements ValueFilter {
    public Object process(Object obj, String name, Object val) {
        if (val == null) {
            return "";
        }
        return val;
    }
}
