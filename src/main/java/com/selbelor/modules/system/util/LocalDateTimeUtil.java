package com.selbelor.modules.system.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * 时间间隔判断：某个时间加上给定的月数/天数后是否已早于当前时间（用于密码修改周期校验）。
 */
public class LocalDateTimeUtil {

    private LocalDateTimeUtil() {
    }

    /**
     * @param date   起始时间，如密码最后修改时间
     * @param months 月数
     * @return date 加 months 个月后早于当前时间时为 true
     */
    public static boolean compareMonthLater(Date date, int months) {
        // Uses the system default time zone. plusMonths clamps to the month end, e.g. 31 January
        // plus 1 month is 28 or 29 February. A null date throws NullPointerException.
        return toLocalDateTime(date).plusMonths(months).isBefore(LocalDateTime.now());
    }

    /**
     * @param date 起始时间，如密码最后修改时间
     * @param days 天数
     * @return date 加 days 天后早于当前时间时为 true
     */
    public static boolean compareDayLater(Date date, int days) {
        return toLocalDateTime(date).plusDays(days).isBefore(LocalDateTime.now());
    }

    private static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault());
    }
}
