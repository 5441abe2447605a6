/*
 * Static helpers that step a date back a fixed number of months with Hutool and snap the result to
 * the end of that month or quarter, returning a plain java.util.Date.
 */
package com.selbelor.modules.rebate.utils;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import java.util.Date;

public class DateUtils {

    public static Date getHalfYear(Date endDate){
        DateTime lastMonth = DateUtil.offset(endDate, DateField.MONTH, -6);
        DateTime dateTime = DateUtil.endOfMonth(lastMonth);
        return dateTime.toJdkDate();
    }

    /**
     * Unlike the others, this snaps to the end of a quarter: a mid-August input steps back to
     * mid-May, giving the end of June.
     */
    public static Date getQuarter(Date endDate) {
        DateTime lastMonth = DateUtil.offset(endDate, DateField.MONTH, -3);
        DateTime dateTime = DateUtil.endOfQuarter(lastMonth);
        return dateTime.toJdkDate();
    }

    public static Date getMonth(Date endDate) {
        DateTime lastMonth = DateUtil.offset(endDate, DateField.MONTH, -1);
        DateTime dateTime = DateUtil.endOfMonth(lastMonth);
        return dateTime.toJdkDate();
    }

    public static Date getYear(Date endDate) {
        DateTime lastMonth = DateUtil.offset(endDate, DateField.MONTH, -12);
        DateTime dateTime = DateUtil.endOfMonth(lastMonth);
        return dateTime.toJdkDate();
    }
}
