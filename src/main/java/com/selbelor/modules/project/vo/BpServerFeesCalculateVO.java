package com.selbelor.modules.project.vo;

import cn.hutool.core.date.DateTime;
import lombok.Data;

/**
 * 维保/服务费需要的参数
 */
@Data
public class BpServerFeesCalculateVO {


    /**
     * 当期开始日
     */
    private int nowStartDay;

    /**
     * 节点类型:1月节点 2日节点
     */
    private int nowMonth;

    /**
     * 计算类型:date日期天数 month月数量
     */
    private String calculateType;

    /**
     * 自定义计算开始日期
     */
    private DateTime intervalStart;

    /**
     * 自定义计算结束日期
     */
    private DateTime intervalEnd;

    /**
     * 天数
     */
    private long intervalDates;
}
