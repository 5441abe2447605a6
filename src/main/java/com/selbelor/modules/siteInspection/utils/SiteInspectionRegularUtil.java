/*
 * Checks that a string is a plain non-negative decimal number, and treats blank input as valid so
 * that optional numeric fields pass.
 */
package com.selbelor.modules.siteInspection.utils;

import cn.hutool.core.util.StrUtil;

import java.util.regex.Pattern;

/**
 * 正则表达式校验工具类
 *
 */
public class SiteInspectionRegularUtil {
    /**
     * Accepts an optional leading plus sign, then digits, then an optional fraction that has at
     * least one digit: "+3.5" and "0.000001" match, while "-1", ".5" and "3." do not.
     */
    private static final Pattern PATTERN_NUMBER = Pattern.compile("^[+]?\\d+(\\.\\d+)?$");

    private SiteInspectionRegularUtil() {

    }

    /**
     * 验证字符串，是否仅仅包含数字（可以有小数点）
     * 1. 开头就是正数
     * 2. 可以是正数，可以是小数
     *
     * @param numberStr 字符串数字
     * @return true： 字符串数字合法或为空， false： 字符串数字非法
     */
    public static boolean verifyNumber(String numberStr) {
        // Null, empty or whitespace-only input returns true without reaching the pattern.
        if (StrUtil.isBlank(numberStr)) {
            return true;
        }

        // matches() requires the whole string to fit the pattern, so any leading or trailing space
        // makes it fail.
        return PATTERN_NUMBER.matcher(numberStr).matches();
    }

    /**
     * Prints true for "0.000001", since it has digits on both sides of the point.
     */
    public static void main(String[] args) {
        System.out.println(verifyNumber("0.000001"));
    }
}
