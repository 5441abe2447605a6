package com.selbelor.modules.siteInspection.utils;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 大数值计算工具类
 */
public class BigDecimalUtil {

    private BigDecimalUtil(){

    }

    /**
     * 获取0
     */
    public static BigDecimal getZero(){
        return BigDecimal.ZERO;
    }

    /**
     * 加法
     * @param bigDecimal1 非null
     * @param bigDecimal2 非null
     * @return bigDecimal1 + bigDecimal2
     */
    public static BigDecimal add(BigDecimal bigDecimal1, String bigDecimal2){
        // Parsing the string throws NumberFormatException if it is malformed and
        // NullPointerException if it is null; bigDecimal1 must also be non-null.
        return bigDecimal1.add(new BigDecimal(bigDecimal2));
    }

    /**
     * 加法
     * @param bigDecimal1 非null
     * @param bigDecimal2 非null
     * @return bigDecimal1 + bigDecimal2
     */
    public static BigDecimal add(BigDecimal bigDecimal1, BigDecimal bigDecimal2){
        // The result's scale is the larger of the two scales, for example 1.5 + 2.25 = 3.75.
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * 判断是否大于0
     * @param bigDecimal2 有效数字
     * @return bigDecimal > 0
     */
    public static boolean bigThanZero(String bigDecimal2){
        // There is no blank check, so an empty or null string throws instead of returning false.
        return new BigDecimal(bigDecimal2).compareTo(getZero()) > 0;
    }

    /**
     * 判断是否等于100
     */
    public static boolean equalOneHundred(BigDecimal bigDecimal){
        // compareTo ignores scale, so 100, 100.0 and 100.00 all count as equal to 100.
        return bigDecimal.compareTo(BigDecimal.valueOf(100L)) == 0;
    }

    /**
     * 比较大小
     * @param bigDecimal1 bigDecimal1
     * @param bigDecimal2 bigDecimal2
     * @return compare(bigDecimal1,bigDecimal2)
     */
    public static int compare(String bigDecimal1, String bigDecimal2){
        // Returns only -1, 0 or 1. Both arguments must parse.
        return new BigDecimal(bigDecimal1).compareTo(new BigDecimal(bigDecimal2));
    }

    /**
     * 相等判断
     * @param bigDecimal1 bigDecimal1
     * @param bigDecimal2 bigDecimal2
     * @return from bigDecimal1 == bigDecimal2
     */
    public static boolean beEqualTo(String bigDecimal1, String bigDecimal2){
        // compareTo is used instead of equals so that "1.0" and "1" count as equal.
        return new BigDecimal(bigDecimal1).compareTo(new BigDecimal(bigDecimal2)) == 0;
    }

    /**
     * 大于判断 bigDecimal1 > bigDecimal2，任一为空时返回false
     * @param bigDecimal1 bigDecimal1
     * @param bigDecimal2 bigDecimal2
     * @return from bigDecimal1 > bigDecimal2
     */
    public static boolean bigThan(String bigDecimal1, String bigDecimal2){
        // Blank values return false before parsing, so they never throw. Non-blank text that is
        // not a number still throws.
        if (StringUtils.isBlank(bigDecimal1) || StringUtils.isBlank(bigDecimal2)){
            return false;
        }
        // Checking for == 1 is valid because BigDecimal.compareTo only ever returns -1, 0 or 1.
        return BigDecimalUtil.compare(bigDecimal1,bigDecimal2) == 1;
    }
    
    /**
     * 乘法运算 同时除以100
     * @param score 分数
     * @param weight 权重
     * @return score * weight / 100
     */
    public static BigDecimal multiplyWeight(String score, String weight){
    	// Dividing by 100 always terminates, so no rounding mode is needed. For example, "85" *
    	// "30" = 2550, and 2550 / 100 = 25.5.
    	return new BigDecimal(score).multiply(new BigDecimal(weight)).divide(new BigDecimal(100));
    }
}
