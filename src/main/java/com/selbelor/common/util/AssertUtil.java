package com.selbelor.common.util;

import com.selbelor.common.exception.ELSBootException;

import org.apache.commons.lang3.StringUtils;

/**
 * 参数校验：不满足时抛出业务异常，异常信息即提示信息
 */
public class AssertUtil {

    private AssertUtil() {
    }

    /**
     * 字符串不能为空白
     */
    public static void isNotBlank(String value, String message) {
        // Whitespace-only strings fail as well as null and empty ones.
        if (StringUtils.isBlank(value)) {
            throw new ELSBootException(message);
        }
    }
}
