/*
 * Null-safe trim: null or blank input returns an empty string, so "  a " becomes "a".
 */
package com.selbelor.modules.extend.api.utils;

import org.apache.commons.lang3.StringUtils;

public class CommomUtils {

    public static String trim(String content) {
        if (StringUtils.isNotBlank(content)) {
            return content.trim();
        }
        return "";
    }
}
