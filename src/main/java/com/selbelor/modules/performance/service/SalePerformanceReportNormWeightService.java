/*
 * Service contract for SalePerformanceReportNormWeight records: the MyBatis-Plus IService
 * operations plus lookup and deletion keyed by a main id.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;

import java.util.List;

/**
 * @Description: 销售绩效评估管理-指标权重信息
 */
public interface SalePerformanceReportNormWeightService extends IService<SalePerformanceReportNormWeight> {

	public List<SalePerformanceReportNormWeight> selectByMainId(String mainId);

    public boolean deleteByMainId(String mainId);
}
