/*
 * Declares a MyBatis-Plus service for IntegratedReportData with CRUD helpers, two refresh
 * operations and a listing by module filtered by a search condition.
 */
package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.entity.IntegratedReportData;
import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;

import java.util.List;
import java.util.Map;

/**
 * @Description: 综合报表数据表
 */
public interface IntegratedReportDataService extends IService<IntegratedReportData> {

    void add(IntegratedReportData integratedReportData);

    void edit(IntegratedReportData integratedReportData);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void refreshReportData();

    /**
     * 刷新综合业务办事页面数据
     */
    void refreshNodesVO();

    /**
     * Each result row comes back as a map with string keys rather than as an IntegratedReportData
     * entity.
     */
    List<Map<String, Object>> listByModule(IntegratedSerachCondition integratedSerachCondition);
}
