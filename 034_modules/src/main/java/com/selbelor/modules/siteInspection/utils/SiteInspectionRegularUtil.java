/*
 * Checks whether a string is a plain non-negative decimal, using one pattern compiled once and
 * shared by every call.
 */
package com.selbelor.modules.siteInspection.utils;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 现场考察 校验正则表达式
 */
public class SiteInspectionRegularUtil {

    /**
     * 非负数字，可带+号和小数部分
     */
    private static final Pattern PATTERN_NUMBER = Pattern.compile("^[+]?\\d+(\\.\\d+)?$");

    private SiteInspectionRegularUtil(){

    }

    /**
     * 校验是否为数字，空值视为通过
     * @param numberStr 数字
     * @return 校验结果
     */
    public static boolean verifyNumber(String numberStr){
        if (StringUtils.isBlank(numberStr)){
            // Blank or null input counts as valid, so a required field needs its own emptiness
            // check.
            return true;
        }
        // matches() tests the whole string, so "+12.5" passes while "-1", "1." and ".5" fail.
        return PATTERN_NUMBER.matcher(numberStr).matches();
    }

    @SuppressWarnings("squid:S106")
    public static void main(String[] args) {
        System.out.println(SiteInspectionRegularUtil.verifyNumber("0.000001"));
    }

}
