/*
 * Carries the quote trend chart data: legend labels, integer x-axis values and a JSON array of
 * series, with Lombok accessors.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 報價趨勢分析圖VO
 */
@Getter
@Setter
@ToString
public class CurrentQuoteTrendVO implements Serializable {

    private List<String> legendData;
    private List<Integer> xAxisData;
    private JSONArray series;
}
