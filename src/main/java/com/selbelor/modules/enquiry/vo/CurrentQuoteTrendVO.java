/*
 * Serializable bean with Lombok accessors and toString, carrying string legend labels, integer
 * x-axis values and an untyped fastjson series array.
 */
package com.selbelor.modules.enquiry.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CurrentQuoteTrendVO implements Serializable {
    private List<String> legendData;
    private List<Integer> xAxisData;
    private JSONArray series;
}
