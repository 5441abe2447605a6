package com.selbelor.modules.reconciliation.utils;

import cn.hutool.core.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Date ranges of a reconciliation nature cycle: the months beginCycle to endCycle of the current year
 */
public class NatureCycleDateUtils {

    private static final String BEGIN_DATE = "beginDate";

    private static final String END_DATE = "endDate";

    private NatureCycleDateUtils() {
    }

    /**
     * "beginDate": the first day of month beginCycle; "endDate": the end of the last day of month
     * endCycle. An end month before the begin month starts the range in the previous year.
     */
    public static Map<String, Date> getBeginDateWithEndDate(String natureCycle, int beginCycle, int endCycle) {
        // The year is read from the clock at call time, in the default time zone.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar begin = Calendar.getInstance();
        // clear() drops the current time of day, so the begin date falls at midnight.
        begin.clear();
        // Calendar months count from 0, hence the minus one. Example: begin 11 and end 2 give a
        // begin of 1 November of the previous year. Calendar is lenient here, so a month of 13
        // rolls into January of the following year instead of failing.
        begin.set(endCycle < beginCycle ? year - 1 : year, beginCycle - 1, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        // Only the month matters here; endOfMonth below moves to its last day, including February
        // in leap years.
        end.set(year, endCycle - 1, 1);
        Map<String, Date> map = new HashMap<>();
        map.put(BEGIN_DATE, DateUtil.beginOfDay(begin.getTime()));
        map.put(END_DATE, DateUtil.endOfMonth(end.getTime()));
        return map;
    }

    /**
     * For a weekly cycle, each week (Monday to Sunday) that starts within the range of
     * {@link #getBeginDateWithEndDate}, its end cut at the end of the range; empty for other cycles.
     */
    public static List<Map<String, Date>> getEachWeekDateOfCurrYear(String natureCycle, int beginCycle, int endCycle) {
        List<Map<String, Date>> weeks = new ArrayList<>();
        // Matching is case-insensitive on the prefix, so "WEEK" and "weekly" both qualify.
        if (natureCycle == null || !natureCycle.toLowerCase().startsWith("week")) {
            return weeks;
        }
        Map<String, Date> range = getBeginDateWithEndDate(natureCycle, beginCycle, endCycle);
        Date rangeEnd = range.get(END_DATE);
        // Stepping starts from the Monday on or before the range begin, so a range opening
        // mid-week still gets its first partial week.
        Date weekBegin = DateUtil.beginOfWeek(range.get(BEGIN_DATE));
        // Stops once a week would begin after the range end; every week is added before stepping
        // on.
        while (!weekBegin.after(rangeEnd)) {
            Date weekEnd = DateUtil.endOfWeek(weekBegin);
            Map<String, Date> week = new HashMap<>();
            // Example: a range beginning on a Wednesday gives a first week from that Wednesday to
            // Sunday.
            week.put(BEGIN_DATE, weekBegin.before(range.get(BEGIN_DATE)) ? range.get(BEGIN_DATE) : weekBegin);
            week.put(END_DATE, weekEnd.after(rangeEnd) ? rangeEnd : weekEnd);
            weeks.add(week);
            // Steps from the unclipped Monday, so every later week begins on a Monday.
            weekBegin = DateUtil.offsetWeek(weekBegin, 1);
        }
        return weeks;
    }
}
