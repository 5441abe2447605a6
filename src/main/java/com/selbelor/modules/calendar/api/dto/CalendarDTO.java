package com.selbelor.modules.calendar.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 企业日历上的一天休息日
 */
@Data
public class CalendarDTO implements Serializable {
    /**
     * CalendarRpcServiceImpl fills dayOff with the start of the day, one DTO per date.
     */
    private static final long serialVersionUID = 1L;

    /** 休息日 */
    private Date dayOff;
}
