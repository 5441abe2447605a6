package com.selbelor.modules.industryInfo.api.enumerate;

import java.util.Calendar;
import java.util.Date;

/**
 * Statistics periods of the talent, goods and store figures, by their dictionary code: yesterday
 * (1d), the last 7 days (7d), the last 30 days (30d) and the last 90 days (90d). Each gives its
 * time scope [begin, end): from the start of the first day up to the start of today.
 */
public enum StatisticsDateType {

    D1("1d", 1),
    D7("7d", 7),
    M1("30d", 30),
    M3("90d", 90);

    private final String dicCode;

    private final int days;

    private final GetDateTimeScopeService getDateTimeScopeService;

    StatisticsDateType(String dicCode, int days) {
        this.dicCode = dicCode;
        this.days = days;
        // The scope is computed on each call, not when the enum loads, so it follows the current
        // day.
        this.getDateTimeScopeService = () -> {
            Calendar calendar = Calendar.getInstance();
            // Midnight of today, in the default time zone, is the excluded end.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date end = calendar.getTime();
            // Counts back whole days, and DAY_OF_MONTH rolls over month ends. D7 called at any
            // time on day 10 gives [day 3 00:00, day 10 00:00).
            calendar.add(Calendar.DAY_OF_MONTH, -days);
            return new DateTimeScope(calendar.getTime(), end);
        };
    }

    public String getDicCode() {
        return dicCode;
    }

    public int getDays() {
        return days;
    }

    public GetDateTimeScopeService getGetDateTimeScopeService() {
        return getDateTimeScopeService;
    }

    /**
     * The period of a dictionary code, or the given default when the code is none of them.
     */
    public static StatisticsDateType getTypeWhitDicCode(String dicCode, StatisticsDateType defaultType) {
        for (StatisticsDateType type : values()) {
            // A null code matches nothing and yields the default, which may itself be null.
            if (type.dicCode.equals(dicCode)) {
                return type;
            }
        }
        return defaultType;
    }

    /** Gives the time scope of a period, taken at the time of the call */
    @FunctionalInterface
    public interface GetDateTimeScopeService {
        DateTimeScope getDateTimeScope();
    }

    /** A time scope: from the begin time (included) to the end time (excluded) */
    public static class DateTimeScope {

        private final Date beginTime;

        private final Date endTime;

        public DateTimeScope(Date beginTime, Date endTime) {
            this.beginTime = beginTime;
            this.endTime = endTime;
        }

        public Date getBeginTime() {
            return beginTime;
        }

        public Date getEndTime() {
            return endTime;
        }
    }
}
