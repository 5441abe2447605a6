package com.selbelor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time windows given as a number of days.
 */
public class TimeTranslateUtil {

    private TimeTranslateUtil() {
    }

    /**
     * The window of the last given number of whole days: start (inclusive) and end (exclusive,
     * the start of today). For example "30" gives the 30 days before today.
     */
    public static Date[] dayToDate(String days) {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        Calendar start = (Calendar) end.clone();
        // Calendar moves by calendar days, so the start stays at midnight across daylight-saving
        // changes. "0" gives an empty window, and text that is not a number throws.
        start.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(days.trim()));
        return new Date[] {start.getTime(), end.getTime()};
    }

    /**
     * The date as yyyy-MM-dd.
     */
    public static String dateToLineTime(Date date) {
        // A new format is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
