/*
 * Static BigDecimal helpers for comparison, pattern formatting, scaling by 10000 and null-tolerant
 * arithmetic. Comparisons go through compareTo, so scale is ignored (2.0 equals 2.00) and a null
 * argument throws NullPointerException.
 */
package com.selbelor.common.util;

import com.selbelor.common.util.I18nUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtils {
    /**
     * At least two and at most three fraction digits, no grouping: 1234.5 formats as 1234.50,
     * 1.23456 as 1.235.
     */
    public final static String DEFAULT_FORMAT = "###0.00#";
    /**
     * Groups thousands and keeps two to six fraction digits: 1234567.5 formats as 1,234,567.50.
     */
    public final static String UNIT_FORMAT = "###,##0.00####";
    public final static String EMPTY_FLAG = "--";

    private BigDecimalUtils(){}

    public static boolean lessThan(BigDecimal num1,BigDecimal num2){
        return num1.compareTo(num2) == -1;
    }

    public static boolean lessEqual(BigDecimal num1,BigDecimal num2){
        return num1.compareTo(num2) == -1 || num1.compareTo(num2) == 0;
    }

    public static boolean greaterThan(BigDecimal num1,BigDecimal num2){
        return num1.compareTo(num2) == 1;
    }
    public static boolean greaterEqual(BigDecimal num1,BigDecimal num2){
        return num1.compareTo(num2) == 1 || num1.compareTo(num2) == 0;
    }

    public static boolean equal(BigDecimal num1,BigDecimal num2){
        return num1.compareTo(num2) == 0;
    }

    /**
     * A null number returns null rather than text; a null pattern falls back to DEFAULT_FORMAT.
     */
    public static String format(BigDecimal num1,String pattern){
        if (null == num1){
            return null;
        }
        if (null == pattern){
            pattern = DEFAULT_FORMAT;
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(num1);
    }

    public static BigDecimal div10000(BigDecimal num1){
        if (null == num1){
            return null;
        }
        // Dividing by 10000 always terminates, so this exact no-scale divide cannot throw: 12345
        // becomes 1.2345.
        return num1.divide(new BigDecimal(10000));
    }

    public static BigDecimal multiply10000(BigDecimal num1){
        if (null == num1){
            return null;
        }
        return num1.multiply(new BigDecimal(10000));
    }

    /**
     * Same as the two-argument format, but a null number yields the caller's placeholder, such as
     * EMPTY_FLAG.
     */
    public static String format(BigDecimal num1,String pattern,String empty){
        if (null == num1){
            return empty;
        }
        if (null == pattern){
            pattern = DEFAULT_FORMAT;
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(num1);
    }

    /**
     * Null operands count as zero here and in subtract and multiply: add(null, 5) is 5,
     * multiply(null, 5) is 0.
     */
    public static BigDecimal add(BigDecimal num1, BigDecimal num2){
        if (num1 == null) {
            num1 = BigDecimal.ZERO;
        }
        if (num2 == null) {
            num2 = BigDecimal.ZERO;
        }
        return num1.add(num2);
    }

    public static BigDecimal subtract(BigDecimal num1, BigDecimal num2){
        if (num1 == null) {
            num1 = BigDecimal.ZERO;
        }
        if (num2 == null) {
            num2 = BigDecimal.ZERO;
        }
        return num1.subtract(num2);
    }
    public static BigDecimal multiply(BigDecimal num1, BigDecimal num2){
        if (num1 == null) {
            num1 = BigDecimal.ZERO;
        }
        if (num2 == null) {
            num2 = BigDecimal.ZERO;
        }
        return num1.multiply(num2);
    }

    /**
     * A null dividend yields zero, a null divisor throws with a translated message, and a zero
     * divisor throws ArithmeticException. Rounding is half-down at the given scale: 1/8 at scale 2
     * gives 0.12, 2/3 gives 0.67.
     */
    public static BigDecimal divide(BigDecimal num1,BigDecimal num2,int scale){
        if (num1 == null) {
            return BigDecimal.ZERO;
        }
        if (num2 == null) {
            throw new NullPointerException(I18nUtil.translate("","num2 is null"));
        }
        return num1.divide(num2, scale, BigDecimal.ROUND_HALF_DOWN);
    }
}
