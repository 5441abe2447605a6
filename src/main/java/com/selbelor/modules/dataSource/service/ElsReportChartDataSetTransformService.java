package com.selbelor.modules.dataSource.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;

import java.util.List;

/**
 * @Description: els_report_chart_data_set_transform
 */
public interface ElsReportChartDataSetTransformService extends IService<ElsReportChartDataSetTransform> {
    /**
     * 新增
     *
     * @param dataSetTransform
     */
    void add(ElsReportChartDataSetTransform dataSetTransform);

    /**
     * 编辑
     *
     * @param dataSetTransform
     */
    void edit(ElsReportChartDataSetTransform dataSetTransform);

    /**
     * 按条件删除
     *
     * @param wrapper
     */
    void delete(Wrapper<ElsReportChartDataSetTransform> wrapper);

    /**
     * 根据setCode删除
     *
     * @param setCode
     * @return
     */
    int deleteBySetCode(String setCode);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 计算数据
     *
     * @param transformList
     * @param rows
     * @return
     */
    List<JSONObject> transform(List<ElsReportChartDataSetTransform> transformList, List<JSONObject> rows);
}
