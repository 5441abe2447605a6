package com.selbelor.modules.calendar.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 某一天的设置：是否节假日、是否来厂（"1"/"0"）及来厂时间。
 */
@Data
public class SingleSettingConfigVO implements Serializable {

    /**
     * Returned by ElsCalendarHeadService.getSettingConfig. The flags take the same values as in
     * ElsSettingCalendarVO.
     */
    private static final long serialVersionUID = 1L;

    private String holiday;

    private String visit;

    private String times;
}
