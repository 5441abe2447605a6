package com.selbelor.modules.searchSourceConfig.utils;

import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;

/**
 * @Description: 大数值类型utils
 */
public class BigDecimalUtil {

    private BigDecimalUtil() {}

    /**
     * 获取0
     * @return
     */
    public static BigDecimal getZero() {
        return BigDecimal.ZERO;
    }

    /**
     * 相加
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static BigDecimal add(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * 比较: 大于返回1, 等于返回0, 小于返回-1
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static int compare(String bigDecimal1, String bigDecimal2) {
        // compareTo ignores scale, so "1.0" and "1.00" give 0; a null or non-numeric string throws
        // NumberFormatException.
        return new BigDecimal(bigDecimal1).compareTo(new BigDecimal(bigDecimal2));
    }

    /**
     * bigDecimal1 > bigDecimal2
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static boolean bigThan(BigDecimal bigDecimal1, String bigDecimal2) {
        // bigDecimal2 must parse as a number; equal values return false.
        return bigDecimal1.compareTo(new BigDecimal(bigDecimal2)) > 0;
    }

    /**
     * bigDecimal1 > bigDecimal2
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static boolean bigThan(String bigDecimal1, String bigDecimal2) {
        // A blank value on either side returns false instead of throwing.
        if (StrUtil.isBlank(bigDecimal1) || StrUtil.isBlank(bigDecimal2)) {
            return false;
        }

        // BigDecimal.compareTo returns only -1, 0 or 1, so == 1 means strictly greater.
        return compare(bigDecimal1, bigDecimal2) == 1;
    }
}
