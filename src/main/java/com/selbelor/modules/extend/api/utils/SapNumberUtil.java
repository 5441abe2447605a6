/*
 * Strips leading zeros from number strings.
 */
package com.selbelor.modules.extend.api.utils;

public final class SapNumberUtil {
    /**
     * 去除字符串开头的所有0
     *
     * @param str
     * @return
     */
    public static String removeStartZero(String str) {
        if (str != null && !"".equals(str) && str.startsWith("0")) {
            // "000120" becomes "120", and "000" becomes an empty string; null, empty or unprefixed
            // input is returned as is.
            return str.replaceAll("^0+", "");
        }
        return str;
    }
}
