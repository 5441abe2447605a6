package com.selbelor.modules.siteInspection.utils;

import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;

/**
 * big decimal 数据运算
 *
 */
public class BigDecimalUtil {

    private BigDecimalUtil() {}

    /**
     * 获取0
     *
     * @return
     */
    public static BigDecimal getZero() {
        return BigDecimal.ZERO;
    }

    /**
     * 加法运算
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static BigDecimal add(BigDecimal bigDecimal1, String bigDecimal2) {
        // The string is parsed with new BigDecimal, so a null, blank or non-numeric value throws
        // instead of being treated as zero.
        return bigDecimal1.add(new BigDecimal(bigDecimal2));
    }

    /**
     * 加法运算
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static BigDecimal add(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * 大于0
     *
     * @param bigDecimal2
     * @return
     */
    public static boolean bigThanZero(String bigDecimal2) {
        // Uses compareTo rather than equals, so scale is ignored: "0.00" counts as zero and gives
        // false.
        return new BigDecimal(bigDecimal2).compareTo(getZero()) > 0;
    }

    /**
     * 是否等于100
     *
     * @param bigDecimal
     * @return
     */
    public static boolean equalOneHundred(BigDecimal bigDecimal) {
        // compareTo ignores scale, so 100, 100.0 and 100.00 all match.
        return bigDecimal.compareTo(BigDecimal.valueOf(100L)) == 0;
    }

    /**
     * 比较大小
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return 0：相等，-1：小于，1：大于
     */
    public static int compare(String bigDecimal1, String bigDecimal2) {
        return new BigDecimal(bigDecimal1).compareTo(new BigDecimal(bigDecimal2));
    }

    /**
     * 是否相等
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static boolean beEqualTo(String bigDecimal1, String bigDecimal2) {
        return new BigDecimal(bigDecimal1).compareTo(new BigDecimal(bigDecimal2)) == 0;
    }

    /**
     * bigDecimal1是否比大于bigDecimal2
     *
     * @param bigDecimal1
     * @param bigDecimal2
     * @return
     */
    public static boolean bigThan(String bigDecimal1, String bigDecimal2) {
        // Blank input on either side returns false before parsing, unlike compare, which throws on
        // blank strings.
        if(StrUtil.isBlank(bigDecimal1) || StrUtil.isBlank(bigDecimal2)){
            return false;
        }
        return compare(bigDecimal1, bigDecimal2) == 1;
    }

    /**
     * 加权得分
     * @param score 得分
     * @param weight 权重
     * @return
     */
    public static BigDecimal multiplyWeight(String score, String weight) {
        // Weight is a percentage: score 80 with weight 25 gives 80*25/100 = 20. Division without a
        // scale or rounding mode throws ArithmeticException only for non-terminating results,
        // which dividing by 100 never produces.
        return new BigDecimal(score).multiply(new BigDecimal(weight))
                .divide(new BigDecimal(100));
    }
}
