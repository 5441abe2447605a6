package com.selbelor.modules.dataSource.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetParam;

import java.util.List;
import java.util.Map;

/**
 * @Description: els_report_chart_data_set_param
 */
public interface ElsReportChartDataSetParamService extends IService<ElsReportChartDataSetParam> {
    /**
     * 新增
     *
     * @param dataSetParam
     */
    void add(ElsReportChartDataSetParam dataSetParam);

    /**
     * 编辑
     *
     * @param dataSetParam
     */
    void edit(ElsReportChartDataSetParam dataSetParam);

    /**
     * 按条件删除
     *
     * @param wrapper
     */
    void delete(Wrapper<ElsReportChartDataSetParam> wrapper);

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
     * 计算参数值
     *
     * @param params
     * @param expression
     * @return
     */
    String transform(Map<String, Object> params, String expression);

    /**
     * 计算参数值
     *
     * @param paramList
     * @param expression
     * @return
     */
    String transform(List<ElsReportChartDataSetParam> paramList, String expression);

    /**
     * 校验参数值
     *
     * @param param
     * @return
     */
    Object verification(ElsReportChartDataSetParam param);

    /**
     * 校验参数取值范围，必填
     *
     * @param paramList
     * @param value
     * @return
     */
    boolean verification(List<ElsReportChartDataSetParam> paramList, Map<String, Object> value);
}
