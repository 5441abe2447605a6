/*
 * Holds the string codes for calendar config types and day types; each pair shares the values
 * "visit" and "holiday", so the two stay interchangeable.
 */
package com.selbelor.modules.calendar.constants;

public class ElsCalendarConstant {

    /**
     *  配置类型：拜访日
     */
    public static final String CONFIG_TYPE_VISIT = "visit";

    /**
     *  配置类型：节假日
     */
    public static final String CONFIG_TYPE_HOLIDAY = "holiday";

    /**
     * 日历类型：拜访日
     */
    public static final String DAY_TYPE_VISIT = "visit";

    /**
     * 日历类型：节假日
     */
    public static final String DAY_TYPE_HOLIDAY = "holiday";

}
