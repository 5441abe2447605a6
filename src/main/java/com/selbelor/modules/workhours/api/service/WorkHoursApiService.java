package com.selbelor.modules.workhours.api.service;

import java.util.Date;

/**
 * The result is returned as a string, not a boolean; the top argument has no documented meaning.
 */
public interface WorkHoursApiService {
    /**
     * 判断指定时间段内的工时是否符合提交条件
     * @param start 开始日期
     * @param end 结束日期
     */
    String chcekWorkHours(String top, Date start, Date end);

}
