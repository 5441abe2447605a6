package com.selbelor.modules.searchSourceConfig.utils;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers for BigDecimal values; the private constructor prevents instantiation.
 */
public class BigDecimalUtil {
    private BigDecimalUtil() {}
    /**
     * 获取BigDecimal 0
     *
     * @return
     */
    public static BigDecimal getZero() {
        return BigDecimal.ZERO;
    }

    /**
     * BigDecimal求和
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static BigDecimal add(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        // A null on either side throws NullPointerException.
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * 比较大小
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return -1, 0, or 1 as {@code bigDecimal1} is numerically
     * less than, equal to, or greater than {@code bigDecimal2}.
     */
    public static int compare(String bigDecimal1, String bigDecimal2) {
        // Non-numeric or null strings throw NumberFormatException. compareTo ignores scale, so
        // "1.0" and "1" compare as 0.
        return new BigDecimal(bigDecimal1).compareTo(new BigDecimal(bigDecimal2));
    }

    /**
     * bigDecimal1是否大于bigDecimal2
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static boolean bigThan(BigDecimal bigDecimal1, String bigDecimal2) {
        return bigDecimal1.compareTo(new BigDecimal(bigDecimal2)) > 0;
    }
    
    /**
     * bigDecimal1是否大于bigDecimal2
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static boolean bigThan(String bigDecimal1, String bigDecimal2) {
        // Blank inputs return false before any parsing, so compare never sees them; "2.50" against
        // "2.5" is false.
        return StringUtils.isNotBlank(bigDecimal1) && StringUtils.isNotBlank(bigDecimal2) && compare(bigDecimal1, bigDecimal2) == 1;
    }

}
