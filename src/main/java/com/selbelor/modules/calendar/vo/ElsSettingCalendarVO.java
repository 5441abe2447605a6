package com.selbelor.modules.calendar.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 设置某一天：是否节假日、是否来厂（"1" 设置，"0" 取消）及来厂时间。
 */
@Data
public class ElsSettingCalendarVO implements Serializable {

    /**
     * Argument of ElsCalendarHeadService.settingCalendar. The holiday and visit flags are set
     * independently of each other.
     */
    private static final long serialVersionUID = 1L;

    /** 日期 yyyy-MM-dd */
    private String currentDate;

    /** 节假日标识 */
    private String holiday;

    /** 来厂标识 */
    private String visit;

    /** 来厂时间 */
    private String times;
}
