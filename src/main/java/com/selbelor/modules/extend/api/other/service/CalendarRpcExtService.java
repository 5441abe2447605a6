package com.selbelor.modules.extend.api.other.service;

import java.util.Date;

/**
 * RPC contract for work-calendar queries used in day counting.
 */
public interface CalendarRpcExtService {
    /**
     * 统计startDate和endDate之间的休息日天数
     * @param startDate
     * @param endDate
     */
    int countDayOff(Date startDate, Date endDate);
}
