/*
 * Holds chart data for a historical quote price trend: the legend names, the x-axis labels and the
 * series.
 */
package com.selbelor.modules.price.vo;

import com.alibaba.fastjson.JSONArray;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class HisQuotePriceTrendVO implements Serializable {
    private List<String> legendData;

    /**
     * Pins the JSON key, since Jackson would derive "xaxisData" from getXAxisData.
     */
    @JsonProperty("xAxisData")
    private List<String> xAxisData;

    private JSONArray series;
}
