/*
 * Splits a date range into consecutive billing periods and returns one record per period, in
 * order. A period normally runs for one month and ends the day before the same day of the next
 * month. A period that starts on day 28 to 31 of January or February runs for 30 days instead. The
 * final period is cut off at the end date. Each record holds the start day, month, a label naming
 * the rule used, the period bounds and its day count.
 */
package com.selbelor.modules.project.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.selbelor.modules.project.vo.BpServerFeesCalculateVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BpServerFeesCalculateServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(BpServerFeesCalculateServiceImpl.class);


    /**
     * @param startDate       启始时间
     * @param endDate         结束时间
     * @return List<BpServerFeesCalculateVO>
     * @Description 获取时间 款项计算Type和区间的长度
     */
    public List<BpServerFeesCalculateVO> getCycleList(Date startDate, Date endDate) {
        List<BpServerFeesCalculateVO> calculateList = new ArrayList<>();
        List<String> specialDate = getSpecialDateList();

        log.info("起始时间: {} , 结束时间: {}", startDate, endDate);
        DateTime tempStartDate = null;
        DateTime tempEndDate = null;

        tempStartDate = new DateTime(startDate);
        DateTime endDateTime = new DateTime(endDate);
        log.info("==========计算开始==========");
        // The loop runs only while the period start is strictly before the end date, so equal or
        // reversed dates give an empty list.
        while (tempStartDate.before(endDateTime)) {
            BpServerFeesCalculateVO vo = new BpServerFeesCalculateVO();
            calculateList.add(vo);
            int day = DateUtil.dayOfMonth(tempStartDate);
            int nowMonth = DateUtil.month(tempStartDate) + 1;
            //设置固定服务费周期起始时间
            vo.setNowStartDay(day);
            vo.setNowMonth(nowMonth);
            //特殊情况日期
            if (specialDate.contains(day + "") && (nowMonth == 1 || nowMonth == 2)) {
                tempEndDate = DateUtil.offsetDay(tempStartDate, 30);
                vo.setCalculateType("加30天");
            } else {
                tempEndDate = DateUtil.offsetMonth(tempStartDate, 1);
                vo.setCalculateType("加一个月");
            }
            // Subtracting a day makes the end inclusive, so the next start (end + 1) follows with
            // no gap or overlap; e.g. Mar 15 gives Apr 14, next start Apr 15.
            tempEndDate = DateUtil.offsetDay(tempEndDate, -1);
            if (tempEndDate.after(endDateTime)) {
                tempEndDate = endDateTime;
            }

            //设置周期区间
            vo.setIntervalStart(tempStartDate);
            vo.setIntervalEnd(tempEndDate);

            //日期区间
            long betweenDays = DateUtil.between(tempEndDate, tempStartDate, DateUnit.DAY);
            vo.setIntervalDates(betweenDays);
            tempStartDate = DateUtil.offsetDay(tempEndDate, 1);
        }

        return calculateList;
    }

    /**
     * These are the days of the month that trigger the 30-day rule, stored as strings to match the
     * day + "" lookup.
     */
    private List<String> getSpecialDateList() {
        List<String> specialDate = new ArrayList<>();
        specialDate.add("28");
        specialDate.add("29");
        specialDate.add("30");
        specialDate.add("31");
        return specialDate;
    }
}
