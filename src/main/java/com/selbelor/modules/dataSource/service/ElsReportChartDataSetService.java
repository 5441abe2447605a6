package com.selbelor.modules.dataSource.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dataSource.entity.ElsChartDataSet;
import com.selbelor.modules.dataSource.entity.ElsOriginalDataDto;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSet;

import java.util.List;

/**
 * @Description: els_report_chart_data_set
 */
public interface ElsReportChartDataSetService extends IService<ElsReportChartDataSet> {
    /**
     * 新增
     *
     * @param dataSet
     */
    void add(ElsReportChartDataSet dataSet);

    /**
     * 编辑
     *
     * @param dataSet
     */
    void edit(ElsReportChartDataSet dataSet);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 设计器明细
     *
     * @param id
     * @return
     */
    ElsChartDataSet detailSet(String id);

    /**
     * 设计器新增
     *
     * @param chartDataSet
     * @return
     */
    ElsChartDataSet insertSet(ElsChartDataSet chartDataSet);

    /**
     * 设计器编辑
     *
     * @param chartDataSet
     */
    void updateSet(ElsChartDataSet chartDataSet);

    /**
     * 设计器删除
     *
     * @param id
     */
    void deleteSet(String id);

    /**
     * 设计器查询图表数据
     *
     * @param chartDataSet
     * @return
     */
    ElsOriginalDataDto getData(ElsChartDataSet chartDataSet);

    /**
     * 查询业务数据
     *
     * @param chartDataSet
     * @return
     */
    ElsOriginalDataDto testTransform(ElsChartDataSet chartDataSet);

    /**
     * 设计器查询全部数据集
     *
     * @return
     */
    List<ElsReportChartDataSet> queryAllDataSet();
}
