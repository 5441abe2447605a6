/*
 * Checks mobile numbers: eleven digits, a leading 1, and a second digit of 3, 4, 5, 7, 8 or 9.
 */
package com.selbelor.modules.extend.api.common.utils;

/**
 * 校验工具类
 */

public class ValidUtils {

    public static boolean isValidPhoneNumber(String phoneNumber) {
        String regex = "^1[345789]\\d{9}$";
        return phoneNumber.matches(regex);
    }
}
