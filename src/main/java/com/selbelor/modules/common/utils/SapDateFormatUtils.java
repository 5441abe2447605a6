package com.selbelor.modules.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates and amounts in the text form SAP takes
 */
public class SapDateFormatUtils {

    private SapDateFormatUtils() {
    }

    /**
     * A date as yyyyMMdd, "" for null.
     */
    public static String getDateString(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    /**
     * An amount rounded half up to the given decimals, "" for null.
     */
    public static String getStrByBigDecimal(BigDecimal value, int scale) {
        if (value == null) {
            return "";
        }
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A time as HHmmss, "" for null.
     */
    public static String getTimeString(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("HHmmss").format(date);
    }
}
