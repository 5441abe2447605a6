package com.selbelor.modules.dataSource.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;

import java.util.List;

/**
 * One strategy per transform type. type() gives the key that matches it to a transform rule, and
 * transform applies that rule to the rows.
 */
public interface TransformStrategy {

    /**
     * 执行的类型
     *
     * @return
     */
    String type();

    /**
     * 数据计算
     *
     * @param transform 转换规则
     * @param rows      数据集
     * @return
     */
    List<JSONObject> transform(ElsReportChartDataSetTransform transform, List<JSONObject> rows);
}
