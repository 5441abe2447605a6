package com.selbelor.modules.calendar.api.service;

import com.selbelor.modules.calendar.api.dto.CalendarDTO;

import java.util.Date;
import java.util.List;

/**
 * 企业日历
 */
public interface CalendarRpcService {

    /**
     * 企业日历上起止日期（含）之间的休息日
     *
     * @param elsAccount 企业账号
     * @param startDate  开始日期
     * @param endDate    结束日期
     */
    List<CalendarDTO> findDayOffList(String elsAccount, Date startDate, Date endDate);
}
