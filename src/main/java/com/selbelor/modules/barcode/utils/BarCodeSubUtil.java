package com.selbelor.modules.barcode.utils;

/**
 * 条码截取：条码的最后一位是加密方式，其余为条码正文。
 */
public final class BarCodeSubUtil {

    private BarCodeSubUtil() {
    }

    /**
     * 取最后一位，条码为空时返回空串
     */
    public static String subLastChar(String barCode) {
        // Null and "" both yield "", so callers can compare the result without a null check.
        if (barCode == null || barCode.isEmpty()) {
            return "";
        }
        return barCode.substring(barCode.length() - 1);
    }

    /**
     * 去掉最后一位，条码为空时返回空串
     */
    public static String removeLastChar(String barCode) {
        // Same rule as subLastChar: null or "" gives "", never an exception.
        if (barCode == null || barCode.isEmpty()) {
            return "";
        }
        return barCode.substring(0, barCode.length() - 1);
    }
}
