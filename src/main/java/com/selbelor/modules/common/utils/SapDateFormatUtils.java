package com.selbelor.modules.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date, time and number strings in the forms SAP interfaces take (yyyyMMdd, HHmmss).
 */
public final class SapDateFormatUtils {

    private SapDateFormatUtils() {
    }

    /** yyyyMMdd, or an empty string for no date */
    public static String getDateString(Date date) {
        // A new formatter each call, as SimpleDateFormat is not thread-safe; the JVM's default
        // time zone applies.
        return date == null ? "" : new SimpleDateFormat("yyyyMMdd").format(date);
    }

    /** HHmmss, or an empty string for no date */
    public static String getTimeString(Date date) {
        return date == null ? "" : new SimpleDateFormat("HHmmss").format(date);
    }

    /** the number rounded half-up to the given scale, or an empty string for no number */
    public static String getStrByBigDecimal(BigDecimal value, int scale) {
        // 1.005 at scale 2 gives "1.01"; toPlainString keeps exponent notation out.
        return value == null ? "" : value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
