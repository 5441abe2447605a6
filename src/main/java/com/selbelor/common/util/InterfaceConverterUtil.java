package com.selbelor.common.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

/**
 * 数据转换器的取值：从查到的对象中按列名取出要返回的值
 */
public final class InterfaceConverterUtil {

    private InterfaceConverterUtil() {
    }

    /**
     * 取 obj 中列 column 的值（列名可为下划线或驼峰形式）；obj 为字符串时原样返回，为空或无此列时返回空串
     *
     * @param column 列名，如 realname、work_no
     * @param obj    查到的对象或已拼好的值
     * @return 值的字符串形式
     */
    public static String findName(String column, Object obj) {
        if (obj == null) {
            return "";
        }
        // Text is returned before the column is checked, so a blank column still returns it.
        if (obj instanceof CharSequence) {
            return obj.toString();
        }
        if (StrUtil.isBlank(column)) {
            return "";
        }
        // Underscore names become camel case (work_no → workNo); a name like realname stays as it
        // is.
        Object value = BeanUtil.getFieldValue(obj, StrUtil.toCamelCase(column));
        return value == null ? "" : String.valueOf(value);
    }
}
