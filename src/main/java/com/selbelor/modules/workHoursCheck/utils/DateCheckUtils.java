/*
 * Static helpers that turn a month or date into yyyy-MM-dd day strings: first day, last day, every
 * day of the month, and the days before or after a given date. They also compute the whole-hour
 * difference between two dates. The list helpers derive the month through the shared yyyy-MM
 * formatter, build on getFirstDay or getLastDay, and then step a Calendar one day at a time. Parse
 * or format failures never propagate. The string helpers return null, and the list helpers return
 * whatever was collected so far, possibly nothing.
 */
package com.selbelor.modules.workHoursCheck.utils;

import com.selbelor.common.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * @Description: 日期校验工具类
 */
public class DateCheckUtils {
    private static String DAY_PATTERN = "yyyy-MM-dd";
    private static String MOUTH_PATTERN = "yyyy-MM";
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so every use of this shared
     * instance is wrapped in synchronized(formatM); any new use must do the same.
     */
    private static SimpleDateFormat formatM = new SimpleDateFormat(MOUTH_PATTERN);
    /**
     * 获取当月第一天
     * 时间格式为yyyy-MM
     * @return yyyy-MM-dd
     */
    public static String getFirstDay(String mouth) {
        String yesterday = "";
        try {
            Date date;
            synchronized (formatM) { date = formatM.parse(mouth); }
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // Adding zero months leaves the date unchanged, since a parsed yyyy-MM already falls
            // on day 1.
            instance.add(Calendar.MONTH, 0);
            instance.set(Calendar.DATE, 1);//设为当月第一天
            Date firstday = instance.getTime();
            yesterday = DateUtils.formatDate(firstday, DAY_PATTERN);
        } catch (Exception e) {
            // A null or malformed month yields null instead of an exception, so callers must check
            // the result.
            return null;
        }
        return yesterday;
    }

    /**
     * 获取当月最后一天
     * 时间格式为yyyy-MM
     * @return yyyy-MM-dd
     */
    public static String getLastDay(String mouth) {
        String yesterday = "";
        try {
            Date date;
            synchronized (formatM) { date = formatM.parse(mouth); }
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            instance.add(Calendar.MONTH, 1);
            // Calendar is lenient by default, so day 0 rolls back to the previous month's last
            // day. For "2024-02", adding one month gives 2024-03-01, and day 0 then becomes
            // 2024-02-29.
            instance.set(Calendar.DATE, 0);//下月第0天即当月最后一天
            Date lastDay = instance.getTime();
            yesterday = DateUtils.formatDate(lastDay, DAY_PATTERN);
        } catch (Exception e) {
            return null;
        }
        return yesterday;
    }

    /**
     * 从当月第一天起到指定时间之前的所有日期
     * @param time 指定时间
     * @return yyyy-MM-dd 列表
     */
    public static List<String> listFristToDay(Date time) {
        List<String> strings = new ArrayList<>();
        try {
            Calendar currentDay = Calendar.getInstance();
            String month;
            synchronized (formatM) { month = formatM.format(time); }
            String firstDay = getFirstDay(month);
            currentDay.setTime(DateUtils.parseDate(firstDay, DAY_PATTERN));
            // The test is strictly after, so the day of time is left out when time is exactly
            // midnight. For 2023-09-11 00:00 the list runs from 2023-09-01 to 2023-09-10, but for
            // 2023-09-11 08:00 it also includes 2023-09-11.
            while(time.after(currentDay.getTime())) {
                strings.add(DateUtils.formatDate(currentDay.getTime(), DAY_PATTERN));
                currentDay.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
        }
        return strings;
    }

    /**
     * 获取一个月中的所有天
     * @param time 所在月份中的任意时间
     * @return yyyy-MM-dd 列表
     */
    public static List<String> getAllDays(Date time) {
            List<String> strings = new ArrayList<>();
            try {
                // A local formatter per call, so this method needs no lock.
                SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
                Calendar  calendar = Calendar.getInstance();
                calendar.setTime(time);
                calendar.add(Calendar.MONTH, 0);
                calendar.set(Calendar.DATE, 1);
                // The real length of this month (30 for September, 28 or 29 for February) bounds
                // the loop, so day i+1 never rolls into the next month.
                int max = calendar.getActualMaximum(Calendar.DATE);
                for (int i = 0; i < max; i++) {
                    calendar.set(Calendar.DATE, (i+1));
                    String day = sdf.format(calendar.getTime());
                    strings.add(day);
                }
            } catch (Exception e) {
            }
            return strings;
    }
    /**
     * 从当月最后一天倒序到指定时间之后的所有日期
     * @param time 指定时间
     * @return yyyy-MM-dd 列表
     */
    public static List<String> listLastoDay(Date time) {
        List<String> strings = new ArrayList<>();
        try {
            Calendar currentDay = Calendar.getInstance();
            String month;
            synchronized (formatM) { month = formatM.format(time); }
            String firstDay = getLastDay(month);
            currentDay.setTime(DateUtils.parseDate(firstDay, DAY_PATTERN));
            // Walks backward while the day is still later than time. For 2023-09-11 00:00 this
            // yields 2023-09-30 down to 2023-09-12, in descending order.
            while(time.before(currentDay.getTime())) {
                strings.add(DateUtils.formatDate(currentDay.getTime(), DAY_PATTERN));
                currentDay.add(Calendar.DATE, -1);
            }
        } catch (Exception e) {
        }
        return strings;
    }


    /**
     *获取时间差（小时）
     * @param endDate 结束时间
     * @param nowDate 当前时间
     * @return 相差的小时数
     */
    public static long getDatePoor(Date endDate, Date nowDate) {
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        // 获得两个时间的毫秒时间差异
        long diff = endDate.getTime() - nowDate.getTime();
        // 根据毫秒数计算间隔时间
        long hour = diff / nh;
        // Integer division truncates toward zero, so partial hours are dropped: 90 minutes gives 1
        // and minus 90 minutes gives -1. The result is negative when endDate is earlier than
        // nowDate.
        return hour;
    }

    /**
     * JUnit method that only runs both list helpers for a fixed date and asserts nothing.
     */
    @Test
    public void test() throws ParseException {
        Date date = new SimpleDateFormat(DAY_PATTERN).parse("2023-09-11");
        listFristToDay(date);
        listLastoDay(date);
    }

}
