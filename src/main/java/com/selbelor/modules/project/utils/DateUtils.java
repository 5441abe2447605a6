package com.selbelor.modules.project.utils;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 项目的日期处理
 */
public class DateUtils {

    /**
     * 截到当天零点的日期，null 时为 null
     */
    public static Date formatDate(Date date) {
        // Keeps the day and drops the time, in the JVM's default time zone.
        return date == null ? null : DateUtil.beginOfDay(date);
    }
}
