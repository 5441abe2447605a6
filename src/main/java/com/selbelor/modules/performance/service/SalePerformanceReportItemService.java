/*
 * Declares a lookup of the indicator items of one sale performance report by its head id,
 * alongside the generic operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;

import java.util.List;

/**
 * @Description: 绩效考核报告-指标项
 */
public interface SalePerformanceReportItemService extends IService<SalePerformanceReportItem> {

	public List<SalePerformanceReportItem> selectByMainId(String mainId);
}
