/*
 * Holds the schedule-type code that marks a custom schedule.
 */
package com.selbelor.modules.myschedule.constants;

public class MyScheduleConstant {

    /**
     * 日程类型：自定义
     */
    public static final String SCHEDULE_TYPE_CUSTOM = "custom";

}
