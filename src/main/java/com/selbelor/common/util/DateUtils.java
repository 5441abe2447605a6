/*
 * Static date helpers that format, parse and shift java.util.Date values and list the months a
 * range spans. The two fixed formatters sit in ThreadLocals because SimpleDateFormat keeps mutable
 * state, so each thread formats with its own copy; any other pattern gets a fresh SimpleDateFormat
 * per call. Parsing comes in four strictnesses: str2Date returns null on failure,
 * parseDate(String, String) throws the checked ParseException, parseDateNew wraps it in
 * IllegalArgumentException, and parseDate(Object) tries several input types and patterns before
 * returning null. Month listing converts through LocalDate in the system time zone.
 */
package com.selbelor.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期工具
 */
public class DateUtils {

    /** yyyy-MM-dd */
    public static final ThreadLocal<SimpleDateFormat> date_sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd"));

    /** yyyy-MM-dd HH:mm:ss */
    public static final ThreadLocal<SimpleDateFormat> datetimeFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    /** 宽松解析时依次尝试的格式 */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd", "yyyy年MM月dd日"};

    /**
     * DateTimeFormatter is immutable, so unlike the SimpleDateFormat fields this one can be shared
     * by all threads without a ThreadLocal.
     */
    private static final DateTimeFormatter MONTH_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM");

    private DateUtils() {
    }

    /**
     * Hands out the ThreadLocal itself; callers must call get() on their own thread rather than
     * keep the SimpleDateFormat it returns.
     */
    public static ThreadLocal<SimpleDateFormat> getDatetimeFormat() {
        return datetimeFormat;
    }

    /** 当前时间 */
    public static Date getDate() {
        return new Date();
    }

    /** 当前时间按 pattern 格式化，例如 getDate("yyyy-MM") 得到 "2024-05" */
    public static String getDate(String pattern) {
        // A new SimpleDateFormat per call, because the pattern changes from call to call and the
        // instance is not shared.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** 当前时间戳 */
    public static Timestamp getTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static long getMillis(Date date) {
        return date.getTime();
    }

    /** 今天，yyyy-MM-dd */
    public static String formatDate() {
        return date_sdf.get().format(new Date());
    }

    /** yyyy-MM-dd，date 为 null 时返回空串 */
    public static String formatDate(Date date) {
        return date == null ? "" : date_sdf.get().format(date);
    }

    /** 按 pattern 格式化，date 为 null 时返回空串 */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String formatDateTime() {
        return datetimeFormat.get().format(new Date());
    }

    /** yyyy-MM-dd HH:mm:ss，date 为 null 时返回空串 */
    public static String formatTime(Date date) {
        return date == null ? "" : datetimeFormat.get().format(date);
    }

    /**
     * 按 pattern 写的日期加 days 天（可为负），结果仍按 pattern 写，例如 ("2024-05-10", "yyyy-MM-dd", -3) 得到 "2024-05-07"
     */
    public static String formatAddDate(String date, String pattern, int days) {
        // Parses, shifts, then formats with the same pattern; an unparseable date fails in
        // parseDateNew with IllegalArgumentException before any shift happens.
        return formatDate(getDateAfter(parseDateNew(date, pattern), days), pattern);
    }

    /**
     * Returns null for a null date, whereas the formatDate methods return an empty string; the
     * caller owns the format, which must not be used by two threads at once.
     */
    public static String date2Str(Date date, SimpleDateFormat format) {
        return date == null ? null : format.format(date);
    }

    /** 解析失败时返回 null */
    public static Date str2Date(String str, SimpleDateFormat format) {
        // Blank or null input returns null without touching the format.
        if (StringUtils.isBlank(str)) {
            return null;
        }
        try {
            return format.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Default SimpleDateFormat leniency applies here, so out-of-range parts roll over instead of
     * failing.
     */
    public static Date parseDate(String str, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(str);
    }

    /**
     * 解析失败时抛出 IllegalArgumentException
     */
    public static Date parseDateNew(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期[" + str + "]不符合格式" + pattern, e);
        }
    }

    /**
     * 宽松解析：Date 原样返回，数字按毫秒时间戳，字符串依次按常见格式尝试；无法解析时返回 null
     */
    public static Date parseDate(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof Calendar) {
            return ((Calendar) value).getTime();
        }
        String str = value.toString().trim();
        if (str.isEmpty()) {
            return null;
        }
        // All-digit strings longer than 8 and not 14 characters are epoch milliseconds, e.g. a
        // 13-digit value; exactly 8 or 14 digits fall through to the yyyyMMdd and yyyyMMddHHmmss
        // patterns, and shorter digit strings also go to the patterns.
        if (str.chars().allMatch(Character::isDigit) && str.length() > 8 && str.length() != 14) {
            return new Date(Long.parseLong(str));
        }
        // First pattern that parses wins; DateFormat.parse(String) ignores trailing text, so the
        // time-bearing patterns are listed before their date-only forms, otherwise "2024-05-10
        // 08:30:00" would match yyyy-MM-dd and lose its time.
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict mode makes impossible values such as month 13 fail this pattern instead of
            // rolling over into the next year.
            format.setLenient(false);
            try {
                return format.parse(str);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /** date 加 day 天，day 可为负 */
    public static Date getDateAfter(Date date, int day) {
        // Calendar uses the default time zone and carries across months and years, e.g. 2024-01-30
        // plus 3 days gives 2024-02-02.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();
    }

    /**
     * 起止时间之间的所有月份（含首尾），格式 yyyy-MM，例如 2024-11-15 到 2025-01-02 得到 [2024-11, 2024-12, 2025-01]
     */
    public static List<String> getMouthByTime(Date start, Date end) {
        List<String> months = new ArrayList<>();
        if (start == null || end == null) {
            return months;
        }
        // Times of day are dropped by reducing both ends to YearMonth; if start falls in a later
        // month than end the loop never runs and the list stays empty.
        YearMonth from = YearMonth.from(toLocalDate(start));
        YearMonth to = YearMonth.from(toLocalDate(end));
        for (YearMonth m = from; !m.isAfter(to); m = m.plusMonths(1)) {
            months.add(m.format(MONTH_FORMATTER));
        }
        return months;
    }

    private static LocalDate toLocalDate(Date date) {
        // Copying into a plain java.util.Date first matters because java.sql.Date.toInstant throws
        // UnsupportedOperationException, so SQL dates passed in would otherwise fail.
        return new Date(date.getTime()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
