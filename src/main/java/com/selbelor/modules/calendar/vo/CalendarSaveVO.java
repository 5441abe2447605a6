package com.selbelor.modules.calendar.vo;

import com.selbelor.modules.calendar.entity.ElsCalendarConfig;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 批量生成日历：生成规则及按规则生成的日期行。
 */
@Data
public class CalendarSaveVO implements Serializable {

    /**
     * Argument of ElsCalendarHeadService.addCalendar.
     */
    private static final long serialVersionUID = 1L;

    /** 生成规则 */
    private ElsCalendarConfig config;

    /** 日期行 */
    private List<ElsCalendarItem> items;
}
