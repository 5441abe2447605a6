package com.selbelor.modules.dataSource.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dataSource.entity.ConnectionParam;
import com.selbelor.modules.dataSource.entity.ElsChartDataSet;
import com.selbelor.modules.dataSource.entity.ElsDataSource;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSource;

import java.util.List;

/**
 * @Description: els_report_chart_data_source
 */
public interface ElsReportChartDataSourceService extends IService<ElsReportChartDataSource> {

    /**
     * 数据源新增
     *
     * @param dataSource
     */
    void add(ElsReportChartDataSource dataSource);

    /**
     * 修改数据源
     *
     * @param dataSource
     */
    void edit(ElsReportChartDataSource dataSource);


    /**
     * 设计器查询全部数据源
     *
     * @return
     */
    List<ElsReportChartDataSource> queryAllDataSource();

    /**
     * 测试数据库连接
     *
     * @param paramsMap 连接参数
     * @return
     */
    Boolean testConnection(ConnectionParam paramsMap);

    /**
     * 查询并转换源数据
     *
     * @param dataSource
     * @return
     */
    List<JSONObject> execute(ElsDataSource dataSource);

    /**
     * 计算SQL执行总数
     *
     * @param dataSource
     * @param dataSet
     * @return
     */
    long total(ElsDataSource dataSource, ElsChartDataSet dataSet);
}
