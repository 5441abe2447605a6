/*
 * Carries a goods summary made of a list of trend points plus totals and counts that are already
 * formatted as strings.
 */
package com.selbelor.modules.goods.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all seven fields.
 */
@Data
public class GoodsOverview implements Serializable {

    private static final long serialVersionUID = 1L;

    /**趋势概览*/
    private List<GoodsOverviewTrend> trends;
    /**相关视频总播放量*/
    private String pvStr;
    /**总销量*/
    private String salesCountStr;
    /**销售总额*/
    private String totalSalesStr;
    /**相关博主数*/
    private String bloggerCount;
    /**相关抖音数*/
    private String awemeCount;
    /**相关直播数*/
    private String liveCount;

}
